/*
 * Keeps a map usable inside a NestedScrollView. While a gesture is in progress, the container asks
 * the scroll view not to intercept it, and it lifts that request on finger-up. It never intercepts
 * the events itself, so its children still receive every event.
 */
package com.taotao.driver.utils.maputils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MapContainer extends RelativeLayout {

    public NestedScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stop the enclosing scroll view from taking touches while the map is being dragged
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * This must be called before any touch reaches the container, because onInterceptTouchEvent
     * uses scrollView on every event.
     */
    public void setScrollView(NestedScrollView scrollView){
        this.scrollView = scrollView;
    }
}
