/*
 * Exposes one group notification's sender, recipients, reason text and group id, where fromUid,
 * toUidList and desc come from BaseNotificationEvent. The nested Builder creates the event and
 * lets the inherited buildFrom fill it. User ids are resolved on demand through UserInfoFetcher,
 * and the results arrive asynchronously in the caller's callback.
 */
package cn.jpush.im.android.api.event;

import cn.zensaro.biz.utils.CallbackDispatcher;
import cn.zensaro.biz.utils.UserInfoFetcher;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public class GroupApprovalRefuseEvent
  extends BaseNotificationEvent
{
  public static final String TAG = decode("", 5, 96, 24, 96, 72);
  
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
  
  /**
   * Fetches the single fromUid through the list-based fetcher and adapts the result for a
   * single-user callback. On code 0, the first list entry is passed on with logTag as the message.
   * Any other code forwards the code and message unchanged.
   */
  public void getFromUserInfo(final GetUserInfoCallback callback)
  {
    UserInfoFetcher.fetch(fromUid, new GetUserInfoListCallback()
    {
      // Sent as the response message on success in place of the fetcher's own message.
      public static final String logTag = decode("", 35, 95, 16, 4, 3);
      
      @Override
      public void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList)
      {
        if (responseCode == 0) {
          // Relies on the fetcher returning at least one entry whenever responseCode is 0, since
          // get(0) is taken without a size check.
          CallbackDispatcher.dispatch(callback, 0, logTag, userInfoList.get(0));
        } else {
          CallbackDispatcher.dispatch(callback, responseCode, responseMessage);
        }
      }
    });
  }
  
  /**
   * The group id reported by this event is the base class's from-gid.
   */
  @Override
  public long getGid()
  {
    return super.getFromGid();
  }
  
  public String getReason()
  {
    return desc;
  }
  
  /**
   * Hands the caller's callback straight to the fetcher, so results arrive exactly as the fetcher
   * reports them.
   */
  public void getToUserInfoList(GetUserInfoListCallback callback)
  {
    UserInfoFetcher.fetch(toUidList, callback);
  }
  
  public static class Builder
    extends BaseNotificationEvent.Builder
  {
    @Override
    public GroupApprovalRefuseEvent build()
    {
      GroupApprovalRefuseEvent event = new GroupApprovalRefuseEvent();
      // The event must exist before the inherited buildFrom can copy the builder's state into it.
      buildFrom(event);
      return event;
    }
  }
}
