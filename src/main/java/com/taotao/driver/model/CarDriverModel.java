/*
 * Sends the car-and-driver requests: each method wraps the caller's parameter map and cmd code in
 * a BaseRequestMapParams with a new ProgressSubscriber, then hands it to the shared HttpManager
 * instance. The five methods have identical bodies, so the request sent depends only on the map
 * and cmd the caller passes, and results reach the caller through the listener.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class CarDriverModel extends BaseModel {
    /**
     * Passes the context to BaseModel; every subscriber built below reads it back as this.context.
     */
    public CarDriverModel(Context c){
       super(c);
    }
    /**
     * A new subscriber is built per call, so each listener receives only its own request's result;
     * every method in this class passes true as the subscriber's third argument.
     */
    public void getCarDriverInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,this.context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    public void getCarDriverSetInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,this.context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    public void getCarInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,this.context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    public void getBillInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,this.context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    /**
     * Same body as the getters above; the map contents and cmd are what make this call different
     * from them.
     */
    public void setUpDate(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,this.context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
}
