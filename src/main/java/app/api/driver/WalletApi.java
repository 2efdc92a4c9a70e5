/*
 * Sends wallet requests the same way as the other driver APIs: each method wraps the listener in a
 * ProgressSubscriber flagged true, builds an ApiRequest from the map and action, and hands it to
 * HttpManager.
 */
package app.api.driver;

import android.content.Context;

import java.util.Map;

import app.base.BaseModel;
import app.http.HttpCallback;
import app.http.HttpManager;
import app.http.ProgressSubscriber;
import app.net.request.ApiRequest;

public class WalletApi extends BaseModel {

    public WalletApi(Context context) {
        super(context);
    }

    public void getWalletInfo(Map<String, Object> map, int action, HttpCallback listener){

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Identical to getWalletInfo; only the caller's map and action set the two apart.
     */
    public void getMoney(Map<String, Object> map, int action, HttpCallback listener){

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
