/*
 * Draws one node of a vertical step indicator: a filled dot as wide as the view, centered 26 dp
 * (through DensityUtil.dip2px) from the top, with an optional line from the top edge down to the
 * dot and another from the dot to the bottom edge. setType picks which lines appear by setting
 * isNeedHead and isNeedFoot and requesting a redraw, while onMeasure stores the width and height
 * that onDraw uses for every position.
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

/**
 * <p>节点状态指示view</p>
 */
public class StepView extends View {

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int mWidth;
    public int mHeight;
    public boolean isNeedHead = true;
    public boolean isNeedFoot = true;
    public Paint mPaint = new Paint();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Defaults of 8 dp wide and 92 dp tall apply only under UNSPECIFIED; EXACTLY and AT_MOST
        // both take the parent's size, so wrap_content fills the space offered.
        mWidth = getMySize(8, widthMeasureSpec);
        mHeight = getMySize(92, heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    private int getMySize(int defaultdp, int measureSpec) {
        int dp = DensityUtil.dip2px(getContext(), defaultdp);
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                dp = size;
                break;
            case MeasureSpec.AT_MOST:
                dp = size;
                break;
            case MeasureSpec.UNSPECIFIED:

                break;
            default:
                break;
        }
        return dp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /*上方直线*/
        if (isNeedHead) {
            mPaint.setAntiAlias(true);
            mPaint.setColor(getResources().getColor(R.color.step_line));
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mWidth / 4);
            canvas.drawLine(mWidth / 2, 0, mWidth / 2, DensityUtil
                    .dip2px(getContext(), 26.0F), mPaint);
            // reset clears color, style and anti-aliasing, which is why each part sets them all
            // again before drawing.
            mPaint.reset();
        }

        /*中心点*/
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.step_line));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mWidth / 2, DensityUtil.dip2px(getContext(), 26.0F), mWidth / 2, mPaint);
        mPaint.reset();

        /*底部直线*/
        if (isNeedFoot) {
            mPaint.setAntiAlias(true);
            mPaint.setColor(getResources().getColor(R.color.step_line));
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mWidth / 4);
            // Starts at the dot's center and runs to mHeight, so with the head line the node reads
            // as one continuous line through the dot.
            canvas.drawLine(mWidth / 2, DensityUtil.dip2px(getContext(), 26.0F), mWidth
                    / 2, mHeight, mPaint);
            mPaint.reset();
        }
    }

    /**
     * A null type throws NullPointerException at the switch; postInvalidate schedules the redraw
     * and may be called off the UI thread.
     */
    public void setType(StepPosition type) {
        switch (type) {
            case HEAD:
                isNeedHead = false;
                isNeedFoot = true;
                break;
            case FOOT:
                isNeedHead = true;
                isNeedFoot = false;
                break;
            case SINGLE:
                isNeedHead = false;
                isNeedFoot = false;
                break;
            case NORMAL:
                isNeedHead = true;
                isNeedFoot = true;
                break;
            default:
                break;
        }
        postInvalidate();
    }

    public enum StepPosition {
        /**
         * 中心点与下方直线
         */
        HEAD,
        /**
         * 上方直线、中心点与下方直线
         */
        NORMAL,
        /**
         * 上方直线与中心点
         */
        FOOT,
        /**
         * 只有中心点
         */
        SINGLE
    }
}
