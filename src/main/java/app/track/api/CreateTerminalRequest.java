/*
 * Request to create a terminal under a service id: getUrl returns 101, and the parameters carry
 * the name and the sid turned into a decimal string by concatenation.
 */
package app.track.api;

import app.common.net.BaseRequest;

import java.util.HashMap;

public final class CreateTerminalRequest extends BaseRequest {
	public String name;
	public long sid;

	public CreateTerminalRequest(String name, long sid) {
		this.name = name;
		this.sid = sid;
	}

	@Override
	public final int getUrl() {
		return 101;
	}

	@Override
	public final HashMap<String, String> getRequestParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("sid", "" + sid);
		return params;
	}
}
