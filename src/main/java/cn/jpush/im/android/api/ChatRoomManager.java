/*
 * Static entry points that query, enter and leave chat rooms and manage their admins, blacklist
 * and silenced users. Every public method first calls CallbackDispatcher.checkInitialized with its
 * own STRINGS entry and returns at once if the check fails. Most methods then validate arguments
 * and report failure through the callback with code 871301 and STRINGS[1]. Valid calls either
 * start an HTTP task with execute() or hand the work, with a request id, to RequestProcessor.
 * enterChatRoom and getChatRoomMemberSilence chain two asynchronous steps, running the second
 * inside the first step's callback.
 */
package cn.jpush.im.android.api;

import cn.zensaro.biz.httptask.task.GetChatRoomAdminListTask;
import cn.zensaro.biz.httptask.task.GetChatRoomBlacklistTask;
import cn.zensaro.biz.httptask.task.GetChatRoomIDListByAppKeyTask;
import cn.zensaro.biz.httptask.task.GetChatRoomIDsByUserTask;
import cn.zensaro.biz.httptask.task.GetChatRoomInfoTask;
import cn.zensaro.biz.httptask.task.GetChatRoomSilenceListTask;
import cn.zensaro.biz.httptask.task.GetUserSilenceInfoTask;
import cn.zensaro.biz.request.RequestProcessor;
import cn.zensaro.biz.util.CallbackDispatcher;
import cn.zensaro.biz.util.UserInfoFetcher;
import cn.zensaro.core.util.IdGenerator;
import cn.jpush.im.android.api.callback.GetChatRoomSilencesCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.SilenceInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天室管理类。提供聊天室的查询、进入与离开，以及管理员、黑名单和禁言的管理。
 */
public final class ChatRoomManager {

	/**
	 * 混淆存储的字符串表，在类加载时还原。
	 */
	public static final String[] STRINGS = {
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode("")
	};

	/**
	 * 还原混淆存储的字符串：按下标循环与固定序列异或。
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k = i % 5;
			// Uses the same cyclic XOR scheme as ErrorCode but with a different five-value key.
			// Applying it twice restores the input, because XOR with the same value cancels out.
			chars[i] = (char) (chars[i] ^ (k == 0 ? 69 : k == 1 ? 89 : k == 2 ? 40 : k == 3 ? 119 : 14));
		}
		return new String(chars).intern();
	}

	/**
	 * 获取聊天室列表。
	 * @param start
	 * @param count
	 * @param callback
	 * <br>responseCode =0 成功
     * <br>responseCode =871301 请求参数不对
	 */
	public static void getChatRoomListByApp(int start, int count, RequestCallback<List<ChatRoomInfo>> callback) {
		// When this check fails the method returns without validating arguments or starting any
		// task.
		if (!CallbackDispatcher.checkInitialized(STRINGS[6], callback)) {
			return;
		}

        // start may be zero, but count must be positive. For example, start 0 with count 10
        // passes, while count 0 or start -1 is answered with 871301.
        if (start < 0 || count <= 0) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// The task takes count before start, the reverse of this method's parameter order.
		new GetChatRoomIDListByAppKeyTask(count, start, callback, false).execute();
	}

