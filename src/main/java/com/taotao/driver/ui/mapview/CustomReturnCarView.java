/*
 * Implements a slide-to-submit control: the user drags a slider across the bar, and a release at
 * the right end shows a spinning loading icon and calls onSubmitReady on the listener. The caller
 * then reports the result through setComplete. If the spinner is running, a CHECK_TIME message is
 * re-checked every second until at least 2000 ms have passed since submission, and then
 * restoreState resets the slider and calls onSubmitComplete. Touch handling is turned off while a
 * submission is pending. The handler's pending work is dropped on restore and on detach.
 */
package com.taotao.driver.ui.mapview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.utils.FormatUtils;

public class CustomReturnCarView extends RelativeLayout implements View.OnTouchListener {

    /**
     * 检查提交耗时的消息
     */
    private static final int CHECK_TIME = 1;

    private Context mContext;

    private TextView mTvMessage;
    private TextView tv_money;
    private ImageView mMarkLoading;

    /**
     * 滑动到右侧显示的加载区域
     */
    private RelativeLayout rl_mark_rightlayout;
    /**
     * Also acts as the "submission in progress" flag: it is set when the spinner starts and reset
     * to null in restoreState, and setComplete branches on it.
     */
    private RotateAnimation rotateAnimation;
    /**
     * 滑块所在区域
     */
    private RelativeLayout mMarkLayout;
    /**
     * 自定义切换控件所在区域
     */
    private TextView rl_bg_layout;

