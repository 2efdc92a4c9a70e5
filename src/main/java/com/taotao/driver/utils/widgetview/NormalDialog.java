/*
 * A two-button confirmation dialog built as a DialogFragment. Callers chain setTitle, setMessage,
 * setCancelListener and setSubmitListener to store text and callbacks in fields, then show the
 * fragment. onCreateView inflates dialog_normal, and initView copies those fields into the views
 * and wires the buttons. The setters must run before the view is created, because initView reads
 * the fields only once. The buttons never dismiss the dialog themselves; each callback receives
 * the fragment so the caller decides when to close it.
 */
package com.taotao.driver.utils.widgetview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taotao.driver.R;

public class NormalDialog extends DialogFragment {
    public String title;
    public String message;
    public String cancel;
    public String submit;
    public Dialog dialog;

    public TextView tvTitle;
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvSubmit;



    public CancelClickListener cancelClickListener;
    public SubmitClickListener submitClickListener;

    public interface CancelClickListener{
        void onCancelCallback(View v, DialogFragment d);
    }

    public interface SubmitClickListener{
        void onSubmitCallback(View v, DialogFragment d);
    }

    /**
     * Each setter ignores null or empty text, keeps the earlier value, and returns this so calls
     * can be chained.
     */
    public NormalDialog setMessage(String message) {
        if(!TextUtils.isEmpty(message)){
            this.message = message;
        }
        return this;
    }

    public NormalDialog setCancelListener(String cancel, CancelClickListener cancelClickListener) {
        if(!TextUtils.isEmpty(cancel)){
            this.cancel = cancel;
        }
        // A null listener leaves any earlier listener in place rather than removing it.
        if (cancelClickListener!= null){
            this.cancelClickListener = cancelClickListener;
        }
        return this;
    }

    public NormalDialog setSubmitListener(String submit, SubmitClickListener submitClickListener) {
        if(!TextUtils.isEmpty(submit)){
            this.submit = submit;
        }
        if (submitClickListener!= null){
            this.submitClickListener = submitClickListener;
        }
        return this;
    }

    public NormalDialog setTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            this.title = title;
        }
        return this;
    }

    private void initView(View v){
        tvTitle = v.findViewById(R.id.tv_title);
        tvMessage = v.findViewById(R.id.tv_message);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvSubmit = v.findViewById(R.id.tv_submit);

        // Any field still empty leaves the layout's default text on that view.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(message)){
            tvMessage.setText(message);
        }

        if (!TextUtils.isEmpty(cancel)){
            tvCancel.setText(cancel);
        }

        if (!TextUtils.isEmpty(submit)){
            tvSubmit.setText(submit);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on this button does nothing and the dialog stays
                // open.
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelCallback(v, NormalDialog.this);
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitClickListener != null) {
                    submitClickListener.onSubmitCallback(v, NormalDialog.this);
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.NormalDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_normal);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽高铺满屏幕
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container supplies only layout params here; the fragment attaches the returned view
        // itself.
        final View dialogView = inflater.inflate(R.layout.dialog_normal, container, false);
        // Paints the inflated root with the transparent colour resource, overriding any background
        // the layout gives it.
        dialogView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

        initView(dialogView);
        return dialogView;
    }
}
