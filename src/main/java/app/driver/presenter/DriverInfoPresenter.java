/*
 * Forwards driver profile, account, car, bill, update and log-off requests to a DriverInfoModel
 * and relays each outcome to a ResponseCallback. Each method passes the caller's params with a
 * fixed action code. Its anonymous HttpCallback reports onError and onNext back with that same
 * code, so one ResponseCallback shared across several requests can tell which one answered. The
 * callback may be null, in which case the result is dropped. bindModel constructs the
 * DriverInfoModel on the presenter's context.
 */
package app.driver.presenter;

import android.content.Context;

import com.taotao.driver.entity.BillInfoEntity;
import com.taotao.driver.entity.CarDriverEntity;
import com.taotao.driver.entity.UserPayAccountEntity;

import java.util.Map;

import app.api.driver.DriverInfoModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

public class DriverInfoPresenter extends MvpPresenter<DriverInfoModel> {
    public static final String TAG="a";
    public DriverInfoPresenter(Context context) {
        super(context);
    }

    public void setUpDate(Map<String,Object> params, final ResponseCallback callback){
        // Code 52 is used for the request and for both callback paths. Keep all three uses in
        // step, because the callback is told only the code.
        getModel().setUpDate(params, 52,new HttpCallback<String>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 52);
            }
            @Override
            public void onNext(String o) {
                if (callback != null){
                    callback.onSuccess(o, 52);
                }
            }
        });
    }

    //获取司机的信息
    public void getCarDriverInfo(Map<String,Object> params, final ResponseCallback callback){
        // For example, a call here reaches the caller as onSuccess(entity, 25) or onError(message,
        // 25). Codes 52, 25, 26, 41, 49 and 67 are all distinct within this presenter.
        getModel().getCarDriverInfo(params, 25,new HttpCallback<CarDriverEntity>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 25);
            }
            @Override
            public void onNext(CarDriverEntity o) {
                if (callback != null)
                    callback.onSuccess(o, 25);
            }
        });
    }
    //司机账户获取
    public void getCarDriverSetInfo(Map<String,Object> params, final ResponseCallback callback){
        getModel().getCarDriverSetInfo(params, 26,new HttpCallback<UserPayAccountEntity>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 26);
            }
            @Override
            public void onNext(UserPayAccountEntity o) {
                if (callback != null)
                    callback.onSuccess(o, 26);
            }

        });

    }

    //车辆信息查询
    public void getCarInfo(Map<String,Object> params, final ResponseCallback callback){
        // The HttpCallback is typed Object, so onSuccess receives the result without a specific
        // entity type and any cast is left to the caller.
        getModel().getCarInfo(params, 41,new HttpCallback<Object>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 41);
            }
            @Override
            public void onNext(Object o) {
                if (callback != null)
                    callback.onSuccess(o, 41);
            }

        });
    }
    public void getBillInfo(Map<String,Object> params, final ResponseCallback callback){
        getModel().getBillInfo(params, 49,new HttpCallback<BillInfoEntity>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 49);
            }
            @Override
            public void onNext(BillInfoEntity o) {
                if (callback != null)
                    callback.onSuccess(o, 49);
            }

        });
    }

    //司机注销接口
    public void getDriverLogOff(Map<String,Object> params, final ResponseCallback callback){
        // Code 67 marks the log-off result, and the callback receives the String result unchanged.
        getModel().getDriverLogOff(params, 67,new HttpCallback<String>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 67);
            }
            @Override
            public void onNext(String o) {
                if (callback != null)
                    callback.onSuccess(o, 67);
            }

        });
    }

    @Override
    public DriverInfoModel bindModel() {
        return new DriverInfoModel(context);
    }
}
