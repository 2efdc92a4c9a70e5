/*
 * Sets an EditText hint in its own text size, using a size span that covers the whole hint string.
 */
package app.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class TextSizeUtils {

    public static void setEditTextHintSize(EditText editText, String hintStr, int sp){

        SpannableString mSpannableString = new SpannableString(hintStr);

        // The true flag makes the size density-independent pixels, so the hint does not follow the
        // system font scale.
        AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(sp, true);

        mSpannableString.setSpan(mAbsoluteSizeSpan, 0, mSpannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // An immutable copy carrying the span is passed to setHint.
        SpannedString spanned = new SpannedString(mSpannableString);

        editText.setHint(spanned);

    }
}
