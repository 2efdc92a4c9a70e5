/*
 * Wraps the most recent track point; createFromData passes the whole data string to
 * TrackPoint.createLoc instead of reading a nested field.
 */
package app.track.model;

public final class LatestPoint {
	public TrackPoint point;

	public static LatestPoint createFromData(String data) {
		LatestPoint latestPoint = new LatestPoint();
		latestPoint.setPoint(TrackPoint.createLoc(data));
		return latestPoint;
	}

	public final TrackPoint getPoint() {
		return point;
	}

	public final void setPoint(TrackPoint point) {
		this.point = point;
	}

}
