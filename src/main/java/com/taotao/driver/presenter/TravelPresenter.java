/*
 * Builds the request parameters for a trip list, a single trip and a trip's track, sends them
 * through a TravelModel, and passes each reply to a ResultCallback with codes 56, 34 and 57.
 * Unlike the other presenters, it fills its parameter maps itself through BaseParamMap and turns
 * page numbers into strings. getOrderList also reads the stored UserInfo JSON from MMKV to get the
 * driver id, so it depends on that entry having been saved first.
 */
package com.taotao.driver.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.TrackEntity;
import com.taotao.driver.entity.TravelListEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.model.TravelModel;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

public class TravelPresenter extends BasePresenter<TravelModel> {

    public TravelPresenter(Context context) {
        super(context);
    }

    @Override
    protected TravelModel bindModel() {
        return new TravelModel(context);
    }

    /**
     * 获取行程列表
     * @param pageNum 页数
     * @param pageSize 条数
     * @param callback 接口回调
     */
    public void getOrderList(int pageNum, int pageSize, ResultCallback callback) {
        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        // decodeString returns the "" default when there is no UserInfo entry. The check below
        // then skips the whole request, so neither onSuccess nor onError is ever called.
        String json = userInfoMMKV.decodeString("UserInfo", "");

        if (!TextUtils.isEmpty(json)) {
            BaseParamMap map = new BaseParamMap();
            UserInfoEntity userInfoEntity = new Gson().fromJson(json, UserInfoEntity.class);
            // An empty driver id is sent as an empty authId string rather than stopping the
            // request.
            map.putStringParam("authId", !TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? userInfoEntity.getDriverInfo().getId() : "");
            // Page values are sent as decimal strings; for example, pageNum 2 and pageSize 10
            // become "2" and "10".
            map.putStringParam("pageNum", String.valueOf(pageNum));
            map.putStringParam("pageSize", String.valueOf(pageSize));
            getModel().getOrderList(map.toMap(), 56, new HttpOnNextListener<TravelListEntity>() {

                @Override
                public void onNext(TravelListEntity travelListEntity) {
                    //接口回调成功
                    if (callback != null) {
                        callback.onSuccess(travelListEntity, 56);
                    }
                }

                @Override
                public void onError(String msg) {
                    //接口回调失败
                    if (callback != null) {
                        callback.onError(msg, 56);
                    }
                }
            });
        }
    }

    /**
     * 获取行程详情
     * @param orderId
     * @param callback
     */
    public void getOrderInfo(String orderId, ResultCallback callback) {
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("orderId", orderId);

        // Code 34 and ReserveBillEntity are the same as in ReserveBillPresenter.getReserveBill, so
        // a callback handling code 34 receives the same entity type from either call.
        getModel().getOrderInfo(map.toMap(), 34, new HttpOnNextListener<ReserveBillEntity>() {
            @Override
            public void onNext(ReserveBillEntity reserveBillEntity) {
                if (callback != null) {
                    callback.onSuccess(reserveBillEntity, 34);
                }
            }
            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 34);
                }
            }
        });
    }

    /**
     * 获取行程轨迹
     * @param orderId
     * @param page
     * @param pageSize
     * @param callback
     */
    public void getOrderTrack(String orderId, int page, int pageSize, ResultCallback callback) {
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("orderId", orderId);
        // The track query uses the key "page", while getOrderList uses "pageNum"; each key is sent
        // exactly as written.
        map.putStringParam("page", String.valueOf(page));
        map.putStringParam("pageSize", String.valueOf(pageSize));

        getModel().getOrderTrack(map.toMap(), 57, new HttpOnNextListener<TrackEntity>() {
            @Override
            public void onNext(TrackEntity trackEntity) {
                if (callback != null) {
                    callback.onSuccess(trackEntity, 57);
                }
            }
            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 57);
                }
            }
        });

    }
}
