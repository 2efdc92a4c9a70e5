/*
 * Issues order list, detail and track queries. Each method wraps the listener in a
 * ProgressSubscriber, builds an ApiRequest from the map and action, and hands it to the
 * HttpManager singleton. The methods differ only in the ProgressSubscriber flag, so the map and
 * action decide the request.
 */
package app.api.driver;

import android.content.Context;

import java.util.Map;

import app.base.BaseModel;
import app.http.HttpCallback;
import app.http.HttpManager;
import app.http.ProgressSubscriber;
import app.net.request.ApiRequest;

public class OrderQueryApi extends BaseModel {

    public OrderQueryApi(Context context) {
        super(context);
    }

    public void getOrderList(Map<String,Object> map,int action, HttpCallback listener){
        ApiRequest request =new ApiRequest(new ProgressSubscriber(listener,context,false),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }

    /**
     * Only this method passes true; the list and track queries pass false.
     */
    public void getOrderInfo(Map<String, Object> map,int action, HttpCallback listener) {
        ApiRequest request =new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }

    public void getOrderTrack(Map<String,Object> map,int action, HttpCallback listener){

        ApiRequest request =new ApiRequest(new ProgressSubscriber(listener,context,false),map,action);
        HttpManager.getInstance().doHttpDeal(request);



    }
}
