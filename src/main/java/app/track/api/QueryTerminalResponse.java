/*
 * Reads the terminal id from the first entry of the results array in the response data.
 */
package app.track.api;

import app.common.net.JsonWrapper;

import org.json.JSONArray;

public class QueryTerminalResponse extends BaseResponse {
	public long tid = -1;

	public QueryTerminalResponse(BaseResponse baseResponse) {
		super(baseResponse);

		try {
			JsonWrapper json = new JsonWrapper().parse(getData());
			JSONArray tres = json.getArray("results");
			// Any failure, such as an empty array, resets tid to -1; an entry without tid yields 0
			// from optLong, which isTerminalExist also rejects.
			tid = tres.getJSONObject(0).optLong("tid");
		} catch (Throwable ignore) {
			tid = -1;
		}
	}

	public boolean isTerminalExist() {
		return 10000 == getErrorCode() && tid > 0;
	}

	public long getTid() {
		return tid;
	}

}
