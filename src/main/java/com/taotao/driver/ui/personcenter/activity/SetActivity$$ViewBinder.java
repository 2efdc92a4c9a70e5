/*
 * Wires SetActivity's views for a ButterKnife binding pass. bind looks up six text views by
 * resource id and stores them in the activity's package-visible fields. It then attaches debounced
 * click listeners to five views, and each listener calls the single target.onClick, which branches
 * on the view id. unbind only clears the six field references, so the click listeners stay
 * attached to their views.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
     * with the quoted field or method description instead of leaving a null field. castView
     * likewise reports a view of the wrong type.
     */
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tv_isset = finder.castView(finder.findRequiredView(source, R.id.tv_isset, "field 'tv_isset'"), R.id.tv_isset, "field 'tv_isset'");

        target.tv_maintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'"), R.id.tv_maintitle, "field 'tv_maintitle'");

        target.tv_zfbaccount = finder.castView(finder.findRequiredView(source, R.id.tv_zfbaccount, "field 'tv_zfbaccount'"), R.id.tv_zfbaccount, "field 'tv_zfbaccount'");

        target.tv_versonnum = finder.castView(finder.findRequiredView(source, R.id.tv_versonnum, "field 'tv_versonnum'"), R.id.tv_versonnum, "field 'tv_versonnum'");

        target.tv_gpsisopen = finder.castView(finder.findRequiredView(source, R.id.tv_gpsisopen, "field 'tv_gpsisopen'"), R.id.tv_gpsisopen, "field 'tv_gpsisopen'");

        target.tv_pushisopen = finder.castView(finder.findRequiredView(source, R.id.tv_pushisopen, "field 'tv_pushisopen'"), R.id.tv_pushisopen, "field 'tv_pushisopen'");




        // One local is reused for each clickable view. These views are not kept in fields, so only
        // their listeners reference the activity.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further taps until the current click has been handled
        // and clicks are re-enabled on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener( new DebouncingOnClickListener() {

            @Override public void doClick(View view) {
              target.onClick(view);

            }
        });



        view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
        view.setOnClickListener( new DebouncingOnClickListener() {

            @Override public void doClick(View view) {
              target.onClick(view);

            }
        });


        view = finder.findRequiredView(source, R.id.jump_setzfb, "method 'onClick'");
        view.setOnClickListener( new DebouncingOnClickListener() {

            @Override public void doClick(View view) {
              target.onClick(view);

            }
        });


        view = finder.findRequiredView(source, R.id.cv_modify_password, "method 'onClick'");
        view.setOnClickListener( new DebouncingOnClickListener() {

            @Override public void doClick(View view) {
              target.onClick(view);

            }
        });


        view = finder.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
        view.setOnClickListener( new DebouncingOnClickListener() {

            @Override public void doClick(View view) {
              target.onClick(view);

            }
        });

    }


    /**
     * Nulls only the field references set in bind; the listeners installed there are not removed.
     */
    @Override public void unbind(T target) {

        target.tv_isset = null;

        target.tv_maintitle = null;

        target.tv_zfbaccount = null;

        target.tv_versonnum = null;

        target.tv_gpsisopen = null;

        target.tv_pushisopen = null;


    }
}
