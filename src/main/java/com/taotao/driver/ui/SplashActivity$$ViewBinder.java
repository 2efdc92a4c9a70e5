/*
 * Sets SplashActivity's two image fields from the required views bg_load and iv_logo on bind,
 * failing if either is missing, and clears both fields on unbind.
 */
package com.taotao.driver.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.taotao.driver.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    public SplashActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.bgLoad = finder.castView(finder.findRequiredView(source, R.id.bg_load, "field 'bgLoad'"), R.id.bg_load, "field 'bgLoad'");
        target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    }

    @Override
    public void unbind(T target) {
        target.bgLoad = null;
        target.ivLogo = null;
    }
}
