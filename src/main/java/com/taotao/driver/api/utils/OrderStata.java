/*
 * Stores a user id, token, day range and subscriber for a request. getObservable logs a message
 * and returns null, and getSubscirber returns the stored subscriber.
 */
package com.taotao.driver.api.utils;

import android.util.Log;

import com.taotao.driver.api.HttpService;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.entity.BaseEntity;

import rx.Observable;
import rx.Subscriber;

public class OrderStata extends BaseEntity {

    private String mUserId;
    private String mToken;
    private String mLastDays;
    private Subscriber mSubscriber;

    public OrderStata(ProgressSubscriber subscriber, String userId, String token, String lastDays, int tag) {
        this.mSubscriber = subscriber;
        this.mUserId = userId;
        this.mToken = token;
        this.mLastDays = lastDays;
    }

    @Override
    public Observable getObservable(HttpService httpService) {
        // Logs at error priority on every call, then returns null, so no HttpService call is made.
        Log.e("请求","常规参数请求");
        return null;
    }

    @Override
    public Subscriber getSubscirber() {
        // Returns the subscriber given to the constructor, typed as the raw rx Subscriber.
        return mSubscriber;
    }
}
