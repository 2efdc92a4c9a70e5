/*
 * Reads and sets the mode type: both methods wrap the map and cmd in a BaseRequestMapParams with a
 * new ProgressSubscriber (flag true) and send it through the shared HttpManager.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class ModeChooseModel extends BaseModel {

    public ModeChooseModel(Context context) {
        // The context goes to BaseModel and is reused by every subscriber built here.
        super(context);
    }

    /**
     * Same body as setModeType; the map and cmd the caller passes decide whether this reads or
     * writes.
     */
    public void getModeType(Map<String,Object> map, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    /**
     * Results reach the caller only through the listener passed in.
     */
    public void setModeType(Map<String,Object> map, int cmd, HttpOnNextListener listener){
            BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),map,cmd);
            HttpManager.getInstance().doHttpDeal(httpData);
    }
}
