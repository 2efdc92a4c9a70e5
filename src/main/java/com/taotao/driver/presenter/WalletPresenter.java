/*
 * Sends wallet requests, built from a parameter map the caller supplies, to a WalletModel, and
 * returns each outcome to a ResultCallback tagged with that request's code. The two request
 * methods are independent and share no state, so either can be called first. A null callback is
 * allowed; the request is still made and its reply is dropped.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.WalletEntity;
import com.taotao.driver.model.WalletModel;

import java.util.Map;

/**
 * Presenter for wallet info and cash-out; each request has its own code (24 and 51): the first
 * returns a WalletEntity, the second a String.
 */
public class WalletPresenter extends BasePresenter<WalletModel> {
    private static final String TAG = WalletPresenter.class.getSimpleName();

    public WalletPresenter(Context context) {
        super(context);
    }

    @Override
    protected WalletModel bindModel() {
        return new WalletModel(context);
    }

    /**
     * Forwards params unchanged and hands on the WalletEntity just as the model delivers it.
     */
    public void getWalletInfo(Map<String, Object> params, ResultCallback callback) {
        getModel().getWalletInfo(params, 24, new HttpOnNextListener<WalletEntity>() {
            @Override
            public void onNext(WalletEntity walletEntity) {
                if (callback != null) {
                    callback.onSuccess(walletEntity, 24);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 24);
                }
            }
        });
    }

    /**
     * The success value is a String, whatever the listener parameter is named. The map goes to the
     * model untouched, so every field the cash-out needs must already be in it.
     */
    public void getMoney(Map<String, Object> params, ResultCallback callback) {
        getModel().getMoney(params, 51, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String walletEntity) {
                if (callback != null) {
                    callback.onSuccess(walletEntity, 51);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 51);
                }
            }
        });

    }
}
