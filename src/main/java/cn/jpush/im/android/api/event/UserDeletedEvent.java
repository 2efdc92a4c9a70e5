/*
 * Deprecated holder for one UserInfo, returned as given through getMyInfo.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

@Deprecated
public class UserDeletedEvent
{
  public UserInfo myInfo;
  
  public UserDeletedEvent(UserInfo myInfo)
  {
    this.myInfo = myInfo;
  }
  
  public UserInfo getMyInfo()
  {
    return myInfo;
  }
}
