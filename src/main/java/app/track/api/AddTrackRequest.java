/*
 * Request that adds a track to a terminal, with getUrl returning 302.
 */
package app.track.api;

import android.text.TextUtils;

import app.common.net.BaseRequest;
import app.common.net.ParamBuilder;

import java.util.Map;

public final class AddTrackRequest extends BaseRequest {

	public long sid;
	public long tid;
	public String trname; // 轨迹名称

	public AddTrackRequest(long sid, long tid) {
		this.sid = sid;
		this.tid = tid;
	}

	@Override
	public final int getUrl() {
		return 302;
	}

	@Override
	public final Map<String, String> getRequestParams() {
		// tid and sid always go in. trname is gated on being non-empty and stays null unless it is
		// assigned after construction.
		ParamBuilder transmitter = new ParamBuilder().put("tid", tid).put("sid", sid)
				.putIf("trname", trname, !TextUtils.isEmpty(trname));
		return transmitter.build();
	}
}
