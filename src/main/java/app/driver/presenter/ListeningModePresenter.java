/*
 * Sends the listening-mode requests through a ModeModel. setModeType writes the settings and
 * reports the String reply under 40, and getModeType reads them back as an
 * OrderListeningInfoEntity under 39.
 */
package app.driver.presenter;

import android.content.Context;

import app.api.driver.ModeModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

import com.taotao.driver.entity.OrderListeningInfoEntity;

import java.util.Map;

/**
 * 听单模式相关请求
 */
public class ListeningModePresenter extends MvpPresenter<ModeModel> {

    public final static String TAG = ListeningModePresenter.class.getSimpleName();

    public ListeningModePresenter(Context context) {
        super(context);
    }

    @Override
    public ModeModel bindModel() {
        // Builds the ModeModel from the context held by the MvpPresenter base.
        return new ModeModel(context);
    }

    /**
     * 听单模式 设置内容
     *
     * @param jsonObj
     * @param callback
     */
    public void setModeType(Map<String, Object> jsonObj, ResponseCallback callback) {
        // The jsonObj map goes to the model unchanged, so the caller chooses every field written.
        // A null callback still sends the request.
        getModel().setModeType(jsonObj, 40, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 40);
            }

            @Override
            public void onNext(String returnModelString) {
                if (callback != null)
                    callback.onSuccess(returnModelString, 40);
            }
        });
    }

    /**
     * 听单模式 获取内容
     *
     * @param jsonObj
     * @param callback
     */
    public void getModeType(Map<String, Object> jsonObj, ResponseCallback callback) {
        // Uses a different number (39) from setModeType (40), so a shared callback can tell the
        // read from the write.
        getModel().getModeType(jsonObj, 39, new HttpCallback<OrderListeningInfoEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 39);
            }

            @Override
            public void onNext(OrderListeningInfoEntity returnModelOrderListeninginfo) {
                if (callback != null)
                    callback.onSuccess(returnModelOrderListeninginfo, 39);
            }
        });
    }

}
