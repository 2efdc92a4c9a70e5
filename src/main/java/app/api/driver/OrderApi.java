/*
 * Wraps driver order requests as thin calls into the shared HTTP layer. Every method builds an
 * ApiRequest from the caller's parameter map and action code, wraps the HttpCallback in a
 * ProgressSubscriber bound to the inherited context, and hands the request to the HttpManager
 * singleton. The method bodies are identical except for the ProgressSubscriber flag, so the
 * request made depends only on the map and action passed in, not on which method is called.
 * Results and errors reach the caller only through the listener.
 */
package app.api.driver;

import android.content.Context;

import com.taotao.driver.entity.ClaimResultEntity;
import com.taotao.driver.entity.IntercityReservationDetailEntity;

import java.util.Map;

import app.base.BaseModel;
import app.http.HttpCallback;
import app.http.HttpManager;
import app.http.ProgressSubscriber;
import app.net.request.ApiRequest;

/**
 * Holds no state of its own. The context used by every ProgressSubscriber comes from BaseModel
 * through the constructor.
 */
public class OrderApi extends BaseModel {

    public OrderApi(Context context) {
        super(context);
    }

    /**
     * The third ProgressSubscriber argument is true here, as in most methods. Only
     * GetPickBillResult and GetDialogWaitBillInfo pass false, so moving a method from one group to
     * the other changes only that flag.
     */
    public void RuningBillInfo(Map<String, Object> map, int action, HttpCallback listener) {
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }
    public void GetPickBill(Map<String, Object> map, int action, HttpCallback listener) {
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }
    /**
     * Passes false for the ProgressSubscriber flag, unlike GetPickBill just above, although both
     * take the same map and action inputs.
     */
    public void GetPickBillResult(Map<String, Object> map, int action, HttpCallback listener) {
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,false),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }

    public void GetornotBill(Map<String, Object> map, int action, HttpCallback listener) {

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }

    public void getBillInfo(Map<String, Object> map, int action, HttpCallback listener) {

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }

    /**
     * One of the two methods passing false; the other is GetPickBillResult.
     */
    public void GetDialogWaitBillInfo(Map<String, Object> map, int action, HttpCallback listener) {

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,false),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }

    public void getOrderCall(Map<String,Object> map,int action,HttpCallback listener){
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }
    /**
     * The listener's type parameter fixes the onNext argument to ClaimResultEntity. In the untyped
     * methods, the result type is left to the caller's HttpCallback.
     */
    public void GetOrderClaimResult(Map<String,Object> map,int action,HttpCallback<ClaimResultEntity> listener){
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }
    public void canclePickCustomer(Map<String,Object> map,int action,HttpCallback listener){
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }
    public void goingPickCustomer(Map<String,Object> map,int action,HttpCallback listener){
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);


    }
    public void getCancleReasonList(Map<String,Object> map,int action,HttpCallback listener){

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }

    public void getReserveBill(Map<String, Object> map, int action, HttpCallback listener) {
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);

    }
    public void submitEvaluate(Map<String,Object> map, int action, HttpCallback listener){

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }

    public void getEvaluateList(Map<String,Object> map, int action, HttpCallback listener){

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }

    public void ChangeEndPoint(Map<String,Object> map, int action, HttpCallback listener){

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }
    public void getINVisiableCar(Map<String,Object> map, int action, HttpCallback listener){

        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }
    /*查询城际预约单详情接口*/
    public void GetIntercityReservationDetail(Map<String,Object> map, int action, HttpCallback<IntercityReservationDetailEntity> listener){

        // Typed to IntercityReservationDetailEntity like GetOrderClaimResult, but the map and
        // action alone still decide what is fetched.
        ApiRequest request=new ApiRequest(new ProgressSubscriber(listener,context,true),map,action);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
