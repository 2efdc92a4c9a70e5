/*
 * Draws its text turned 45 degrees counterclockwise about the view's center, by rotating the
 * canvas before the normal TextView drawing runs.
 */
package com.taotao.driver.utils.widgetview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class RotateTextView extends TextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only drawing is rotated; measuring and layout still use the unrotated text size.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //旋转角度
        canvas.rotate(-45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        //后续的super.onDraw();就是用来绘制原本的内容的。
        super.onDraw(canvas);
    }
}
