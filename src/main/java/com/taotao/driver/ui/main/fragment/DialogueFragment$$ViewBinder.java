/*
 * Links DialogueFragment's recyclerview, swipeLayout and llContent fields to views from its layout
 * by resource id, and clears them again when unbound.
 */
package com.taotao.driver.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.taotao.driver.R;

public class DialogueFragment$$ViewBinder<T extends DialogueFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is a required view, so a layout without one of these ids fails at bind time
		// rather than leaving a null field.
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
		target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
		view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
		target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
	}

	/**
	 * The fragment checks recyclerview for null after an unbind to skip work once its views are
	 * gone.
	 */
	@Override public void unbind(T target) {
		target.recyclerview = null;
		target.swipeLayout = null;
		target.llContent = null;
	}
}
