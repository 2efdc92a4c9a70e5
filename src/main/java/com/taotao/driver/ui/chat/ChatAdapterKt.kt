/*
 * View-type constants shared by `ChatActivity` and `ChatAdapter`.
 */
@file:JvmName("ChatAdapterKt")

package com.taotao.driver.ui.chat

const val TYPE_SERVER = 0
const val TYPE_CLIENT = 1
