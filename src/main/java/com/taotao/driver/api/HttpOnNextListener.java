/*
 * onNext receives a successful result, and onError receives a failure message.
 */
package com.taotao.driver.api;

public interface HttpOnNextListener<T> {
    /**
     * 成功后的回调方法
     */
    void onNext(T t);

    /**
     * 失败或者错误方法
     * 主动回调
     */
    void onError(String error);
}
