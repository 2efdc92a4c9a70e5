/*
 * Switches between code login and password login. A RadioGroup listener shows the chosen tab's
 * indicator view, hides the other's, and replaces the login container with a new fragment for that
 * mode. initData installs the listener before checking the code button, so the code login page is
 * the first to appear.
 */
package com.taotao.driver.ui.login;

import android.arch.lifecycle.ViewModel;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.taotao.driver.R;
import com.taotao.driver.base.BaseFragment;

public class PassOrCodeFragmentLogin extends LoginBaseFragment {

    RadioButton rbPassword;
    RadioButton rbCode;
    RelativeLayout rb_password_view;
    RelativeLayout rb_code_view;
    RadioGroup rgPassCode;


    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.frag_pass_or_code;
    }

    @Override
    protected void initData() {

        rgPassCode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_code:
                        rb_code_view.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the
                        // layout does not reflow when switching.
                        rb_password_view.setVisibility(View.INVISIBLE);
                        setSelect(0);
                        break;
                    case R.id.rb_password:
                        rb_password_view.setVisibility(View.VISIBLE);
                        rb_code_view.setVisibility(View.INVISIBLE);
                        setSelect(1);
                        break;
                    default:
                        break;
                }
            }
        });
        // RadioGroup.check does not fire the listener again if this button is already the checked
        // one.
        rgPassCode.check(R.id.rb_code);
    }

    private BaseFragment codeLoginFrag;
    private BaseFragment passLoginFrag;
    private int pageIndex;

    /**
     * Each call builds a fresh fragment and replaces whatever the container holds, using the
     * activity's fragment manager; an index other than 0 or 1 commits an empty transaction but
     * still updates pageIndex.
     */
    private void setSelect(int i) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        switch (i) {
            case 0:
                codeLoginFrag = new CodeLoginFragmentLogin();
                transaction.replace(R.id.pass_code_login_container, codeLoginFrag);
                break;
            case 1:
                passLoginFrag = new PassLoginFragmentLogin();
                transaction.replace(R.id.pass_code_login_container, passLoginFrag);
                break;
        }
        pageIndex = i;
        // commit() is asynchronous, so the new fragment is attached after this method returns.
        transaction.commit();
    }

}
