/*
 * Deprecated holder for a single UserInfo, returned unchanged by getMyInfo.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

@Deprecated
public class UserLogoutEvent
{
  public UserInfo myInfo;
  
  public UserLogoutEvent(UserInfo myInfo)
  {
    this.myInfo = myInfo;
  }
  
  public UserInfo getMyInfo()
  {
    return myInfo;
  }
}
