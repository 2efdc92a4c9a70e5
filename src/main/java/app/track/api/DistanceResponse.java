/*
 * Adds a distance to the base response: it is read from the distance key of its data as a string
 * and converted with ParseUtils.parseDouble, and the setter can overwrite it later.
 */
package app.track.api;

import app.common.net.JsonWrapper;
import app.common.net.ParseUtils;

public final class DistanceResponse extends BaseResponse {
	public double distance;

	public DistanceResponse(BaseResponse baseResponse) {
		super(baseResponse);
		JsonWrapper json = new JsonWrapper().parse(getData());
		String distance = json.getString("distance");
		this.distance = ParseUtils.parseDouble(distance);
	}

	public final double getDistance() {
		return distance;
	}

	public final void setDistance(double distance) {
		this.distance = distance;
	}

}
