/*
 * Builds a title-less dialog entirely in code: a white vertical column of three centered text
 * rows, pinned to the bottom of the screen at full width. Each row's tap is forwarded to a
 * caller-supplied listener. With no listener set, the first two rows do nothing and the third only
 * closes the dialog. Only the cancel row dismisses; the other two leave the dialog open.
 */
package com.taotao.driver.utils.widgetview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet to pick the map app for navigation: AMap (doGetCamera), Baidu (doGetPic) or cancel
 * (doCancel, then the sheet closes).
 */
public class ChooseNaviDialog extends Dialog {

    /**
     * May stay null; every click handler checks it before calling.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doGetCamera();

        void doGetPic();

        void doCancel();
    }

    public ChooseNaviDialog(Context context) {
        super(context);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because the platform rejects window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("高德地图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doGetCamera();
                }
            }
        }));
        root.addView(item("百度地图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doGetPic();
                }
            }
        }));
        root.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
                // Runs even when no listener is set, and after doCancel has returned.
                dismiss();
            }
        }));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame so only the white column
            // shows. The layout is applied after setContentView so the window fills the width and
            // wraps its height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(String text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        // 16 dp converted to pixels and truncated; at density 2.75 this gives 44 px. The text size
        // of 16 below is in sp by default.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setText(text);
        tv.setOnClickListener(listener);
        return tv;
    }
}
