/*
 * The layout places its children side by side in one row, and scrolling the layout's own content
 * shifts them left, clamped between zero and the menu width. The touch listener records the
 * touched row on down, claims the gesture once a mostly horizontal move passes the touch slop,
 * drives slideTo while the finger moves, and snaps the row on release. It remembers at most one
 * opened row between gestures.
 */
package com.taotao.driver.ui.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * List row whose first child is the content and whose other children form a menu laid out to the
 * right of it. Sliding the row left shows the menu. The rows are driven by
 * OnSwipeItemTouchListener on their RecyclerView.
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child takes this layout's full width, so menu children start just past its
            // right edge; for a 400-wide row with menus 80 and 120 wide, they sit at 400 to 480
            // and 480 to 600.
            int width = i == 0 ? right - left : child.getMeasuredWidth();
            child.layout(x, 0, x + width, child.getMeasuredHeight());
            x += width;
        }
    }

    /**
     * Sums the laid-out widths of every child after the first, so it is 0 before the first layout
     * pass; in the example above it is 200.
     */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    /**
     * With a 200-wide menu, slideTo(-30) scrolls to 0 and slideTo(250) scrolls to 200.
     */
    void slideTo(int x) {
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    public void open() {
        slideTo(getMenuWidth());
    }

    /**
     * Jumps straight back to the content with no animation.
     */
    public void close() {
        scrollTo(0, 0);
    }

    /**
     * Slides the row under a horizontal drag and, on release, opens it when more than half of the
     * menu shows, else closes it. A touch on another row closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout target;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A row that is not a SwipeItemLayout leaves target null, so the listener
                    // never intercepts and onTouchEvent returns at once.
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // This runs on down, before any drag starts, so even a tap on empty list space
                    // shuts the open row.
                    if (opened != null && opened != target) {
                        opened.close();
                        opened = null;
                    }
                    downX = e.getX();
                    downY = e.getY();
                    // Starting from the row's current offset lets a drag on an already open row
                    // continue from its open position.
                    startScroll = target == null ? 0 : target.getScrollX();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // With a slop of 8, a move of dx -20 and dy 5 starts a drag, while dx -20 and
                    // dy 30 does not, and the list keeps scrolling vertically.
                    if (target != null && !dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Stops the RecyclerView's parent from taking the horizontal drag for its
                        // own scrolling.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
            }
            // Returning true sends the rest of the gesture to onTouchEvent.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Dragging left makes dx negative and the scroll larger: startScroll 0 and dx
                    // -150 give slideTo(150).
                    target.slideTo(startScroll - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // With a 200-wide menu, a scroll of 101 opens the row and a scroll of 100
                    // closes it.
                    if (target.getScrollX() > target.getMenuWidth() / 2) {
                        target.open();
                        opened = target;
                    } else {
                        target.close();
                        opened = null;
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
