/*
 * Sends the login calls through a LoginModel: requesting a code (16), logging in (17) and setting
 * a password (20). Each method sends the caller's params with its code and reports the outcome
 * back through the optional ResponseCallback with that same code, so a single callback can handle
 * all three.
 */
package app.driver.presenter;

import android.content.Context;

import com.taotao.driver.entity.UserInfoEntity;

import java.util.Map;

import app.api.driver.LoginModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

public class LoginPresenter extends MvpPresenter<LoginModel> {
    public static final String TAG="d";
    public LoginPresenter(Context context) {
        super(context);
    }

    /*获取验证码*/
    public void getLoginCode(Map<String,Object> params, final ResponseCallback callback){
       getModel().getLoginCode(params, 16,new HttpCallback<String>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 16);
            }
            @Override
            public void onNext(String o) {
                if (callback != null)
                    callback.onSuccess(o, 16);
            }

        });
    }

    /*登录*/
    public void LoginCom(Map<String,Object> params, final ResponseCallback callback){
       // On success the caller receives the UserInfoEntity as onSuccess(o, 17); on failure it
       // receives the error string with 17.
       getModel().LoginCom(params, 17,new HttpCallback<UserInfoEntity>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 17);
            }
            @Override
            public void onNext(UserInfoEntity o) {
                if (callback != null){
                    callback.onSuccess(o, 17);
                }
            }

        });
    }

    /*设置密码*/
    public void SetPwd(Map<String,Object> params, final ResponseCallback callback){
       // The presenter method is SetPwd but the model method is setPwd. Both use code 20 for the
       // request and the callback.
       getModel().setPwd(params, 20,new HttpCallback<String>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 20);
            }
            @Override
            public void onNext(String o) {
                if (callback != null)
                    callback.onSuccess(o, 20);
            }

        });
    }

    @Override
    public LoginModel bindModel() {
        return new LoginModel(context);
    }
}
