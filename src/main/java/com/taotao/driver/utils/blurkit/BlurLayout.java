/*
 * Draws the window root into a small bitmap and stretches that bitmap over this view in onDraw. A
 * self-posting Runnable repeats the capture on each animation frame while running is set and
 * locked is not. Calling lockView makes the next frame stop, which keeps the last bitmap on
 * screen.
 */
package com.taotao.driver.utils.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame that shows a blurred copy of the window content behind it. The copy is drawn at 1/8 size
 * and stretched back with filtering, which softens it. While started it is refreshed every frame;
 * lockView keeps the current copy; pauseBlur drops it.
 */
public class BlurLayout extends FrameLayout {
    private static final int DOWNSCALE = 8;

    private boolean running;
    private boolean locked;
    /**
     * Set only while the root draws into the capture canvas, so draw() can skip this view.
     */
    private boolean capturing;
    private Bitmap blurred;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (running && !locked) {
                capture();
                // The Runnable reposts itself only while the check above holds, so lockView or
                // pauseBlur ends the loop at the next frame.
                postOnAnimation(this);
            }
        }
    };

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void startBlur() {
        running = true;
        locked = false;
        capture();
        // Removes any pending frame first, so repeated startBlur calls never run two loops.
        removeCallbacks(frame);
        postOnAnimation(frame);
    }

    public void lockView() {
        locked = true;
    }

    public void pauseBlur() {
        running = false;
        locked = false;
        removeCallbacks(frame);
        // Dropping the bitmap and invalidating makes onDraw show nothing behind the children.
        blurred = null;
        invalidate();
    }

    private void capture() {
        View root = getRootView();
        int w = getWidth() / DOWNSCALE;
        int h = getHeight() / DOWNSCALE;
        // Stops when the view is too small or has no size yet, or when it is its own root. A
        // 1080x300 view gives a 135x37 bitmap.
        if (root == null || root == this || w <= 0 || h <= 0) {
            return;
        }
        int[] self = new int[2];
        int[] base = new int[2];
        getLocationInWindow(self);
        root.getLocationInWindow(base);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        // The translate is in full-size units, since it follows the scale. With the view at
        // (0,600) and the root at (0,0), it shifts by -600, so the window area behind the view
        // lands at the bitmap's origin.
        canvas.translate(base[0] - self[0], base[1] - self[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            // The flag is cleared even if drawing throws, so the view does not stay hidden.
            capturing = false;
        }
        blurred = bitmap;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Left out of its own copy of the window.
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            // The 1/8-size bitmap is stretched over the whole view, and the filtering paint
            // smooths it.
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dst, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop so no capture runs after the view leaves the window.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
