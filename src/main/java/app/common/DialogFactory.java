/*
 * Builds and shows the app's pop-up dialogs: short self-closing message dialogs, a fixed
 * order-ended notice, and update prompts with an optional progress bar. The show* helpers check
 * the text, build a dialog and show it, and any exception is printed and dropped. The create*
 * methods return configured dialogs that the caller must show. ToastDialog and WhisperDialog close
 * themselves after a delay, using a Handler callback that is posted when the window is created and
 * removed when it is detached. UpdateDialog wraps an AlertDialog built from an inflated layout,
 * and the factory calls its private setters directly, which Java permits for nested classes.
 */
package app.common;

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

/**
 * Holds no state. The dialog classes are inner classes, so each one needs an enclosing
 * DialogFactory instance, and these methods supply it.
 */
public class DialogFactory {

    public DialogFactory() {
    }

    /**
     * Uses the boolean constructor, so the delay is fixed at 1000 ms. With the flag set, the
     * dialog cannot be cancelled by the back key or by touch, and it closes only after the timer
     * has run and dismiss() has been called.
     */
    public ToastDialog createBlockedDialog(Context context, String title) {
        return new ToastDialog(context, title, true);
    }

    /**
     * Non-blocking dialog that closes itself ms milliseconds after its window is created. The
     * caller must call show().
     */
    public ToastDialog createCustomNormalDialog(Context context, String title, int ms) {
        return new ToastDialog(context, title, ms);
    }

    public UpdateDialog createUpdateDialog(Context context) {
        return new UpdateDialog(context);
    }

    /**
     * The caller supplies the confirm label. The title is shown, the body text is centred, both
     * listeners are attached, and the dialog can never be cancelled by the back key or an outside
     * touch. An empty content hides the body instead of leaving blank space.
     */
    public UpdateDialog createUpdateNoticeDialog(Context context, String title, String content, String confirmText, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        UpdateDialog updateDialog = new UpdateDialog(context);
        if (TextUtils.isEmpty(content)) {
            updateDialog.setContentVisibility(View.GONE);
        } else {
            updateDialog.setContent(content);
        }
        updateDialog.setConfirmTv(confirmText);
        updateDialog.setContentCenter();
        updateDialog.setConfirmClick(onClickListener);
        updateDialog.setTitleTv(title);
        updateDialog.setCancelClick(onClickListener2);
        updateDialog.setCancelable(false);
        return updateDialog;
    }

    /**
     * imageMode selects image mode: the update image is shown, the title is hidden, the confirm label is
     * replaced with fixed text, and the cancel button and divider are hidden. Otherwise the title
     * and cancel listener are applied. cancelable controls cancelling by both the back key and an outside
     * touch.
     */
    public UpdateDialog createUpdateNoticeDialog(Context context, String title, String content, View.OnClickListener onClickListener, View.OnClickListener onClickListener2, boolean imageMode, boolean cancelable) {
        UpdateDialog updateDialog = new UpdateDialog(context);
        if (TextUtils.isEmpty(content)) {
            updateDialog.setContentVisibility(View.GONE);
        } else {
            updateDialog.setContent(content);
        }
        updateDialog.setConfirmClick(onClickListener);
        if (imageMode) {
            updateDialog.setUpdateImageVisible();
            updateDialog.hideCancelBtn();
        } else {
            updateDialog.setTitleTv(title);
            updateDialog.setCancelClick(onClickListener2);
        }
        updateDialog.setCancelable(cancelable);
        return updateDialog;
    }

    /**
     * A null listener hides both buttons, so nothing on screen closes the dialog unless cancelable is true.
     * setProgress(0) runs last, so the body becomes "0 %" even when content was given. It also hides
     * the confirm button and replaces the cancel label with the R.string.wait text.
     */
    public UpdateDialog createUpdateProgressDialog(Context context, String title, String content, View.OnClickListener onClickListener, boolean cancelable) {
        UpdateDialog updateDialog = new UpdateDialog(context);
        updateDialog.setTitleTv(title);
        if (TextUtils.isEmpty(content)) {
            updateDialog.setContentVisibility(View.GONE);
        } else {
            updateDialog.setContent(content);
        }
        if (onClickListener == null) {
            updateDialog.hideCancelBtn();
            updateDialog.hideConfirmBtn();
        } else {
            updateDialog.setCancelClick(onClickListener);
        }
        updateDialog.setCancelable(cancelable);
        updateDialog.setProgress(0);
        return updateDialog;
    }

