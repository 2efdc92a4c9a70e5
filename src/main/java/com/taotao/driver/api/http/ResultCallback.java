/*
 * Delivers one outcome, either success data or an error message, tagged with its request code.
 */
package com.taotao.driver.api.http;

public interface ResultCallback<T> {
    void onSuccess(T data, int requestCode);

    void onError(String message, int requestCode);
}
