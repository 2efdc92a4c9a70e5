/*
 * Declares the driver app's REST calls for Retrofit with RxJava 1. Each method POSTs to a fixed
 * server path and returns an Observable of BaseResultEntity wrapping that call's payload type.
 * Every method takes its parameters as a @QueryMap, so the map entries are encoded into the URL
 * query string and the POST has no body. Retrofit sends a request only when the returned
 * Observable is subscribed, and each new subscription repeats the call.
 */
package com.taotao.driver.api;

import com.taotao.driver.api.entity.BaseResultEntity;
import com.taotao.driver.entity.BillInfoEntity;
import com.taotao.driver.entity.CancleReasonEntity;
import com.taotao.driver.entity.CarDriverEntity;
import com.taotao.driver.entity.CarInfoEntity;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.entity.ClaimResultEntity;
import com.taotao.driver.entity.DialogWaitBillEntity;
import com.taotao.driver.entity.EvaluateEntity;
import com.taotao.driver.entity.HotSpotInfoEntity;
import com.taotao.driver.entity.MainSumEntity;
import com.taotao.driver.entity.MonitorConfigEntity;
import com.taotao.driver.entity.MsgEntity;
import com.taotao.driver.entity.OrderListeningInfoEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.entity.StatisticsEntity;
import com.taotao.driver.entity.TrackEntity;
import com.taotao.driver.entity.TravelListEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.entity.UserPayAccountEntity;
import com.taotao.driver.entity.WaitBillEntity;
import com.taotao.driver.entity.WalletEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths start with "/", so Retrofit resolves them against the host of the base URL and drops any
 * path the base URL carries. A null key or value in an options map makes Retrofit throw
 * IllegalArgumentException while building the request. Other values are sent as their toString
 * text.
 */
public interface HttpService {

    /**
     * As with every BaseResultEntity<String> call here, the payload is read as a plain String, so
     * no structured fields are mapped from it.
     */
    @POST("/sms/send")
    Observable<BaseResultEntity<String>> getLoginCode(@QueryMap Map<String, Object> options);


    /**
     * The login payload is mapped onto UserInfoEntity, one of the few calls here with a typed
     * result.
     */
    @POST("/driver/login")
    Observable<BaseResultEntity<UserInfoEntity>> LoginCommit(@QueryMap Map<String, Object> options);


    @POST("/order/statistics")
    Observable<BaseResultEntity<MainSumEntity>> GetMainSum(@QueryMap Map<String, Object> options);


    @POST("/order/pick-list")
    Observable<BaseResultEntity<ChooseBillEntity>> GetChooseBillList(@QueryMap Map<String, Object> options);


    @POST("/driver/set-password")
    Observable<BaseResultEntity<String>> SetPwd(@QueryMap Map<String, Object> options);


    /**
     * This call and GetInVisiableCar target the dispatch-vehicle and return-vehicle paths of the
     * same driving-record resource and share the String result shape.
     */
    @POST("/driving-record/dispatch-vehicle")
    Observable<BaseResultEntity<String>> GetVisiableCar(@QueryMap Map<String, Object> options);


    @POST("/driving-record/return-vehicle")
    Observable<BaseResultEntity<String>> GetInVisiableCar(@QueryMap Map<String, Object> options);


    @POST("/driver/personal-center")
    Observable<BaseResultEntity<CarDriverEntity>> GetCarDriveInfo(@QueryMap Map<String, Object> options);


    @POST("/driver/balance")
    Observable<BaseResultEntity<WalletEntity>> GetWalletInfo(@QueryMap Map<String, Object> options);


    /**
     * The setting-info read maps to UserPayAccountEntity, while the write through setupdate to
     * setting-update returns only a String.
     */
    @POST("/driver/setting-info")
    Observable<BaseResultEntity<UserPayAccountEntity>> GetCarDriveSetInfo(@QueryMap Map<String, Object> options);


    /**
     * The reservation path maps to WaitBillEntity, whereas the pending path in
     * GetDialogWaitBillInfo uses the separate DialogWaitBillEntity, so the two responses are
     * parsed into different shapes.
     */
    @POST("/order/reservation")
    Observable<BaseResultEntity<WaitBillEntity>> GetWaitBillInfo(@QueryMap Map<String, Object> options);


    @POST("/order/select")
    Observable<BaseResultEntity<String>> GetAcceptBill(@QueryMap Map<String, Object> options);


    @POST("/order/running")
    Observable<BaseResultEntity<RunningBillListEntity>> GetRunningBill(@QueryMap Map<String, Object> options);


    @POST("/order/arriveAtStartPoint")
    Observable<BaseResultEntity<String>> GetArriveStartPoint(@QueryMap Map<String, Object> options);


    @POST("/order/getCustomer")
    Observable<BaseResultEntity<String>> GetCustomer(@QueryMap Map<String, Object> options);


    @POST("/order/arriveAtEndPoint")
    Observable<BaseResultEntity<String>> GetArriveEndPoint(@QueryMap Map<String, Object> options);


    @POST("/message/list")
    Observable<BaseResultEntity<MsgEntity>> GetMsgList(@QueryMap Map<String, Object> options);


    @POST("/order/info")
    Observable<BaseResultEntity<ReserveBillEntity>> GetReserveBillInfo(@QueryMap Map<String, Object> options);


    @POST("/order/requestPayment")
    Observable<BaseResultEntity<String>> GetRequestPayment(@QueryMap Map<String, Object> options);