	/**
	 * 获取指定聊天室列表。
	 * @param roomIds
	 * @param ccallback
	 * <br>responseCode =0 成功
     * <br>responseCode =871301 请求参数不对
	 */
	public static void getChatRoomInfos(Set<Long> roomIds, RequestCallback<List<ChatRoomInfo>> ccallback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[13], ccallback)) {
			return;
		}

		// roomIds is handed to checkParams inside an Object array, and its verdict alone decides
		// whether the request is rejected.
		if (!CallbackDispatcher.checkParams(STRINGS[13], new Object[]{roomIds})) {
			CallbackDispatcher.invokeCallback(ccallback, 871301, STRINGS[1]);
			return;
		}
		new GetChatRoomInfoTask(roomIds, ccallback, false).execute();
	}

	/**
	 * 获取当前用户所在的聊天室列表。
	 * @param callback
	 * <br>responseCode =0 成功 
	 */
	public static void getChatRoomListByUser(RequestCallback<List<ChatRoomInfo>> callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[10], callback)) {
			return;
		}
		// There are no arguments to validate here, so the task starts straight after the
		// initialization check.
		new GetChatRoomIDsByUserTask(callback, false).execute();
	}

	/**
	 * 进入聊天室。
	 * @param roomId
	 * @param callback
	 * <br>responseCode =0 成功
     * <br>responseCode =871301 请求参数不对
	 */
	public static void enterChatRoom(final long roomId, final RequestCallback<Conversation> callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[14], callback)) {
			return;
		}

		// Zero and negative ids are rejected before any network work.
		if (roomId <= 0) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// Entering takes two steps. The room's info is fetched first, and then that ChatRoomInfo,
		// not just the id, is passed to RequestProcessor.enterChatRoom.
		new GetChatRoomInfoTask(Collections.singleton(roomId), new RequestCallback<List<ChatRoomInfo>>(false) {
			@Override
			public void gotResult(int status, String desc, List<ChatRoomInfo> chatRoomInfos) {
				if (status == 0) {
					// Only the first element is read, because the query asked for a single id. A
					// fresh id from IdGenerator tags the enter request.
					RequestProcessor.enterChatRoom(chatRoomInfos.get(0), IdGenerator.nextId(), callback);
				} else {
					// A failed lookup forwards its own status and description to the caller, so no
					// enter request is sent.
					CallbackDispatcher.invokeCallback(callback, status, desc);
				}
			}
		}, false).execute();
	}

	/**
	 * 离开聊天室。
	 * @param roomId
	 * @param callback
     * <br>responseCode =0 成功
     * <br>responseCode =871301 请求参数不对
     *
	 */
	public static void leaveChatRoom(long roomId, BasicCallback callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[2], callback)) {
			return;
		}
		if (roomId <= 0) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// Unlike entering, leaving needs no info lookup and sends the room id directly.
		RequestProcessor.leaveChatRoom(roomId, IdGenerator.nextId(), callback);
	}

	/**
	 * 从最新的禁言记录起，返回自startPosition开始的指定数目（count）的聊天室禁言信息。
	 * @param roomId
	 * @param startPosition 起始位置
	 * @param count 分页条数
	 * @param callback
	 * <br> responseCode =0 成功
	 * <br> responseCode =871301 请求参数不对（startPosition , count）
	 */
	public static void getChatRoomSilencesFromNewest(long roomId, int startPosition, int count,
													 GetChatRoomSilencesCallback callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[7], callback)) {
			return;
		}
		// Only the paging values are checked here. startPosition may be zero, and count must be at
		// least one.
		if (startPosition < 0 || count <= 0) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// The task expects an inclusive end index. For example, startPosition 10 with count 5
		// gives endPosition 14, covering positions 10 through 14.
		int endPosition = startPosition + count - 1;
		new GetChatRoomSilenceListTask(roomId, startPosition, endPosition, callback, false).execute();
	}

	/**
	 * 获取聊天室管理员列表。
	 * @param roomId
	 * @param callback
     * <br>responseCode =0 成功
	 */
	public static void getChatRoomAdminList(long roomId, RequestCallback<List<UserInfo>> callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[5], callback)) {
			return;
		}
		// Apart from the initialization check, roomId goes to the task unchecked.
		new GetChatRoomAdminListTask(roomId, callback, false).execute();
	}

	/**
	 * 添加聊天室管理员。
	 * @param roomId
	 * @param members
	 * @param callback
     * <br>responseCode =0 成功
     * <br>responseCode =871301 请求参数不对
	 */
	public static void addChatRoomAdmin(long roomId, List<UserInfo> members, BasicCallback callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[8], callback)) {
			return;
		}

		// The members list is validated by checkParams before it is iterated below.
		if (!CallbackDispatcher.checkParams(STRINGS[8], new Object[]{members})) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// Only user ids are sent. An ArrayList keeps the members' order and any repeated ids.
		List<Long> list = new ArrayList<Long>();
		for (UserInfo info : members) {
			list.add(info.getUserID());
		}
		// Admin, blacklist and silence changes take their request ids from
		// CallbackDispatcher.nextRequestId, whereas enter and leave draw theirs from IdGenerator.
		RequestProcessor.addChatRoomAdmin(roomId, list, CallbackDispatcher.nextRequestId(), callback);
	}

	/**
	 * 删除聊天室管理员。
	 * @param roomId
	 * @param members
	 * @param callback
     * <br>responseCode =0 成功
     * <br>responseCode =871301 请求参数不对
	 */
	public static void delChatRoomAdmin(long roomId, List<UserInfo> members, BasicCallback callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[3], callback)) {
			return;
		}
		if (!CallbackDispatcher.checkParams(STRINGS[3], new Object[]{members})) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// Builds the same ordered id list as addChatRoomAdmin before sending the removal.
		List<Long> list = new ArrayList<Long>();
		for (UserInfo info : members) {
			list.add(info.getUserID());
		}
		RequestProcessor.delChatRoomAdmin(roomId, list, CallbackDispatcher.nextRequestId(), callback);
	}

	/**
	 * 获取聊天室黑名单。
	 * @param roomId
	 * @param callback
	 * <br>responseCode =0 成功
	 */
	public static void getChatRoomBlacklist(long roomId,
			RequestCallback<List<UserInfo>> callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[0], callback)) {
			return;
		}
		// Like the admin list query, this passes roomId to the task without a range check.
		new GetChatRoomBlacklistTask(roomId, callback, false).execute();
	}

	/**
	 * 添加聊天室黑名单。
	 * @param roomId
	 * @param members
	 * @param callback
     * <br>responseCode =0 成功
	 */
	public static void addChatRoomBlacklist(long roomId, List<UserInfo> members, BasicCallback callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[9], callback)) {
			return;
		}
		if (!CallbackDispatcher.checkParams(STRINGS[9], new Object[]{members})) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// Converts members to user ids in list order, keeping duplicates, just as for admins.
		List<Long> list = new ArrayList<Long>();
		for (UserInfo userinfo : members)
			list.add(userinfo.getUserID());
		RequestProcessor.addChatRoomBlacklist(roomId, list, CallbackDispatcher.nextRequestId(), callback);
	}

	/**
	 * 删除聊天室黑名单。
	 * @param roomId
	 * @param members
	 * @param callback
     * <br>responseCode =0 成功
	 */
	public static void delChatRoomBlacklist(long roomId, List<UserInfo> members, BasicCallback callback) {
		if (!CallbackDispatcher.checkInitialized(STRINGS[12], callback)) {
			return;
		}
		if (!CallbackDispatcher.checkParams(STRINGS[12], new Object[]{members})) {
			CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
			return;
		}
		// Converts members to an ordered id list in the same way for the blacklist removal.
		List<Long> list = new ArrayList<Long>();
		for (UserInfo userinfo : members)
			list.add(userinfo.getUserID());
		RequestProcessor.delChatRoomBlacklist(roomId, list, CallbackDispatcher.nextRequestId(), callback);
	}

	/**
	 * 禁言聊天室用户。
	 * @param roomId
	 * @param users
	 * @param minute
	 * @param callback
     * <br>responseCode =0 成功
     * <br>responseCode =871301 请求参数不对
	 */
    public static void addChatRoomSilence(long roomId, Collection<UserInfo> users, long minute, BasicCallback callback) {
        if (!CallbackDispatcher.checkInitialized(STRINGS[4], callback)) {
            return;
        }
        // A duration of zero minutes is accepted; only a negative duration or a failed collection
        // check triggers 871301.
        if (!CallbackDispatcher.checkParams(STRINGS[4], new Object[]{users}) || minute < 0) {
            CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
            return;
        }
        // The HashSet collapses users that share an id, so each id is sent once and in no fixed
        // order.
        Set<Long> userIds = new HashSet<Long>();
        for (UserInfo userInfo : users) {
            userIds.add(userInfo.getUserID());
        }
        RequestProcessor.addChatRoomSilence(roomId, minute, userIds, CallbackDispatcher.nextRequestId(), callback);
    }

	/**
	 * 解除聊天室用户的禁言。
	 * @param roomId
	 * @param users
	 * @param callback
     * <br>responseCode =0 成功
	 */
    public static void delChatRoomSilence(long roomId, Collection<UserInfo> users, BasicCallback callback) {
        if (!CallbackDispatcher.checkInitialized(STRINGS[15], callback)) {
            return;
        }
        if (!CallbackDispatcher.checkParams(STRINGS[15], new Object[]{users})) {
            CallbackDispatcher.invokeCallback(callback, 871301, STRINGS[1]);
            return;
        }
        // The ids are deduplicated into a set here too, matching addChatRoomSilence.
        Set<Long> userIds = new HashSet<Long>();
        for (UserInfo userInfo : users) {
            userIds.add(userInfo.getUserID());
        }
        RequestProcessor.delChatRoomSilence(roomId, userIds, CallbackDispatcher.nextRequestId(), callback);
    }

	/**
	 * 获取聊天室中指定用户的禁言信息。
	 * @param roomId
	 * @param username
	 * @param appKey 该用户所属应用的AppKey
	 * @param callback
     * <br>responseCode =0 成功
	 */
	public static void getChatRoomMemberSilence(final long roomId, String username, String appKey,
												final RequestCallback<SilenceInfo> callback) {
		// Only initialization is checked up front; username and appKey are passed to the fetcher
		// as given.
		if (!CallbackDispatcher.checkInitialized(STRINGS[11], callback)) {
			return;
		}
        // The username and appKey are first resolved to numeric user ids asynchronously, and the
        // silence query runs inside that callback.
        UserInfoFetcher.fetchUserIds(username, appKey, new UserInfoFetcher.UserIdsCallback() {
            @Override
            public void gotResult(int status, String desc, List<Long> resultList) {
                // Success requires status 0 and a non-empty list. Only the first returned id is
                // queried, scoped to this room through Type.CHAT_ROOM.
                if (status == 0 && resultList != null && resultList.size() > 0) {
                    new GetUserSilenceInfoTask(cn.zensaro.biz.httptask.task.GetUserSilenceInfoTask.Type.CHAT_ROOM, roomId,
                            resultList.get(0), callback, false).execute();
                } else {
                    // Any other outcome passes the fetcher's status and description straight to
                    // the caller's callback, and no silence query is made.
                    CallbackDispatcher.invokeCallback(callback, status, desc);
                }
            }
        });
	}

}
