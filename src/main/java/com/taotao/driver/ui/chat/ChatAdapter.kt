/*
 * Renders `ChatEntity` items in two row layouts chosen by the entity's type: `TYPE_CLIENT` rows
 * use `item_chat_client` and `TYPE_SERVER` rows use `item_chat_server`. Each row binds the text
 * and, when present, loads an icon with Glide.
 */
package com.taotao.driver.ui.chat

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.taotao.driver.R
import com.taotao.driver.entity.ChatEntity

class ChatAdapter(data: List<ChatEntity>?) :
    BaseQuickAdapter<ChatEntity, BaseViewHolder>(data) {

    init {
        // The item type is read straight from `ChatEntity.type`, so every item must carry one of
        // the two registered values below.
        multiTypeDelegate = object : MultiTypeDelegate<ChatEntity>() {
            override fun getItemType(beanDate: ChatEntity?): Int {
                return beanDate!!.type
            }
        }
        multiTypeDelegate.registerItemType(TYPE_CLIENT, R.layout.item_chat_client)
            .registerItemType(TYPE_SERVER, R.layout.item_chat_server)
    }

    override fun convert(helper: BaseViewHolder?, item: ChatEntity?) {
        // Entities built in `ChatActivity` carry an empty `iconUrl`, so for them only the text is
        // bound and no image load starts.
        if (!item?.iconUrl.isNullOrEmpty()) {
            Glide.with(mContext).load(item?.iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(helper?.getView<ImageView>(R.id.iv_icon))
        }
        helper?.setText(R.id.tv_content, item?.text)
    }
}
