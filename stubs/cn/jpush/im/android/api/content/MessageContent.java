// Stand-in for cn.jpush.im.android.api.content.MessageContent (IM SDK): what a message carries.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
