/*
 * Binds SetZFBActivity for ButterKnife. bind assigns the title view and the account input to the
 * activity's fields, failing if either id is missing. It routes clicks on back, subtitle and save
 * through debounced listeners to target.onClick. unbind clears the two fields and leaves the
 * listeners in place.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class SetZFBActivity$$ViewBinder<T extends SetZFBActivity> implements ButterKnife.ViewBinder<T> {

    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tv_maintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'"), R.id.tv_maintitle, "field 'tv_maintitle'");

        target.ed_money1 = finder.castView(finder.findRequiredView(source, R.id.ed_money1, "field 'ed_money1'"), R.id.ed_money1, "field 'ed_money1'");




        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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


        // Save leads to setUpDate in the activity; the other two listeners only close the screen.
        view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view.setOnClickListener( new DebouncingOnClickListener() {

            @Override public void doClick(View view) {
              target.onClick(view);

            }
        });

    }


    @Override public void unbind(T target) {

        target.tv_maintitle = null;

        target.ed_money1 = null;


    }
}
