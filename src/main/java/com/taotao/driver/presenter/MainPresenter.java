/*
 * Sends the main screen's server requests. Each public method passes the caller's parameter map to
 * a MainModel method along with a fixed integer code. It also wraps the reply in an
 * HttpOnNextListener that forwards it to the caller's ResultCallback: a success goes to onSuccess
 * with the typed result, and a failure goes to onError with the message. Both carry the same code
 * given to the model, so one callback shared by several requests can tell the replies apart. No
 * state is kept between calls, and the methods may be called in any order.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.entity.HotSpotInfoEntity;
import com.taotao.driver.entity.MainSumEntity;
import com.taotao.driver.entity.MsgEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.entity.WaitBillEntity;
import com.taotao.driver.model.MainModel;

import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainModel> {

    private static final String TAG = LoginCodePresenter.class.getSimpleName();

    public MainPresenter(Context context) {
        super(context);
    }

    /**
     * Builds a MainModel on the presenter's context. The methods below call MainModel-specific
     * methods on getModel(), which the generic parameter MainModel makes possible.
     */
    @Override
    protected MainModel bindModel() {
        return new MainModel(context);
    }


    /**
     * Asks for the summary figures under code 18. The result reaches the caller as
     * onSuccess(mainSumEntity, 18), or as onError(msg, 18) on failure.
     */
    public void getMainSum(Map<String, Object> params, ResultCallback callback) {

        getModel().getSum(params, 18,new HttpOnNextListener<MainSumEntity>() {
            @Override
            public void onNext(MainSumEntity mainSumEntity) {
                // A null callback is accepted: the request still goes out, but its result is
                // dropped. Every listener in this class has the same guard in both onNext and
                // onError.
                if(callback != null){
                    callback.onSuccess(mainSumEntity,18);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,18);
                }
            }
        });
    }

    /**
     * Requests reserved bills under code 34 and hands on the ReserveBillEntity as received.
     */
    public void getReserveBill(Map<String, Object> params, ResultCallback callback) {

        getModel().getReserveBill(params,34,new HttpOnNextListener<ReserveBillEntity>() {
            @Override
            public void onNext(ReserveBillEntity reserveBillEntity) {
                if(callback != null){
                    callback.onSuccess(reserveBillEntity,34);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,34);
                }
            }
        });
    }


    /**
     * Requests the choosable bill list under code 19, with the reply typed as ChooseBillEntity.
     */
    public void getChooseBillList(Map<String, Object> params, ResultCallback callback) {

        getModel().getChooseBillList(params,19,new HttpOnNextListener<ChooseBillEntity>() {
            @Override
            public void onNext(ChooseBillEntity chooseBillEntity) {
                if(callback != null){
                    callback.onSuccess(chooseBillEntity,19);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,19);
                }
            }
        });
    }

    /**
     * Uses code 21; the String reply is passed on without parsing.
     */
    public void getVisiableCar(Map<String, Object> params, ResultCallback callback) {

        getModel().getVisiableCar(params,21,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String picPath) {
                if(callback != null){
                    callback.onSuccess(picPath,21);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,21);
                }
            }
        });
    }


    /**
     * Forwards the location parameters to the model's getUpLoc under code 38 and hands the String
     * reply on unchanged.
     */
    public void UpLoc(Map<String, Object> params, ResultCallback callback) {

        getModel().getUpLoc(params,38,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String locInfo) {
                if(callback != null){
                    callback.onSuccess(locInfo,38);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,38);
                }
            }
        });
    }

    /**
     * Uses code 22 with a String reply. Its listener has the same shape as getVisiableCar's, so
     * only the code (21 vs 22) separates the two replies in a shared callback.
     */
    public void getINVisiableCar(Map<String, Object> params, ResultCallback callback) {

        getModel().getINVisiableCar(params,22,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String locInfo) {
                if(callback != null){
                    callback.onSuccess(locInfo,22);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,22);
                }
            }
        });
    }


    /**
     * Requests waiting-bill details under code 27 as a WaitBillEntity.
     */
    public void GetWaitBillInfo(Map<String, Object> params, ResultCallback callback) {

        getModel().GetWaitBillInfo(params,27,new HttpOnNextListener<WaitBillEntity>() {
            @Override
            public void onNext(WaitBillEntity waitBillEntity) {
                if(callback != null){
                    callback.onSuccess(waitBillEntity,27);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,27);
                }
            }
        });
    }


    /**
     * Requests running bills under code 29 as a RunningBillListEntity.
     * PickCustomerPresenter.RuningBillInfo makes the same call with the same code.
     */
    public void RuningBillInfo(Map<String, Object> params, ResultCallback callback) {

        getModel().RuningBillInfo(params,29,new HttpOnNextListener<RunningBillListEntity>() {
            @Override
            public void onNext(RunningBillListEntity runningBillListEntity) {
                if(callback != null){
                    callback.onSuccess(runningBillListEntity,29);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,29);
                }
            }
        });
    }

    /**
     * Calls the model's getChooseBillList rather than a separate message method, with code 33 and
     * a listener typed for MsgEntity. MsgPresenter.getMsgList makes the identical call.
     */
    public void getMsgList(Map<String, Object> params, ResultCallback callback) {

        getModel().getChooseBillList(params,33,new HttpOnNextListener<MsgEntity>() {
            @Override
            public void onNext(MsgEntity entity) {
                if(callback != null){
                    callback.onSuccess(entity,33);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,33);
                }
            }
        });
    }

    /**
     * Uses code 60; the reply is a List<String>, which is handed on as a whole.
     */
    public void getOrderHotSpotMap(Map<String, Object> params, ResultCallback callback) {

        getModel().getOrderHotSpotMap(params,60,new HttpOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> msgEntity) {
                if(callback != null){
                    callback.onSuccess(msgEntity,60);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,60);
                }
            }
        });
    }

    /**
     * Uses code 61, with the reply typed as HotSpotInfoEntity.
     */
    public void getOrderHotSpotInfo(Map<String, Object> params, ResultCallback callback) {

        getModel().getOrderHotSpotInfo(params,61,new HttpOnNextListener<HotSpotInfoEntity>() {
            @Override
            public void onNext(HotSpotInfoEntity infoEntity) {
                if(callback != null){
                    callback.onSuccess(infoEntity,61);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,61);
                }
            }
        });
    }

    /**
     * Uses code 64; the String reply is passed on without interpretation.
     */
    public void getScanOrderFlag(Map<String, Object> params, ResultCallback callback) {

        getModel().getScanOrderFlag(params,64,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String scanOrder) {
                if(callback != null){
                    callback.onSuccess(scanOrder,64);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,64);
                }
            }
        });
    }
}
