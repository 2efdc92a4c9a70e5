/*
 * Relays two requests to CheckBillModel and reports each outcome to an optional ResultCallback.
 * Success and error alike are tagged with the request code used for that call: 35 for
 * requestPayment and 29 for RuningBillInfo. The presenter holds no state of its own, and replies
 * arrive later through the anonymous listeners.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.model.CheckBillModel;

import java.util.Map;

public class CheckBillPresenter extends BasePresenter<CheckBillModel> {
    private static final String TAG = CheckBillPresenter.class.getSimpleName();

    public CheckBillPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    protected CheckBillModel bindModel() {
        return new CheckBillModel(context);
    }


    /**
     * A String reply is passed to onSuccess unchanged; with a null callback both outcomes are
     * ignored.
     */
    public void requestPayment(Map<String,Object> params,final ResultCallback callback){
        getModel().requestPayment(params, 35, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                if(callback !=null){
                    callback.onSuccess(o, 35);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 35);
                }
            }
        });
    }

    /**
     * The reply is typed as RunningBillListEntity. Code 29 must stay the same in all three places
     * so the callback sees the code the model was given.
     */
    public void RuningBillInfo(Map<String,Object> params,final ResultCallback callback){
        getModel().RuningBillInfo(params, 29, new HttpOnNextListener<RunningBillListEntity>() {
            @Override
            public void onNext(RunningBillListEntity o) {
                if(callback !=null){
                    callback.onSuccess(o, 29);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 29);
                }
            }
        });
    }

}
