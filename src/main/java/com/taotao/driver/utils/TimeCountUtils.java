/*
 * Runs a CountDownTimer and passes each tick and the final call to the one listener, if one has
 * been set.
 */
package com.taotao.driver.utils;

import android.os.CountDownTimer;

/**
 * Count-down timer that reports each tick and the end to one listener.
 */
public class TimeCountUtils extends CountDownTimer {

    private CountDownListener countDownListener;

    public TimeCountUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void addCountDownListener(CountDownListener listener) {
        // Replaces any earlier listener; passing null silences the timer.
        this.countDownListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks with no listener set are dropped, and the countdown still runs.
        if (countDownListener != null) {
            countDownListener.countDownOnTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countDownListener != null) {
            countDownListener.countDownFinish();
        }
    }

    public interface CountDownListener {
        void countDownOnTick(long millisUntilFinished);

        void countDownFinish();
    }
}
