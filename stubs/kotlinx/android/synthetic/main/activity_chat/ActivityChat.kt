// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_chat: each property looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.taotao.driver.R

val Activity.tv_maintitle: TextView get() = findViewById<TextView>(R.id.tv_maintitle)!!
val Activity.toolbar_return_iv: View get() = findViewById<View>(R.id.toolbar_return_iv)!!
val Activity.tv_chat_1: TextView get() = findViewById<TextView>(R.id.tv_chat_1)!!
val Activity.tv_chat_2: TextView get() = findViewById<TextView>(R.id.tv_chat_2)!!
val Activity.tv_chat_3: TextView get() = findViewById<TextView>(R.id.tv_chat_3)!!
val Activity.recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerview)!!
val Activity.et_chat: TextView get() = findViewById<TextView>(R.id.et_chat)!!
val Activity.rl_no_chat: View get() = findViewById<View>(R.id.rl_no_chat)!!
val Activity.lin_chat: View get() = findViewById<View>(R.id.lin_chat)!!
