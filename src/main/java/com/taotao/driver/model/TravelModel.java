/*
 * Three request methods that each wrap the listener in a raw ProgressSubscriber, bundle it with
 * params and requestCode into a BaseRequestMapParams, and pass it to the HttpManager singleton. No
 * state is kept, so the calls are independent and answer only through their listeners.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class TravelModel extends BaseModel {
    public TravelModel(Context context) {
        super(context);
    }

    public void getOrderList(Map<String, Object> params,  int requestCode, HttpOnNextListener mHttpOnNextListener ){
        // getOrderList and getOrderTrack pass false as the third ProgressSubscriber argument; only
        // getOrderInfo passes true.
        ProgressSubscriber subscriber = new ProgressSubscriber(mHttpOnNextListener, context, false);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void getOrderInfo(Map<String, Object> params,  int requestCode, HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber subscriber = new ProgressSubscriber(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void getOrderTrack(Map<String, Object> params,  int requestCode, HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber subscriber = new ProgressSubscriber(mHttpOnNextListener, context,false);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }
}
