/*
 * Holds a location point plus three timestamps parsed from a JSON string; createFrom reads time,
 * createtime and locatetime as strings and converts each with ParseUtils.parseLong. The deprecated
 * getTime and getCreatetime both return locatetime. Values stored by setTime and setCreatetime can
 * therefore be read back only through the public fields.
 */
package app.track.model;

import app.common.net.JsonWrapper;
import app.common.net.ParseUtils;

public final class TrackLocation {
	public TrackPoint location;
	public long time;
	public long createtime;
	public long locatetime;

	public static TrackLocation createFrom(String data) {
		JsonWrapper json = new JsonWrapper().parse(data);
		String location = json.getString("location");
		String time = json.getString("time");
		String createtime = json.getString("createtime");
		String locatetime = json.getString("locatetime");

		TrackLocation trackLocation = new TrackLocation();
		trackLocation.setLocation(TrackPoint.createLoc(data));
		trackLocation.setTime(ParseUtils.parseLong(time));
		trackLocation.setCreatetime(ParseUtils.parseLong(createtime));
		trackLocation.setLocatetime(ParseUtils.parseLong(locatetime));
		return trackLocation;
	}

	public final TrackPoint getLocation() {
		return location;
	}

	public final void setLocation(TrackPoint location) {
		this.location = location;
	}

	@Deprecated
	public final long getTime() {
		return getLocatetime();
	}

	@Deprecated
	public final void setTime(long time) {
		this.time = time;
	}

	@Deprecated
	public final long getCreatetime() {
		return getLocatetime();
	}

	@Deprecated
	public final void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public final long getLocatetime() {
		return locatetime;
	}

	public final void setLocatetime(long locatetime) {
		this.locatetime = locatetime;
	}
}
