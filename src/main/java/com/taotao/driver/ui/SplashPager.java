/*
 * Provides one page of the introduction carousel: index picks which of three pictures to show and
 * tag picks the image set. initView inflates the page layout. initData, which GuideActivity's
 * adapter calls each time it instantiates the page, finds the image view and has Glide load the
 * picture into it. Tags 1 and 2 both use images2; any other tag uses images.
 */
package com.taotao.driver.ui;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.taotao.driver.R;
import com.taotao.driver.base.BaseTabPager;
import com.taotao.driver.ui.customview.FullImageView;

/**
 * 描述: 引导页图片
 */
public class SplashPager extends BaseTabPager {
    private FullImageView mIcon;
    private int mIndex;
    /**
     * index must be 0..2 to stay inside these three-entry arrays; GuideActivity passes only 0, 1
     * and 2.
     */
    private int[] images = new int[]{R.drawable.icon_splash_png_onenew, R.drawable.icon_splash_png_twonew, R.drawable.icon_splash_png_threenew};
    private int[] images2 = new int[]{R.drawable.icon_splash_png_onenew2, R.drawable.icon_splash_png_twonew2, R.drawable.icon_splash_png_threenew2};
    private int tag;

    public SplashPager(Context context, int index, int tag) {
        super(context);
        mIndex = index;
        this.tag = tag;
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.item_splash_page, null);
    }


    @Override
    public void initData() {
        super.initData();
        if (tag == 1) {
            mIcon = (FullImageView) mRootView.findViewById(R.id.iv_img);
            Glide.with(mContext).load(images2[mIndex]).into(mIcon);
        } else if (tag == 2) {
            mIcon = (FullImageView) mRootView.findViewById(R.id.iv_img);
            Glide.with(mContext).load(images2[mIndex]).into(mIcon);
        } else {
            mIcon = (FullImageView) mRootView.findViewById(R.id.iv_img);
            Glide.with(mContext).load(images[mIndex]).into(mIcon);
        }
    }
}
