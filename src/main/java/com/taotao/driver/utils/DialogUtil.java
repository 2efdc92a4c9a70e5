/*
 * Builds the app's pop-ups: short text notices that close themselves after a delay, a notice that
 * stays up until tapped, and a configurable update/notice dialog with an optional progress bar.
 * The show* methods build a CustomNormalDialog or WhistleNormalDialog with a fixed delay and show
 * it at once, printing any exception instead of throwing it. The create* methods return an unshown
 * dialog that the caller must show and later dismiss. UpdateDialog holds view references inflated
 * once in its constructor, so the create* methods shape it by toggling those views before
 * returning it. The self-closing dialogs start their timer in onCreate, on first show, and drop it
 * when detached from the window.
 */
package com.taotao.driver.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taotao.driver.R;

public class DialogUtil {
    /**
     * Shows a notice that closes itself after 2000 ms. A null or empty message shows nothing.
     */
    public void showToastNormal(Context context, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                new CustomNormalDialog(context, str, 2000).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same as the 2000 ms notice, but through WhistleNormalDialog, which differs from
     * CustomNormalDialog only in its layout.
     */
    public void showWhisteNormal(Context context, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                new WhistleNormalDialog(context, str, 2000).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The delay is in milliseconds. A delay of 0 is treated like an empty message and nothing is
     * shown, while a negative value is not filtered and reaches postDelayed as is.
     */
    public void showToastNormal(Context context, String str, int ms) {
        try {
            if (!TextUtils.isEmpty(str) && ms != 0) {
                new CustomNormalDialog(context, str, ms).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 4000 ms variant of the same notice.
     */
    public void showToastNormalLong(Context context, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                new CustomNormalDialog(context, str, 4000).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 35000 ms variant. The notice is not blocking, so a tap or a back press still closes it
     * before the timer runs.
     */
    public void showToastNormalLongL(Context context, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                new CustomNormalDialog(context, str, 35000).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the dialog without showing it and without the empty-message check. The caller must
     * call show(), and the timer starts only then.
     */
    public CustomNormalDialog createCustomNormalDialog(Context context, String str, int ms) {
        return new CustomNormalDialog(context, str, ms);

    }

    /**
     * The notice has fixed text and no timer, so it stays until its root layout is tapped or it is
     * cancelled.
     */
    public void showTimeoutDialog(Context context) {
        try {
            new TimeoutToastDialog(context).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 阻塞式弹窗
     */
    public CustomNormalDialog createBlockedDialog(Context context, String str) {
        // In blocking mode, back press and outside touch do nothing and no tap listener is set.
        // The dialog closes only once its 1000 ms timer has run and dismiss() has been called, in
        // whichever order these happen.
        return new CustomNormalDialog(context, str, true);
    }


    public UpdateDialog createUpdateDialog(Context context) {
        return new UpdateDialog(context);
    }

    /**
     * 创建提醒公告对话框，比如版本更新
     *
     * @param title           标题
     * @param message         内容
     * @param confirmListener 确认按钮点击事件
     */
    public UpdateDialog createUpdateNoticeDialog(Context context, String title, String message, View.OnClickListener confirmListener, View.OnClickListener cancelListener, boolean isForce, boolean cancelable) {
        UpdateDialog dialog = new UpdateDialog(context);
        // A null or empty message collapses the content view to GONE rather than leaving a blank
        // line.
        if (TextUtils.isEmpty(message)) {
            dialog.setContentVisibility(View.GONE);
        } else {
            dialog.setContent(message);
        }
        dialog.setConfirmClick(confirmListener);
        // Forced mode shows the image, hides the title, replaces the confirm label and removes the
        // cancel button and the divider. In this branch title and cancelListener go unused, and
        // confirm is the only button left.
        if (isForce) {
            dialog.setUpdateImageVisible();
            dialog.hideCancelBtn();
        } else {
            dialog.setTitleTv(title);
            dialog.setCancelClick(cancelListener);
        }
        // One flag covers both back press and touches outside the dialog.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * This notice variant has a caller-chosen confirm label and centred content. It is never
     * cancelable by back press or outside touch, so it closes only through the button listeners or
     * a call to dismiss().
     */
    public UpdateDialog createUpdateNoticeDialog(Context context, String title, String message, String sureText, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        UpdateDialog dialog = new UpdateDialog(context);
        if (TextUtils.isEmpty(message)) {
            dialog.setContentVisibility(View.GONE);
        } else {
            dialog.setContent(message);
        }
        dialog.setConfirmTv(sureText);
        dialog.setContentCenter();
        dialog.setConfirmClick(confirmListener);
        dialog.setTitleTv(title);
        dialog.setCancelClick(cancelListener);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 创建更新进度条对话框
     */
    public UpdateDialog createUpdateProgressDialog(Context context, String title, String message, View.OnClickListener cancelListener, boolean cancelable) {
        UpdateDialog dialog = new UpdateDialog(context);
        dialog.setTitleTv(title);
        if (TextUtils.isEmpty(message)) {
            dialog.setContentVisibility(View.GONE);
        } else {
            dialog.setContent(message);
        }

        // With no cancel listener, both buttons and the divider are hidden and no button is left,
        // so the dialog closes only through dismiss() from code.
        if (cancelListener == null) {
            dialog.hideCancelBtn();
            dialog.hideConfirmBtn();
        } else {
            dialog.setCancelClick(cancelListener);
        }
        dialog.setCancelable(cancelable);
        // setProgress(0) runs last. It writes "0 %" into the content view and makes that view
        // visible, replacing any message set above. It also shows the bar, hides the confirm
        // button and relabels the cancel button.
        dialog.setProgress(0);
        return dialog;
    }

    /**
     * Wraps an AlertDialog whose content comes from one inflated layout. View references are taken
     * once in the constructor, and the setters change those views or the dialog's cancel flags.
     * Most setters are private yet called from DialogUtil, which Java allows for members of a
     * nested class.
     */
    public class UpdateDialog {

        private Context mContext;
        private AlertDialog mDialog;
        private TextView mTitleTv;
        private TextView mContentTv;
        private TextView mCancelTv;
        private TextView mConfirmTv;
        private ProgressBar mProgressBar;
        private ImageView mImageView;
        /**
         * This is the divider between the two buttons. It is hidden whenever either button is
         * hidden.
         */
        private View view_line;

        public UpdateDialog(Context context) {
            mContext = context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.moudle_dialog_update, null);
            mTitleTv = view.findViewById(R.id.txt_title);
            mContentTv = view.findViewById(R.id.txt_content);
            mCancelTv = view.findViewById(R.id.txt_cancle);
            mConfirmTv = view.findViewById(R.id.txt_now);
            mProgressBar = view.findViewById(R.id.update_progress);
            mImageView = view.findViewById(R.id.img_update);
            view_line = view.findViewById(R.id.view_line);
            builder.setView(view);
            mDialog = builder.create();
        }

        public void setConfirmTv(String text) {
            mConfirmTv.setText(text);
        }

        /**
         * 强制更新相关控件
         */
        private void setUpdateImageVisible() {
            mImageView.setVisibility(View.VISIBLE);
            mTitleTv.setVisibility(View.GONE);
            mConfirmTv.setText("立即升级");
        }

        private void setTitleTv(String text) {
            mTitleTv.setText(text);
            setTitleVisibility(View.VISIBLE);
        }

        private void setTitleVisibility(int visibility) {
            // The view is only touched when its visibility actually changes.
            if (mTitleTv.getVisibility() != visibility) {
                mTitleTv.setVisibility(visibility);
            }
        }

        private void setContent(String text) {
            mContentTv.setText(text);
            setContentVisibility(View.VISIBLE);
        }

        private void setContentVisibility(int visibility) {
            if (mContentTv.getVisibility() != visibility) {
                mContentTv.setVisibility(visibility);
            }
        }

        /**
         * Example: setProgress(42) puts the bar at 42 and the content text at "42 %". Each call
         * also hides the confirm button and resets the cancel label, so repeated calls for
         * progress updates leave the same buttons.
         */
        public void setProgress(int progress) {
            mProgressBar.setProgress(progress);
            mContentTv.setText(progress + " %");
            setProgressVisibility(View.VISIBLE);
            hideConfirmBtn();
            mCancelTv.setText(mContext.getString(R.string.cancel_update));
        }

        /**
         * Shows or hides the content text and the bar together, because the content text carries
         * the percentage.
         */
        private void setProgressVisibility(int visibility) {
            if (mContentTv.getVisibility() != visibility) {
                mContentTv.setVisibility(visibility);
            }
            if (mProgressBar.getVisibility() != visibility) {
                mProgressBar.setVisibility(visibility);
            }
        }

        /**
         * The divider goes with the cancel button, because a single remaining button needs no
         * separator.
         */
        private void hideCancelBtn() {
            mCancelTv.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        private void hideConfirmBtn() {
            mConfirmTv.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        private void setConfirmClick(View.OnClickListener listener) {
            mConfirmTv.setOnClickListener(listener);
        }

        private void setCancelClick(View.OnClickListener listener) {
            mCancelTv.setOnClickListener(listener);
        }

        private void setCancelable(boolean cancelable) {
            mDialog.setCanceledOnTouchOutside(cancelable);
            mDialog.setCancelable(cancelable);
        }

        public void setContentCenter() {
            mContentTv.setGravity(Gravity.CENTER);
        }

        public void show() {
            mDialog.show();
        }

        public void dismiss() {
            mDialog.dismiss();
        }
    }

    /**
     * Only showTimeoutDialog creates this private dialog. It uses the same layout as
     * CustomNormalDialog but has no timer.
     */
    private class TimeoutToastDialog extends Dialog {
        private Context mContext;

        public TimeoutToastDialog(Context context) {
            super(context, R.style.progress_dialog);
            mContext = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.moudle_toast_caroperation);
            try {
                TextView tv = findViewById(R.id.txt_prompt);
                tv.setText("订单已结束");
                LinearLayout ll_parent = findViewById(R.id.ll_parent);
                ll_parent.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A text notice that closes itself after time ms. In non-blocking mode the timer, a tap on the
     * root layout, a back press or an outside touch each close it. In blocking mode the timer sets
     * canDismiss, a dismiss() call sets touchDismiss, and finish() closes the window only when
     * both are set. Example: dismiss() at 300 ms does nothing visible and the 1000 ms timer then
     * closes it. A dismiss() at 1500 ms closes it at once, because the timer has already set
     * canDismiss.
     */
    public class CustomNormalDialog extends Dialog {
        private String mTitle;
        /**
         * Delay in ms before the runnable runs, counted from onCreate, which runs on first show.
         */
        private int time;
        private boolean isBlock = false;
        private boolean canDismiss = false;
        private boolean touchDismiss = false;

        public CustomNormalDialog(Context context, String title, int ms) {
            super(context, R.style.progress_dialog);
            this.mTitle = title;
            time = ms;
        }

        public CustomNormalDialog(Context context, String title, boolean isBloce) {
            super(context, R.style.progress_dialog);
            this.mTitle = title;
            this.isBlock = isBloce;
            time = 1000;
        }

        /**
         * A Handler built with no arguments binds to the Looper of the thread that constructs the
         * dialog, so the runnable runs on that thread.
         */
        private Handler handler = new Handler();
        private Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    if (isBlock) {
                        canDismiss = true;
                        finish();
                    } else if (isShowing()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.moudle_toast_caroperation);
            try {
                TextView txt_prompt = findViewById(R.id.txt_prompt);
                txt_prompt.setText(mTitle);
                // Back press and outside touch are disabled only in blocking mode.
                setCancelable(!isBlock);
                setCanceledOnTouchOutside(!isBlock);
                if (!isBlock) {
                    LinearLayout ll_parent = findViewById(R.id.ll_parent);
                    ll_parent.setOnClickListener(new android.view.View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    });
                }
                // The timer starts here, on first show, not at construction.
                handler.postDelayed(runnable, time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * This private close path calls super.dismiss() to bypass the overridden dismiss().
         */
        private void finish() {
            if (canDismiss && touchDismiss) {
                super.dismiss();
            }
        }

        /**
         * Overrides Dialog.dismiss(). In blocking mode a call only records the request, and the
         * window closes once the timer has also run.
         */
        public void dismiss() {
            if (isBlock) {
                touchDismiss = true;
                finish();
            } else {
                super.dismiss();
            }
        }

        @Override
        public void onDetachedFromWindow() {
            // Drops a pending timer so it cannot run after the window is gone.
            handler.removeCallbacks(runnable);
            super.onDetachedFromWindow();
        }
    }

    /**
     * Same timing and blocking rules as CustomNormalDialog, differing only in layout, so a change
     * to the closing logic belongs in both classes.
     */
    public class WhistleNormalDialog extends Dialog {
        private String mTitle;
        private int time;
        private boolean isBlock = false;
        private boolean canDismiss = false;
        private boolean touchDismiss = false;

        public WhistleNormalDialog(Context context, String title, int ms) {
            super(context, R.style.progress_dialog);
            this.mTitle = title;
            time = ms;
        }

        public WhistleNormalDialog(Context context, String title, boolean isBloce) {
            super(context, R.style.progress_dialog);
            this.mTitle = title;
            this.isBlock = isBloce;
            time = 1000;
        }

        private Handler handler = new Handler();
        private Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    if (isBlock) {
                        canDismiss = true;
                        finish();
                    } else if (isShowing()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This layout is the only line that differs from CustomNormalDialog.
            setContentView(R.layout.moudle_toast_whiste);
            try {
                TextView txt_prompt = findViewById(R.id.txt_prompt);
                txt_prompt.setText(mTitle);
                setCancelable(!isBlock);
                setCanceledOnTouchOutside(!isBlock);
                if (!isBlock) {
                    LinearLayout ll_parent = findViewById(R.id.ll_parent);
                    ll_parent.setOnClickListener(new android.view.View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    });
                }
                handler.postDelayed(runnable, time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void finish() {
            if (canDismiss && touchDismiss) {
                super.dismiss();
            }
        }

        public void dismiss() {
            if (isBlock) {
                touchDismiss = true;
                finish();
            } else {
                super.dismiss();
            }
        }

        @Override
        public void onDetachedFromWindow() {
            handler.removeCallbacks(runnable);
            super.onDetachedFromWindow();
        }
    }

}
