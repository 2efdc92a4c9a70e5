/*
 * Sends a chat room message-sync request for one room and its message ids, and returns the synced
 * messages through a callback. The constructor fills the serialized fields. doExecute signs the
 * request and posts those fields as JSON. onSuccess parses the protobuf reply and converts each
 * response's messages on the task pool. Each of those pool jobs posts a chat room event. onSuccess
 * waits up to 30 seconds, then dispatches the collected list with a code and description. onError
 * forwards failures to the same callback.
 */
package cn.zensaro.biz.httptask.task;

import cn.zensaro.a.b.c_2;
import cn.zensaro.biz.AppInfo;
import cn.zensaro.biz.UrlConfig;
import cn.zensaro.biz.message.MessageConverter;
import cn.zensaro.biz.model.InternalMessage;
import cn.zensaro.biz.proto.message.ProtoMessages;
import cn.zensaro.biz.util.CallbackDispatcher;
import cn.zensaro.biz.util.Signer;
import cn.zensaro.common.json.JsonUtils;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.TaskPool;
import cn.zensaro.core.user.JuidHelper;
import cn.zensaro.network.nativehttp.resp.ParseException2;
import cn.zensaro.network.nativehttp.resp.ResponseException;
import cn.zensaro.network.nativehttp.resp.ResponseWrapper;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.gson.annotations.SerializedName;
import cn.zensaro.support.google.protobuf.InvalidProtocolBufferException;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ChatRoomMsgSyncTask extends AbstractTask {

	/**
	 * Filled once by the static block. Index 0 is the URL suffix, index 1 the log tag and index 9
	 * the SDK version. The other entries are log or description texts.
	 */
	public static final String[] STRINGS;

	/**
	 * The constructor always sets this to a one-element list holding this task's room.
	 */
	@Expose
	@SerializedName("con_list")
	public List<ConList> conLists;
	@Expose
	public long juid;
	@Expose
	public String platform;
	@Expose
	@SerializedName("sdk_version")
	public String sdkVersion;

	static {
		String[] strings = new String[10];
		strings[0] = decode("", 27, 34, 61, 74, 127);
		strings[1] = decode("", 27, 34, 61, 74, 127);
		strings[2] = decode("", 27, 34, 61, 74, 127);
		strings[3] = decode("", 27, 34, 61, 74, 127);
		strings[4] = decode("", 27, 34, 61, 74, 127);
		strings[5] = decode("", 27, 34, 61, 74, 127);
		strings[6] = decode("", 27, 34, 61, 74, 127);
		strings[7] = decode("", 27, 34, 61, 74, 127);
		strings[8] = decode("", 27, 34, 61, 74, 127);
		strings[9] = decode("", 27, 34, 61, 74, 127);
		STRINGS = strings;
	}

	// XOR each character with one of five masks, chosen by position
	private static String decode(String encoded, int mask0, int mask1, int mask2, int mask3, int mask4) {
		// For example, the character at index 6 is XORed with mask1, since 6 % 5 = 1.
		char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 5) {
				case 0:
					mask = mask0;
					break;
				case 1:
					mask = mask1;
					break;
				case 2:
					mask = mask2;
					break;
				case 3:
					mask = mask3;
					break;
				default:
					mask = mask4;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}

	public ChatRoomMsgSyncTask(long roomId, Collection<Long> array,RequestCallback<List<InternalMessage>> callback, boolean isBackground) {
		super(callback, isBackground);
        this.juid = JuidHelper.getJuid();
        this.platform = "";
        this.sdkVersion = STRINGS[9];
		// ConList keeps the caller's collection itself, so changing it before serialization
		// changes the request body.
		conLists = Collections.singletonList(new ConList(String.valueOf(roomId), array));
	}

	@Override
	public ResponseWrapper doExecute() throws Exception {
		ResponseWrapper superResp = super.doExecute();
		// A non-null response from the superclass ends the task early, and no request is sent.
		if (superResp != null) {
			return superResp;
		}
		String url = createUrl();
		if (url != null) {
			ResponseWrapper resp = null;
			// The signature is built from the current user id and token and sent with the post.
			String signature = Signer.sign(String.valueOf(AppInfo.getUserId()),
					AppInfo.getUserToken());
			try {
				Logger.debug(STRINGS[1],
						STRINGS[8] + JsonUtils.toJson(this));
				resp = mHttpClient.post(url, JsonUtils.toJson(this), signature);
			} catch (ResponseException e) {
				// An error response still carries a wrapper, which is returned for the base class
				// to handle. A ParseException2 leaves the result null.
				resp = e.getResponseWrapper();
			} catch (ParseException2 e) {
				// resp stays null
			}
			return resp;
		} else {
			Logger.debug(STRINGS[1],
					STRINGS[7]);
			return null;
		}
	}

	@Override
	public void onError(int responseCode, String responseContent) {
		super.onError(responseCode, responseContent);
		CallbackDispatcher.dispatch(mCallback, responseCode, responseContent);
	}

    @Override
    public void onSuccess(final byte[] responseContent) {
        super.onSuccess(responseContent);
        // This value is kept as the result code unless every response is converted without error
        // before the wait ends.
        int code = 871315;
        String desc = STRINGS[5];
        final List<InternalMessage> results = new ArrayList<InternalMessage>();
        try {
            final List<ProtoMessages.MsgSyncResponse> responses = ProtoMessages.Parser
                    .parseFrom(responseContent).getResponsesList();
            // There is one count per response. An empty response list makes the await return at
            // once, with code 0 and an empty list.
            final CountDownLatch latch = new CountDownLatch(responses.size());
            // A one-element array lets the anonymous callables record a failure.
            final boolean[] failed = {false};
            for (final ProtoMessages.MsgSyncResponse response : responses) {
                Callable<Object> callable = new Callable<Object>() {
                    public static final String EVENT_TEXT = decode("", 50, 43, 44, 68, 38);

                    @Override
                    public Object call() throws Exception {
                        try {
                            // The pool jobs run concurrently, so the shared list is locked. Each
                            // job appends its messages, re-sorts the whole list and posts an event
                            // with a copy of the list. Later events therefore also contain the
                            // messages of responses handled earlier.
                            synchronized (results) {
                                for (ProtoMessages.MsgInfo info : response
                                        .getMessagesList()) {
                                    results.add(MessageConverter.getInstance()
                                            .convert(info, false, false, 0));
                                }
                                Collections.sort(results,
                                        new CallbackDispatcher.MessageComparator());
                                ChatRoomMessageEvent event = new ChatRoomMessageEvent(
                                        0, EVENT_TEXT, new ArrayList<>(results));
                                c_2.a().c(event);
                            }
                        } catch (Exception e) {
                            failed[0] = true;
                            // The flag is set before rethrowing, and the finally block still
                            // counts down. So a failed job does not hold the wait for the full 30
                            // seconds.
                            throw e;
                        } finally {
                            latch.countDown();
                        }
                        return null;
                    }
                };
                TaskPool.submit(callable);
            }
            // The boolean returned by await is ignored. A timeout is detected through the
            // remaining count instead.
            latch.await(30, TimeUnit.SECONDS);
            if (0L != latch.getCount() || failed[0]) {
                Logger.warn(STRINGS[1], STRINGS[4]);
            } else {
                code = 0;
                Logger.debug(STRINGS[1],
                        STRINGS[3]
                                + responseContent.length);
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse and interrupt failures keep the default code and only swap in a different
            // description.
            desc = STRINGS[2];
            Logger.error(STRINGS[1],
                    STRINGS[6]);
            e.printStackTrace();
        } catch (InterruptedException e) {
            desc = STRINGS[2];
            e.printStackTrace();
        }
        // This runs in every case, passing whatever messages were collected, even when the sync
        // failed.
        CallbackDispatcher.dispatch(mCallback, code, desc,
                results);
    }

    private String createUrl() {
		// The URL is the shared base URL plus the sync path from STRINGS[0].
		return UrlConfig.BASE_URL
				+ STRINGS[0];
	}
	
	/**
	 * One room entry in the request body: the room id as a string plus the message ids to sync.
	 */
	public class ConList {
		@Expose
		@SerializedName("room_id")
		public String roomID;
		@Expose
		@SerializedName("msgid")
		public Collection<Long> msgids;
		
		public ConList(String roomID, Collection<Long> array) {
			this.roomID = roomID;
			this.msgids = array;
		}
	}
}
