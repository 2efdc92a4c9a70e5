/*
 * Unwraps a BaseResultEntity. Code "200" returns its data, and "999" detaches the subscriber,
 * clears the stored login, finishes the screens and then throws. Any other code, including a
 * missing one that getCode turns into "", throws ApiException with the server message. Subclasses
 * supply the subscriber and the request built from HttpService.
 */
package com.taotao.driver.api.entity;

import com.taotao.driver.app.AppApplication;

import com.taotao.driver.api.HttpService;
import com.taotao.driver.utils.CacheInfo;

import app.http.ApiException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public abstract class BaseEntity<T> implements Func1<BaseResultEntity<T>, T> {
    @Override
    public T call(BaseResultEntity<T> httpResult) {
        if ("200".equals(httpResult.getCode())) {
            return httpResult.getData();
        }else if("999".equals(httpResult.getCode())) {
            // token lost: log out and return to the start screen
            getSubscirber().unsubscribe();
            CacheInfo.exitLoginSetUserInfoSP();
            AppApplication.getInstance().finishAllStart();
            throw new ApiException(httpResult.getMessage());
        }else{
            throw new ApiException(httpResult.getMessage());
        }
    }

    public abstract Subscriber getSubscirber();

    public abstract Observable getObservable(HttpService HttpServiceApi);
}
