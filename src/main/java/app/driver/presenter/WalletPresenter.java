/*
 * Relays wallet requests to a WalletApi model and reports results to a ResponseCallback with fixed
 * codes. bindModel provides the model from the presenter's context.
 */
package app.driver.presenter;

import android.content.Context;

import app.api.driver.WalletApi;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

import com.taotao.driver.entity.WalletEntity;

import java.util.Map;

/**
 * 钱包相关 presenter
 */
public class WalletPresenter extends MvpPresenter<WalletApi> {

    public static final String TAG = "m";

    public WalletPresenter(Context context) {
        super(context);
    }


    /**
     * Code 24. The param map goes through unchanged, and a WalletEntity or the error text comes
     * back with the same code.
     */
    public void getWalletInfo(Map<String, Object> param, ResponseCallback callback) {
        getModel().getWalletInfo(param, 24, new HttpCallback<WalletEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 24);
                }
            }

            @Override
            public void onNext(WalletEntity dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 24);
                }
            }
        });
    }

    /**
     * Code 51. The result is also a WalletEntity, so a shared callback can tell this reply from
     * getWalletInfo's only by the code, 51 versus 24.
     */
    public void getMoney(Map<String, Object> param, ResponseCallback callback) {
        getModel().getMoney(param, 51, new HttpCallback<WalletEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 51);
                }
            }

            @Override
            public void onNext(WalletEntity dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 51);
                }
            }
        });
    }

    @Override
    public WalletApi bindModel() {
        return new WalletApi(context);
    }
}
