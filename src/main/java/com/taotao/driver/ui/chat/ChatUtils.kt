/*
 * Helpers around the JMessage IM client for the driver app. They build IM names by prefixing ids
 * with "IM_DRIVER" or "IM_PASSENGER", decide message sides and read unread counts and messages.
 */
package com.taotao.driver.ui.chat

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.api.BasicCallback

import com.google.gson.Gson
import com.taotao.driver.app.BuildConfigUtils
import com.taotao.driver.entity.UserInfoEntity
import com.taotao.driver.utils.MMKVTools

object ChatUtils {

    fun login(userName:String,userPasswd:String,callBack:BasicCallback){
        // The register callback ignores `responseCode`, so login runs after every register reply,
        // success or failure, with the same prefixed name.
        JMessageClient.register("IM_DRIVER${userName}",userPasswd,object :BasicCallback(){
            override fun gotResult(responseCode: Int, responseMessage: String?) {
                JMessageClient.login("IM_DRIVER${userName}",userPasswd,callBack)
            }
        })
    }

    fun isSever(id:String):Boolean{
        val mmkvTools = MMKVTools.getInstance()
        // Expects the stored "UserInfo" JSON to hold a `driverInfo` with an id.
        val readUser = mmkvTools.userInfoMMKV.decodeString("UserInfo", "")
        val loginBean = Gson().fromJson(readUser, UserInfoEntity::class.java)
        val driverInfo = loginBean.driverInfo
        // True only for this driver's own IM name, e.g. driver id 7 matches "IM_DRIVER7".
        return id.equals("IM_DRIVER${driverInfo.id}")
    }

    /**
     * 获取会话姓名
     * */
    fun getChatId(id:String?):String{
        // A null id is templated as the text "null", giving "IM_PASSENGERnull".
        return "IM_PASSENGER${id}"
    }

    /**
     * 获取所有未读消息条数
     * */
    fun getAlUnHaveMessageCount():Int{
      return  JMessageClient.getAllUnReadMsgCount()
    }

    /**
     * 获取所有收到的消息
     * */
        fun getAllMessage():MutableList<Message>{
            // Collects messages from every conversation, keeping only those not sent by this
            // driver, so the result holds received messages.
            val converstionList = JMessageClient.getConversationList()
            val datas = mutableListOf<Message>()
            for (conversation in converstionList) {
                val messages = conversation.allMessage
                for (message in messages){
                    val fromID = message.fromID
                        // `isSever` reads and parses the stored user info again for each message.
                        if (!ChatUtils.isSever(fromID)) {
                            datas.add(message)
                        }
                }
            }
            return datas
        }

    /**
     * 获取指定会话 未读取消息条数
     * */
        fun getSingleConversationUnHaveCount(useName:String):Int{
            val singleConversation =
                JMessageClient.getSingleConversation(ChatUtils.getChatId(useName), BuildConfigUtils.chatClient)
            // Returns 0 when no conversation with that passenger exists yet.
            return singleConversation?.unReadMsgCnt ?: 0

        }
}
