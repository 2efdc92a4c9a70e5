/*
 * Fetches the silenced members of one group with a signed HTTP GET, then looks up their user
 * records before reporting back. doExecute lets the base class end the task early, builds the URL
 * from the API base and the group ID, and signs it with the current user's uid and token.
 * onSuccess parses the body into a SilenceListEntity. When the reported total is positive, it
 * fetches the users' info through UserInfoFetcher and hands the silence list to mCallback only
 * after that fetch answers; otherwise it delivers an empty list. onError runs the base handling,
 * then forwards the status and body to the callback.
 */
package cn.zensaro.biz.httptask.task;

import cn.zensaro.common.log.Logger2;
import cn.zensaro.common.json.JsonParser;
import cn.zensaro.biz.AppInfo;
import cn.zensaro.biz.UrlConfig;
import cn.zensaro.biz.util.Signer;
import cn.zensaro.biz.util.UserInfoFetcher;
import cn.zensaro.biz.util.CallbackDispatcher;
import cn.zensaro.network.nativehttp.resp.ParseException2;
import cn.zensaro.network.nativehttp.resp.ResponseException;
import cn.zensaro.network.nativehttp.resp.ResponseWrapper;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.SilenceInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GetGroupSilenceListTask extends AbstractTask {

	/**
	 * Filled by the first static block: entries 1 and 0 wrap the group ID in the URL, and entry 2
	 * is the description sent with an empty result.
	 */
	public static final String[] strings;
	// string table used by the user info callback
	private static final String[] callbackStrings;
	public static final String TAG = GetGroupSilenceListTask.class
			.getSimpleName();
	public long groupID;

	public GetGroupSilenceListTask(long groupID,
			RequestCallback<List<SilenceInfo>> callback, boolean isSync) {
		super(callback, isSync);
		this.groupID = groupID;
	}

	public ResponseWrapper doExecute() throws Exception {
		// A non-null wrapper from the base class ends the task with that result, and no request is
		// sent.
		ResponseWrapper result = super.doExecute();
		if (null != result) {
			return result;
		}
		String urlPath = createUrl();
		// The authorization value comes from the current uid and auth token, read again on every
		// execution rather than cached.
		String authStr = Signer.sign(String.valueOf(AppInfo.getCurrentUid()),
		AppInfo.getAuthToken());

		ResponseWrapper response = null;
		try {
			response = mHttpClient.sendGet(urlPath, authStr);
		} catch (ResponseException e2) {
			// An HTTP error arrives as a ResponseException; taking its wrapper returns the status
			// and body instead of throwing.
			response = e2.getResponseWrapper();
		} catch (ParseException2 e) {
		}
		// After a ParseException2 the response is still null here.
		return response;

	}

	private String createUrl() {
		StringBuilder urlPath = new StringBuilder();
		// The URL is the base URL, then strings[1], the group ID and strings[0], in that order.
		urlPath.append(UrlConfig.apiBaseUrl)
				.append(strings[1])
				.append(groupID).append(strings[0]);
		return urlPath.toString();
	}

	public void onError(int responseCode, String responseContent) {
		// Base error handling runs first, then the callback receives the same code and body.
		super.onError(responseCode, responseContent);
		CallbackDispatcher.callback(mCallback, responseCode, responseContent);
	}

	public void onSuccess(String responseContent) {
		// A null or empty body is reported as success, code 0, with a new empty list, and no parse
		// is attempted.
		if((null == responseContent) || (responseContent.isEmpty())){
			CallbackDispatcher.callbackWithData(mCallback,0, strings[2], new ArrayList<SilenceInfo>());
			return;
		}
		JsonModels.SilenceListEntity entity = JsonParser.parseJson(responseContent,
				JsonModels.SilenceListEntity.class);
		// The list is final so the anonymous callback below can capture it and deliver it later.
		final List<SilenceInfo> silenceInfos = entity.silenceList;
		// The branch follows the server's total field, not the size of the parsed list.
		if (entity.total > 0) {
			List<Long> userIds = new ArrayList<Long>();
			// One ID per entry, in list order, with duplicates kept.
			for (SilenceInfo silenceInfo : silenceInfos) {
				userIds.add(silenceInfo.getUserID());
			}
			// With a positive total, mCallback fires only inside this callback, so delivery waits
			// for the user-info fetch to finish.
			UserInfoFetcher.fetchUserInfos(userIds, new GetUserInfoListCallback() {
				
				@Override
				public void gotResult(int status, String desc, List<UserInfo> userInfos) {
					// A non-zero status is only logged. The unchanged silence list is still
					// delivered with code 0, and userInfos is not read here.
					if (status != 0) {
	                    Logger2.warn(TAG, callbackStrings[0] + status);
	                }
					CallbackDispatcher.callbackWithData(mCallback,0,
							callbackStrings[1],
							silenceInfos);
				}
			});
		} else {
			// A total of zero or less yields code 0 with a new empty list.
			CallbackDispatcher.callbackWithData(mCallback,0, strings[2],
					new ArrayList<SilenceInfo>());
		}
	}
	
	
	// decodes the obfuscated string table
	static {
		String[] decoded = new String[3];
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
						chars[pos] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 104 : 2 : 46 : 43 : 11));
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
						if (stage == 1) {
							decoded[slot] = value;
							break outer;
						}
						decoded[slot] = value;
						encoded = "";
						stage = 0;
						slot = 1;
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
		// The table is assigned once the loop exits; slots fill in order 0, 1, 2 as stage moves
		// from -1 to 0 to 1.
		strings = decoded;
	}

	// decodes the obfuscated string table of the user info callback
	static {
		String[] decoded = new String[2];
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
						chars[pos] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 67 : 85 : 119 : 118 : 51));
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
						decoded[slot] = value;
						stage = 0;
						slot = 1;
						encoded = "";
						break;
					}
					decoded[slot] = value;
					break outer;
				}
				decoding = 1;
			}
		}
		// Slots fill in order 0 then 1 as stage moves from -1 to 0.
		callbackStrings = decoded;
	}
}
