/*
 * Relays real-time bill and payment requests to a PaymentModel and reports results to an optional
 * ResponseCallback. Both success and error are tagged with the request's code: 29 for the bill
 * info and 35 for the payment request. A null callback simply discards the outcome.
 */
package app.driver.presenter;

import android.content.Context;

import com.taotao.driver.entity.RunningBillListEntity;

import java.util.Map;

import app.api.driver.PaymentModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

public class RunningBillPresenter extends MvpPresenter<PaymentModel> {
    public static final String TAG="b";
    public RunningBillPresenter(Context context) {
        super(context);
    }

    /*实时账单信息*/
    public void RuningBillInfo(Map<String,Object> params, final ResponseCallback callback){
       // The callback is typed to RunningBillListEntity and hands the caller that entity as
       // onSuccess(o, 29).
       getModel().RuningBillInfo(params, 29,new HttpCallback<RunningBillListEntity>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 29);
            }
            @Override
            public void onNext(RunningBillListEntity o) {
                if (callback != null)
                    callback.onSuccess(o, 29);
            }

        });
    }

    //提交付款请求
    public void requestPayment(Map<String,Object> params, final ResponseCallback callback){
       getModel().requestPayment(params, 35,new HttpCallback<String>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 35);
            }
            @Override
            public void onNext(String o) {
                if (callback != null)
                    callback.onSuccess(o, 35);
            }

        });
    }
    @Override
    public PaymentModel bindModel() {
        return new PaymentModel(context);
    }
}
