/*
 * Receives each kind of result, with one method per typed response and onParamErrorCallback for a
 * ParamErrorResponse; an implementation must provide all eight methods.
 */
package app.track.api;

public interface TrackCallback {
	public abstract void onCreateTerminalCallback(CreateTerminalResponse response);

	public abstract void onQueryTerminalCallback(QueryTerminalResponse response);

	public abstract void onAddTrackCallback(AddTrackResponse response);

	public abstract void onDistanceCallback(DistanceResponse response);

	public abstract void onLatestPointCallback(LatestPointResponse response);

	public abstract void onQueryTrackCallback(QueryTrackResponse response);

	public abstract void onHistoryTrackCallback(HistoryTrackResponse response);

	public abstract void onParamErrorCallback(ParamErrorResponse response);
}
