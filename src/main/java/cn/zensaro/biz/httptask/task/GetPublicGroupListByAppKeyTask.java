/*
 * Fetches one page of public groups for an app key with a signed HTTP GET and hands the parsed
 * GroupBasicInfo list to the request callback. doExecute defers to the base class first, builds
 * the URL from the app key, start and count, and returns the response wrapper; an HTTP error still
 * yields its wrapper. onSuccess logs the raw body, parses it into ResponseInfo and delivers only
 * the groups list with code 0. onError passes the status and body straight to the callback.
 */
package cn.zensaro.biz.httptask.task;

import cn.zensaro.common.log.Logger2;
import cn.zensaro.common.json.JsonParser;
import cn.zensaro.biz.AppInfo;
import cn.zensaro.biz.UrlConfig;
import cn.zensaro.biz.util.Signer;
import cn.zensaro.biz.util.CallbackDispatcher;
import cn.zensaro.network.nativehttp.resp.ParseException2;
import cn.zensaro.network.nativehttp.resp.ResponseException;
import cn.zensaro.network.nativehttp.resp.ResponseWrapper;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.gson.annotations.SerializedName;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.GroupBasicInfo;

import java.util.List;

public class GetPublicGroupListByAppKeyTask extends AbstractTask {
    /**
     * Entries 0 to 2 separate the URL pieces, 3 prefixes the logged body, 4 is the success
     * description, and 5 and 6 are a log tag and message.
     */
    public static final String[] strings;
    public String appKey;
    /**
     * start and count are appended to the URL exactly as given, with no range check.
     */
    public int start;
    public int count;
    
    public GetPublicGroupListByAppKeyTask(String appKey, int start,
			int count,RequestCallback<List<GroupBasicInfo>> callback, boolean isSync) {
    	super(callback, isSync);
    	this.appKey = appKey;
        this.count = count;
        this.start = start;
	}
    
	public ResponseWrapper doExecute() throws Exception {
		ResponseWrapper result = super.doExecute();
		if (null != result) {
			return result;
		}
		String urlPath = createUrl();
		// A null URL is logged and ends the task with a null response, before any signing or
		// request.
		if(null == urlPath){
		    Logger2.info(strings[5], strings[6]);
		    return null;
		}
		
		String authStr = Signer.sign(String.valueOf(AppInfo.getCurrentUid()),
                AppInfo.getAuthToken());
		ResponseWrapper response = null;
		try {
			response = mHttpClient.sendGet(urlPath, authStr);
		} catch (ResponseException e2) {
			// An HTTP error's wrapper is returned, so its status and body still reach the caller.
			response = e2.getResponseWrapper();
		} catch (ParseException2 e) {
		}
		// After a ParseException2 this stays null.
		return response;
	}

	private String createUrl() {
		StringBuilder urlPath = new StringBuilder();
		// The layout is base URL, strings[1], appKey, strings[0], start, strings[2], count; start
		// 0 and count 20 put "0" and then "20" after the app key.
		urlPath.append(UrlConfig.apiBaseUrl)
				.append(strings[1])
				.append(appKey).append(strings[0])
                .append(start).append(strings[2])
                .append(count);
		return urlPath.toString();
	}

	public void onError(int responseCode, String responseContent) {
		// The code and body go directly to the callback; base onError is not called here.
		CallbackDispatcher.callback(mCallback, responseCode, responseContent);
	}

	public void onSuccess(String responseContent) {
        Logger2.info(strings[5], strings[3] + responseContent);
        // The JSON key "groups" fills groupBasicInfos through its SerializedName annotation.
        ResponseInfo responseInfo = JsonParser.fromJson(responseContent, ResponseInfo.class);
        // Only the group list is delivered; start, count and total are parsed but not passed on.
        CallbackDispatcher.callbackWithData(mCallback,0,strings[4], responseInfo.groupBasicInfos);
	}

	/**
	 * Mirrors the response body; start, count and total are read from keys with the same names.
	 */
	public class ResponseInfo{
        @SerializedName("groups")
        @Expose
        public List<GroupBasicInfo> groupBasicInfos;
        public int start;
        public int count;
        public int total;
    }
	
	// decodes the obfuscated string table
	static {
		String[] decoded = new String[7];
		String encoded = "";
		int stage = -1;
		int slot = 0;
		outer:
		while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int decoding;
			if (length <= 1) {
				decoding = 1;
			} else {
				decoding = 0;
			}
			while (true) {
				if (decoding != 0) {
					int keyIndex = pos;
					while (true) {
						char c = chars[pos];
						int key = keyIndex % 5;
						chars[pos] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 1 : 24 : 122 : 121 : 28));
						keyIndex++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = keyIndex;
					decoding = 0;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					if (stage != 0) {
						if (stage != 1) {
							if (stage != 2) {
								if (stage != 3) {
									if (stage != 4) {
										if (stage == 5) {
											decoded[slot] = value;
											break outer;
										}
										decoded[slot] = value;
										encoded = "";
										stage = 0;
										slot = 1;
									} else {
										decoded[slot] = value;
										slot = 6;
										encoded = "";
										stage = 5;
									}
								} else {
									decoded[slot] = value;
									encoded = "";
									stage = 4;
									slot = 5;
								}
							} else {
								decoded[slot] = value;
								encoded = "";
								stage = 3;
								slot = 4;
							}
						} else {
							decoded[slot] = value;
							encoded = "";
							stage = 2;
							slot = 3;
						}
					} else {
						decoded[slot] = value;
						encoded = "";
						stage = 1;
						slot = 2;
					}
					break;
				}
				decoding = 1;
			}
		}
		// The table is assigned once the loop exits; slots fill in order 0 through 6 as stage
		// moves from -1 to 5.
		strings = decoded;
	}

}
