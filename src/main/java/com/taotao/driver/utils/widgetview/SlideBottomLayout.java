/*
 * Keeps its single child pushed movedMaxDis pixels down, the child height minus visibilityHeight,
 * and reveals it by scrolling this layout's content up, so scrollY runs from 0 when hidden to
 * movedMaxDis when shown. Touches go through touchActionDown, touchActionMove and touchActionUp,
 * which share downY, movedDis and arriveTop. On release the content snaps open or shut through a
 * Scroller that computeScroll advances per frame, or a short drag is handed to shortSlideListener.
 */
package com.taotao.driver.utils.widgetview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.taotao.driver.R;

import app.common.listener.ShortSlideListener;

public class SlideBottomLayout extends LinearLayout {

    //上滑隐藏权重
    public float hideWeight = .25f;
    //收起时可见部分的高度
    public float visibilityHeight;
    //down 的 y
    public int downY;
    //move 的 y
    public int moveY;
    // 已移动距离
    public int movedDis;
    // 最多移动的距离
    public int movedMaxDis;
    //是否已滑到顶端（完全显示）
    public boolean arriveTop = false;
    /**
     * Drives the snap animation; created in initConfig, or lazily in computeScroll when the
     * one-argument constructor skipped initAttrs.
     */
    public Scroller mScroller;
    public View childView;

    public ShortSlideListener shortSlideListener;

    public SlideBottomLayout(@NonNull Context context) {
        super(context);
    }

    public SlideBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SlideBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideBottomLayout);
        // Reads the first attribute of the SlideBottomLayout styleable as a dimension; when absent
        // it stays 0, so movedMaxDis equals the full child height.
        visibilityHeight = typedArray.getDimension(0, 0F);
        typedArray.recycle();
        initConfig(context);
    }

    private void initConfig(Context context) {
        if (mScroller == null) {
            mScroller = new Scroller(context);
        }
        //设置背景透明
        setBackgroundColor(0x00000000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A handler returning false falls through to LinearLayout's default handling; if
                // that also declines a down, the rest of the gesture is not delivered to this
                // view.
                if (touchActionDown(y)) return true;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (touchActionMove(y)) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (touchActionUp(y)) return true;
                break;

            default:
                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * 抬起，松开，根据滑动距离处理后续事件
     *
     * @param y 触点的y坐标
     * @return 事件是否已消耗
     */
    public boolean touchActionUp(float y) {
        // movedDis is the total offset, not this gesture's drag: with movedMaxDis 450 and
        // hideWeight 0.25 the threshold is 112.5, so releasing at 200 shows it, and a release
        // while shown with movedDis still above 112.5, even a plain tap, hides it.
        if (movedDis > movedMaxDis * hideWeight) {
            switchVisible();
        } else if (shortSlideListener != null) {
            // In this case the method does not snap, so the content stays where the drag left it.
            shortSlideListener.onShortSlide(y);
        } else {
            hide();
        }
        return true;
    }

    /**
     * 滑动中，主要处理移动距离和显示状态
     *
     * @param y 触点的y坐标
     * @return 事件是否已消耗
     */
    public boolean touchActionMove(float y) {
        //由动点与起始点距离，计算偏移距离
        //当前移动y
        moveY = (int) y;
        // dy is measured from the previous event, since downY is advanced after each scroll;
        // positive means the finger moved up, e.g. downY 500 and y 480 give dy 20.
        int dy = downY - moveY;
        if (dy > 0) {
            //向上滑动
            movedDis = movedDis + dy;
            // Once clamped at movedMaxDis nothing scrolls, downY is left unchanged and false lets
            // the default handling see the event.
            if (movedDis > movedMaxDis) {
                movedDis = movedMaxDis;
            }
            if (movedDis < movedMaxDis) {
                scrollBy(0, dy);
                downY = moveY;
                return true;
            }
            return false;
        }
        // Downward moves reduce movedDis, floored at 0; the content scrolls only while the floored
        // value stays above 0.
        movedDis += dy;
        if (movedDis < 0) {
            movedDis = 0;
        }
        if (movedDis > 0) {
            scrollBy(0, dy);
        }
        downY = moveY;
        return true;
    }

    /**
     * 垂直｜上滑，显示或隐藏SlideView（当前视图是否已顶端）
     */
    public boolean switchVisible() {
        if (arriveTop()) {
            hide();
        } else {
            show();
        }
        return arriveTop();
    }

    public void show() {
        scroll2TopImmediate();
    }

    public void hide() {
        scroll2BottomImmediate();
    }

    /**
     * 按下，根据是否在有效window内处理后续事件
     *
     * @param y 触点的y坐标
     * @return 事件是否已消耗
     */
    public boolean touchActionDown(float y) {
        //已到达顶端，或按下的y值在可见区域内
        downY = (int) y;
        // When hidden the child's top sits at y = movedMaxDis, so only downs at or below it are
        // consumed, unless the content is already shown.
        return arriveTop || downY >= movedMaxDis;
    }

    public boolean arriveTop() {
        return arriveTop;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller == null) {
            mScroller = new Scroller(getContext());
        }
        // Returns true while the animation runs; each frame applies the current y and requests
        // another redraw, which calls computeScroll again until it ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 垂直滑动到显示
     */
    public void scroll2TopImmediate() {
        // The delta lands scrollY exactly on movedMaxDis from wherever the drag left it, e.g. from
        // 300 with max 450 it scrolls 150.
        mScroller.startScroll(0, getScrollY(), 0, movedMaxDis - getScrollY());
        invalidate();
        // State is set at once, before the animation finishes, so touches during the snap already
        // see the final state.
        movedDis = movedMaxDis;
        arriveTop = true;
    }

    /**
     * 垂直滑动到隐藏
     */
    public void scroll2BottomImmediate() {
        // A delta of -scrollY returns the content to 0, the hidden position.
        mScroller.startScroll(0, getScrollY(), 0, -getScrollY());
        postInvalidate();
        movedDis = 0;
        arriveTop = false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //在当前视图中，有且只能有一个child view
        if (getChildCount() != 0 && getChildAt(0) != null) {
            if (getChildCount() > 1) {
                throw new RuntimeException("there just alow one child-View in the SlideBottomLayout!");
            } else {
                childView = getChildAt(0);
            }
        } else {
            throw new RuntimeException("there have no child-View in the SlideBottomLayout！");
        }

    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //布局childView的位置
        childView.layout(0, movedMaxDis, childView.getMeasuredWidth(), childView.getMeasuredHeight() + movedMaxDis);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //根据可见high标准，计算出最大偏移距离
        //childView.高  - visibilityHight = movedMaxDistance
        movedMaxDis = (int) (childView.getMeasuredHeight() - visibilityHeight);
    }

    public void setVisibilityHeight(float visibilityHeight) {
        this.visibilityHeight = visibilityHeight;
    }

    public void setShortSlideListener(ShortSlideListener shortSlideListener) {
        this.shortSlideListener = shortSlideListener;
    }

    /**
     * @param hideWeight (0f,1f]
     */
    public void setHideWeight(float hideWeight) {
        if (hideWeight <= 0f || hideWeight > 1) {
            throw new IllegalArgumentException("hideWeight should belong (0f,1f]");
        }
        this.hideWeight = hideWeight;
    }
}
