/*
 * Relays two requests to ChooseBillModel: getMainSum under code 19 and getAcceptBill under code
 * 28. Each anonymous listener passes the reply or error message to the caller's ResultCallback
 * together with that same code, and skips the call when the callback is null.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.model.ChooseBillModel;

import java.util.Map;

public class ChooseBillPresenter extends BasePresenter<ChooseBillModel> {

    private static final String TAG = ChooseBillPresenter.class.getSimpleName();

    public ChooseBillPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ChooseBillModel bindModel() {
        return new ChooseBillModel(context);
    }

    /**
     * The method name differs from the model call it makes, getChooseBillList. The
     * ChooseBillEntity reply is tagged 19 on both success and error.
     */
    public void getMainSum(Map<String, Object> params, final ResultCallback callback){
        getModel().getChooseBillList(params, 19 ,new HttpOnNextListener<ChooseBillEntity>() {
            @Override
            public void onNext(ChooseBillEntity o) {
                if (callback != null) {
                    callback.onSuccess(o, 19);
                }
            }

            @Override
            public void onError(String e) {
                if (callback != null) {
                    callback.onError(e, 19);
                }
            }
        });
    }

    /**
     * Reports a String reply under code 28; a null callback makes both outcomes silent while the
     * request still goes out.
     */
    public void getAcceptBill(Map<String, Object> params, final ResultCallback callback){
        getModel().getAcceptBill(params, 28 ,new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                if (callback != null) {
                    callback.onSuccess(o, 28);
                }
            }

            @Override
            public void onError(String e) {
                if (callback != null) {
                    callback.onError(e, 28);
                }
            }
        });
    }
}
