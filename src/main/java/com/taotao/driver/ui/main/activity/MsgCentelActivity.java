/*
 * Shows a two-tab message center. initView sets the header title, then builds a pager holding a
 * message fragment and a bulletin fragment, with titles in the same order, and styles a tab strip
 * and attaches it to that pager. The activity registers itself as the pager's page-change listener
 * but only records the last scrolled position. Back and subtitle taps both close the screen. It
 * binds no presenter.
 */
package com.taotao.driver.ui.main.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.base.BaseFragment;
import com.taotao.driver.base.BaseFragmentStateAdapter;
import com.taotao.driver.base.MvpBasePresenter;
import com.taotao.driver.ui.customview.tabstrip.PagerSlidingTabStrip;
import com.taotao.driver.ui.main.fragment.BulletinFragment;
import com.taotao.driver.ui.main.fragment.MsgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：消息中心
 */
public class MsgCentelActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * These three views are assigned by the generated view binder from the layout ids and set back
     * to null by its unbind.
     */
    TextView tvMaintitle;
    PagerSlidingTabStrip paperTabStrip;
    ViewPager viewPager;
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Holds the position reported by the latest onPageScrolled callback.
     */
    private int onPageScrolledPosition;


    private MsgFragment msgFragment;
    private BulletinFragment bulletinFragment;

    /**
     * The same list is handed to the adapter, so its order decides which page each tab shows.
     */
    private List<BaseFragment> fragments;
    private BaseFragmentStateAdapter baseFragmentAdapter;

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvMaintitle.setVisibility(View.VISIBLE);
        tvMaintitle.setText("消息中心");
        setViewPagerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msgcentel;
    }

    private void setViewPagerView() {
        // Cleared first, so a repeated call does not leave four titles for two fragments.
        titles.clear();
        titles.add("消息");
        titles.add("公告");
        // Index 0 is the message page and index 1 the bulletin page, matching the titles added
        // just above.
        fragments = getFragments();
        baseFragmentAdapter =
                new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(baseFragmentAdapter);
        //设置Page间间距
        int pageMargin =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        //设置缓存的页面数量
        viewPager.setOffscreenPageLimit(1);

        paperTabStrip.setSelectedTextColorResource(R.color.color_ffffff);
        paperTabStrip.setTextColor(ContextCompat.getColor(this, R.color.color_9c9c9c));
        // getDimensionPixelSize converts the dimension resource to whole pixels before it is
        // passed to the strip.
        paperTabStrip.setTextSize(
                getResources().getDimensionPixelSize(R.dimen.sp_14));
        paperTabStrip.setTabPaddingLeftRight(
                getResources().getDimensionPixelSize(
                        R.dimen.dp_0_5));
        paperTabStrip.setSelectedTabTypefaceStyle(null, android.graphics.Typeface.BOLD);
        paperTabStrip.setIndicatorAsWideAsText(false);
        viewPager.setCurrentItem(0);
        paperTabStrip.setViewPager(viewPager);
        paperTabStrip.setScrollContainer(false);
        viewPager.addOnPageChangeListener(this);
    }

    private List<BaseFragment> getFragments() {
        // Builds a new list on each call and also stores it in the field, so the caller's
        // assignment gets the same object.
        fragments = new ArrayList<>();
        msgFragment = MsgFragment.newInstance(0, "0");
        bulletinFragment = BulletinFragment.newInstance(1, "1");
        fragments.add(msgFragment);
        fragments.add(bulletinFragment);
        return fragments;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolledPosition = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The back icon and the subtitle are the two views the binder routes here; both simply close
     * the activity.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_subtitle) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the activity's own references are dropped; the fragments stay in the adapter's
        // list.
        if (null != msgFragment) {
            msgFragment = null;
        }
        if (null != bulletinFragment) {
            bulletinFragment = null;
        }
    }
}
