/*
 * Fills the fragment's list, refresh and content-container fields from its inflated layout through
 * ButterKnife, and clears them again on unbind.
 */
package com.taotao.driver.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.taotao.driver.R;

public class BulletinFragment$$ViewBinder<T extends BulletinFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails with the quoted field name in the
        // message; castView then converts the View to the field's declared type.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the view tree be released once the fragment's view is gone.
        target.recyclerview = null;
        target.swipeLayout = null;
        target.llContent = null;
    }
}
