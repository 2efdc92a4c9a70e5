/*
 * Draws a segmented level bar of sumCount vertical strokes. The first currentCount strokes take
 * one of two colours, chosen by isHighState, and the rest take a neutral colour. init converts the
 * 4dp gap and 2dp stroke to pixels once. changeView updates the shared level state and schedules a
 * redraw, and onDraw repaints every segment from that state.
 */
package com.taotao.driver.utils.widgetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.taotao.driver.R;

import com.taotao.driver.utils.DensityUtil;

public class BatteryLifeView extends View {
    public Paint mPaint;
    public int sumCount = 20;
    public int currentCount = 0;
    public boolean isHighState = true;
    public Context mContext;
    public int interval;
    public int strokeWidth;

    public BatteryLifeView(Context context) {
        this(context, null);
    }

    public BatteryLifeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryLifeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        interval = DensityUtil.dip2px(mContext,4);
        strokeWidth = DensityUtil.dip2px(mContext,2);

        mPaint = new Paint();
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Uses postInvalidate, so it can be called from a non-UI thread. A count at or above sumCount
     * fills every segment, and zero or below fills none.
     */
    public void changeView(int currentCount, boolean isHighState) {
        this.currentCount = currentCount;
        this.isHighState = isHighState;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = strokeWidth;
        float endX = startX;
        float startY = 0;
        float endY = DensityUtil.dip2px(mContext,20);

        for (int i = 0; i < sumCount; i++) {
            if (i < currentCount) {
                if (isHighState) {
                    mPaint.setColor(mContext.getResources().getColor(R.color.print_screen));
                } else {
                    mPaint.setColor(mContext.getResources().getColor(R.color.price_normal));
                }
            } else {
                mPaint.setColor(mContext.getResources().getColor(R.color.contract_detail_color));
            }
            canvas.drawLine(startX, startY, endX, endY, mPaint);
            // Each stroke is centred on its x, so a step of interval + strokeWidth leaves exactly
            // interval pixels between strokes. For example, if 2dp is 4px and 4dp is 8px, lines
            // sit at x = 4, 16, 28 and each covers 2..6, 14..18, 26..30.
            startX = endX + interval + strokeWidth;
            endX = startX;
        }
    }
}
