/*
 * EditText that groups a typed phone number as 3-4-4 digits separated by spaces, moving the caret
 * to the end after each reformat. getPhoneText and replaceBlank strip all whitespace to give the
 * bare number back.
 */
package com.taotao.driver.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class PhoneEditText extends EditText implements TextWatcher
{
    public PhoneEditText(Context context)
    {
        super(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs,defStyleAttr);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        super.onTextChanged(s, start, before, count);
        if (s != null && s.length() != 0)
        {
            StringBuilder sbPhone = new StringBuilder();
            for (int i = 0; i < s.length(); i++)
            {

                // A space is kept only at raw index 3 or 8, and any other space is dropped. Trace
                // of "13812345678": at length 4 a space goes before the fourth digit, giving "138
                // 1". At length 9 another goes in, giving "138 1234 5", and the result is "138
                // 1234 5678".
                if (i == 3 || i == 8 || s.charAt(i) != ' ')
                {//如果是空格，则只有是第三或者第八个位置的才绑定到stringBuilder。
                    sbPhone.append(s.charAt(i));
                    if (sbPhone.length() == 4 || sbPhone.length() == 9)
                    {
                        if (sbPhone.charAt(sbPhone.length() - 1) != ' ')
                        {
                            //如果stringBuilder 长度是4或者9，且最后一个不是空格 就添加一个空格
                            sbPhone.insert(sbPhone.length() - 1, ' ');
                        }
                    }
                }
            }
            // A result that is only spaces leaves the text as it is.
            if (TextUtils.isEmpty(sbPhone.toString().trim()))
            {
                return;
            }
            // setText runs this method again. Formatted text rebuilds to the same string, so the
            // second pass makes no change and the repetition stops.
            if (!sbPhone.toString().equals(s.toString()))
            {
                this.setText(sbPhone.toString());
                // The caret always jumps to the end, even when the edit was in the middle.
                this.setSelection(sbPhone.length());

            }

        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    public static String replaceBlank(String phone)
    {

        String dest = "";
        if (phone != null)
        {

            // Removes every whitespace character. The empty match of \s* changes nothing, and null
            // input returns an empty string.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(phone);

            dest = matcher.replaceAll("");

        }

        return dest;

    }


    public String getPhoneText()
    {
        // Returns the digits without the grouping spaces.
        String phone = this.getText().toString().trim();

        return  replaceBlank(phone);
    }


}
