/*
 * Returns the data only for code "200"; any other code throws ApiException with the server
 * message, which getMessage turns into "" when it is null.
 */
package app.http.result;

import app.http.ApiException;
import app.http.ImageApi;

import n.g_2;
import n.m_2;
import n.q.o_2;

public abstract class ResultFunc<T> implements o_2<BaseResultEntity<T>, T> {
    @Override
    public T call(BaseResultEntity<T> httpResult) {
        if (!"200".equals(httpResult.getCode())) {
            throw new ApiException(httpResult.getMessage());
        }

        return httpResult.getData();
    }

    public abstract m_2 getSubscirber();

    public abstract g_2 getObservable(ImageApi HttpServiceApi);
}
