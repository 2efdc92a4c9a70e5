/*
 * Turns the data of a base response into a HistoryTrack through HistoryTrack.createFromData during
 * construction; the setter can replace it later.
 */
package app.track.api;

import app.track.model.HistoryTrack;

public final class HistoryTrackResponse extends BaseResponse {
	public HistoryTrack historyTrack;

	public HistoryTrackResponse(BaseResponse baseResponse) {
		super(baseResponse);
		historyTrack = HistoryTrack.createFromData(getData());
	}

	public final HistoryTrack getHistoryTrack() {
		return historyTrack;
	}

	public final void setHistoryTrack(HistoryTrack historyTrack) {
		this.historyTrack = historyTrack;
	}

}
