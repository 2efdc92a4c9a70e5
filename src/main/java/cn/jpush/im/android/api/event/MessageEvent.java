/*
 * Wraps one Message together with the response code and message handed to MessageBaseEvent.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent
  extends MessageBaseEvent
{
  public Message msg;
  
  public MessageEvent(int responseCode, String responseMessage, Message msg)
  {
    super(responseCode, responseMessage);
    this.msg = msg;
  }
  
  public Message getMessage()
  {
    return msg;
  }
}
