/*
 * Sends one list request through the shared HttpManager, with the subscriber flag false.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class MsgModel extends BaseModel {

    public MsgModel(Context c) {
        super(c);
    }

    /**
     * Same name and body as MainModel.getChooseBillList; ChooseBillModel's version passes true
     * instead.
     */
    public void getChooseBillList(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,false),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
}
