/*
 * Builds the parameters for querying a terminal's track points in a time range, with getUrl
 * returning 203 and getMethod returning 0. Ids and times always go in, and correction, recoup and
 * order are first passed through their mode helpers. The remaining parameters are gated on range
 * checks in getRequestParams.
 */
package app.track.api;

import app.common.net.BaseRequest;
import app.common.net.ParamBuilder;
import app.track.model.AccuracyUtils;
import app.track.model.CorrectionMode;
import app.track.model.OrderMode;
import app.track.model.RecoupMode;

import java.util.Map;

public final class QueryTrackPointsRequest extends BaseRequest {

	public long sid;
	public long tid;
	public long starttime;
	public long endtime;
	public int correction;
	public int recoup;
	/**
	 * The default 5000 lies in the accepted 50 to 10000 range, so a request from the short
	 * constructor passes the gap gate; 40 or 20000 would fail it.
	 */
	public int gap = 5000;
	public int page;
	public int pagesize;
	public int order;
	public String accuracy = "";

	public QueryTrackPointsRequest(long sid, long tid, long starttime, long endtime) {
		this.sid = sid;
		this.tid = tid;
		this.starttime = starttime;
		this.endtime = endtime;
	}

	public QueryTrackPointsRequest(long sid, long tid, long starttime, long endtime,
			int correction, int recoup, int gap, int order, int page,
			int pagesize, String accuracy) {
		this.sid = sid;
		this.tid = tid;
		this.starttime = starttime;
		this.endtime = endtime;
		this.correction = correction;
		this.recoup = recoup;
		this.gap = gap;
		this.order = order;
		this.page = page;
		this.pagesize = pagesize;
		this.accuracy = accuracy;
	}

	@Override
	public final Map<String, String> getRequestParams() {
		ParamBuilder transmitter = new ParamBuilder()
				.put("sid", sid)
				.put("tid", tid)
				.put("starttime", starttime)
				.put("endtime", endtime)
				.put("correction", CorrectionMode.getMode(correction))
				.put("recoup", RecoupMode.getMode(recoup))
				.putIf("gap", gap, gap >= 50 && gap <= 10000)
				.put("order", OrderMode.getMode(order))
				.putIf("page", page, page > 0)
				.putIf("pagesize", pagesize, pagesize > 0 && pagesize < 1000)
				.putIf("accuracy", accuracy, AccuracyUtils.isValid(accuracy));
		return transmitter.build();
	}

	@Override
	public final int getUrl() {
		return 203;
	}

	@Override
	public final int getMethod() {
		return 0;
	}

}
