package com.taotao.driver.base;

import android.content.Context;

/**
 * Root of the presenters: holds the screen's context until the screen detaches it.
 */
public class MvpBasePresenter<M> {
    public Context context;

    public MvpBasePresenter(Context context) {
        this.context = context;
    }

    public void detachView() {
        context = null;
    }
}
