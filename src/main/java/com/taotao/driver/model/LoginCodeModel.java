/*
 * Sends the login, login-code and set-password requests. Each method wraps the caller's map and
 * cmd in a BaseRequestMapParams with a new ProgressSubscriber bound to this model's context and
 * hands it to the shared HttpManager; results come back through the listener.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class LoginCodeModel extends BaseModel {

    public LoginCodeModel(Context c) {
        super(c);
    }
    /**
     * All three methods pass true as the subscriber's third argument.
     */
    public void LoginCom(Map<String,Object> mapparams, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),mapparams,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    /**
     * Same body as LoginCom; the cmd and map the caller supplies select the request.
     */
    public void getLoginCode(Map<String,Object> mapparams, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),mapparams,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }

    /**
     * The map is forwarded as given, with no checks on its keys or values.
     */
    public void setPwd(Map<String,Object> mapparams, int cmd, HttpOnNextListener listener){
        BaseRequestMapParams httpData = new BaseRequestMapParams(new ProgressSubscriber(listener,context,true),mapparams,cmd);
        HttpManager.getInstance().doHttpDeal(httpData);
    }
}
