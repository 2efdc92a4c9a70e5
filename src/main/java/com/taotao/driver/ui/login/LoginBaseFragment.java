/*
 * Base for login-page fragments. It inflates the layout once, binds it with ButterKnife and
 * returns the same view on later view creations. Subclasses supply the layout id, initData and
 * initViewModel. initData runs on every onCreateView, and setUserVisibleHint runs it again when
 * the fragment becomes visible with a view but unloaded data. At most one progress dialog is held
 * at a time.
 */
package com.taotao.driver.ui.login;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.taotao.common.commonwidget.CustomProgressDialog;

public abstract class LoginBaseFragment extends Fragment {

    /**
     * Set once a view exists, so setUserVisibleHint never loads data before the views are bound.
     */
    protected boolean bIsViewCreated;
    protected boolean bIsDataLoaded;
    public View viewContent;

    protected abstract int getLayoutID();

    protected abstract void initData();

    protected abstract ViewModel initViewModel();

    private ProgressDialog loadingDialog;
    public CustomProgressDialog mProgress;

    static {
        // Enables vector drawables from resources process-wide as soon as this class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public LoginBaseFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 视图只创建一次，之后复用
        if (viewContent == null) {
            viewContent = inflater.inflate(getLayoutID(), container, false);
            ButterKnife.bind(this, viewContent);
        }

        initViewModel();
        initData();
        // A reused view may still be attached to its old container; it is detached first because a
        // view can have only one parent.
        ViewGroup vg = (ViewGroup) viewContent.getParent();
        if (vg != null) {
            vg.removeView(viewContent);
        }
        bIsViewCreated = true;
        return viewContent;
    }

    public void showProgressDialog(String msg, boolean cancel) {
        // Dismisses any open dialog first; an empty message falls back to a default label.
        hideProgressDialog();
        if ("".equals(msg)) {
            mProgress = new CustomProgressDialog(getActivity(), "请求中");
        } else {
            mProgress = new CustomProgressDialog(getActivity(), msg);
        }
        if (!mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgress != null) {
            if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
            mProgress = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks data as loaded when the fragment is already visible here, since onCreateView has
        // just run initData.
        if (getUserVisibleHint() && !bIsDataLoaded) {
            bIsDataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && bIsViewCreated && !bIsDataLoaded){
            initData();
            bIsDataLoaded = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound only in onDestroy, so the fields stay set while the kept view is
        // reused across view recreations.
        ButterKnife.unbind(this);
        hideProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
