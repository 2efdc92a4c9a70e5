/*
 * Describes one track with its id, point count, distance, time, points and endpoints, parsed from
 * JSON. createTracks walks a JSON array and passes each element's text to createTrack. createTrack
 * in turn delegates the points to TrackPoint.createLocs and each endpoint to
 * TrackLocation.createFrom. Values are set only through the constructor; there are no setters.
 */
package app.track.model;

import app.common.net.JsonWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Track {
	public int count;
	public long trid;
	public double distance;
	public long time;
	public ArrayList<TrackPoint> points;
	public TrackLocation startPoint;
	public TrackLocation endPoint;

	public static Track createTrack(String data) {
		JsonWrapper json = new JsonWrapper().parse(data);

		long trid = json.getLong("trid");
		// The point count is read from the key counts, while HistoryTrack reads count.
		int counts = json.getInt("counts");
		double distance = json.getDouble("distance");
		long time = json.getLong("time");
		String sourcePoints = json.getArrayString("points");
		String startPoint = json.getString("startPoint");
		String endPoint = json.getString("endPoint");

		return new Track(counts, trid, distance, time,
				TrackPoint.createLocs(sourcePoints),
				TrackLocation.createFrom(startPoint),
				TrackLocation.createFrom(endPoint));
	}

	public static List<Track> createTracks(String trackArray) {
		try {
			JSONArray jsonArray = new JSONArray(trackArray);

			// An empty array returns a new empty list before the loop starts.
			if (jsonArray.length() == 0) {
				return new ArrayList<Track>();
			}
			ArrayList<Track> resultLocations = new ArrayList<Track>();
			for (int i = 0; i < jsonArray.length(); i++) {
				Track track = createTrack(jsonArray.getString(i));
				if (track != null)
					resultLocations.add(track);
			}
			return resultLocations;
		} catch (JSONException je) {
			return new ArrayList<Track>();
		}
	}

	public Track(int count, long trid, double distance, long time,
			ArrayList<TrackPoint> points, TrackLocation startPoint,
			TrackLocation endPoint) {
		this.count = count;
		this.trid = trid;
		this.distance = distance;
		this.time = time;
		this.points = points;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public int getCount() {
		return count;
	}

	public long getTrid() {
		return trid;
	}

	public double getDistance() {
		return distance;
	}

	public long getTime() {
		return time;
	}

	public ArrayList<TrackPoint> getPoints() {
		return points;
	}

	public TrackLocation getStartPoint() {
		return startPoint;
	}

	public TrackLocation getEndPoint() {
		return endPoint;
	}

}
