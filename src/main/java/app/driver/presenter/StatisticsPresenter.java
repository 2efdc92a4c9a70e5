/*
 * Requests order statistics through a StatisticsApi model and relays the outcome to a
 * ResponseCallback tagged with code 55. The model comes from bindModel, built from the presenter's
 * context.
 */
package app.driver.presenter;

import android.content.Context;

import app.api.driver.StatisticsApi;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

import com.taotao.driver.entity.StatisticsEntity;

import java.util.Map;

public class StatisticsPresenter extends MvpPresenter<StatisticsApi> {

    public StatisticsPresenter(Context context) {
        super(context);
    }

    /**
     * Passes param on untouched, and the StatisticsEntity or the error text comes back with 55.
     * Both paths are skipped silently when callback is null.
     */
    public void getOrderStatisticsList(Map<String, Object> param, ResponseCallback callback) {
        getModel().getOrderStatisticsList(param, 55, new HttpCallback<StatisticsEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 55);
                }
            }

            @Override
            public void onNext(StatisticsEntity dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 55);
                }
            }
        });
    }

    @Override
    public StatisticsApi bindModel() {
        return new StatisticsApi(context);
    }
}
