/*
 * Parses the data of a base response into a LatestPoint during construction. The terminal field is
 * not filled by the constructor and changes only through setTermainl or direct assignment.
 */
package app.track.api;

import app.track.model.LatestPoint;

public final class LatestPointResponse extends BaseResponse {
	public String terminal;
	public LatestPoint latestPoint;

	public LatestPointResponse(BaseResponse baseResponse) {
		super(baseResponse);
		latestPoint = LatestPoint.createFromData(getData());
	}

	public final LatestPoint getLatestPoint() {
		return latestPoint;
	}

	public final void setLatestPoint(LatestPoint latestPoint) {
		this.latestPoint = latestPoint;
	}

	@Deprecated
	public final String getTermainl() {
		return terminal;
	}

	@Deprecated
	public final void setTermainl(String terminal) {
		this.terminal = terminal;
	}
}
