package com.taotao.driver.base;

import android.content.Context;
import android.view.View;

/**
 * One page of a pager: its view is made on construction, its data filled by initData.
 */
public abstract class BaseTabPager {
    protected Context mContext;
    public View mRootView;

    public BaseTabPager(Context context) {
        mContext = context;
        mRootView = initView();
    }

    public abstract View initView();

    public void initData() {
    }
}
