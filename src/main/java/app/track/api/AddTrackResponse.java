/*
 * Reads the new track's id and name from the data of a base response: trid goes through
 * ParseUtils.parseLong, and trname is kept as the raw string.
 */
package app.track.api;

import app.common.net.JsonWrapper;
import app.common.net.ParseUtils;

public class AddTrackResponse extends BaseResponse {
	public long trid;
	public String trname;

	public AddTrackResponse(BaseResponse baseResponse) {
		super(baseResponse);
		JsonWrapper json = new JsonWrapper().parse(getData());
		String trid = json.getString("trid");
		String trname = json.getString("trname");
		this.trid = ParseUtils.parseLong(trid);
		this.trname = trname;
	}

	public long getTrid() {
		return trid;
	}
}
