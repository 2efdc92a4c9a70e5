/*
 * Shows and sends the in-app text chat between this driver and one passenger, using the JMessage
 * IM client. `initView` registers for IM events, loads the stored history of the conversation into
 * the list and toggles between the input panel and the no-chat panel. Messages sent from the
 * quick-reply buttons or the keyboard are sent through `JMessageClient` and echoed at once into
 * the list. Incoming messages arrive in `onEventMainThread` and are added only when they come from
 * the same passenger.
 */
package com.taotao.driver.ui.chat

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation

import com.taotao.driver.R
import com.taotao.driver.app.BuildConfigUtils
import com.taotao.driver.base.BaseActivity
import com.taotao.driver.base.MvpBasePresenter
import com.taotao.driver.entity.ChatEntity
import com.taotao.driver.utils.StringUtils

import kotlinx.android.synthetic.main.activity_chat.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class ChatActivity : BaseActivity<MvpBasePresenter<*>>(), View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Read from the "data" extra set by `newInstance`; if absent it is null and the title keeps
     * its layout text.
     */
    private val phoneData by lazy {
        intent.getStringExtra("data")

    }
    /**
     * Defaults to true when the "is" extra is missing, so the input panel is shown.
     */
    private val isChat by lazy {
        intent.getBooleanExtra("is",true)

    }
    /**
     * Passenger id from the "type" extra; `ChatUtils.getChatId` turns it into the IM name, e.g.
     * "42" gives "IM_PASSENGER42".
     */
    private val id by lazy {
        intent.getStringExtra("type")

    }
    override fun initView() {
        tv_maintitle.visibility = View.VISIBLE
        if (phoneData != null) {
            tv_maintitle.text = "${phoneData}"
        }
        toolbar_return_iv.setOnClickListener(this)
        tv_chat_1.setOnClickListener(this)
        tv_chat_2.setOnClickListener(this)
        tv_chat_3.setOnClickListener(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.adapter = mAdapter
        et_chat.setOnEditorActionListener(this)

        // Must run before messages can be delivered to `onEventMainThread`; `onDestroy` undoes it.
        JMessageClient.registerEventReceiver(this)
        // Opens the single conversation with this passenger so its stored messages can be read;
        // the whole history and panel setup below depend on it being non-null.
        val conversation =
            Conversation.createSingleConversation(ChatUtils.getChatId(id), BuildConfigUtils.chatClient)
        if (conversation != null) {
            val messages = conversation.allMessage
            if (messages.size > 0) {
                val chatEntityData = mutableListOf<ChatEntity>()
                for (message in messages) {
                    val chatEntity = ChatEntity()
                    // Only text content is shown; other stored messages are skipped.
                    val textContent = message.content as? TextContent
                    if (textContent == null) {
                        // The unread count is reset even for skipped non-text messages, so any
                        // stored history clears it.
                        conversation.resetUnreadCount()
                        continue
                    }
                    chatEntity.text = textContent.text
                    chatEntity.iconUrl = ""
                    val fromID = message.fromID
                    // Messages whose sender is this driver's own IM name become `TYPE_SERVER`; all
                    // others become `TYPE_CLIENT`, which selects the layout in `ChatAdapter`.
                    if (ChatUtils.isSever(fromID)) {
                        chatEntity.type = TYPE_SERVER
                    } else {
                        chatEntity.type = TYPE_CLIENT
                    }
                    //设置以读取消息跳其为0
                    conversation.resetUnreadCount()
                    chatEntityData.add(chatEntity)
                }
                // Added in one batch after the loop rather than one item at a time.
                mAdapter.addData(chatEntityData)
                // Skipped when no text message was added, so size - 1 is never negative here.
                if (mAdapter.data.size > 0) recyclerview.smoothScrollToPosition(mAdapter.data.size -1)
            }
            // Panels are only toggled when a conversation exists; otherwise both keep their layout
            // visibility.
            if (isChat){
                rl_no_chat.visibility = View.GONE
                lin_chat.visibility = View.VISIBLE
            }else{
                rl_no_chat.visibility = View.VISIBLE
                lin_chat.visibility = View.GONE
            }
        }

    }

    /**
     * Starts with no data; items come only from `initView`, `sendChat` and `onEventMainThread`.
     */
    private val mAdapter by lazy {
        ChatAdapter(null)
    }

    companion object {

        /**
         * The extra keys here must match the ones the lazy fields read.
         */
        fun newInstance(context: Context, phone: String, id: String, ischat: Boolean) = context.startActivity<ChatActivity>(
            "data" to phone, "type" to id, "is" to ischat
        )
    }

    override fun bindPresenter(): MvpBasePresenter<*>? = null

    override fun getLayoutId() = R.layout.activity_chat

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_chat_1 -> {
                sendChat("您好！定位准吗？我将按导航来接您。")
            }
            R.id.tv_chat_2 -> {
                sendChat(" 我正在全力赶来接您，感谢您的耐心等待。")
            }
            R.id.tv_chat_3 -> {
                sendChat("您好，我已经到达上车点。")
            }
            R.id.toolbar_return_iv -> {
                finish()
            }
        }
    }

    /**
     * Sends the text, then appends it as `TYPE_SERVER` without waiting for a send result, and
     * scrolls to the new last index.
     */
    private fun sendChat(strings: String) {
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage(ChatUtils.getChatId(id), BuildConfigUtils.chatClient,strings))
        val chatEntity = ChatEntity()
        chatEntity.text = strings
        chatEntity.type = TYPE_SERVER
        chatEntity.iconUrl = ""
        mAdapter.addData(chatEntity)
        recyclerview.smoothScrollToPosition(mAdapter.data.size -1)
    }

    /**
     * Sends only on `IME_ACTION_SEND` with non-empty text, then clears the field; returning false
     * leaves the action unconsumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (!StringUtils.isEmpty(v?.text.toString())) {
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendChat(v?.text.toString())
                    et_chat.setText("")
                }
            }
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MessageEvent) {
        val chatEntity = ChatEntity()
        val singleMessage = event.message
        // Drops messages from any other sender, e.g. with id "42" only `fromID` "IM_PASSENGER42"
        // is shown; non-text content is dropped on the next line.
        if (singleMessage.fromID != ChatUtils.getChatId(id)) return
        val textContent = singleMessage.content as? TextContent ?: return
        chatEntity.text = textContent.text
        chatEntity.iconUrl = ""
        chatEntity.type = TYPE_CLIENT
        mAdapter.addData(chatEntity)
        recyclerview.smoothScrollToPosition(mAdapter.data.size -1)
    }
    override fun onDestroy() {
        // Unregistered before `super.onDestroy()` so no more IM events reach this finished screen.
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()
    }
}
