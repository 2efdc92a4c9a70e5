/*
 * A statistics card view that shows today's figure, a line comparing yesterday with the day
 * before, and two horizontal bars for those two days whose widths follow their values.
 * Construction inflates the layout and caches the child TextViews. setData then stores the type
 * and both entities, works out the pixel width that stands for a full bar, and calls setUIStyle.
 * setUIStyle picks one of three branches by STATISTICS_TYPE to set the title, the backgrounds, the
 * styled SpannableStrings and the bar LayoutParams. Every branch places its spans at fixed
 * character offsets, so those indices depend on the exact literal prefixes and suffixes in the
 * text.
 */
package com.taotao.driver.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.entity.MainSumEntity;
import com.taotao.driver.entity.StatisticsEntity;
import com.taotao.driver.utils.DateUtils;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.FormatUtils;

/**
 * Must be created with an AppCompatActivity context, because setData casts mContext to that type
 * to read the window width.
 */
public class StatisticsLayout extends LinearLayout {

    /**
     * Context kept from the constructor; it is used for drawables and colors and, through the cast
     * in setData, for the window width.
     */
    private Context mContext;
    /**
     * Inputs from the latest setData call; setUIStyle reads them, so setData has to run before it.
     */
    private MainSumEntity mMainSumEntity;
    private StatisticsEntity mStatisticsEntity;
    private STATISTICS_TYPE mTYPE;
    private TextView tvSTitle;
    private TextView tvSToday;
    private TextView tvSDiffer;
    private TextView tvSYesterdayBg;
    private TextView tvSYesterday;
    private TextView tvSBeforeYesterdayBg;
    private TextView tvSBeforeYesterday;
    /**
     * Scratch state that each setUIStyle run rebuilds. Only the active type's branch refreshes its
     * own numeric fields, so the fields of the other types keep older values.
     */
    private String mTodayCount;
    private String strYesterday;
    private String strBeforeYesterday;
    private SpannableString spaStr;
    private SpannableString spaStrDiffer;
    private SpannableString spaStrYesterday;
    private SpannableString spaStrBeforeYesterday;
    private int orderCountBeforeYesterday;
    private int orderCountYesterday;
    private int orderDiffer;
    private double totalOrderAmountBeforeYesterday;
    private double totalOrderAmountYesterday;
    private double totalOrderAmountDiffer;
    private double onlineTimetYesterday;
    private double onlineTimeBeforeYesterday;
    private double onlineTimeDiffer;
    /**
     * Bar width in pixels that stands for a ratio of 1: the window width minus 50dp.
     */
    private int getWindowWidthText;
    /**
     * Bar width of 44dp, used for both bars when both days are zero.
     */
    private int getMinWidthText;
    /**
     * Scratch LayoutParams, replaced on every run and applied to the two bar background views.
     */
    private FrameLayout.LayoutParams lPYesterday;
    private FrameLayout.LayoutParams lPBeforeYesterday;
    public StatisticsLayout(final Context context) {
        this(context, null);
    }

    public StatisticsLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so init runs once per instance, before any setData, and
     * the TextView fields are non-null by the time setUIStyle uses them.
     */
    public StatisticsLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    //内容部分的视图都初始化在这里
    private void init() {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // each lookup below searches this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_statistics_layout, this);
        tvSTitle = view.findViewById(R.id.tv_s_title);
        tvSToday = view.findViewById(R.id.tv_s_today);
        tvSDiffer = view.findViewById(R.id.tv_s_differ);
        tvSYesterdayBg = view.findViewById(R.id.tv_s_yesterday_bg);
        tvSYesterday = view.findViewById(R.id.tv_s_yesterday);
        tvSBeforeYesterdayBg = view.findViewById(R.id.tv_s_before_yesterday_bg);
        tvSBeforeYesterday = view.findViewById(R.id.tv_s_before_yesterday);
    }

