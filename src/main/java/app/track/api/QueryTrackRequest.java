/*
 * Parameters for querying tracks of a service, with getUrl returning 201 and getMethod returning
 * 0. The shorter constructors chain down, so (sid, tid) leaves trid -1, correction -1 and an empty
 * accuracy.
 */
package app.track.api;

import android.text.TextUtils;

import app.common.net.BaseRequest;
import app.common.net.ParamBuilder;
import app.track.model.AccuracyUtils;
import app.track.model.CorrectionMode;

import java.util.HashMap;

public final class QueryTrackRequest extends BaseRequest {

	public long sid;
	public long tid;
	public long trid;
	public int correction;
	public String accuracy = "";
	public String trname;

	public QueryTrackRequest(long sid, long tid) {
		this(sid, tid, -1);
	}

	public QueryTrackRequest(long sid, long tid, long trid) {
		this(sid, tid, trid, -1, "");
	}

	public QueryTrackRequest(long sid, long tid, long trid, int correction,
			String accuracy) {
		this.sid = sid;
		this.tid = tid;
		this.trid = trid;
		this.correction = correction;
		this.accuracy = accuracy;
	}

	@Override
	public final int getUrl() {
		return 201;
	}

	@Override
	public final int getMethod() {
		return 0;
	}

	@Override
	public final HashMap<String, String> getRequestParams() {
		// sid always goes in as a string. tid and trid must be positive, so the default trid of -1
		// fails its gate. trname is never set by a constructor and must be non-empty.
		ParamBuilder transmitter = new ParamBuilder()
				.put("sid", "" + sid).putIf("tid", tid, tid > 0)
				.putIf("trid", trid, trid > 0)
				.putIf("trname", trname, !TextUtils.isEmpty(trname))
				.put("correction", CorrectionMode.getMode(correction))
				.putIf("accuracy", accuracy, AccuracyUtils.isValid(accuracy));
		return transmitter.build();
	}

}
