/*
 * Sends one request through the shared HTTP path. getOrderStatisticsList wraps the listener in a
 * ProgressSubscriber with true as its third argument, bundles it with params and requestCode into
 * a BaseRequestMapParams, and passes that to the HttpManager singleton. The result reaches the
 * caller only through the listener.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class StatisticsModel extends BaseModel {
    public StatisticsModel(Context context) {
        super(context);
    }

    public void getOrderStatisticsList(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }
}
