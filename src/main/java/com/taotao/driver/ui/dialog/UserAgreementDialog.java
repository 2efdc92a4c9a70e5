/*
 * Shows a full-screen agreement prompt. Its body text carries two tappable spans, and its agree
 * and disagree buttons report to an OnUserAgreementClickListener. onCreateDialog builds the
 * window. onCreateView then inflates the content, init locks the dialog against back presses and
 * outside touches and wires the buttons, and initData styles the body text. Every callback is
 * skipped when no listener is set or the fragment is no longer added, so late taps after removal
 * do nothing.
 */
package com.taotao.driver.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taotao.driver.R;

/**
 * substance: 用户协议
 */
public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {

    public TextView tvContent;
    public TextView tvAgree;
    public TextView tvUnAgree;
    public Dialog dialog;
    public OnUserAgreementClickListener mOnUserAgreementClick;

    /**
     * 避免点击时出现高亮颜色
     */
    private void avoidHintColor(View view) {
        // Only TextViews are changed. A transparent highlight hides the selection color that
        // LinkMovementMethod paints over a tapped span.
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void init(View view) {

        // init runs from onCreateView, after onCreateDialog has made the dialog, so these false
        // settings replace the outside-touch setting made there.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consuming KEYCODE_BACK for both its down and up events keeps back from closing
                // the dialog. Other keys return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });

        tvContent = view.findViewById(R.id.tv_content);
        tvAgree = view.findViewById(R.id.tv_agree);
        tvUnAgree = view.findViewById(R.id.tv_unagree);

        tvAgree.setOnClickListener(this);
        tvUnAgree.setOnClickListener(this);
    }

    private void initData() {

        // The offsets below are character positions in this string resource, with exclusive ends:
        // characters 85 to 90 become the first link and 92 to 97 the second. A text shorter than
        // 98 characters makes setSpan throw, and any edit to the text must keep these offsets in
        // step.
        String str = getResources().getString(R.string.agree_content);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        spannableString.setSpan(new UserAgreementSpan(), 85, 91, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);//用户协议
        spannableString.setSpan(new PrivacyPolicySpan(), 92, 98, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);//隐私政策

        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvContent.setText(spannableString);

    }

    //用户协议
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            avoidHintColor(widget);//避免点击后出现高亮颜色
            // The highlight is cleared even when the fragment has been removed; only the callback
            // is skipped.
            if (!isAdded()) return;
            if (mOnUserAgreementClick != null)
                mOnUserAgreementClick.onUserAgreementClick();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super.updateDrawState is not called, so the span gets only this color and none of
            // the default link styling such as the underline.
            ds.setColor(Color.parseColor("#057dff"));//设置文字颜色
        }
    }

    //隐私政策
    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            avoidHintColor(widget);//避免点击后出现高亮颜色
            if (!isAdded()) return;
            if (mOnUserAgreementClick != null)
                mOnUserAgreementClick.onPrivacyPolicyClick();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Same styling as the user agreement span, so both links look alike.
            ds.setColor(Color.parseColor("#057dff"));//设置文字颜色
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons check the listener and isAdded before calling. Neither dismisses the dialog
        // here, which leaves closing it to the listener.
        switch (view.getId()) {
            case R.id.tv_agree://同意
                if (mOnUserAgreementClick != null) {
                    if (isAdded()) {
                        mOnUserAgreementClick.onAgreeClick();
                    }
                }
                break;
            case R.id.tv_unagree://不同意
                if (mOnUserAgreementClick != null) {
                    if (isAdded()) {
                        mOnUserAgreementClick.onUnAgreeClick();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed before setContentView, as requestWindowFeature requires.
        dialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_user_agreement_dialog);
        // 设置点击对话框外部,对话框消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_user_agreement_dialog, container, false);
        view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        // init must run before initData, because initData writes into tvContent, which init looks
        // up.
        init(view);
        initData();
        return view;
    }

    /**
     * Read at tap time, so it can be set before or after the dialog is shown.
     */
    public void setOnUserAgreementClick(OnUserAgreementClickListener mOnUserAgreementClick) {
        this.mOnUserAgreementClick = mOnUserAgreementClick;
    }

    public interface OnUserAgreementClickListener {
        void onUserAgreementClick();//用户协议点击

        void onPrivacyPolicyClick();//隐私政策点击

        void onAgreeClick();//点击同意

        void onUnAgreeClick();//点击不同意
    }
}