    /**
     * Any exception from building or showing the notice is only printed, so callers never see a
     * failure.
     */
    public void showTimeoutDialog(Context context) {
        try {
            new OrderEndedDialog(context).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty text shows nothing. Otherwise the dialog closes itself after 2000 ms.
     */
    public void showToastNormal(Context context, String title) {
        try {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            new ToastDialog(context, title, 2000).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A duration of 0 is treated like empty text and shows nothing. Any other value is used as the
     * delay as given.
     */
    public void showToastNormal(Context context, String title, int ms) {
        try {
            if (TextUtils.isEmpty(title) || ms == 0) {
                return;
            }
            new ToastDialog(context, title, ms).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showToastNormal, but the dialog stays up for 4000 ms.
     */
    public void showToastNormalLong(Context context, String title) {
        try {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            new ToastDialog(context, title, 4000).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern with a 35000 ms delay, so the message stays 35 seconds unless it is tapped.
     */
    public void showToastNormalLongL(Context context, String title) {
        try {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            new ToastDialog(context, title, 35000).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showToastNormal, but uses WhisperDialog, which differs only in its layout.
     */
    public void showWhisteNormal(Context context, String title) {
        try {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            new WhisperDialog(context, title, 2000).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows fixed text in the shared message layout. It has no timer, so it closes only by a tap
     * on the title area or the usual Dialog cancel paths.
     */
    public class OrderEndedDialog extends Dialog {

        public Context mContext;

        public OrderEndedDialog(Context context) {
            super(context, R.style.LoadingDialogTheme);
            this.mContext = context;
        }

        @Override // android.app.Dialog
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // The layout must be set before findViewById. Otherwise the lookups return null and
            // the cast-and-set throws, and the catch only prints it.
            setContentView(R.layout.dialog_suloii);
            try {
                ((TextView) findViewById(R.id.tv_dialog_message)).setText("订单已结束");
                ((LinearLayout) findViewById(R.id.ll_ly_title)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
     * Message dialog that dismisses itself after time milliseconds. In blocking mode, dismiss()
     * only records the request in touchDismiss and the timer sets canDismiss. The window closes in
     * finish() once both flags are true, whichever comes second. Example: dismiss() at 300 ms sets
     * touchDismiss; at 1000 ms the timer sets canDismiss and finish() closes the window. If
     * dismiss() never comes, the window stays open.
     */
    public class ToastDialog extends Dialog {
        public boolean isBlock;
        public boolean canDismiss;
        public boolean touchDismiss;
        /**
         * new Handler() binds to the looper of the constructing thread, so the dialog must be
         * created on a thread that has one, normally the main thread.
         */
        public Handler handler;
        public Runnable runnable;
        public String mTitle;
        public int time;

        public ToastDialog(Context context, String title, boolean isBlock) {
            super(context, R.style.LoadingDialogTheme);
            this.isBlock = false;
            this.canDismiss = false;
            this.touchDismiss = false;
            this.handler = new Handler();
            // In blocking mode the timer grants permission and tries to finish. Otherwise it
            // dismisses only while the dialog is still showing, so a dialog that was already
            // closed is left alone.
            this.runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (ToastDialog.this.isBlock) {
                            ToastDialog.this.canDismiss = true;
                            ToastDialog.this.finish();
                        } else if (ToastDialog.this.isShowing()) {
                            ToastDialog.this.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.mTitle = title;
            this.isBlock = isBlock;
            // This constructor always uses a 1000 ms delay.
            this.time = 1000;
        }

        /**
         * isBlock stays false here, so dialogs from this constructor always close on a plain
         * dismiss().
         */
        public ToastDialog(Context context, String title, int ms) {
            super(context, R.style.LoadingDialogTheme);
            this.isBlock = false;
            this.canDismiss = false;
            this.touchDismiss = false;
            this.handler = new Handler();
            this.runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (ToastDialog.this.isBlock) {
                            ToastDialog.this.canDismiss = true;
                            ToastDialog.this.finish();
                        } else if (ToastDialog.this.isShowing()) {
                            ToastDialog.this.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.mTitle = title;
            this.time = ms;
        }

        /**
         * Calls Dialog.dismiss() through super. Calling this.dismiss() would re-enter the blocking
         * branch, which calls finish() again and recurses without end.
         */
        private void finish() {
            if (this.canDismiss && this.touchDismiss) {
                super.dismiss();
            }
        }

        @Override // android.app.Dialog, android.content.DialogInterface
        public void dismiss() {
            if (this.isBlock) {
                this.touchDismiss = true;
                finish();
                return;
            }
            super.dismiss();
        }

        @Override // android.app.Dialog
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(R.layout.dialog_suloii);
            try {
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(this.mTitle);
                // The back key and outside taps cancel only non-blocking dialogs.
                setCancelable(!this.isBlock);
                setCanceledOnTouchOutside(!this.isBlock);
                // Tap-to-close is attached only when the dialog is not blocking, so a blocking
                // dialog must be closed from code.
                if (!this.isBlock) {
                    ((LinearLayout) findViewById(R.id.ll_ly_title)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    });
                }
                // The countdown starts when the window is created on the first show(), not when
                // the object is constructed.
                this.handler.postDelayed(this.runnable, this.time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // android.view.Window.Callback
        public void onDetachedFromWindow() {
            // Removing the pending callback means the timer cannot fire after the window is gone.
            this.handler.removeCallbacks(this.runnable);
            super.onDetachedFromWindow();
        }
    }

    /**
     * A plain wrapper, not a Dialog subclass. The views are looked up once and the AlertDialog is
     * created in the constructor, so the setters work before show() is called.
     */
    public class UpdateDialog {

        public AlertDialog mDialog;

        public Context mContext;
        public TextView mTitleTv, mContentTv, mCancelTv, mConfirmTv;
        public ProgressBar mProgressBar;

        public View view_line;
        public ImageView mImageView;

        public UpdateDialog(Context context) {
            this.mContext = context;
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            // Inflated with a null parent because the builder attaches it as the dialog's view.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

            mTitleTv = view.findViewById(R.id.tv_update_title);
            mContentTv = view.findViewById(R.id.tv_update_msg);
            mCancelTv = view.findViewById(R.id.tv_download_apk_cancel);
            mConfirmTv = view.findViewById(R.id.tv_update_id_ok);
            mProgressBar = view.findViewById(R.id.pb_horizontal);
            mImageView = view.findViewById(R.id.iv_dialog_update_e);
            view_line = view.findViewById(R.id.view_line);

            builder.setView(view);
            mDialog = builder.create();
        }

        private void setConfirmClick(View.OnClickListener listener) {
            mConfirmTv.setOnClickListener(listener);
        }

        private void setCancelClick(View.OnClickListener listener) {
            mCancelTv.setOnClickListener(listener);
        }

        /**
         * One flag drives both outside-touch and back-key cancelling.
         */
        private void setCancelable(boolean cancelable) {
            mDialog.setCanceledOnTouchOutside(cancelable);
            mDialog.setCancelable(cancelable);
        }

        /**
         * Setting the text also forces the title visible, undoing any earlier GONE.
         */
        private void setTitleTv(String title) {
            mTitleTv.setText(title);
            setTitleVisibility(View.VISIBLE);
        }

        /**
         * Setting the text also makes the body visible again after an empty-content call hid it.
         */
        private void setContent(String content) {
            mContentTv.setText(content);
            setContentVisibility(View.VISIBLE);
        }

        public void setConfirmTv(String title) {
            mConfirmTv.setText(title);
        }

        public void setContentCenter() {
            mContentTv.setGravity(Gravity.CENTER);
        }

        /**
         * Updates the bar and writes the percentage into the body text, e.g. 45 gives "45 %". Each
         * call also hides the confirm button and divider and resets the cancel label, so it can be
         * called again as progress changes.
         */
        public void setProgress(int progress) {
            mProgressBar.setProgress(progress);
            mContentTv.setText(progress + " %");
            setProgressVisibility(View.VISIBLE);
            hideConfirmBtn();
            mCancelTv.setText(mContext.getString(R.string.wait));
        }

        public void show() {
            mDialog.show();
        }

        public void dismiss() {
            mDialog.dismiss();
        }

        private void setTitleVisibility(int visibility) {
            if (mTitleTv.getVisibility() != visibility)
                mTitleTv.setVisibility(visibility);
        }

        private void setContentVisibility(int visibility) {
            if (mContentTv.getVisibility() != visibility)
                mContentTv.setVisibility(visibility);
        }

        /**
         * Applies the same visibility to the body text and the bar together.
         */
        private void setProgressVisibility(int visibility) {
            if (mContentTv.getVisibility() != visibility)
                mContentTv.setVisibility(visibility);
            if (mProgressBar.getVisibility() != visibility)
                mProgressBar.setVisibility(visibility);
        }

        private void setUpdateImageVisible() {
            mImageView.setVisibility(View.VISIBLE);
            mTitleTv.setVisibility(View.GONE);
            mConfirmTv.setText("立即升级");
        }

        /**
         * Hides the divider along with the button. hideConfirmBtn does the same, so hiding either
         * button removes the divider.
         */
        private void hideCancelBtn() {
            mCancelTv.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        private void hideConfirmBtn() {
            mConfirmTv.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same timer and blocking logic as ToastDialog and differs only in its layout. A
     * change to one usually needs the same change in the other.
     */
    public class WhisperDialog extends Dialog {
        public boolean isBlock;
        public boolean canDismiss;
        public boolean touchDismiss;
        public Handler handler;
        public Runnable runnable;
        public String mTitle;
        public int time;

        public WhisperDialog(Context context, String title, boolean isBlock) {
            super(context, R.style.LoadingDialogTheme);
            this.isBlock = false;
            this.canDismiss = false;
            this.touchDismiss = false;
            this.handler = new Handler();
            this.runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (WhisperDialog.this.isBlock) {
                            WhisperDialog.this.canDismiss = true;
                            WhisperDialog.this.finish();
                        } else if (WhisperDialog.this.isShowing()) {
                            WhisperDialog.this.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.mTitle = title;
            this.isBlock = isBlock;
            this.time = 1000;
        }

        public WhisperDialog(Context context, String title, int ms) {
            super(context, R.style.LoadingDialogTheme);
            this.isBlock = false;
            this.canDismiss = false;
            this.touchDismiss = false;
            this.handler = new Handler();
            this.runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (WhisperDialog.this.isBlock) {
                            WhisperDialog.this.canDismiss = true;
                            WhisperDialog.this.finish();
                        } else if (WhisperDialog.this.isShowing()) {
                            WhisperDialog.this.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.mTitle = title;
            this.time = ms;
        }

        private void finish() {
            if (this.canDismiss && this.touchDismiss) {
                super.dismiss();
            }
        }

        @Override // android.app.Dialog, android.content.DialogInterface
        public void dismiss() {
            if (this.isBlock) {
                this.touchDismiss = true;
                finish();
                return;
            }
            super.dismiss();
        }

        @Override // android.app.Dialog
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Looks up the same view ids as ToastDialog, so dialog_whisper must define them.
            // Otherwise the catch below swallows the failure.
            setContentView(R.layout.dialog_whisper);
            try {
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(this.mTitle);
                setCancelable(!this.isBlock);
                setCanceledOnTouchOutside(!this.isBlock);
                if (!this.isBlock) {
                    ((LinearLayout) findViewById(R.id.ll_ly_title)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    });
                }
                this.handler.postDelayed(this.runnable, this.time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDetachedFromWindow() {
            this.handler.removeCallbacks(this.runnable);
            super.onDetachedFromWindow();
        }
    }
}
