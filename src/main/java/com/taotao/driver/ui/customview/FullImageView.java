/*
 * ImageView that fills the width it is given and sets its height to keep the drawable's aspect
 * ratio.
 */
package com.taotao.driver.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class FullImageView extends ImageView
{
    public FullImageView(Context context)
    {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Drawable d = getDrawable();

        // With no drawable, normal ImageView measuring applies.
        if (d != null)
        {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 with a 400×300 drawable gives 1080·300/400 = 810. Any fraction
            // is rounded up, so the image is never cut short by a pixel.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FullImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FullImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
