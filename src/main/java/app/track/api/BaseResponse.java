/*
 * Carries the error code, message, detail and raw data string of a server reply. createFrom parses
 * the reply text once, and each typed response takes that result through the copy constructor
 * before parsing getData itself. isSuccess compares the code with 10000. getOuterErrorMsg appends
 * the ids from formatIds and a closing period to the message.
 */
package app.track.api;

import android.text.TextUtils;

import org.json.JSONObject;

public class BaseResponse {
	public int errorCode;
	public String errorMsg;
	public String errorDetail;
	public String data;

	public static String formatIds(long sid, long tid, long trid) {
		// Example: sid 1, tid 2 and trid 0 give " sid=1 , tid=2"; with trid 5 the result also ends
		// in " , trid=5".
		if (trid > 0) {
			return new StringBuilder().append(" sid=").append(sid)
					.append(" , tid=").append(tid).append(" , trid=")
					.append(trid).toString();
		}
		return new StringBuilder().append(" sid=").append(sid)
				.append(" , tid=").append(tid).toString();
	}

	public BaseResponse(int errorCodeInt, String errorMsgString, String dataStr) {
		errorCode = errorCodeInt;
		errorMsg = errorMsgString;
		// With no separate detail, the message also serves as the detail.
		errorDetail = errorMsg;
		data = dataStr;
	}

	public BaseResponse(int errorCodeInt, String errorMsgString,
			String errorDetailStr, String dataStr) {
		errorCode = errorCodeInt;
		errorMsg = errorMsgString;
		errorDetail = errorDetailStr;
		data = dataStr;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorDetail() {
		return errorDetail;
	}

	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getOuterErrorMsg(long sid, long tid, long trid) {
		return new StringBuilder().append(errorMsg)
				.append(formatIds(sid, tid, trid)).append(".").toString();
	}

	// Copies code, message and data of an already parsed response
	public BaseResponse(BaseResponse baseResponse) {
		// A null source leaves code 0 and a null message and data, so isSuccess returns false.
		if (baseResponse != null) {
			errorCode = baseResponse.getErrorCode();
			errorMsg = baseResponse.getErrorMsg();
			data = baseResponse.getData();
		}
	}

	public boolean isSuccess() {
		return 10000 == getErrorCode();
	}

	public static BaseResponse createFrom(String result) {
		// Null or empty text and any parse failure below both produce code 3003 with one fixed
		// message and empty data, so callers always get a non-null response.
		if (TextUtils.isEmpty(result)) {
			return new BaseResponse(3003,
					"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", "");
		}
		try {
			JSONObject json = new JSONObject(result);

			// optInt and optString fill absent keys with the same fallback code and message; data
			// defaults to an empty string.
			int errorCode = json.optInt("errcode", 3003);
			String errmsg = json.optString("errmsg", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
			String errdetail = json.optString("errdetail", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
			String data = json.optString("data", "");

			BaseResponse baseResponse = new BaseResponse(errorCode, errmsg,
					errdetail, data);
			return baseResponse;
		} catch (Throwable e) {
			return new BaseResponse(3003,
					"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", "");
		}
	}
}
