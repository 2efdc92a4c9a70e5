/*
 * Extends a parsed base response with the terminal id read from the tid key of its data;
 * isServiceNonExist compares the error code with 20050.
 */
package app.track.api;

import app.common.net.JsonWrapper;
import app.common.net.ParseUtils;

public class CreateTerminalResponse extends BaseResponse {
	public long tid;

	public CreateTerminalResponse(BaseResponse baseResponse) {
		super(baseResponse);
		JsonWrapper json = new JsonWrapper().parse(getData());
		String tid = json.getString("tid");
		this.tid = ParseUtils.parseLong(tid);
	}

	public boolean isServiceNonExist() {
		return 20050 == getErrorCode();
	}

	public long getTid() {
		return tid;
	}
}