    private OnStepSubmitListener onStepSubmitListener;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the view. It carries both the CHECK_TIME polling and the 100 ms post-release
     * runnable, so a single removeCallbacksAndMessages(null) cancels both.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            if (msg.what == CHECK_TIME) {
                long useTime = System.currentTimeMillis() - firstTime;
                Bundle bundle = msg.getData();
                boolean isFlag = bundle.getBoolean("isFlag");
                String text = bundle.getString("text", "");
                // Enforces a minimum spinner time. Example: if setComplete arrives 500 ms after
                // submission, the checks run at 500, 1500 and 2500 ms, and restore happens at the
                // third, so the spinner shows for 2 to about 3 seconds.
                if (useTime >= 2000) {
                    restoreState(isFlag, text);
                } else {
                    android.os.Message nMessage = handler.obtainMessage(CHECK_TIME);
                    nMessage.setData(bundle);
                    // 1秒后再次检查
                    handler.sendMessageDelayed(nMessage, 1000);
                }
            }
        }
    };
    // 开始提交的时间
    private long firstTime = 0;

    public CustomReturnCarView(Context context) {
        this(context, null);
    }

    public CustomReturnCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with this view as the parent; only the slider area receives touch
     * events.
     */
    public CustomReturnCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_return_car_view, this);
        mTvMessage = (TextView) view.findViewById(R.id.tv_message);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        mMarkLoading = (ImageView) view.findViewById(R.id.iv_mark_loading);
        mMarkLayout = (RelativeLayout) view.findViewById(R.id.rl_mark_layout);
        rl_mark_rightlayout = (RelativeLayout) view.findViewById(R.id.rl_mark_rightlayout);
        rl_bg_layout = (TextView) view.findViewById(R.id.rl_bg_layout);
        mMarkLayout.setOnTouchListener(this);
    }


    /**
     * 记录上一次滑动的坐标
     */
    private int newX = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X is used so the delta does not depend on the slider's own moving
                // position; newX is updated after every move, so each delta is incremental.
                newX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                mTvMessage.setVisibility(View.GONE);
                rl_bg_layout.setVisibility(View.VISIBLE);
                int offsetX = (int) event.getRawX() - newX;
                // Moves are applied only while the slider's left edge is within 0..(width - slider
                // width); each step is limited so the slider stops at either end.
                offsetX = Math.max(-v.getLeft(), Math.min(offsetX, getWidth() - v.getWidth() - v.getLeft()));
                // Example: with a 600 px control and a 100 px slider at left 450, a +80 move is
                // clamped to +50, which puts the left edge at exactly 500, the completion point
                // checked on release.
                if (v.getLeft() >= 0 && v.getLeft() <= (getWidth() - v.getWidth())) {
                    v.layout(v.getLeft() + offsetX, v.getTop(), v.getRight() + offsetX, v.getBottom());
                    rl_bg_layout.layout(v.getLeft() + offsetX, v.getTop(), v.getRight() + offsetX, v.getBottom());
                }
                newX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // The slide counts as complete only when the slider's left edge has reached the
                // right end of the control.
                if (v.getLeft() >= (getWidth() - v.getWidth())) {
                    // Snaps the slider flush to the right end before the loading state replaces
                    // it.
                    int num = getWidth() - v.getWidth();
                    v.layout(num, v.getTop(), num + v.getWidth(), v.getBottom());
                    // Detached so a second drag cannot trigger another submission; restoreState
                    // reattaches it.
                    mMarkLayout.setOnTouchListener(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_mark_rightlayout.setVisibility(VISIBLE);
                            mMarkLayout.setVisibility(GONE);
                            // The hidden slider is centred here; restoreState later moves it back
                            // to the left edge.
                            mMarkLayout.layout((getWidth() - mMarkLayout.getWidth()) / 2, mMarkLayout.getTop(), (getWidth() + mMarkLayout.getWidth()) / 2, mMarkLayout.getBottom());
                            rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                            LinearInterpolator lin = new LinearInterpolator();
                            rotateAnimation.setInterpolator(lin);
                            rotateAnimation.setDuration(800); // 设置动画持续时间
                            rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
                            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
                            mMarkLoading.startAnimation(rotateAnimation);
                            // firstTime is recorded only when a listener exists; otherwise it
                            // keeps its old value (0 at first), so a later setComplete passes the
                            // 2000 ms check at once.
                            if (onStepSubmitListener != null) {
                                firstTime = System.currentTimeMillis();
                                onStepSubmitListener.onSubmitReady(v);
                            }
                        }
                    }, 100);

                } else {
                    mTvMessage.setVisibility(View.VISIBLE);
                    rl_bg_layout.setVisibility(View.INVISIBLE);
                    // An incomplete slide returns the slider to the left edge and restores the
                    // prompt text.
                    v.layout(0, v.getTop(), v.getWidth(), v.getBottom());
                    mMarkLayout.setOnTouchListener(this);
                }
                break;
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener.
        return true;
    }

    /**
     * 设置文字
     */
    public void setText(String message) {
        mTvMessage.setText(message);
        rl_bg_layout.setText(message);
    }

    /**
     * 设置金额文字
     */
    public void setPriceText(String message) {
        tv_money.setVisibility(VISIBLE);
        // The formatted amount gets the 元 suffix, and the price view is made visible.
        tv_money.setText(FormatUtils.formatPriceStrStoS(message) + "元");
    }

    public void setInPriceText() {
        tv_money.setVisibility(GONE);
    }

    /**
     * 操作完成
     */
    public void setComplete(boolean isFlag, String text) {
        // While the spinner runs, the result is routed through the CHECK_TIME polling so the
        // minimum display time applies. Otherwise the view is restored immediately.
        if (rotateAnimation != null) {
            android.os.Message message = handler.obtainMessage(CHECK_TIME);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFlag", isFlag);
            bundle.putString("text", text);
            message.setData(bundle);
            handler.sendMessage(message);
        } else {
            restoreState(isFlag, text);
        }
    }

    /**
     * Returns the control to its idle state with the given text and then reports the result. It is
     * public, so calling it directly skips the 2000 ms minimum.
     */
    public void restoreState(boolean isFlag, String text) {
        mTvMessage.setText(text);
        rl_bg_layout.setText(text);
        // 关闭动画
        mMarkLoading.clearAnimation();
        rl_mark_rightlayout.setVisibility(INVISIBLE);
        mMarkLayout.setVisibility(VISIBLE);
        // 复位
        mMarkLayout.layout(0, mMarkLayout.getTop(), mMarkLayout.getWidth(), mMarkLayout.getBottom());
        rotateAnimation = null;
        mTvMessage.setVisibility(View.VISIBLE);
        rl_bg_layout.setVisibility(View.INVISIBLE);
        mMarkLayout.setOnTouchListener(CustomReturnCarView.this);
        // Clears any queued re-check and any 100 ms runnable not yet run, so a restore cannot be
        // followed by a late loading state.
        handler.removeCallbacksAndMessages(null);
        if (onStepSubmitListener != null) {
            onStepSubmitListener.onSubmitComplete(isFlag);
        }
    }

    public void setOnStepSubmitListener(OnStepSubmitListener onStepSubmitListener) {
        this.onStepSubmitListener = onStepSubmitListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops queued messages and runnables so none of them touch the views after the view
        // leaves the window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    /**
     * onSubmitReady fires once the loading state starts after a full slide. onSubmitComplete fires
     * from restoreState with the flag passed to setComplete.
     */
    public interface OnStepSubmitListener {
        //准备提交
        public void onSubmitReady(View view);

        //提交完成，true:成功 ,false:失败
        public void onSubmitComplete(boolean isSuccess);
    }

}
