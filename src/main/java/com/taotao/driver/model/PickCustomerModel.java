/*
 * Sends the in-trip requests, such as monitor config and alerts, arriving at the start and end
 * points, picking up the passenger, trip info and price. Each method wraps the caller's map and
 * cmd in a BaseRequestMapParams with a new ProgressSubscriber bound to this model's context and
 * sends it through the shared HttpManager; the listener gets the result. Arrival, pickup and
 * trip-info calls pass true for the subscriber flag, while monitor, price and go-to-start calls
 * pass false.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class PickCustomerModel extends BaseModel {

    public PickCustomerModel(Context c) {
        super(c);
    }

    /**
     * Passes false, like getMonitorAlert, initgetPrice and goToStartPoint.
     */
    public void getMonitorConfig(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    //到达起点
    public void getArriveStartPoint(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        // This and the next three methods pass true for the subscriber flag.
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    //到达终点
    public void getArriveEndPonit(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    //去接乘客
    public void GetCustomer(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Same name as in CheckBillModel (flag true there too) and MainModel (flag false).
     */
    public void RuningBillInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }


    /**
     * Passes false; the map and cmd go through unchanged.
     */
    public void initgetPrice(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    public void goToStartPoint(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    /**
     * this.context is the same inherited field the other methods read as context.
     */
    public void getMonitorAlert(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,this.context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
}
