/*
 * Turns an incoming EventNotification into a posted event, but only for the group's owner or a
 * keeper. Only subType 1 or 2 with a non-empty UTF-8 description qualifies. The current user's
 * role is read from GroupInfoCache, or fetched with GetGroupInfoTask when the cache has no group
 * or no entry for that user. Once allowed, sendGroupApprovedEvent parses the description as JSON,
 * builds the event and posts it on EventDispatcher. The getters then expose the stored ids and
 * resolve users asynchronously through UserInfoFetcher.
 */
package cn.jpush.im.android.api.event;

import android.text.TextUtils;

import cn.zensaro.biz.AppInfo;
import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.model.InternalGroupInfo;
import cn.zensaro.biz.protocol.message.ImProtos;
import cn.zensaro.biz.utils.CallbackDispatcher;
import cn.zensaro.biz.utils.UserInfoFetcher;
import cn.zensaro.core.event.EventDispatcher;
import cn.zensaro.core.json.JsonParser;
import cn.zensaro.support.google.gson.JsonObject;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public class GroupApprovedNotificationEvent
{
  public static final String TAG = decode("", 9, 113, 80, 109, 106);
  /**
   * Index 0 is read as the approval event id and index 1 as the operator uid in
   * sendGroupApprovedEvent.
   */
  public static final String[] jsonKeys = { decode("", 9, 113, 80, 109, 106), decode("", 9, 113, 80, 109, 106) };
  public long approvalEventID;
  public boolean isAgree;
  public long groupID;
  public long operatorID;
  public List<Long> toUidList;
  
  // Restores a string stored XOR-ed with five repeating keys
  private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4)
  {
    char[] chars = encoded.toCharArray();
    int index = 0;
    do {
      int key;
      switch (index % 5) {
        case 0: key = key0; break;
        case 1: key = key1; break;
        case 2: key = key2; break;
        case 3: key = key3; break;
        default: key = key4; break;
      }
      chars[index] = (char) (chars[index] ^ key);
      index++;
    } while (index < chars.length);
    return new String(chars).intern();
  }
  
  public GroupApprovedNotificationEvent(boolean isAgree, long approvalEventID, long groupID, long operatorID, List<Long> toUidList)
  {
    this.isAgree = isAgree;
    this.approvalEventID = approvalEventID;
    this.groupID = groupID;
    this.operatorID = operatorID;
    this.toUidList = toUidList;
  }
  
  public static void processAndSendGroupApprovedEvent(final ImProtos.EventNotification notification)
  {
    int subType = notification.getSubType();
    // Held final so the anonymous callback below can still compare it after the group info
    // arrives.
    final long myUid = AppInfo.getMyUid();
    // Any other subtype, or an empty description, is dropped silently with no event posted.
    if (((subType == 1) || (subType == 2)) && (!TextUtils.isEmpty(notification.getDescription().toStringUtf8())))
    {
      long gid = notification.getGid();
      InternalGroupInfo cachedGroup = GroupInfoCache.getInstance().getGroupInfo(gid);
      GroupMemberInfo memberInfo;
      // memberInfo stays null both when the group is not cached and when the cached group lacks
      // the user, and either case falls to the remote lookup.
      if (cachedGroup != null) {
        memberInfo = cachedGroup.getMemberInfo(myUid);
      } else {
        memberInfo = null;
      }
      // Only the group owner or a keeper is notified; unknown membership is fetched first
      if (memberInfo != null)
      {
        if ((memberInfo.getType() == GroupMemberInfo.Type.group_owner) || (memberInfo.getType() == GroupMemberInfo.Type.group_keeper)) {
          sendGroupApprovedEvent(notification);
        }
      }
      else
      {
        // A non-zero response drops the notification, with no retry and no event.
        new GetGroupInfoTask(gid, new GetGroupInfoCallback()
        {
          @Override
          public final void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo)
          {
            if (responseCode == 0)
            {
              // Cast to InternalGroupInfo to reach getMemberInfo.
              GroupMemberInfo member = ((InternalGroupInfo)groupInfo).getMemberInfo(myUid);
              if ((member != null) && ((member.getType() == GroupMemberInfo.Type.group_owner) || (member.getType() == GroupMemberInfo.Type.group_keeper))) {
                GroupApprovedNotificationEvent.sendGroupApprovedEvent(notification);
              }
            }
          }
        }, true, true, false, false).execute();
      }
    }
  }
  
  public static void sendGroupApprovedEvent(ImProtos.EventNotification notification)
  {
    // Each key that is absent from the JSON leaves its value at 0. For example, a description
    // holding only the event id gives operatorUid 0.
    JsonObject description = JsonParser.fromJson(notification.getDescription().toStringUtf8(), JsonObject.class);
    long operatorUid;
    if (description.has(jsonKeys[1])) {
      operatorUid = description.getAsJsonPrimitive(jsonKeys[1]).getAsLong();
    } else {
      operatorUid = 0L;
    }
    long eventId;
    if (description.has(jsonKeys[0])) {
      eventId = description.getAsJsonPrimitive(jsonKeys[0]).getAsLong();
    } else {
      eventId = 0L;
    }
    // isAgree is always true on this path, so getApprovalResult returns true for events posted
    // from here.
    GroupApprovedNotificationEvent event = new GroupApprovedNotificationEvent(true, eventId, notification.getGid(), operatorUid, notification.getToUidList());
    EventDispatcher.getInstance().post(event);
  }
  
  public long getApprovalEventID()
  {
    return approvalEventID;
  }
  
  public boolean getApprovalResult()
  {
    return isAgree;
  }
  
  public void getApprovedUserInfoList(GetUserInfoListCallback callback)
  {
    // Passes the caller's callback straight through, so the recipients come back in whatever order
    // the fetcher reports them.
    UserInfoFetcher.fetch(toUidList, callback);
  }
  
  public long getGroupID()
  {
    return groupID;
  }
  
  public void getOperator(final GetUserInfoCallback callback)
  {
    // Adapts the list result to one user. On code 0, the first entry goes out with logTag as the
    // message; otherwise the code and message are forwarded.
    UserInfoFetcher.fetch(operatorID, new GetUserInfoListCallback()
    {
      public static final String logTag = decode("", 82, 76, 58, 2, 75);
      
      @Override
      public void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList)
      {
        if (responseCode == 0) {
          CallbackDispatcher.dispatch(callback, 0, logTag, userInfoList.get(0));
        } else {
          CallbackDispatcher.dispatch(callback, responseCode, responseMessage);
        }
      }
    });
  }
}
