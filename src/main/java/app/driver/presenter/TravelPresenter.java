/*
 * Builds request maps for the order list, one order's detail and its track, then relays each typed
 * result to a ResponseCallback with a fixed code. Unlike the other presenters, it assembles the
 * parameters itself through RequestParams and does not take a caller map.
 */
package app.driver.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.api.driver.OrderQueryApi;
import app.base.MvpPresenter;
import app.common.MmkvManager;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;
import app.net.request.RequestParams;

import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.TrackEntity;
import com.taotao.driver.entity.TravelListEntity;

/**
 * 行程相关 presenter
 */
public class TravelPresenter extends MvpPresenter<OrderQueryApi> {

    public TravelPresenter(Context context) {
        super(context);
    }

    /**
     * Fetches one page of orders with code 56, but only when saved login info exists.
     */
    public void getOrderList(int page, int pageSize, ResponseCallback callback) {
        // Reads the "UserInfo" string from the MMKV user store, with an empty default when the key
        // is absent.
        String logininfoString = MmkvManager.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (TextUtils.isEmpty(logininfoString)) {
            // With no stored user info the method returns before any request is made, and the
            // callback is never called, not even onError, so a caller waiting on it gets no reply.
            return;
        }
        RequestParams httpParams = new RequestParams();
        // The page number is sent under the key "pageNum", while getOrderTrack sends "page", so
        // the two keys are not interchangeable.
        httpParams.putStringParam("pageNum", String.valueOf(page));
        httpParams.putStringParam("pageSize", String.valueOf(pageSize));
        getModel().getOrderList(httpParams.toMap(), 56, new HttpCallback<TravelListEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 56);
                }
            }

            @Override
            public void onNext(TravelListEntity info) {
                if (callback != null) {
                    callback.onSuccess(info, 56);
                }
            }
        });
    }

    /**
     * Looks up one order by orderId with code 34, the same code as OrderPresenter.getReserveBill.
     * No login check is done here.
     */
    public void getOrderInfo(String orderId, ResponseCallback callback) {
        RequestParams httpParams = new RequestParams();
        httpParams.putStringParam("orderId", orderId);
        getModel().getOrderInfo(httpParams.toMap(), 34, new HttpCallback<ReserveBillEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 34);
                }
            }

            @Override
            public void onNext(ReserveBillEntity info) {
                if (callback != null) {
                    callback.onSuccess(info, 34);
                }
            }
        });
    }

    /**
     * Requests a page of track points for orderId with code 57. Page and size go out as strings,
     * so 2 and 20 are sent as "2" and "20".
     */
    public void getOrderTrack(String orderId, int page, int pageSize, ResponseCallback callback) {
        RequestParams httpParams = new RequestParams();
        httpParams.putStringParam("orderId", orderId);
        httpParams.putStringParam("page", String.valueOf(page));
        httpParams.putStringParam("pageSize", String.valueOf(pageSize));
        getModel().getOrderTrack(httpParams.toMap(), 57, new HttpCallback<TrackEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 57);
                }
            }

            @Override
            public void onNext(TrackEntity info) {
                if (callback != null) {
                    callback.onSuccess(info, 57);
                }
            }
        });

    }

    @Override
    public OrderQueryApi bindModel() {
        return new OrderQueryApi(context);
    }
}
