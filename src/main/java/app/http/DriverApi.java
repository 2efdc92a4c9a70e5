/*
 * Retrofit service interface for the driver backend. Every method is a POST whose parameters come
 * from a map passed through @QueryMap, so keys and values go into the URL query string and the
 * request carries no body. Each call returns a cold RxJava Observable of BaseResultEntity wrapping
 * the typed payload, and nothing is sent until it is subscribed, which HttpManager.doHttpDeal does
 * on the IO scheduler. Every path starts with a slash, so Retrofit resolves it against the host of
 * the base URL and drops any path segment the base URL carries.
 */
package app.http;

import com.taotao.driver.entity.BillInfoEntity;
import com.taotao.driver.entity.CancleReasonEntity;
import com.taotao.driver.entity.CarDriverEntity;
import com.taotao.driver.entity.CarInfoEntity;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.entity.ClaimResultEntity;
import com.taotao.driver.entity.DialogWaitBillEntity;
import com.taotao.driver.entity.EvaluateEntity;
import com.taotao.driver.entity.HotSpotInfoEntity;
import com.taotao.driver.entity.IntercityReservationDetailEntity;
import com.taotao.driver.entity.MainSumEntity;
import com.taotao.driver.entity.MonitorConfigEntity;
import com.taotao.driver.entity.MsgListEntity;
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

import app.http.result.BaseResultEntity;
import rx.Observable;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 访问接口
 */

public interface DriverApi {

    //登录
    @POST("/driver/login")
    Observable<BaseResultEntity<UserInfoEntity>> LoginCommit(@QueryMap() Map<String, Object> params);

   //获取验证码
    @POST("/sms/send")
    Observable<BaseResultEntity<String>> getLoginCode(@QueryMap() Map<String, Object> params);

    //个人中心
    @POST("/driver/personal-center")
    Observable<BaseResultEntity<CarDriverEntity>> GetCarDriveInfo(@QueryMap() Map<String, Object> params);

    //车辆信息
    @POST("/driver/car-info")
    Observable<BaseResultEntity<CarInfoEntity>> getCarInfo(@QueryMap() Map<String, Object> params);

    //个人中心设置
    @POST("/driver/setting-info")
    Observable<BaseResultEntity<UserPayAccountEntity>> GetCarDriveSetInfo(@QueryMap() Map<String, Object> params);

    //退出登录
    @POST("/driver/logOff")
    Observable<BaseResultEntity<String>> getDriverLogOff(@QueryMap() Map<String, Object> params);

    //司机钱包明细
    @POST("/driver/balance")
    Observable<BaseResultEntity<WalletEntity>> GetWalletInfo(@QueryMap() Map<String, Object> params);

    //数据统计
    @POST("/order/statistics/list")
    Observable<BaseResultEntity<StatisticsEntity>> getOrderStatisticsList(@QueryMap() Map<String, Object> params);

    //提现
    @POST("/driver/balance-drawing")
    Observable<BaseResultEntity<String>> getMoney(@QueryMap() Map<String, Object> params);

    //修改密码
    @POST("/driver/change-password")
    Observable<BaseResultEntity<String>> postChangePassword(@QueryMap() Map<String, Object> params);

    //设置密码
    @POST("/driver/set-password")
    Observable<BaseResultEntity<String>> SetPwd(@QueryMap() Map<String, Object> params);

    //更新设置
    @POST("/driver/setting-update")
    Observable<BaseResultEntity<String>> setupdate(@QueryMap() Map<String, Object> params);

    //更新接单类型
    @POST("/driver/update-listening-type")
    Observable<BaseResultEntity<String>> setModeType(@QueryMap() Map<String, Object> params);


    //获取接单类型
    @POST("/driver/order-listening-info")
    Observable<BaseResultEntity<OrderListeningInfoEntity>> getModeType(@QueryMap() Map<String, Object> params);

    //订单信息
    @POST("/order/info")
    Observable<BaseResultEntity<ReserveBillEntity>> GetReserveBillInfo(@QueryMap() Map<String, Object> params);

    //订单账单
    @POST("/order/bill")
    Observable<BaseResultEntity<BillInfoEntity>> getBillInfo(@QueryMap() Map<String, Object> params);

    //正在进行的订单（接驾，服务，付款的任务信息）
    @POST("/order/running")
    Observable<BaseResultEntity<RunningBillListEntity>> GetRunningBill(@QueryMap() Map<String, Object> params);

    //预约订单
    @POST("/order/reservation")
    Observable<BaseResultEntity<List<WaitBillEntity>>> GetWaitBillInfo(@QueryMap() Map<String, Object> params);

    //弹窗抢单
    @POST("/order/pending")
    Observable<BaseResultEntity<DialogWaitBillEntity>> GetDialogWaitBillInfo(@QueryMap() Map<String, Object> params);

    //派出车辆
    @POST("/driving-record/dispatch-vehicle")
    Observable<BaseResultEntity<String>> GetVisiableCar(@QueryMap() Map<String, Object> params);

    //收回车辆
    @POST("/driving-record/return-vehicle")
    Observable<BaseResultEntity<String>> GetInVisiableCar(@QueryMap() Map<String, Object> params);

    //我的消息
    @POST("/message/list")
    Observable<BaseResultEntity<MsgListEntity>> GetMsgList(@QueryMap() Map<String, Object> params);

    //我的行程
    @POST("/order/list")
    Observable<BaseResultEntity<TravelListEntity>> getOrderList(@QueryMap() Map<String, Object> params);

    //首页统计信息
    @POST("/order/statistics")
    Observable<BaseResultEntity<MainSumEntity>> GetMainSum(@QueryMap() Map<String, Object> params);

