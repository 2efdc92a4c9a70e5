/*
 * Returns the data only for code "200"; any other code throws ApiException with the server
 * message, which getMessage turns into "" when it is null.
 */
package com.taotao.driver.api.entity;

import com.taotao.driver.api.HttpImageService;

import app.http.ApiException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public abstract class BaseImageEntity<T> implements Func1<BaseResultEntity<T>, T> {
    @Override
    public T call(BaseResultEntity<T> httpResult) {
        if (!"200".equals(httpResult.getCode())) {
            throw new ApiException(httpResult.getMessage());
        }

        return httpResult.getData();
    }

    public abstract Subscriber getSubscirber();

    public abstract Observable getObservable(HttpImageService HttpServiceApi);
}
