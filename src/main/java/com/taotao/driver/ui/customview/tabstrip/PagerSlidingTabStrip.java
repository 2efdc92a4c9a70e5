/*
 * The strip gets its state from two pager callbacks. Scroll callbacks set currentPosition and
 * currentOffset, which onDraw uses to slide the line between two tabs, and the selection callback
 * restyles the tabs. notifyDataSetChanged rebuilds the tabs from the adapter; setViewPager calls
 * it once, and later adapter changes need another call. Each style setter stores its value and
 * restyles at once, so the setters work before or after a pager is set.
 */
package com.taotao.driver.ui.customview.tabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page title of a ViewPager, with a line under the selected tab. Tapping a
 * tab turns the pager to it; turning the pager moves the line and the selected style.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;

    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private int textSize;
    private int tabPadding;
    private int indicatorHeight;
    private boolean indicatorAsWideAsText = true;
    private Typeface selectedTypeface;
    private int selectedTypefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width, so the weighted tabs share it equally when
        // they fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; clearing this flag lets the indicator line draw.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // The defaults are converted to pixels: 14sp text, 12dp padding and a 2dp line, which at
        // density 2 and font scale 1 are 28, 24 and 4 pixels.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left of the two visible pages and positionOffset its 0 to 1
                // fraction toward the next, so halfway from tab 1 to tab 2 gives 1 and 0.5.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Needs a pager whose adapter is already set, because it reads the count and titles from it.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the container's width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Resetting the offset puts the line fully under the current tab until the next scroll
        // callback.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        updateTabStyles();
    }

    private void updateTabStyles() {
        // With no pager yet, tab 0 is styled as the selected one.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // textSize already holds pixels, so the unit is given as PX to keep it from being
            // scaled again.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            if (i == selected) {
                tab.setTextColor(selectedTextColor);
                // A null selectedTypeface with a style makes the TextView use the default family
                // in that style.
                tab.setTypeface(selectedTypeface, selectedTypefaceStyle);
            } else {
                tab.setTextColor(textColor);
                tab.setTypeface(null, Typeface.NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Nothing is drawn before any tabs exist, or when the pager's position lies past the
        // rebuilt tabs.
        if (count == 0 || currentPosition >= count) {
            return;
        }
        float[] line = tabLine(currentPosition);
        // If tab 1's line spans 100 to 200 and tab 2's spans 200 to 320, an offset of 0.25 gives a
        // line from 125 to 230.
        if (currentOffset > 0f && currentPosition < count - 1) {
            float[] next = tabLine(currentPosition + 1);
            line[0] += (next[0] - line[0]) * currentOffset;
            line[1] += (next[1] - line[1]) * currentOffset;
        }
        // The line always takes the selected text colour.
        indicatorPaint.setColor(selectedTextColor);
        int height = getHeight();
        canvas.drawRect(line[0], height - indicatorHeight, line[1], height, indicatorPaint);
    }

    /**
     * Left and right of the line under the tab: the whole tab, or only its text.
     */
    private float[] tabLine(int position) {
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorAsWideAsText) {
            // The tab's own paint carries the size set by updateTabStyles; a tab from 100 to 200
            // with text 60 wide gives a line from 120 to 180.
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float middle = (left + right) / 2f;
            left = middle - textWidth / 2f;
            right = middle + textWidth / 2f;
        }
        return new float[]{left, right};
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the Context.
     */
    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    public void setSelectedTabTypefaceStyle(Typeface typeface, int style) {
        this.selectedTypeface = typeface;
        this.selectedTypefaceStyle = style;
        updateTabStyles();
    }

    /**
     * Only redraws, because this setting is read only in onDraw.
     */
    public void setIndicatorAsWideAsText(boolean asWideAsText) {
        this.indicatorAsWideAsText = asWideAsText;
        invalidate();
    }
}
