/*
 * Holds one history track parsed from a response data string: a point count, a distance, start and
 * end locations and the list of points. createFromData reads count and distance as strings and
 * converts them with ParseUtils. It hands each endpoint's JSON text to TrackLocation.createFrom
 * and the points array text to TrackPoint.createLocs, then fills a new instance through its
 * setters.
 */
package app.track.model;

import app.common.net.JsonWrapper;
import app.common.net.ParseUtils;

import java.util.ArrayList;

public final class HistoryTrack {
	public int count = 0;
	public double distance = 0;
	public TrackLocation startPoint;
	public TrackLocation endPoint;
	/**
	 * Starts as an empty list, so an instance built with new and never filled still returns a
	 * non-null list; setPoints stores the given reference.
	 */
	public ArrayList<TrackPoint> points = new ArrayList<TrackPoint>();

	public static HistoryTrack createFromData(String data) {
		JsonWrapper json = new JsonWrapper().parse(data);

		int count = ParseUtils.parseInt(json.getString("count"));
		double distance = ParseUtils.parseDouble(json.getString("distance"));
		String startPoint = json.getString("startPoint");
		String endPoint = json.getString("endPoint");
		String sourcePoints = json.getArrayString("points");

		HistoryTrack historyTrack = new HistoryTrack();
		historyTrack.setCount(count);
		historyTrack.setDistance(distance);
		historyTrack.setStartPoint(TrackLocation.createFrom(startPoint));
		historyTrack.setEndPoint(TrackLocation.createFrom(endPoint));
		historyTrack.setPoints(TrackPoint.createLocs(sourcePoints));
		return historyTrack;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final double getDistance() {
		return distance;
	}

	public final void setDistance(double distance) {
		this.distance = distance;
	}

	public final TrackLocation getStartPoint() {
		return startPoint;
	}

	public final void setStartPoint(TrackLocation startPoint) {
		this.startPoint = startPoint;
	}

	public final TrackLocation getEndPoint() {
		return endPoint;
	}

	public final void setEndPoint(TrackLocation endPoint) {
		this.endPoint = endPoint;
	}

	public final ArrayList<TrackPoint> getPoints() {
		return points;
	}

	public final void setPoints(ArrayList<TrackPoint> points) {
		this.points = points;
	}
}
