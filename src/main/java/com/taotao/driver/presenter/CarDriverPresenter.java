/*
 * Forwards car and driver requests to CarDriverModel and reports back through a ResultCallback.
 * Each public method fixes a request code (25, 26, 41, 49 or 52) and passes it to the model with
 * the caller's params. It also supplies an anonymous HttpOnNextListener that echoes the same code
 * to onSuccess or onError, so one callback can serve several calls and still tell the replies
 * apart. The presenter keeps no state beyond what BasePresenter holds.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.BillInfoEntity;
import com.taotao.driver.entity.CarDriverEntity;
import com.taotao.driver.entity.UserPayAccountEntity;
import com.taotao.driver.model.CarDriverModel;

import java.util.Map;

public class CarDriverPresenter  extends BasePresenter<CarDriverModel> {
    private static final String TAG = CarDriverPresenter.class.getSimpleName();

    public CarDriverPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Supplies the CarDriverModel for this presenter, built on the context inherited from
     * BasePresenter.
     */
    @Override
    protected CarDriverModel bindModel() {
        return new CarDriverModel(context);
    }

    /**
     * The typed listener fixes the payload as a CarDriverEntity. The code 25 is written three
     * times, and all three must match, or a callback that switches on the code will misroute the
     * reply.
     */
    public void getCarDriverInfo(Map<String, Object> params, final ResultCallback callback){
        getModel().getCarDriverInfo(params, 25, new HttpOnNextListener<CarDriverEntity>() {
            @Override
            public void onNext(CarDriverEntity o) {
                // A null callback is allowed: the request is still sent, but the reply is then
                // dropped without notice.
                if(callback !=null){
                    callback.onSuccess(o, 25);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 25);
                }
            }
        });
    }

    /**
     * Despite the method name, the payload is typed as UserPayAccountEntity, reported under code
     * 26.
     */
    public void getCarDriverSetInfo(Map<String, Object> params, final ResultCallback callback){
        getModel().getCarDriverSetInfo(params, 26, new HttpOnNextListener<UserPayAccountEntity>() {
            @Override
            public void onNext(UserPayAccountEntity o) {
                if(callback !=null){
                    callback.onSuccess(o, 26);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 26);
                }
            }
        });
    }

    /**
     * Uses HttpOnNextListener<Object>, so onSuccess receives the payload with no more specific
     * type fixed here.
     */
    public void getCarInfo(Map<String, Object> params, final ResultCallback callback){
        getModel().getCarInfo(params, 41, new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if(callback !=null){
                    callback.onSuccess(o, 41);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 41);
                }
            }
        });
    }

    public void getBillInfo(Map<String, Object> params, final ResultCallback callback){
        getModel().getBillInfo(params, 49, new HttpOnNextListener<BillInfoEntity>() {
            @Override
            public void onNext(BillInfoEntity o) {
                if(callback !=null){
                    callback.onSuccess(o, 49);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 49);
                }
            }
        });
    }

    /**
     * Same pattern with code 52 and a String payload. A new method should get a code not already
     * used by another call that shares the callback.
     */
    public void setUpDate(Map<String, Object> params, final ResultCallback callback){
        getModel().setUpDate(params, 52, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                if(callback !=null){
                    callback.onSuccess(o, 52);
                }
            }

            @Override
            public void onError(String e) {
                if(callback !=null){
                    callback.onError(e, 52);
                }
            }
        });
    }

}
