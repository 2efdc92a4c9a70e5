/*
 * Sends the bill list and accept-bill requests, both built as BaseRequestMapParams with a new
 * ProgressSubscriber and sent through the shared HttpManager instance.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class ChooseBillModel extends BaseModel {
    public ChooseBillModel(Context c) {
        super(c);
    }
    /**
     * Passes true for the subscriber flag, while the same-named methods in MainModel and MsgModel
     * pass false.
     */
    public void getChooseBillList(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
    /**
     * Identical to getChooseBillList apart from the name; the map and cmd decide what is sent.
     */
    public void getAcceptBill(Map<String,Object> map, int cmd, HttpOnNextListener listener) {
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener, context, true), map, cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
}
