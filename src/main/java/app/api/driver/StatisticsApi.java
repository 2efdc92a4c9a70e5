/*
 * Sends the caller's order statistics request through the shared HTTP layer: one method builds an
 * ApiRequest from the map and action, with a ProgressSubscriber flagged true, and passes it to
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

public class StatisticsApi extends BaseModel {

    public StatisticsApi(Context context) {
        super(context);
    }


    public void getOrderStatisticsList(Map<String, Object> map, int action, HttpCallback listener) {
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