    /**
     * 接单量 | 在线时长 | 总流水
     */
    public void setData(STATISTICS_TYPE mTYPE, MainSumEntity mMainSumEntity, StatisticsEntity mStatisticsEntity) {
        this.mTYPE = mTYPE;
        this.mMainSumEntity = mMainSumEntity;
        this.mStatisticsEntity = mStatisticsEntity;
        // The cast throws ClassCastException unless the context is an AppCompatActivity. For
        // example, if the window is 1080 px wide and 50dp is 150 px, the bars are scaled against
        // 930 px.
        getWindowWidthText = DensityUtil.getWindowWidth((AppCompatActivity) mContext) - DensityUtil.dip2px(mContext, 50);
        getMinWidthText = DensityUtil.dip2px(mContext, 44);
        // Both widths have to be set before this call, because the bar branches read them.
        setUIStyle();
    }

    /**
     * mTYPE must be non-null, since a switch on a null enum throws NullPointerException.
     * mStatisticsEntity and its two day objects are used without null checks, unlike
     * mMainSumEntity.
     */
    private void setUIStyle() {
        switch (mTYPE) {
        case ORDERCOUNT:
            tvSTitle.setText(R.string.main_2);
            tvSToday.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid2169af_radius_tl_tr5));
            tvSYesterdayBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solidd4eaff_radius90));

            //今日接单量
            mTodayCount = mMainSumEntity != null ? "今日已接 " + mMainSumEntity.getOrderCount() + " 单" : "";
            // A null mMainSumEntity gives an empty string and the spans are skipped, because their
            // fixed offsets would be out of range on empty text. '今日已接 ' is 5 characters and ' 单'
            // is 2, so for 12 orders the 9-character '今日已接 12 单' gets 0–5 shrunk, '12' at 5–7
            // bold, and 7–9 shrunk.
            spaStr = new SpannableString(mTodayCount);
            if (!TextUtils.isEmpty(mTodayCount)) {
                spaStr.setSpan(new RelativeSizeSpan(0.7f), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spaStr.setSpan(new StyleSpan(Typeface.BOLD), 5, spaStr.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStr.setSpan(new RelativeSizeSpan(0.7f), spaStr.length() - 2, spaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvSToday.setText(spaStr);

            //昨日比前日
            orderCountYesterday = mStatisticsEntity.getYesterdayBO().getOrderCount();
            orderCountBeforeYesterday = mStatisticsEntity.getDayBeforeYesterdayBO().getOrderCount();
            // The sign of the difference picks both the wording here and the bar branch below;
            // both wordings use the same color.
            orderDiffer = orderCountYesterday - orderCountBeforeYesterday;
            if (orderDiffer >= 0) {
                // The prefix '昨天比前天接单量增加 ' is 11 characters, so bold and color run from 11 up to
                // the 2-character ' 单' suffix, which covers just the number.
                spaStrDiffer = new SpannableString("昨天比前天接单量增加 " + orderDiffer + " 单");
                spaStrDiffer.setSpan(new StyleSpan(Typeface.BOLD), 11, spaStrDiffer.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStrDiffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_E83E53)), 11, spaStrDiffer.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Math.abs keeps the number positive because '减少' already states the direction.
                // For example, 3 orders yesterday and 5 the day before give orderDiffer −2 and
                // text ending '减少 2 单'.
                spaStrDiffer = new SpannableString("昨天比前天接单量减少 " + Math.abs(orderDiffer) + " 单");
                spaStrDiffer.setSpan(new StyleSpan(Typeface.BOLD), 11, spaStrDiffer.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStrDiffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_E83E53)), 11, spaStrDiffer.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvSDiffer.setText(spaStrDiffer);

            // Day offset 1 asks DateUtils for yesterday's weekday label and 2 for the day before.
            // indexOf('单') splits the string: 8 orders give '8单 …' with 0–1 bold and everything
            // from '单' onward at 0.7 size.
            strYesterday = orderCountYesterday + "单 " + DateUtils.getWeekDayComparedToDay(false, 1);
            spaStrYesterday = new SpannableString(strYesterday);
            spaStrYesterday.setSpan(new RelativeSizeSpan(0.7f), strYesterday.indexOf("单"), strYesterday.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spaStrYesterday.setSpan(new StyleSpan(Typeface.BOLD), 0, strYesterday.indexOf("单"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSYesterday.setText(spaStrYesterday);

            strBeforeYesterday = orderCountBeforeYesterday + "单 " + DateUtils.getWeekDayComparedToDay(false, 2);
            spaStrBeforeYesterday = new SpannableString(strBeforeYesterday);
            spaStrBeforeYesterday.setSpan(new RelativeSizeSpan(0.7f), strBeforeYesterday.indexOf("单"), strBeforeYesterday.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spaStrBeforeYesterday.setSpan(new StyleSpan(Typeface.BOLD), 0, strBeforeYesterday.indexOf("单"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSBeforeYesterday.setText(spaStrBeforeYesterday);

            //根据差值设置昨日和前日柱状图的宽度
            if (orderDiffer == 0) {
                if (orderCountYesterday == 0) {
                    lPYesterday = new FrameLayout.LayoutParams(getMinWidthText, LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(getMinWidthText, LayoutParams.WRAP_CONTENT);
                } else {
                    lPYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            } else {
                // The larger day fills the parent and the smaller one is scaled against
                // getWindowWidthText. The double cast avoids integer division, which would round
                // the ratio down to 0. For example, 10 against 4 with 930 px gives (int)(930 ×
                // 0.4) = 372 px. No minimum applies here, so a day with 0 gets a 0-px bar.
                if (orderDiffer > 0) {
                    lPYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams((int) (getWindowWidthText * ((double) orderCountBeforeYesterday / orderCountYesterday)), LayoutParams.WRAP_CONTENT);
                } else {
                    lPYesterday = new FrameLayout.LayoutParams((int) (getWindowWidthText * ((double) orderCountYesterday / orderCountBeforeYesterday)), LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            }
            // New LayoutParams replace any set from the layout XML, so margins or gravity declared
            // there fall back to the defaults.
            tvSYesterdayBg.setLayoutParams(lPYesterday);
            tvSBeforeYesterdayBg.setLayoutParams(lPBeforeYesterday);
            break;

        // Same structure as ORDERCOUNT, with hours as the unit and parsed double values.
        case ONLINETIME:
            tvSTitle.setText(R.string.main_3);
            tvSToday.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid29c73a_radius_tl_tr5));
            tvSYesterdayBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solidb8f7bf_radius90));

            //今日在线时长
            mTodayCount = mMainSumEntity != null ? "今日在线 " + FormatUtils.formatHourStoS(mMainSumEntity.getOnlineTime()) + " 小时" : "";
            // '今日在线 ' is 5 characters and ' 小时' is 3, hence length − 3 here instead of length − 2.
            spaStr = new SpannableString(mTodayCount);
            if (!TextUtils.isEmpty(mTodayCount)) {
                spaStr.setSpan(new RelativeSizeSpan(0.7f), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spaStr.setSpan(new StyleSpan(Typeface.BOLD), 5, spaStr.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStr.setSpan(new RelativeSizeSpan(0.7f), spaStr.length() - 3, spaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvSToday.setText(spaStr);

            //昨日比前日
            onlineTimetYesterday = Double.parseDouble(mStatisticsEntity.getYesterdayBO().getOnlineTime());
            onlineTimeBeforeYesterday = Double.parseDouble(mStatisticsEntity.getDayBeforeYesterdayBO().getOnlineTime());
            onlineTimeDiffer = onlineTimetYesterday - onlineTimeBeforeYesterday;
            if (onlineTimeDiffer >= 0) {
                // The spans start at index 11 and stop before the 3-character ' 小时' suffix.
                // formatHourDtoS turns the double difference into display text.
                spaStrDiffer = new SpannableString("昨天比前天在线时长增加 " + FormatUtils.formatHourDtoS(onlineTimeDiffer) + " 小时");
                spaStrDiffer.setSpan(new StyleSpan(Typeface.BOLD), 11, spaStrDiffer.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStrDiffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_E83E53)), 11, spaStrDiffer.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spaStrDiffer = new SpannableString("昨天比前天在线时长减少  " + FormatUtils.formatHourDtoS(Math.abs(onlineTimeDiffer)) + " 小时");
                spaStrDiffer.setSpan(new StyleSpan(Typeface.BOLD), 11, spaStrDiffer.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStrDiffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_E83E53)), 11, spaStrDiffer.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvSDiffer.setText(spaStrDiffer);

            // The bar label formats the same string field that was parsed above. indexOf('小时')
            // bolds the number and shrinks the unit and the weekday.
            strYesterday = FormatUtils.formatHourStoS(mStatisticsEntity.getYesterdayBO().getOnlineTime()) + "小时 " + DateUtils.getWeekDayComparedToDay(false, 1);
            spaStrYesterday = new SpannableString(strYesterday);
            spaStrYesterday.setSpan(new RelativeSizeSpan(0.7f), strYesterday.indexOf("小时"), strYesterday.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spaStrYesterday.setSpan(new StyleSpan(Typeface.BOLD), 0, strYesterday.indexOf("小时"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSYesterday.setText(spaStrYesterday);

            strBeforeYesterday = FormatUtils.formatHourStoS(mStatisticsEntity.getDayBeforeYesterdayBO().getOnlineTime()) + "小时 " + DateUtils.getWeekDayComparedToDay(false, 2);
            spaStrBeforeYesterday = new SpannableString(strBeforeYesterday);
            spaStrBeforeYesterday.setSpan(new RelativeSizeSpan(0.7f), strBeforeYesterday.indexOf("小时"), strBeforeYesterday.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spaStrBeforeYesterday.setSpan(new StyleSpan(Typeface.BOLD), 0, strBeforeYesterday.indexOf("小时"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSBeforeYesterday.setText(spaStrBeforeYesterday);

            //根据差值设置昨日和前日柱状图的宽度
            if (onlineTimeDiffer == 0) {
                if (onlineTimetYesterday == 0) {
                    lPYesterday = new FrameLayout.LayoutParams(getMinWidthText, LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(getMinWidthText, LayoutParams.WRAP_CONTENT);
                } else {
                    lPYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            } else {
                if (onlineTimeDiffer > 0) {
                    lPYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Same scaling as the order branch, with no cast needed for doubles. For
                    // example, 6.0 h yesterday, 4.5 h the day before and 930 px give (int)(930 ×
                    // 0.75) = 697 px for the day before.
                    lPBeforeYesterday = new FrameLayout.LayoutParams((int) (getWindowWidthText * (onlineTimeBeforeYesterday / onlineTimetYesterday)), LayoutParams.WRAP_CONTENT);
                } else {
                    lPYesterday = new FrameLayout.LayoutParams((int) (getWindowWidthText * (onlineTimetYesterday / onlineTimeBeforeYesterday)), LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            }
            tvSYesterdayBg.setLayoutParams(lPYesterday);
            tvSBeforeYesterdayBg.setLayoutParams(lPBeforeYesterday);
            break;

        // Same structure again, with money amounts in 元.
        case TOTALORDERAMOUNT:
            tvSTitle.setText(R.string.main_4);
            tvSToday.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solidff6013_radius_tl_tr5));
            tvSYesterdayBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solidfbe6dc_radius90));

            //今日总流水
            mTodayCount = mMainSumEntity != null ? "今日流水 " + FormatUtils.formatPriceStrStoS(mMainSumEntity.getTotalOrderAmount()) + " 元" : "";
            // '今日流水 ' is 5 characters and ' 元' is 2, so the offsets match the order-count branch.
            spaStr = new SpannableString(mTodayCount);
            if (!TextUtils.isEmpty(mTodayCount)) {
                spaStr.setSpan(new RelativeSizeSpan(0.7f), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spaStr.setSpan(new StyleSpan(Typeface.BOLD), 5, spaStr.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStr.setSpan(new RelativeSizeSpan(0.7f), spaStr.length() - 2, spaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvSToday.setText(spaStr);

            //昨日比前日
            totalOrderAmountYesterday = Double.parseDouble(mStatisticsEntity.getYesterdayBO().getTotalOrderAmount());
            totalOrderAmountBeforeYesterday = Double.parseDouble(mStatisticsEntity.getDayBeforeYesterdayBO().getTotalOrderAmount());
            totalOrderAmountDiffer = totalOrderAmountYesterday - totalOrderAmountBeforeYesterday;
            // A NaN difference matches neither branch, which leaves spaStrDiffer from an earlier
            // call, or null, to be shown. Spans start at 12. Bold ends before the final '元'
            // (length − 1), while the color ends before ' 元' (length − 2).
            if (totalOrderAmountDiffer >= 0) {
                spaStrDiffer = new SpannableString("昨天比前天的订单流水增加 " + FormatUtils.formatPriceDtoS(totalOrderAmountDiffer) + " 元");
                spaStrDiffer.setSpan(new StyleSpan(Typeface.BOLD), 12, spaStrDiffer.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStrDiffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_E83E53)), 12, spaStrDiffer.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (totalOrderAmountDiffer < 0) {
                spaStrDiffer = new SpannableString("昨天比前天的订单流水减少  " + FormatUtils.formatPriceDtoS(Math.abs(totalOrderAmountDiffer)) + " 元");
                spaStrDiffer.setSpan(new StyleSpan(Typeface.BOLD), 12, spaStrDiffer.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spaStrDiffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_E83E53)), 12, spaStrDiffer.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvSDiffer.setText(spaStrDiffer);

            // The price label is split at the first '元': the amount before it is bold, and the
            // unit and weekday after it are shrunk.
            strYesterday = FormatUtils.formatPriceStrStoS(mStatisticsEntity.getYesterdayBO().getTotalOrderAmount()) + "元 " + DateUtils.getWeekDayComparedToDay(false, 1);
            spaStrYesterday = new SpannableString(strYesterday);
            spaStrYesterday.setSpan(new RelativeSizeSpan(0.7f), strYesterday.indexOf("元"), strYesterday.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spaStrYesterday.setSpan(new StyleSpan(Typeface.BOLD), 0, strYesterday.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSYesterday.setText(spaStrYesterday);

            strBeforeYesterday = FormatUtils.formatPriceStrStoS(mStatisticsEntity.getDayBeforeYesterdayBO().getTotalOrderAmount()) + "元 " + DateUtils.getWeekDayComparedToDay(false, 2);
            spaStrBeforeYesterday = new SpannableString(strBeforeYesterday);
            spaStrBeforeYesterday.setSpan(new RelativeSizeSpan(0.7f), strBeforeYesterday.indexOf("元"), strBeforeYesterday.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spaStrBeforeYesterday.setSpan(new StyleSpan(Typeface.BOLD), 0, strBeforeYesterday.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSBeforeYesterday.setText(spaStrBeforeYesterday);

            //根据差值设置昨日和前日柱状图的宽度
            if (totalOrderAmountDiffer == 0) {
                if (totalOrderAmountYesterday == 0) {
                    lPYesterday = new FrameLayout.LayoutParams(getMinWidthText, LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(getMinWidthText, LayoutParams.WRAP_CONTENT);
                } else {
                    lPYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            } else {
                if (totalOrderAmountDiffer > 0) {
                    lPYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // For example, 200 yesterday and 50 the day before with 930 px give (int)(930
                    // × 0.25) = 232 px for the day before.
                    lPBeforeYesterday = new FrameLayout.LayoutParams((int) (getWindowWidthText * (totalOrderAmountBeforeYesterday / totalOrderAmountYesterday)), LayoutParams.WRAP_CONTENT);
                } else {
                    lPYesterday = new FrameLayout.LayoutParams((int) (getWindowWidthText * (totalOrderAmountYesterday / totalOrderAmountBeforeYesterday)), LayoutParams.WRAP_CONTENT);
                    lPBeforeYesterday = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            }
            tvSYesterdayBg.setLayoutParams(lPYesterday);
            tvSBeforeYesterdayBg.setLayoutParams(lPBeforeYesterday);
            break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops this view's references to the built strings once it is detached. Clearing these
        // fields does not clear the TextViews' text, and the next setData call rebuilds them.
        super.onDetachedFromWindow();
        spaStr = null;
        spaStrDiffer = null;
        spaStrYesterday = null;
        spaStrBeforeYesterday = null;
    }

    /**
     * Selects which setUIStyle branch runs. Each constant fixes the card's title, colors, unit and
     * text offsets.
     */
    public enum STATISTICS_TYPE {
        ORDERCOUNT, ONLINETIME, TOTALORDERAMOUNT
    }
}
