/*
 * Sends two bill requests through the shared HttpManager, each wrapping the map and cmd in a
 * BaseRequestMapParams with a new ProgressSubscriber that reports back to the given listener.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class CheckBillModel extends BaseModel {

    public CheckBillModel(Context c) {
        super(c);
    }

    /**
     * Map and cmd are passed through unchanged; the subscriber flag is true.
     */
    public void requestPayment(Map<String,Object> mapparams, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),mapparams,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Same body as requestPayment; MainModel has a method of the same name that passes false for
     * the subscriber flag instead.
     */
    public void RuningBillInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
}
