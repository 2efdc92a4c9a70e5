/*
 * Delivers one outcome, either success data or an error message, tagged with its request code.
 */
package app.http.callback;

public interface ResponseCallback<T> {
    void onSuccess(T data, int requestCode);

    void onError(String message, int requestCode);
}
