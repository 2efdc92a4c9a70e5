/*
 * Handles a group event by starting a request for that group's information. A lazily created
 * shared instance receives the event and logs it. It then builds a GetGroupInfoTask from the
 * event's group id and callback, sets its priority to 1 and executes it.
 */
package cn.zensaro.biz.httptask;

import cn.zensaro.biz.event.group.GroupEvent;
import cn.zensaro.biz.httptask.task.AbstractTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.common.log.Logger;

public class HttpEventListener {

	/**
	 * Computed once when the class initializes and logged again on every event.
	 */
	public static final String LOG_TEXT = decode("");
    public static final String TAG = HttpEventListener.class.getSimpleName();
	public static HttpEventListener instance = null;

	/**
	 * 还原混淆后的字符串
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a mask picked by its position modulo 5. For example, index
		// 7 gives 7 % 5 = 2 and so mask 60. The result is interned.
		char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 5) {
				case 0:
					mask = 88;
					break;
				case 1:
					mask = 66;
					break;
				case 2:
					mask = 60;
					break;
				case 3:
					mask = 6;
					break;
				default:
					mask = 90;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}

	/**
	 * 获取HttpEventListener实例
	 * @return HttpEventListener
	 */
	public static synchronized HttpEventListener getInstance(){
		// Because the method is synchronized on the class, concurrent first calls still create
		// only one instance.
		if (instance == null) {
			instance = new HttpEventListener();
		}
		return instance;
	}
	
	/**
	 * 收到群事件后，获取群信息
	 */
	public void onEvent(GroupEvent event) {
		Logger.debug(TAG, LOG_TEXT);
		
		long groupId = event.getGroupId();
		
		@SuppressWarnings("rawtypes")
		AbstractTask task= new GetGroupInfoTask(groupId,event.getCallback(),true,true,true,false);
		task.setPriority(1);
		task.execute();
	}

}
