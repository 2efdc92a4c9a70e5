/*
 * Loads the message list. getMsgList forwards the caller's params to MsgModel.getChooseBillList
 * under code 33, then relays the MsgEntity or the error message to the ResultCallback with that
 * code. It drops the result when the callback is null.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.MsgEntity;
import com.taotao.driver.model.MsgModel;

import java.util.Map;

public class MsgPresenter extends BasePresenter<MsgModel> {


    public MsgPresenter(Context context) {
        super(context);
    }

    /**
     * Builds a MsgModel on the presenter's context; getMsgList needs this model type for its call.
     */
    @Override
    protected MsgModel bindModel() {
        return new MsgModel(context);
    }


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


}
