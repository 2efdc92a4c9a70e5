/*
 * Sets an EditText's hint to the given text at a fixed size in dp by spanning the whole string.
 * The size of the text the user types is left unchanged.
 */
package com.taotao.driver.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * 修改EditText Hint的字体大小
 */
public class EditTextUtil {

    public static void setEditTextHintSize(EditText editText, String text, int size) {
        SpannableString ss = new SpannableString(text);//这里输入要显示的文字内容
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);//size为dp大小，true表示size单位是dp，false表示是像素。
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

}
