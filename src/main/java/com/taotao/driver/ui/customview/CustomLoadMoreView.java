/*
 * Points the adapter's load-more footer at its own layout and at the ids of the views shown while
 * loading, after a failed load and when no more data remains.
 */
package com.taotao.driver.ui.customview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.taotao.driver.R;

public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.taoting_common_recyclerview_footer_loadmore;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
