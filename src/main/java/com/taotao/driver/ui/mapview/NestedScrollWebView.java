/*
 * Lets a WebView share vertical drags with a nested-scrolling parent. Each move's distance is
 * first offered to the parent, the page then scrolls what is left, and whatever the page could not
 * use is passed back to the parent. Touch events are then shifted down by the total the parent
 * took before the WebView sees them, so its own drag tracking ignores that part.
 */
package com.taotao.driver.ui.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling: vertical drags are offered to the scrolling parent
 * (such as a pull-to-refresh layout) before and after the page scrolls itself.
 */
public class NestedScrollWebView extends WebView {
    private int lastY;
    /**
     * Reused for every move; consumed[1] receives the parent's share of the distance.
     */
    private final int[] consumed = new int[2];
    /**
     * offset[1] receives how far this view itself moved in the window during a nested dispatch.
     */
    private final int[] offset = new int[2];
    /**
     * Running total the parent consumed during the current gesture; it is reset on each
     * ACTION_DOWN.
     */
    private int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                nestedOffsetY = 0;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: from 500 to 470 gives dy 30.
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1];
                    // The view moved under the finger, so the last position is corrected to keep
                    // the next delta in view coordinates.
                    lastY -= offset[1];
                    nestedOffsetY += consumed[1];
                }
                int before = getScrollY();
                // With dy 30 and the parent consuming 10, the event at 470 is shown as 480, so the
                // page scrolls only 20.
                boolean handled = superTouchShifted(event);
                int scrolled = getScrollY() - before;
                // The scroll the page made is passed as consumed and the rest as unconsumed, so
                // the parent can take an overscroll.
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset);
                // Returns here, so a move is not passed to the WebView a second time below.
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
        }
        return superTouchShifted(event);
    }

    private boolean superTouchShifted(MotionEvent event) {
        MotionEvent shifted = MotionEvent.obtain(event);
        shifted.offsetLocation(0, nestedOffsetY);
        boolean handled = super.onTouchEvent(shifted);
        shifted.recycle();
        return handled;
    }
}
