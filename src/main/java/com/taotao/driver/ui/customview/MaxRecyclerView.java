/*
 * RecyclerView that always asks for the full height of its content, so a scrolling parent shows
 * every item.
 */
package com.taotao.driver.ui.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxRecyclerView  extends RecyclerView{
    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits. With
        // AT_MOST, the list may grow as tall as its items need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    public MaxRecyclerView(Context context) {
        super(context);
    }
}
