/*
 * Shows a full-screen confirmation dialog with one message and OK and cancel buttons, and passes
 * the button taps to a listener the caller supplies. Callers set the text with setData and the
 * listener with setOnDialogClick before the dialog is shown, because onCreateView reads content
 * only once. onCreateDialog builds the window first. onCreateView then inflates the layout, finds
 * the three text views in init, and fills and wires them in initData.
 */
package com.taotao.driver.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taotao.driver.R;

public class VisiableCarDialog extends DialogFragment implements View.OnClickListener {

    public Dialog dialog;
    public String content;//内容
    /**
     * While this is null, taps on either button do nothing.
     */
    public OnDialogClickListener mOnDialogClick;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvOk;

    private void init(View view) {
        // init runs after onCreateDialog in the fragment lifecycle, so these false values win over
        // the true set there.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so it cannot cancel the dialog; every
                // other key falls through as unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
    }

    private void initData() {
        // A null or empty content shows the fixed placeholder text instead.
        tvContent.setText(TextUtils.isEmpty(content) ? "内容" : content);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog. The isAdded check stops a tap that arrives after
        // the fragment has been removed from reaching the listener.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mOnDialogClick != null && isAdded()) {
                    mOnDialogClick.onCancelClick();
                }
                break;
            case R.id.tv_ok:
                if (mOnDialogClick != null && isAdded()) {
                    mOnDialogClick.onOKClick();
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.LoadingDailog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //没title
        dialog.setContentView(R.layout.dialog_visiable_car); //设置布局
        dialog.setCanceledOnTouchOutside(true);
        //获取window属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT in both directions makes the window cover the whole screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_visiable_car, container, false);
        // A fully transparent background, so only the parts the layout draws itself are visible
        // over the full-screen window.
        view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        init(view);
        initData();
        return view;
    }

    public interface OnDialogClickListener {
        void onOKClick();

        void onCancelClick();
    }


    /**
     * 设置文本数据
     */
    public void setData(String content) {
        this.content = content;
    }

    public void setOnDialogClick(OnDialogClickListener onDialogClick) {
        mOnDialogClick = onDialogClick;
    }
}
