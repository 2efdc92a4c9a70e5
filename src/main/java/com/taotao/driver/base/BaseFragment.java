/*
 * Base fragment that inflates its layout once, binds views and takes a presenter, then loads data
 * lazily. lazyLoad runs only once the view has been created and the fragment is visible to the
 * user, and stopLoad runs when it is hidden after a load. onViewCreated and setUserVisibleHint
 * both lead into the same check, and onDestroyView resets the flags so the next view creation can
 * load again.
 */
package com.taotao.driver.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.taotao.driver.base.BasePresenter;

import generics.GenericUtils;

import rxbus.RxSubscriptionManager;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    public RxSubscriptionManager mRxManager;

    protected abstract int getLayoutResource();

    /** 当前布局是否初始化完成 */
    public boolean isInit = false;
    /** 是否加载完毕 */
    public boolean isLoad = false;

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void lazyLoad();
    public void stopLoad() {}

    public View rootView;
    public T mPresenter;

    /**
     * setUserVisibleHint can arrive before the view exists, and the isInit guard keeps lazyLoad
     * from running against unbound views; every visible hint runs lazyLoad again, even after a
     * load.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (this.getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept after the view is destroyed and reused, so a second onCreateView
        // returns the same view and binds it again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        mRxManager = new RxSubscriptionManager();
        ButterKnife.bind(this, rootView);
        // The presenter is whatever GenericUtils.getT returns for index 0, cast to T; when it is
        // non-null it gets the host activity as its context before initPresenter runs.
        mPresenter = (T) GenericUtils.getT(this, 0);
        if (mPresenter != null) mPresenter.context = getActivity();
        initPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The flags are reset so that, when the view is created again, onViewCreated starts a
        // fresh lazyLoad.
        isInit = false;
        isLoad = false;
        if (mPresenter != null) mPresenter.detachView();
        mRxManager.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
        /*初始化的时候去加载数据*/
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Requires the fragment to be attached, since getActivity is used both to build the intent
        // and to start it.
        getActivity().startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started through the fragment rather than the activity, so the result is delivered to
        // this fragment's onActivityResult.
        this.startActivityForResult(intent, requestCode);
    }
}
