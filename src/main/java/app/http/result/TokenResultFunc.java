/*
 * Unwraps a BaseResultEntity. Code "200" returns its data, and "999" detaches the subscriber,
 * clears the stored login, finishes the screens and then throws. Any other code, including a
 * missing one that getCode turns into "", throws ApiException with the server message. Subclasses
 * supply the subscriber and the request built from DriverApi.
 */
package app.http.result;

import com.taotao.driver.app.AppApplication;

import app.common.SessionStore;
import app.http.ApiException;
import app.http.DriverApi;

import n.g_2;
import n.m_2;
import n.q.o_2;

public abstract class TokenResultFunc<T> implements o_2<BaseResultEntity<T>, T> {
    @Override
    public T call(BaseResultEntity<T> httpResult) {
        if ("200".equals(httpResult.getCode())) {
            return httpResult.getData();
        }else if("999".equals(httpResult.getCode())) {
            // token lost: log out and return to the start screen
            getSubscirber().unsubscribe();
            SessionStore.exitLoginSetUserInfoSP();
            AppApplication.getInstance().finishAllStart();
            throw new ApiException(httpResult.getMessage());
        }else{
            throw new ApiException(httpResult.getMessage());
        }
    }

    public abstract m_2 getSubscirber();

    public abstract g_2 getObservable(DriverApi HttpServiceApi);
}
