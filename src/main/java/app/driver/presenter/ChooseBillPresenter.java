/*
 * Passes bill list and accept-bill requests to a BillListModel and relays each result to an
 * optional ResponseCallback. The result carries the same action code used for the request, so one
 * callback can serve both calls.
 */
package app.driver.presenter;

import android.content.Context;

import com.taotao.driver.entity.ChooseBillEntity;

import java.util.Map;

import app.api.driver.BillListModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

public class ChooseBillPresenter extends MvpPresenter<BillListModel> {
    public static final String TAG="c";
    public ChooseBillPresenter(Context context) {
        super(context);
    }

    public void getMainSum(Map<String,Object> params, final ResponseCallback callback){
        // Delegates to the model's getChooseBillList with code 19, so callers tell its
        // ChooseBillEntity result apart from getAcceptBill's result, which carries code 28.
        getModel().getChooseBillList(params, 19,new HttpCallback<ChooseBillEntity>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 19);
            }
            @Override
            public void onNext(ChooseBillEntity o) {
                if (callback != null)
                    callback.onSuccess(o, 19);

            }

        });
    }

    //接单
    public void getAcceptBill(Map<String, Object> params, final ResponseCallback callback){
        getModel().getAcceptBill(params, 28,new HttpCallback<String>() {
            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error, 28);
            }
            @Override
            public void onNext(String o) {
                if (callback != null)
                    callback.onSuccess(o, 28);
            }

        });
    }

    @Override
    public BillListModel bindModel() {
        return new BillListModel(context);
    }
}
