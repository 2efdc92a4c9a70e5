/*
 * Sends a parameter map built by the caller to a StatisticsModel under code 55. It then hands the
 * resulting StatisticsEntity, or the error message, to a ResultCallback with that same code.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.StatisticsEntity;
import com.taotao.driver.model.StatisticsModel;

import java.util.Map;

public class StatisticsPresenter extends BasePresenter<StatisticsModel> {

    public StatisticsPresenter(Context context) {
        super(context);
    }

    @Override
    protected StatisticsModel bindModel() {
        return new StatisticsModel(context);
    }

    /**
     * The success value is one StatisticsEntity, whatever the listener parameter is named. A null
     * callback still sends the request but drops its outcome.
     */
    public void getOrderStatisticsList(Map<String, Object> params, ResultCallback callback) {
        getModel().getOrderStatisticsList(params, 55, new HttpOnNextListener<StatisticsEntity>() {
            @Override
            public void onNext(StatisticsEntity statisticsEntityList) {
                if (callback != null) {
                    callback.onSuccess(statisticsEntityList, 55);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 55);
                }
            }
        });
    }
}
