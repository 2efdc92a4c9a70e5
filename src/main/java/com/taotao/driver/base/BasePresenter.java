package com.taotao.driver.base;

import android.content.Context;

/**
 * Presenter with a model, made once by bindModel on first use.
 */
public abstract class BasePresenter<M extends BaseModel> extends MvpBasePresenter<M> {
    private M model;

    public BasePresenter(Context context) {
        super(context);
    }

    protected abstract M bindModel();

    public M getModel() {
        if (model == null) {
            model = bindModel();
        }
        return model;
    }
}