    @POST("/order/booking/start")
    Observable<BaseResultEntity<String>> GetGoingPickCustomer(@QueryMap Map<String, Object> options);


    @POST("/order/cancel")
    Observable<BaseResultEntity<String>> GetCanclePickCustomer(@QueryMap Map<String, Object> options);


    @POST("/buryingPoint/loc")
    Observable<BaseResultEntity<String>> GetUploadLocation(@QueryMap Map<String, Object> options);


    @POST("/driver/order-listening-info")
    Observable<BaseResultEntity<OrderListeningInfoEntity>> getModeType(@QueryMap Map<String, Object> options);


    @POST("/driver/update-listening-type")
    Observable<BaseResultEntity<String>> setModeType(@QueryMap Map<String, Object> options);


    @POST("/driver/car-info")
    Observable<BaseResultEntity<CarInfoEntity>> getCarInfo(@QueryMap Map<String, Object> options);


    @POST("/order/pending")
    Observable<BaseResultEntity<DialogWaitBillEntity>> GetDialogWaitBillInfo(@QueryMap Map<String, Object> options);


    /**
     * The payload is declared as Object, so the converter chooses a generic runtime type for it
     * and callers must check that type before casting.
     */
    @POST("/order/claim")
    Observable<BaseResultEntity<Object>> getornotbill(@QueryMap Map<String, Object> options);


    @POST("/order/compete")
    Observable<BaseResultEntity<String>> getPickBill(@QueryMap Map<String, Object> options);


    /**
     * The compete result comes back as a String, unlike the claim result below, which is mapped to
     * ClaimResultEntity.
     */
    @POST("/order/compete/result")
    Observable<BaseResultEntity<String>> getPickBillResult(@QueryMap Map<String, Object> options);


    /**
     * List payloads such as this one are parsed using the full generic type, which Retrofit reads
     * from this method signature.
     */
    @POST("/order/cancel/reasons")
    Observable<BaseResultEntity<List<CancleReasonEntity>>> getCancleBillist(@QueryMap Map<String, Object> options);


    @POST("/order/changeEndPoint")
    Observable<BaseResultEntity<String>> getChangeEndPoint(@QueryMap Map<String, Object> options);


    /**
     * The evaluation list is a List<EvaluateEntity>, while submitting an evaluation returns only a
     * String.
     */
    @POST("/order-evaluate/date-init")
    Observable<BaseResultEntity<List<EvaluateEntity>>> getEvaluateList(@QueryMap Map<String, Object> options);


    @POST("/order-evaluate/submit")
    Observable<BaseResultEntity<String>> getSubmitEvaluate(@QueryMap Map<String, Object> options);


    @POST("/order/bill")
    Observable<BaseResultEntity<BillInfoEntity>> getBillInfo(@QueryMap Map<String, Object> options);


    @POST("/order/realTimeCharge")
    Observable<BaseResultEntity<String>> getCurrentprice(@QueryMap Map<String, Object> options);


    @POST("/driver/balance-drawing")
    Observable<BaseResultEntity<String>> getMoney(@QueryMap Map<String, Object> options);


    @POST("/driver/setting-update")
    Observable<BaseResultEntity<String>> setupdate(@QueryMap Map<String, Object> options);


    @POST("/order/claim/result")
    Observable<BaseResultEntity<ClaimResultEntity>> getOrderClaimResult(@QueryMap Map<String, Object> options);


    /**
     * Statistics list, order list and track each map to their own entity types: StatisticsEntity,
     * TravelListEntity and TrackEntity.
     */
    @POST("/order/statistics/list")
    Observable<BaseResultEntity<StatisticsEntity>> getOrderStatisticsList(@QueryMap Map<String, Object> options);


    @POST("/order/list")
    Observable<BaseResultEntity<TravelListEntity>> getOrderList(@QueryMap Map<String, Object> options);


    @POST("/order/track")
    Observable<BaseResultEntity<TrackEntity>> getOrderTrack(@QueryMap Map<String, Object> options);


    @POST("/order/goToStartPoint")
    Observable<BaseResultEntity<String>> goToStartPoint(@QueryMap Map<String, Object> options);


    @POST("/driver/change-password")
    Observable<BaseResultEntity<String>> postChangePassword(@QueryMap Map<String, Object> options);


    /**
     * The hot-spot map payload is a bare List<String>, while the hot-spot info call returns a
     * structured HotSpotInfoEntity.
     */
    @POST("/order/hot-spot-map")
    Observable<BaseResultEntity<List<String>>> getOrderHotSpotMap(@QueryMap Map<String, Object> options);


    @POST("/order/hot-spot-info")
    Observable<BaseResultEntity<HotSpotInfoEntity>> getOrderHotSpotInfo(@QueryMap Map<String, Object> options);


    /**
     * The alert and config calls both deserialize into MonitorConfigEntity, so both responses are
     * read with that one field layout.
     */
    @POST("/monitor/alert")
    Observable<BaseResultEntity<MonitorConfigEntity>> getMonitorAlert(@QueryMap Map<String, Object> options);


    @POST("/monitor/config")
    Observable<BaseResultEntity<MonitorConfigEntity>> getMonitorConfig(@QueryMap Map<String, Object> options);


    /**
     * The scan-order flag is returned as a String payload, so any flag value reaches the caller as
     * text.
     */
    @POST("/order/scan-order-flag")
    Observable<BaseResultEntity<String>> getScanOrderFlag(@QueryMap Map<String, Object> options);


}
