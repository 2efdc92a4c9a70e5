/*
 * Relays three account requests to LoginCodeModel. It echoes each result or error to an optional
 * ResultCallback with a fixed code: 16 for getLoginCode, 17 for LoginCom and 20 for SetPwd. The
 * calls are independent, and their order is up to the caller, since the presenter keeps no state
 * between them.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.model.LoginCodeModel;

import java.util.Map;

public class LoginCodePresenter extends BasePresenter<LoginCodeModel> {
    private static final String TAG = LoginCodePresenter.class.getSimpleName();

    public LoginCodePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    protected LoginCodeModel bindModel() {
        return new LoginCodeModel(context);
    }


    /**
     * Delivers a String reply under code 16; the same code is also passed to the model with the
     * request.
     */
    public void getLoginCode(Map<String,Object> params,final ResultCallback callback){
        getModel().getLoginCode(params, 16, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                if(callback !=null){
                    callback.onSuccess(o, 16);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 16);
                }
            }
        });
    }

    /**
     * The only call here with a typed entity reply, UserInfoEntity; the other two deliver a
     * String.
     */
    public void LoginCom(Map<String,Object> params,final ResultCallback callback){
        getModel().LoginCom(params, 17, new HttpOnNextListener<UserInfoEntity>() {
            @Override
            public void onNext(UserInfoEntity o) {
                // Only the callback is null-checked; the entity o is handed on as delivered.
                if(callback !=null){
                    callback.onSuccess(o, 17);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 17);
                }
            }
        });
    }

    /**
     * Public name SetPwd maps to the model's setPwd, and code 20 is what the callback sees for
     * both outcomes.
     */
    public void SetPwd(Map<String,Object> params,final ResultCallback callback){
        getModel().setPwd(params, 20, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                if(callback !=null){
                    callback.onSuccess(o, 20);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 20);
                }
            }
        });
    }
}
