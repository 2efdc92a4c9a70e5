/*
 * A labelled picker row. The label and initial value come from the CustomChooseView XML
 * attributes, and a click anywhere on the row is forwarded to an OnChooseViewListener. The value
 * text doubles as a placeholder while nothing is chosen. setValue and getValue agree on that
 * placeholder string, so callers read an empty string for an unset row while the view shows the
 * placeholder in the hint colour.
 */
package com.taotao.driver.utils.widgetview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.driver.R;

public class CustomChooseView extends LinearLayout {
    public String name;
    public String value;

    public TextView mName;
    public TextView mValue;

    public OnChooseViewListener onChooseViewListener;

    public interface OnChooseViewListener{
        void onChooseViewClick(View v);
    }

    public CustomChooseView(Context context) {
        this(context, null);
    }

    /**
     * The text is trimmed first, so whitespace-only text also reads back as an empty string, just
     * like the placeholder.
     */
    public String getValue() {
        String val = mValue.getText().toString().trim();
        if (TextUtils.isEmpty(val)){
            return "";
        }else if (val.equals("请选择")){
            return "";
        }else {
            return val;
        }

    }

    public void setOnChooseViewListener(OnChooseViewListener onChooseViewListener) {
        this.onChooseViewListener = onChooseViewListener;
    }

    /**
     * Null or empty input shows the placeholder in the hint colour. Passing the placeholder itself
     * gives the same look, and any other text gets the normal colour.
     */
    public void setValue(String text){
        if(!TextUtils.isEmpty(text)){
            if (text.equals("请选择")){
                mValue.setTextColor(getResources().getColor(R.color.contract_detail_hint_color));
            }else {
                mValue.setTextColor(getResources().getColor(R.color.home_nick_name_color));
            }
            mValue.setText(text);
        }else {
            mValue.setTextColor(getResources().getColor(R.color.contract_detail_hint_color));
            mValue.setText("请选择");
        }

    }

    public CustomChooseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View mView = LayoutInflater.from(context).inflate(R.layout.item_for_choose, this, true);
        mName = mView.findViewById(R.id.tv_name);
        mValue = mView.findViewById(R.id.tv_value);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomChooseView);
        // Only attributes actually set in XML are visited. Index 0 fills name and index 1 fills
        // value, and an absent or empty one leaves the layout's own text in place.
        for (int i=0;i<ta.getIndexCount();i++){
            int index = ta.getIndex(i);
            switch (index){
                case 0:
                    name = ta.getString(index);
                    break;
                case 1:
                    value = ta.getString(index);
                    break;
            }
        }
        ta.recycle();
        if (!TextUtils.isEmpty(name)){
            mName.setText(name);
        }
        if (!TextUtils.isEmpty(value)){
            mValue.setText(value);
        }


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made while no listener is set are ignored, and the listener can be set or
                // replaced at any time.
                if (onChooseViewListener != null){
                    onChooseViewListener.onChooseViewClick(v);
                }
            }
        });
    }



}
