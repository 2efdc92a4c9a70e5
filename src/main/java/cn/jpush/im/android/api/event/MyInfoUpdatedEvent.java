/*
 * Holds one UserInfo from the constructor and returns that same reference.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class MyInfoUpdatedEvent
{
  public UserInfo myInfo;
  
  public MyInfoUpdatedEvent(UserInfo myInfo)
  {
    this.myInfo = myInfo;
  }
  
  public UserInfo getMyInfo()
  {
    return myInfo;
  }
}
