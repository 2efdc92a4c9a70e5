/*
 * Builds a full-screen, non-cancellable prompt with a title, a message, and either one button or a
 * pair of buttons. Callers chain the setters, which only store values, and then show the fragment.
 * onCreateView later copies those values into the views through initView and wires the buttons in
 * initData. Each button tap is reported to a ThemeDialogListener together with the Dialog made in
 * onCreateDialog. Because back presses and outside touches cannot close it, the dialog stays up
 * until code closes it.
 */
package com.taotao.driver.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.driver.R;

/*
    substance:通用提示对话框
 */
public class ThemeCenterDialog extends DialogFragment implements View.OnClickListener{
    public String titleStr;//标题
    public String messageStr;//提示内容
    public String singleBtnStr;//单按钮内容
    public String doubleBtnLeftStr;//双按钮左侧内容
    public String doubleBtnRightStr;//双按钮右侧内容
    public ThemeDialogListener listener;//按钮点击
    /**
     * Decides which button row is shown. It stays SINGLE unless setType changes it before the view
     * is built.
     */
    public ThemeDialogType type = ThemeDialogType.SINGLE;
    public TextView tvTitle;
    public TextView tvMessage;
    public LinearLayout doubleLayout;
    public ConstraintLayout singleLayout;
    public TextView singleBtn;
    public TextView doubleBtnLeft;
    public TextView doubleBtnRight;
    public Dialog dialog;
    /**
     * When non-empty, this styled text is shown instead of messageStr.
     */
    public SpannableString mSpannableString;

    /**
     * Needs the button fields that initView sets, so it must run after initView. In the other
     * order the fields are still null and this throws.
     */
    private void initData() {
        doubleBtnLeft.setOnClickListener(this);
        doubleBtnRight.setOnClickListener(this);
        singleBtn.setOnClickListener(this);
    }

    /**
     * Reads the stored fields only once, so setters called after the view exists do not change
     * what is shown. A null type makes the switch throw NullPointerException. Both button rows
     * always get their text, including the hidden one.
     */
    private void initView(View view) {

        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvMessage = view.findViewById(R.id.tv_dialog_msg);
        doubleBtnLeft = view.findViewById(R.id.tv_theme_center_double_left);
        doubleBtnRight = view.findViewById(R.id.tv_theme_center_double_right);
        doubleLayout = view.findViewById(R.id.ll_double_dialog_btn);
        singleLayout = view.findViewById(R.id.cl_single_btn_layout);
        singleBtn = view.findViewById(R.id.tv_theme_center_single);

        switch (type) {
            case SINGLE:
                doubleLayout.setVisibility(View.GONE);
                singleLayout.setVisibility(View.VISIBLE);
                break;
            case DOUBLE:
                doubleLayout.setVisibility(View.VISIBLE);
                singleLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // TextUtils.isEmpty treats null and empty alike, so an unset title or label shows as blank
        // text rather than the word null.
        tvTitle.setText(!TextUtils.isEmpty(titleStr) ? titleStr : "");//设置title
        // If both setSpannable and setMessage were called, only the spannable is shown. An empty
        // spannable falls back to messageStr.
        if(!TextUtils.isEmpty(mSpannableString)){//如果当前msg是spannableString单独处理
            tvMessage.setText(mSpannableString);
        }else{
            tvMessage.setText(!TextUtils.isEmpty(messageStr) ? messageStr : "");//设置msg
        }
        singleBtn.setText(!TextUtils.isEmpty(singleBtnStr) ? singleBtnStr : "");//设置单按钮内容
        doubleBtnRight.setText(!TextUtils.isEmpty(doubleBtnRightStr) ? doubleBtnRightStr : "");//设置双按钮右侧内容
        doubleBtnLeft.setText(!TextUtils.isEmpty(doubleBtnLeftStr) ? doubleBtnLeftStr : "");//设置双按钮左侧内容
    }

    /**
     * 设置双按钮右侧内容
     *
     * @param doubleBtnRightStr
     * @return
     */
    public ThemeCenterDialog setDoubleRightText(String doubleBtnRightStr) {
        this.doubleBtnRightStr = doubleBtnRightStr;
        return this;
    }

    /**
     * 设置双按钮左侧内容
     *
     * @param doubleBtnLeftStr
     * @return
     */
    public ThemeCenterDialog setDoubleLeftText(String doubleBtnLeftStr) {
        this.doubleBtnLeftStr = doubleBtnLeftStr;
        return this;
    }

    /**
     * 设置单按钮内容
     *
     * @param singleBtnStr
     * @return
     */
    public ThemeCenterDialog setSingleText(String singleBtnStr) {
        this.singleBtnStr = singleBtnStr;
        return this;
    }

    /**
     * 提示内容
     *
     * @param messageStr
     * @return
     */
    public ThemeCenterDialog setMessage(String messageStr) {
        this.messageStr = messageStr;
        return this;
    }

    /**
     * 设置msg富文本内容
     * @param spannableString
     * @return
     */
    public ThemeCenterDialog setSpannable(SpannableString spannableString) {
        this.mSpannableString = spannableString;
        return this;
    }

    /**
     * 标题
     *
     * @param titleStr
     * @return
     */
    public ThemeCenterDialog setTitle(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    /**
     * 设置点击监听
     *
     * @param themeDialogListener
     * @return
     */
    public ThemeCenterDialog setOnDialogListener(ThemeDialogListener themeDialogListener) {
        this.listener = themeDialogListener;
        return this;
    }

    /**
     * 设置布局类型
     *
     * @param dialogType
     * @return
     */
    public ThemeCenterDialog setType(ThemeDialogType dialogType) {
        // Takes effect only if called before the view is created, since initView reads type once.
        this.type = dialogType;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Each tap is reported only to the listener, and nothing here dismisses the dialog, so a
        // listener that does nothing leaves it open. With no listener, taps are ignored.
        switch (view.getId()) {
            case R.id.tv_theme_center_single:
                if (null != listener)
                    listener.onSingleSubmit(dialog);
                break;
            case R.id.tv_theme_center_double_left:
                if (null != listener)
                    listener.onDoubleLeft(dialog);
                break;
            case R.id.tv_theme_center_double_right:
                if (null != listener)
                    listener.onDoubleRight(dialog);
                break;
            default:

                break;
        }
    }

    //Dialog类型
    public enum ThemeDialogType {
        SINGLE, DOUBLE
    }

    /**
     * 主题点击监听
     */
    public interface ThemeDialogListener {

        void onSingleSubmit(Dialog dialog);//点击提示对话确定按钮(单按钮)

        void onDoubleLeft(Dialog dialog);// 点击提示对话确定按钮(双按钮左侧)

        void onDoubleRight(Dialog dialog);// 点击提示对话确定按钮(双按钮右侧)

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestWindowFeature must be called before setContentView, so the title bar is removed
        // first.
        dialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_theme_center_dialog);
        // 设置点击对话框外部,对话框不消失
        dialog.setCanceledOnTouchOutside(false);
        //监听返回键
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Widening both window dimensions to match the parent makes the dialog's window cover the
        // whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_theme_center_dialog, container, false);
        // The leading 00 is the alpha, so the root view's own background is fully transparent.
        view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        // The order matters: initView finds the buttons that initData then wires.
        initView(view);// 初始化View
        initData();// 初始化数据
        return view;
    }
}
