/*
 * Binds the login-mode switcher's views: the password and code radio buttons, a RelativeLayout for
 * each and the RadioGroup holding them, with no click handlers attached; unbind clears all five
 * fields.
 */
package com.taotao.driver.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.taotao.driver.R;

public class PassOrCodeFragmentLogin$$ViewBinder<T extends PassOrCodeFragmentLogin> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with its quoted description if the ID is missing, and castView fails
        // if the view does not match the field's type.
        view = finder.findRequiredView(source, R.id.rb_password, "field 'rbPassword'");
        target.rbPassword = finder.castView(view, R.id.rb_password, "field 'rbPassword'");
        view = finder.findRequiredView(source, R.id.rb_code, "field 'rbCode'");
        target.rbCode = finder.castView(view, R.id.rb_code, "field 'rbCode'");
        view = finder.findRequiredView(source, R.id.rb_password_view, "field 'rb_password_view'");
        target.rb_password_view = finder.castView(view, R.id.rb_password_view, "field 'rb_password_view'");
        view = finder.findRequiredView(source, R.id.rb_code_view, "field 'rb_code_view'");
        target.rb_code_view = finder.castView(view, R.id.rb_code_view, "field 'rb_code_view'");
        view = finder.findRequiredView(source, R.id.rg_pass_code, "field 'rgPassCode'");
        target.rgPassCode = finder.castView(view, R.id.rg_pass_code, "field 'rgPassCode'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the fragment from holding views after unbind.
        target.rbPassword = null;
        target.rbCode = null;
        target.rb_password_view = null;
        target.rb_code_view = null;
        target.rgPassCode = null;
    }
}
