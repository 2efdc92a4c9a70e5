/*
 * Request to rename, with getUrl returning 304 and getMethod returning 0; its parameters are only
 * name and sid, the sid concatenated into a decimal string.
 */
package app.track.api;

import app.common.net.BaseRequest;
import app.common.net.ParamBuilder;

import java.util.Map;

public final class RenameTerminalRequest extends BaseRequest {
	public long sid;

	public String name;

	public RenameTerminalRequest(long sid, String name) {
		this.sid = sid;
		this.name = name;
	}

	@Override
	public final int getUrl() {
		return 304;
	}

	@Override
	public final int getMethod() {
		return 0;
	}

	@Override
	public final Map<String, String> getRequestParams() {
		ParamBuilder transmitter = new ParamBuilder().put("name", name).put(
				"sid", "" + sid);
		return transmitter.build();
	}

}
