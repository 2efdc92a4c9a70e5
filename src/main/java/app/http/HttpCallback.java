/*
 * Callback contract that receives either a typed result or an error message string.
 */
package app.http;

public interface HttpCallback<T> {
    void onNext(T result);
    void onError(String errorMsg);
}
