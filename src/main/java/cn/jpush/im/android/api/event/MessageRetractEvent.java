/*
 * Holds a Conversation and a Message exactly as passed in and returns them through two getters.
 * Neither is checked for null.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class MessageRetractEvent
{
  public Conversation conversation;
  public Message message;
  
  public MessageRetractEvent(Conversation conversation, Message message)
  {
    this.message = message;
    this.conversation = conversation;
  }
  
  public Conversation getConversation()
  {
    return conversation;
  }
  
  public Message getRetractedMessage()
  {
    return message;
  }
}
