/*
 * Collects nickname changes for one group as ChangeEntity records, kept in ascending ctime order.
 * The constructor copies the given list into its own ArrayList and sorts it with the shared
 * EntityComparator. A null list leaves the event with no changes. Each entity resolves its sender
 * and recipients asynchronously through UserInfoFetcher.
 */
package cn.jpush.im.android.api.event;

import cn.zensaro.biz.utils.CallbackDispatcher;
import cn.zensaro.biz.utils.UserInfoFetcher;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupMemNicknameChangedEvent
{
  public static final String TAG = "GroupMemNicknameChangedEvent";
  /**
   * Its constructor is private, but the outer class can still create this single shared instance.
   */
  public static EntityComparator comparator = new EntityComparator();
  /**
   * Owned by the event. Later adds or removes on the caller's list do not show here, though the
   * entity objects themselves are shared.
   */
  public List<ChangeEntity> changeEntities = new ArrayList();
  public long groupID;
  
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
  
  public GroupMemNicknameChangedEvent(long groupID, List<ChangeEntity> list)
  {
    this.groupID = groupID;
    if (list != null)
    {
      changeEntities.addAll(list);
      // Collections.sort is stable, so entries with equal ctime keep the order they were given in.
      // For example, ctimes 30, 10, 20 become 10, 20, 30.
      Collections.sort(changeEntities, comparator);
    }
  }
  
  public List<ChangeEntity> getChangeEntities()
  {
    // Returns the event's own sorted list, not a copy.
    return changeEntities;
  }
  
  public long getGroupID()
  {
    return groupID;
  }
  
  public static class EntityComparator
    implements Comparator<GroupMemNicknameChangedEvent.ChangeEntity>
  {
    private EntityComparator() {}
    
    @Override
    public int compare(GroupMemNicknameChangedEvent.ChangeEntity first, GroupMemNicknameChangedEvent.ChangeEntity second)
    {
      if (first.ctime > second.ctime) {
        return 1;
      }
      if (first.ctime < second.ctime) {
        return -1;
      }
      return 0;
    }
  }
  
  public static class ChangeEntity
  {
    public long ctime;
    public long fromUid;
    public String nickname;
    public List<Long> toUidList;
    
    public ChangeEntity(long fromUid, List<Long> toUidList, String nickname, long ctime)
    {
      this.fromUid = fromUid;
      this.toUidList = toUidList;
      this.nickname = nickname;
      this.ctime = ctime;
    }
    
    public long getCtime()
    {
      return ctime;
    }
    
    public void getFromUserInfo(final GetUserInfoCallback callback)
    {
      // Here success is decided by whether the list has entries, not by responseCode. A non-empty
      // list is reported as code 0, while a null or empty list forwards the fetcher's code and
      // message.
      UserInfoFetcher.fetch(fromUid, new GetUserInfoListCallback()
      {
        // Sent as the response message when a user is found.
        public static final String logTag = decode("", 41, 104, 1, 41, 43);
        
        @Override
        public void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList)
        {
          if ((userInfoList == null) || (userInfoList.isEmpty())) {
            CallbackDispatcher.dispatch(callback, responseCode, responseMessage);
          } else {
            CallbackDispatcher.dispatch(callback, 0, logTag, userInfoList.get(0));
          }
        }
      });
    }
    
    public String getNickname()
    {
      return nickname;
    }
    
    public void getToUserInfoList(GetUserInfoListCallback callback)
    {
      UserInfoFetcher.fetch(toUidList, callback);
    }
  }
}
