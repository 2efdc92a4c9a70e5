/*
 * Each public method forwards the caller's parameter map to PickCustomerModel under its own fixed
 * integer code. It then relays the reply to the caller's ResultCallback as onSuccess(result, code)
 * or onError(msg, code), and the code lets one shared callback sort the replies. No state is kept
 * and the code enforces no order between the calls, so any sequencing of steps is up to the
 * caller. When the callback is null, the request still runs but its outcome is dropped.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.MonitorConfigEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.model.PickCustomerModel;

import java.util.Map;

public class PickCustomerPresenter extends BasePresenter<PickCustomerModel> {
    private static final String TAG = PickCustomerPresenter.class.getSimpleName();

    public PickCustomerPresenter(Context context) {
        super(context);
    }

    /**
     * Builds a PickCustomerModel on the presenter's context, which supplies every model method
     * called below.
     */
    @Override
    protected PickCustomerModel bindModel() {
        return new PickCustomerModel(context);
    }

    /**
     * Uses code 62 and hands the MonitorConfigEntity on as received. getMonitorAlert returns the
     * same entity type under code 63, so only the code separates the two replies.
     */
    public void getMonitorConfig(Map<String, Object> params, ResultCallback callback) {

        getModel().getMonitorConfig(params,62,new HttpOnNextListener<MonitorConfigEntity>() {
            @Override
            public void onNext(MonitorConfigEntity isItOpenEntity) {
                if(callback != null){
                    callback.onSuccess(isItOpenEntity,62);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,62);
                }
            }
        });
    }

    /**
     * 获取待接乘客成功后跳转额乘客所在位置接口
     *
     * @param params   请求参数
     * @param callback 请求结果
     */
    public void goToStartPoint(Map<String, Object> params, ResultCallback callback) {

        // Uses code 58; the String reply is passed on without parsing.
        getModel().goToStartPoint(params,58,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String infoList) {
                if(callback != null){
                    callback.onSuccess(infoList,58);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,58);
                }
            }
        });
    }

    /**
     * Uses code 30 with a String reply. getArriveEndPonit has the same call shape under code 32,
     * so a shared callback must branch on the code, not the result type.
     */
    public void getArriveStartPoint(Map<String, Object> params, ResultCallback callback) {

        getModel().getArriveStartPoint(params,30,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String arriveStartPoint) {
                if(callback != null){
                    callback.onSuccess(arriveStartPoint,30);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,30);
                }
            }
        });
    }


    /**
     * Uses code 32; for example, a failure arrives as onError(msg, 32).
     */
    public void getArriveEndPonit(Map<String, Object> params, ResultCallback callback) {

        getModel().getArriveEndPonit(params,32,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String ARRIVE) {
                if(callback != null){
                    callback.onSuccess(ARRIVE,32);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,32);
                }
            }
        });
    }


    /**
     * Uses code 31. Like the two arrival calls it returns a bare String, so only the code
     * identifies this reply.
     */
    public void GetCustomer(Map<String, Object> params, ResultCallback callback) {

        getModel().GetCustomer(params,31,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String GetCustomer) {
                if(callback != null){
                    callback.onSuccess(GetCustomer,31);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,31);
                }
            }
        });
    }


    /**
     * Uses code 50. The price comes back as a String and is not converted to a number here.
     */
    public void initgetPrice(Map<String, Object> params, ResultCallback callback) {

        getModel().initgetPrice(params,50,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String initGetPrice) {
                if(callback != null){
                    callback.onSuccess(initGetPrice,50);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,50);
                }
            }
        });
    }



    /**
     * Makes the same model call with the same code 29 as MainPresenter.RuningBillInfo, so a
     * handler written for one presenter's code-29 reply fits the other.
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
     * Uses code 63 and shares MonitorConfigEntity with getMonitorConfig (code 62), so callers must
     * check the code to know which request answered.
     */
    public void getMonitorAlert(Map<String, Object> params, ResultCallback callback) {

        getModel().getMonitorAlert(params,63,new HttpOnNextListener<MonitorConfigEntity>() {
            @Override
            public void onNext(MonitorConfigEntity entity) {
                if(callback != null){
                    callback.onSuccess(entity,63);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,63);
                }
            }
        });
    }
}