    //司机抢单
    @POST("/order/compete")
    Observable<BaseResultEntity<String>> getPickBill(@QueryMap() Map<String, Object> params);

    @POST("/order/getCustomer")
    Observable<BaseResultEntity<String>> GetCustomer(@QueryMap() Map<String, Object> params);

    /**
     * Each subscription sends a fresh request, so checking the result again means subscribing
     * again. On success it emits one item and completes; a non-2xx status arrives through onError
     * as an HttpException.
     */
    @POST("/order/compete/result")
    Observable<BaseResultEntity<String>> getPickBillResult(@QueryMap() Map<String, Object> params);


    //获取可选车单
    @POST("/order/pick-list")
    Observable<BaseResultEntity<ChooseBillEntity>> GetChooseBillList(@QueryMap() Map<String, Object> params);

    /**
     * A null value in the map makes Retrofit throw IllegalArgumentException while building the
     * request, so callers must leave absent keys out rather than map them to null. An empty map
     * sends the bare path.
     */
    @POST("/order/changeEndPoint")
    Observable<BaseResultEntity<String>> getChangeEndPoint(@QueryMap() Map<String, Object> params);

    //抢单
    @POST("/order/claim")
    Observable<BaseResultEntity<Object>> getornotbill(@QueryMap() Map<String, Object> params);

    //取消的理由
    @POST("/order/cancel/reasons")
    Observable<BaseResultEntity<List<CancleReasonEntity>>> getCancleBillist(@QueryMap() Map<String, Object> params);

    //选单接口
    @POST("/order/select")
    Observable<BaseResultEntity<String>> GetAcceptBill(@QueryMap() Map<String, Object> params);

    //抢单结果
    @POST("/order/claim/result")
    Observable<BaseResultEntity<ClaimResultEntity>> getOrderClaimResult(@QueryMap() Map<String, Object> params);

    //取消点击
    @POST("/order/cancel")
    Observable<BaseResultEntity<String>> GetCanclePickCustomer(@QueryMap() Map<String, Object> params);

    //到达点击
    @POST("/order/arriveAtStartPoint")
    Observable<BaseResultEntity<String>> GetArriveStartPoint(@QueryMap() Map<String, Object> params);

    //点击出发前往用车地点
    @POST("/order/booking/start")
    Observable<BaseResultEntity<String>> GetGoingPickCustomer(@QueryMap() Map<String, Object> params);

    //到达目的地
    @POST("/order/arriveAtEndPoint")
    Observable<BaseResultEntity<String>> GetArriveEndPoint(@QueryMap() Map<String, Object> params);

    //付款
    @POST("/order/requestPayment")
    Observable<BaseResultEntity<String>> GetRequestPayment(@QueryMap() Map<String, Object> params);

    /**
     * The generic return type tells the converter factory set in HttpManager to decode the data
     * part into IntercityReservationDetailEntity, so that entity's fields must match what the
     * server returns.
     */
    @POST("/order/intercity-travel-reservation-detail")
    Observable<BaseResultEntity<IntercityReservationDetailEntity>> GetIntercityReservationDetail(@QueryMap() Map<String, Object> params);

    /**
     * Follows the same contract as the other String-returning order calls: query-string
     * parameters, one emission, and the payload left as raw text for the caller.
     */
    @POST("/order/call")
    Observable<BaseResultEntity<String>> getOrderCall(@QueryMap() Map<String, Object> params);
    //实时计费
    @POST("/order/realTimeCharge")
    Observable<BaseResultEntity<String>> getCurrentprice(@QueryMap() Map<String, Object> params);

    /**
     * Like every method here, this call goes to the BASE_URL host, because only httpService is
     * created from this interface.
     */
    @POST("/order/goToStartPoint")
    Observable<BaseResultEntity<String>> goToStartPoint(@QueryMap() Map<String, Object> params);

    /**
     * This is the only path here outside the /order and /driver groups. The leading slash still
     * resolves it at the host root, so a base URL ending in /api/ still yields /buryingPoint/loc.
     */
    @POST("/buryingPoint/loc")
    Observable<BaseResultEntity<String>> GetUploadLocation(@QueryMap() Map<String, Object> params);


    //订单轨迹
    @POST("/order/track")
    Observable<BaseResultEntity<TrackEntity>> getOrderTrack( @QueryMap() Map<String, Object> params);

    //订单是否为扫码订单
    @POST("/order/scan-order-flag")
    Observable<BaseResultEntity<String>> getScanOrderFlag(@QueryMap() Map<String, Object> params);

    //获取监听配置的接口
    @POST("/monitor/config")
    Observable<BaseResultEntity<MonitorConfigEntity>> getMonitorConfig(@QueryMap() Map<String, Object> params);

    //上传监听警告的接口
    @POST("/monitor/alert")
    Observable<BaseResultEntity<MonitorConfigEntity>> getMonitorAlert(@QueryMap() Map<String, Object> params);

    //获取热点图列表
    @POST("/order/hot-spot-map")
    Observable<BaseResultEntity<List<String>>> getOrderHotSpotMap(@QueryMap() Map<String, Object> params);

    //获取热点图信息
    @POST("/order/hot-spot-info")
    Observable<BaseResultEntity<HotSpotInfoEntity>> getOrderHotSpotInfo(@QueryMap() Map<String, Object> params);

    //获取评价列表
    @POST("/order-evaluate/date-init")
    Observable<BaseResultEntity<List<EvaluateEntity>>> getEvaluateList(@QueryMap() Map<String, Object> params);

    //提交评价
    @POST("/order-evaluate/submit")
    Observable<BaseResultEntity<String>> getSubmitEvaluate(@QueryMap() Map<String, Object> params);

}
