/*
 * Sends reservation and order requests over HTTP. Each public method wraps the caller's listener
 * in a ProgressSubscriber built on the inherited context. It packs that subscriber, the params map
 * and the request code into a BaseRequestMapParams, and hands it to the HttpManager singleton. No
 * state is kept between calls, so the methods can be called in any order, and results reach the
 * caller only through the listener. The method bodies differ only in the subscriber's type
 * argument and in the third ProgressSubscriber argument. That argument is false for
 * GetDialogWaitBillInfo and GetPickBillResult and true for the rest.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;
import com.taotao.driver.entity.ClaimResultEntity;

import java.util.Map;

/**
 * Holds no fields of its own; the context each subscriber needs is passed up to BaseModel by the
 * constructor.
 */
public class ReserveBillModel extends BaseModel {
    public ReserveBillModel(Context context) {
        super(context);
    }

    /**
     * Returns as soon as the request is handed to HttpManager, before any reply, so the outcome
     * reaches mHttpOnNextListener later and never comes back as a return value.
     */
    public void getEvaluateList(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    /**
     * Uses a raw ProgressSubscriber. The String type argument on the other subscribers is not
     * enforced either, because their listeners are passed in raw, so dropping it changes no
     * checking.
     */
    public void getReserveBill(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber subscriber = new ProgressSubscriber(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void goingPickCustomer(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void submitEvaluate(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }
    public void canclePickCustomer(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void getCancleReasonList(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void getINVisiableCar(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    /**
     * Passes false as the third ProgressSubscriber argument where most methods here pass true;
     * keep that difference if the identical bodies are ever merged into one helper.
     */
    public void GetDialogWaitBillInfo(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber subscriber = new ProgressSubscriber(mHttpOnNextListener, context, false);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void GetornotBill(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void GetPickBill(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    public void ChangeEndPoint(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    /**
     * Shares its name with CarDriverPresenter.getBillInfo, but that presenter calls
     * CarDriverModel, not this class.
     */
    public void getBillInfo(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    /**
     * Like GetDialogWaitBillInfo, builds its subscriber with false rather than true as the third
     * argument.
     */
    public void GetPickBillResult(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, false);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    /**
     * CheckBillPresenter.RuningBillInfo calls the method of this name on CheckBillModel, not this
     * one.
     */
    public void RuningBillInfo(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

    /**
     * The only method here that takes a typed listener. HttpOnNextListener<ClaimResultEntity> with
     * the diamond lets the compiler check that subscriber and listener agree, whereas the other
     * methods pass raw listeners unchecked.
     */
    public void GetOrderClaimResult(Map<String,Object> params,int requestCode,HttpOnNextListener<ClaimResultEntity> httpOnNextListener){
        ProgressSubscriber<ClaimResultEntity> subscriber = new ProgressSubscriber<>(httpOnNextListener,context,true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }

}
