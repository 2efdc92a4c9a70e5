/*
 * Connects the three photo-dialog buttons to PhotoOperateDialog.onClick when ButterKnife binds the
 * dialog's view. It stores no view references, which is why unbind has nothing to release.
 */
package com.taotao.driver.ui.customview;

import android.view.View;

import com.taotao.driver.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoOperateDialog$$ViewBinder<T extends PhotoOperateDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View takeView;
        // findRequiredView throws if the layout lacks this id, and its message names the bound
        // method.
        takeView = finder.findRequiredView(source, R.id.tv_photo_take, "method 'onClick'");
        // The debouncing listener ignores a click that follows too closely on the previous one, so
        // a rapid double tap does not dispatch two actions.
        takeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onClick(view);
            }
        });
        View chooseView;
        chooseView = finder.findRequiredView(source, R.id.tv_photo_choose, "method 'onClick'");
        chooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onClick(view);
            }
        });
        View cancelView;
        cancelView = finder.findRequiredView(source, R.id.tv_photo_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
