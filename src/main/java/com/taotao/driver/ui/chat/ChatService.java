package com.taotao.driver.ui.chat;

import cn.jpush.android.service.JCommonService;

/**
 * 聊天服务
 */
public class ChatService extends JCommonService
{
}
