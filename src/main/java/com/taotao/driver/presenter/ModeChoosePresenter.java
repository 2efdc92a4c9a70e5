/*
 * Reads and writes a mode setting through ModeChooseModel. getModeType fetches it under code 39 as
 * an OrderListeningInfoEntity, and setModeType sends it under code 40 with a String reply. Both
 * relay success and failure to the caller's ResultCallback with that same code, and skip the relay
 * when the callback is null.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.OrderListeningInfoEntity;
import com.taotao.driver.model.ModeChooseModel;

import java.util.Map;

public class ModeChoosePresenter extends BasePresenter<ModeChooseModel> {

    private static final String TAG = ReserveBillPresenter.class.getSimpleName();


    public ModeChoosePresenter(Context context) {
        super(context);
    }

    /**
     * Builds a ModeChooseModel on the presenter's context, the type both requests below need.
     */
    @Override
    protected ModeChooseModel bindModel() {
        return new ModeChooseModel(context);
    }


    public void getModeType(Map<String, Object> params, ResultCallback callback) {

        getModel().getModeType(params,39,new HttpOnNextListener<OrderListeningInfoEntity>() {
            @Override
            public void onNext(OrderListeningInfoEntity locIfo) {
                if(callback != null){
                    callback.onSuccess(locIfo,39);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,39);
                }
            }
        });
    }

    /**
     * The params map is forwarded untouched, so the caller must supply the chosen mode; the String
     * reply is handed on without parsing.
     */
    public void setModeType(Map<String, Object> params, ResultCallback callback) {

        getModel().setModeType(params,40,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String setAccountInfo) {
                if(callback != null){
                    callback.onSuccess(setAccountInfo,40);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback != null){
                    callback.onError(msg,40);
                }
            }
        });
    }
}
