/*
 * Shows a three-page swipeable introduction and sends the user on when they tap the submit button.
 * initView picks an image tier from the screen size, builds three SplashPager pages and hands them
 * to SplashAdapter for the ViewPager. Each page change calls checkState, which toggles the
 * indicator buttons and shows the submit button only on the last page. onClick records that the
 * introduction was seen, then opens the main screen when a saved user record exists and the login
 * screen otherwise.
 */
package com.taotao.driver.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.taotao.driver.R;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.base.BaseTabPager;
import com.taotao.driver.base.MvpBasePresenter;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.MMKVTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 引导页面
 */
public class GuideActivity extends BaseActivity {


    /**
     * Set by GuideActivity$$ViewBinder and nulled again in its unbind.
     */
    ViewPager mViewPager;
    RadioButton tvSubmit;
    /**
     * Paired with view_11, view_22 and view_33: for page p, checkState shows view_(p+1) and hides
     * its partner, while every other pair shows its double-digit button, so exactly one button of
     * each pair is visible.
     */
    Button view_1;
    Button view_2;
    Button view_3;
    Button view_11;
    Button view_22;
    Button view_33;
    LinearLayout llPoint;

    private SplashAdapter adapter;


    /**
     * Filled once in initView. The adapter keeps this same list, so its size is the page count.
     */
    private List<BaseTabPager> tabPagers = new ArrayList<BaseTabPager>();


    @Override
    protected void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;//屏幕高度
        int width = dm.widthPixels;//屏幕宽度

        // Tier example: a 1080x2340 screen passes the first test and gets tag 1. A 1200x1920
        // screen fails it (height under 1980) but passes the second (width over 1100) and gets tag
        // 2. A 1080x1920 screen fails both and gets tag 3. Tags 1 and 2 load the same image set in
        // SplashPager; tag 3 loads the other.
        if (height >= 1980 && width >= 1080) {
            for (int i = 0; i < 3; i++) {
                tabPagers.add(new SplashPager(this, i, 1));
            }
        } else if (height >= 1280 && width > 1100) {
            for (int i = 0; i < 3; i++) {
                tabPagers.add(new SplashPager(this, i, 2));
            }
        } else {
            for (int i = 0; i < 3; i++) {
                tabPagers.add(new SplashPager(this, i, 3));
            }
        }
        adapter = new SplashAdapter(this, tabPagers);
        mViewPager.setAdapter(adapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
                checkState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is set, and checkState(0) is called directly, because the listener's
        // onPageSelected does not fire for the initial page.
        mViewPager.setCurrentItem(0);
        checkState(0);
    }


    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Serves the prebuilt pages. Page objects stay in mData and are reused, so whenever the
     * ViewPager recreates a page, instantiateItem runs initData again and re-adds the same root
     * view.
     */
    class SplashAdapter extends PagerAdapter {
        private Context mContext;
        private List<BaseTabPager> mData;

        public SplashAdapter(Context context, List<BaseTabPager> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view itself as the key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseTabPager view = mData.get(position);
            view.initData();
            container.addView(view.mRootView);
            return view.mRootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the root view, so it can be removed directly; the page object stays in
            // mData for the next instantiateItem.
            container.removeView((View) object);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Reads the saved user record, defaulting to an empty string; only whether it is empty
            // decides the next screen.
            String user = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
            // Stored before leaving. SplashActivity compares this value with "yes" and skips the
            // guide on later launches.
            CacheInfo.setFirst("yes");
            if (!TextUtils.isEmpty(user)) {
                //用户信息不空 引导页跳转到主页面
                startActivity(MainActivity.class);
                finish();
            } else {
                //用户信息空 引导页跳转登录页面
                startActivity(LoginActivity.class);
                finish();
            }

        }
    }

    /**
     * Positions outside 0..2 match no case and change nothing. Case 2 is the only one that shows
     * tvSubmit.
     */
    public void checkState(int positoin) {
        switch (positoin) {
            case 0:
                llPoint.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_11.setVisibility(View.GONE);
                view_22.setVisibility(View.VISIBLE);
                view_33.setVisibility(View.VISIBLE);
                break;
            case 1:
                llPoint.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.GONE);
                view_11.setVisibility(View.VISIBLE);
                view_22.setVisibility(View.GONE);
                view_33.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvSubmit.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.VISIBLE);
                view_11.setVisibility(View.VISIBLE);
                view_22.setVisibility(View.VISIBLE);
                view_33.setVisibility(View.GONE);
                break;
        }
    }
}
