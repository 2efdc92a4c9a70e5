/*
 * Soft number pad that shows twelve keys in a grid through KeyboardAdapter and forwards each
 * press, with its label and KeyType, to one listener.
 */
package com.taotao.driver.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.taotao.driver.R;

import app.ui.keypad.KeyType;
import app.ui.keypad.KeyboardAdapter;

/**
 * 软数字键盘
 */
public class NumberKeyBoardView extends LinearLayout implements KeyboardAdapter.OnKeyClickListener
{
    public View rootView;

    public GridView gridView;

    public KeyboardAdapter adapter;

    /**
     * Array order sets key order in the grid. The tenth and twelfth entries are word labels rather
     * than digits, and the adapter receives them as labels like the rest.
     */
    public String[] numNames = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "change", "0", "delete"};

    public interface OnNumberKeyBoardListener
    {
        void OnNumberKeyBoradClick(View view, String keyStr, KeyType keyType);
    }

    /**
     * Single listener, which the setter replaces. When it is null, presses are dropped.
     */
    public OnNumberKeyBoardListener onNumberKeyBoradListener;

    public void setOnNumberKeyBoradListener(OnNumberKeyBoardListener onNumberKeyBoradListener)
    {
        this.onNumberKeyBoradListener = onNumberKeyBoradListener;
    }

    public NumberKeyBoardView(Context context)
    {
        this(context, null);
    }

    public NumberKeyBoardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NumberKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_number_keyboard, NumberKeyBoardView.this, true);

        gridView = rootView.findViewById(R.id.grid_view);

        adapter = new KeyboardAdapter(context, numNames);

        // The adapter calls onNumberKeyClick on this view for every key press, which is what links
        // the grid to the outer listener.
        adapter.setListener(this);

        gridView.setAdapter(adapter);


    }

    @Override
    public void onNumberKeyClick(View view, String keyStr, KeyType keyType)
    {
        if (onNumberKeyBoradListener != null)
        {
            onNumberKeyBoradListener.OnNumberKeyBoradClick(view, keyStr, keyType);
        }
    }
}
