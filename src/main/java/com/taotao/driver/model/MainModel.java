/*
 * Groups the main screen's requests: each method wraps the caller's map and cmd in a
 * BaseRequestMapParams with a new ProgressSubscriber and sends it through the shared HttpManager
 * instance, with results delivered to the listener. The methods differ only in the subscriber's
 * third argument: getSum and getOrderHotSpotMap pass true, the other nine pass false.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class MainModel extends BaseModel {

    public MainModel(Context c) {
        super(c);
    }
    /**
     * One of the two methods here that pass true for the subscriber flag.
     */
    public void getSum(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    /**
     * This and the rest of the car, bill, location and scan methods pass false for the subscriber
     * flag.
     */
    public void getVisiableCar(Map<String,Object> mapparams, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),mapparams,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    public void getINVisiableCar(Map<String,Object> mapparams, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),mapparams,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Passes false, like the other bill queries in this class.
     */
    public void GetWaitBillInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Same name and body as in CheckBillModel and PickCustomerModel except that the flag is false
     * here.
     */
    public void RuningBillInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Matches MsgModel.getChooseBillList, which also passes false; ChooseBillModel's version
     * passes true.
     */
    public void getChooseBillList(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Each call creates its own subscriber, so repeated calls do not share a listener.
     */
    public void getUpLoc(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    public void getReserveBill(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Passes true, unlike getOrderHotSpotInfo below, which passes false.
     */
    public void getOrderHotSpotMap(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    public void getOrderHotSpotInfo(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Forwards the map and cmd unchanged, with the subscriber flag false.
     */
    public void getScanOrderFlag(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

}
