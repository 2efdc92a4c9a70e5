/*
 * Uses code 3001, with msg as message, detail and data.
 */
package app.track.api;

public class ParamErrorResponse extends BaseResponse {
	public ParamErrorResponse(String msg) {
		super(3001, msg, msg);
	}
}
