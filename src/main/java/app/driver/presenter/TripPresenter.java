/*
 * Relays trip requests to a TripModel: heading to and reaching the pickup point, reaching the
 * destination, calling the passenger, pricing and monitoring. Each method passes the caller's map
 * and a fixed integer to one model method. It then forwards the error text or typed reply to the
 * ResponseCallback under that same integer, and skips the callback when it is null.
 */
package app.driver.presenter;

import android.content.Context;

import app.api.driver.TripModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

import com.taotao.driver.entity.MonitorConfigEntity;
import com.taotao.driver.entity.RunningBillListEntity;

import java.util.Map;

/**
 * 行程 相关的请求
 */
public class TripPresenter extends MvpPresenter<TripModel> {

    public final static String TAG = "i";

    public TripPresenter(Context context) {
        super(context);
    }

    @Override
    public TripModel bindModel() {
        // Builds the TripModel from the context held by the MvpPresenter base.
        return new TripModel(context);
    }

    /**
     * 到达出发地点
     *
     * @param json
     * @param callback
     */
    public void getArriveStartPoint(Map<String, Object> json, ResponseCallback callback) {
        // Reports the String reply under 30, while arriving at the end point below uses 32, so a
        // shared callback can tell the two stages apart.
        getModel().getArriveStartPoint(json, 30, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.onError(s, 30);
                }
            }

            @Override
            public void onNext(String returnModelBillList) {
                if (callback != null) {
                    callback.onSuccess(returnModelBillList, 30);
                }
            }
        });
    }

    /**
     * 到达终点
     *
     * @param json
     * @param callback
     */
    public void getArriveEndPonit(Map<String, Object> json, ResponseCallback callback) {
        // Calls the model's getArriveEndPonit, using that spelling as the model names it.
        getModel().getArriveEndPonit(json, 32, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.onError(s, 32);
                }
            }

            @Override
            public void onNext(String returnModelBillList) {
                if (callback != null) {
                    callback.onSuccess(returnModelBillList, 32);
                }
            }
        });
    }
    /**
     * 进行中订单
     *
     * @param data
     * @param callback
     */
    public void RuningBillInfo(Boolean noUseNe, Map<String, Object> data, ResponseCallback callback) {
        // noUseNe is handed unchanged to the model, and this presenter never reads it. The reply
        // comes back under 29, the same number BillPresenter.RuningBillInfo uses for its
        // RunningBillListEntity.
        getModel().RuningBillInfo(noUseNe, data, 29, new HttpCallback<RunningBillListEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 29);
            }

            @Override
            public void onNext(RunningBillListEntity returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 29);
            }
        });
    }
    /**
     *  电话打客
     *
     * @param json
     * @param callback
     */
    public void GetCustomer(Map<String, Object> json, ResponseCallback callback) {
        // This method and getOrderCall below both concern calling the passenger. They go through
        // different model methods and are reported under 31 and 66.
        getModel().GetCustomer(json, 31, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 31);
            }

            @Override
            public void onNext(String s) {
                if (callback != null)
                    callback.onSuccess(s, 31);
            }
        });
    }

    /**
     *  初始化价格
     * @param json
     * @param callback
     */
    public void initgetPrice(Map<String, Object> json, ResponseCallback callback) {
        // The price comes back as a raw String under 50, and the caller must parse it.
        getModel().initgetPrice(json, 50, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 50);
            }

            @Override
            public void onNext(String s) {
                if (callback != null)
                    callback.onSuccess(s, 50);
            }
        });
    }

    /**
     *  开始接乘客
     * @param json
     * @param callback
     */
    public void goToStartPoint(Map<String, Object> json, ResponseCallback callback) {
        // Reported under 58, separate from the arrival calls above, so the callback can tell
        // starting toward the passenger from arriving.
        getModel().goToStartPoint(json, 58, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 58);
            }

            @Override
            public void onNext(String s) {
                if (callback != null)
                    callback.onSuccess(s, 58);
            }
        });
    }

    /**
     *  获取监控配置
     * @param json
     * @param callback
     */
    public void getMonitorConfig(Map<String, Object> json, ResponseCallback callback) {
        // getMonitorConfig and getMonitorAlert both read their reply as MonitorConfigEntity. Only
        // the model method and the number, 62 or 63, differ.
        getModel().getMonitorConfig(json, 62, new HttpCallback<MonitorConfigEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 62);
            }

            @Override
            public void onNext(MonitorConfigEntity entity) {
                if (callback != null)
                    callback.onSuccess(entity, 62);
            }
        });
    }

    /**
     *  获取监控提醒
     * @param json
     * @param callback
     */
    public void getMonitorAlert(Map<String, Object> json, ResponseCallback callback) {
        getModel().getMonitorAlert(json, 63, new HttpCallback<MonitorConfigEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 63);
            }

            @Override
            public void onNext(MonitorConfigEntity entity) {
                if (callback != null)
                    callback.onSuccess(entity, 63);
            }
        });
    }

    /**
     * 订单打客电话
     * @param json
     * @param callback
     */
    public void getOrderCall(Map<String, Object> json, ResponseCallback callback) {
        // Returns a String under 66, a separate number from GetCustomer's 31, even though both
        // concern calling the passenger.
        getModel().getOrderCall(json, 66, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 66);
            }

            @Override
            public void onNext(String entity) {
                if (callback != null)
                    callback.onSuccess(entity, 66);
            }
        });
    }

}
