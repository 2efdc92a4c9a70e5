/*
 * Sends a password change request by wrapping the map and cmd in a BaseRequestMapParams with a new
 * ProgressSubscriber and passing it to the shared HttpManager.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class ModifyPasswordModel extends BaseModel {

    public ModifyPasswordModel(Context c) {
        super(c);
    }

    /**
     * The subscriber flag is true; the map is forwarded without checks.
     */
    public void postChangePassword(Map<String,Object> mapparams, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),mapparams,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
}
