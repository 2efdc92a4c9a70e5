/*
 * Forwards the driver's order requests to an OrderModel and passes each outcome on to a
 * ResponseCallback. Every public method works the same way. It hands the caller's parameter map, a
 * fixed integer and an anonymous HttpCallback to one model method. That HttpCallback then passes
 * the error text or the typed reply to the caller's callback, together with the same integer. The
 * methods reach the model only through getModel(), and the class keeps no request state of its
 * own.
 */
package app.driver.presenter;

import android.content.Context;

import app.api.driver.OrderModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.entity.DialogWaitBillEntity;
import com.taotao.driver.entity.HotSpotInfoEntity;
import com.taotao.driver.entity.MainSumEntity;
import com.taotao.driver.entity.MsgListEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.entity.WaitBillEntity;

import java.util.List;
import java.util.Map;

/**
 * 订单相关的请求
 */
public class BillPresenter extends MvpPresenter<OrderModel> {
    public final static String TAG = BillPresenter.class.getSimpleName();

    public BillPresenter(Context context) {
        super(context);
    }

    @Override
    public OrderModel bindModel() {
        // Builds the model from the context field inherited from MvpPresenter, so each call to
        // this method yields a new OrderModel.
        return new OrderModel(context);
    }

    /**
     * 定时发车 选择订单
     *
     * @param json
     * @param callback
     */
    public void getChooseBillList(Map<String, Object> json, ResponseCallback callback) {
        // The integer 19 goes to the model and comes back to the callback on both the error and
        // success paths, so a callback serving several requests can branch on it. With a null
        // callback the request is still sent and its outcome is dropped; every method below
        // follows this rule.
        getModel().getChooseBillList(json, 19, new HttpCallback<ChooseBillEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 19);
            }

            @Override
            public void onNext(ChooseBillEntity returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 19);
            }
        });
    }

    /**
     * 获取热点区域列表
     *
     * @param json
     * @param callback
     */
    public void getOrderHotSpotMap(Map<String, Object> json, ResponseCallback callback) {
        // The reply is typed as a plain List of String and passed through unchanged under 60.
        getModel().getOrderHotSpotMap(json, 60, new HttpCallback<List<String>>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 60);
            }

            @Override
            public void onNext(List<String> returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 60);
            }
        });
    }

    /**
     * 某个热点区域信息
     *
     * @param json
     * @param callback
     */
    public void getOrderHotSpotInfo(Map<String, Object> json, ResponseCallback callback) {
        // Reports one HotSpotInfoEntity under 61, unlike getOrderHotSpotMap above, which reports a
        // list of strings under 60.
        getModel().getOrderHotSpotInfo(json, 61, new HttpCallback<HotSpotInfoEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 61);
            }

            @Override
            public void onNext(HotSpotInfoEntity returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 61);
            }
        });
    }

    /**
     * Fetches a ReserveBillEntity through the model's getReserveBill and reports it under 34.
     */
    public void getReserveBill(Map<String, Object> json, ResponseCallback callback) {
        getModel().getReserveBill(json, 34, new HttpCallback<ReserveBillEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 34);
            }

            @Override
            public void onNext(ReserveBillEntity returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 34);
            }
        });
    }


    /**
     * 定时发车 查看之前订单
     *
     * @param json
     * @param callback
     */
    public void getMsgList(Map<String, Object> json, ResponseCallback callback) {
        // Calls the model's getChooseBillList, as getChooseBillList above does, but with 33
        // instead of 19 and a callback typed for MsgListEntity. MsgPresenter.getMsgList sends the
        // same number and reply type through BillChooseModel.
        getModel().getChooseBillList(json, 33, new HttpCallback<MsgListEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.onError(s, 33);
                }
            }

            @Override
            public void onNext(MsgListEntity returnModelBillList) {
                if (callback != null) {
                    callback.onSuccess(returnModelBillList, 33);
                }
            }
        });
    }

    /**
     * 获取扫码接单标志
     *
     * @param json
     * @param callback
     */
    public void getScanOrderFlag(Map<String, Object> json, ResponseCallback callback) {
        // The flag arrives as a raw String, and the caller must interpret it.
        getModel().getScanOrderFlag(json, 64, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.onError(s, 64);
                }
            }

            @Override
            public void onNext(String s) {
                if (callback != null) {
                    callback.onSuccess(s, 64);
                }
            }
        });
    }

    /**
     * 查看是否可查成功
     *
     * @param json
     * @param callback
     */
    public void getVisiableCar(Map<String, Object> json, ResponseCallback callback) {
        // Pairs with getINVisiableCar below: both return a String, and the callback tells them
        // apart only by 21 versus 22.
        getModel().getVisiableCar(json, 21, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 21);
            }

            @Override
            public void onNext(String returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 21);
            }
        });
    }


    /**
     * 查看不是否可查成功
     *
     * @param json
     * @param callback
     */
    public void getINVisiableCar(Map<String, Object> json, ResponseCallback callback) {
        getModel().getINVisiableCar(json, 22, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 22);
            }

            @Override
            public void onNext(String returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 22);
            }
        });
    }


    /**
     * 上传位置
     *
     * @param json
     * @param callback
     */
    public void UpLoc(Map<String, Object> json, ResponseCallback callback) {
        // Sends the caller's map through the model's getUpLoc and reports the String reply under
        // 38.
        getModel().getUpLoc(json, 38, new HttpCallback<String>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 38);
            }

            @Override
            public void onNext(String returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 38);
            }
        });
    }

    public void getMainSum(Map<String, Object> json, ResponseCallback callback) {
        // The model method here is getSum, and its reply is typed as MainSumEntity under 18.
        getModel().getSum(json, 18, new HttpCallback<MainSumEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 18);
            }

            @Override
            public void onNext(MainSumEntity returnModelInteger) {
                if (callback != null)
                    callback.onSuccess(returnModelInteger, 18);
            }
        });
    };

    public void getPushGoingBillInfo(Map<String, Object> data, ResponseCallback callback) {
        // Makes the same model call with the same number, 29, as RuningBillInfo below, so a
        // callback that receives both cannot tell from the number which method issued the request.
        getModel().RuningBillInfo(data, 29, new HttpCallback<RunningBillListEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 29);
            }

            @Override
            public void onNext(RunningBillListEntity responseBody) {
                if (callback != null)
                    callback.onSuccess(responseBody, 29);
            }
        });
    }

    /**
     * 进行中订单
     *
     * @param data
     * @param callback
     */
    public void RuningBillInfo(Map<String, Object> data, ResponseCallback callback) {
        getModel().RuningBillInfo(data, 29, new HttpCallback<RunningBillListEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 29);
            }

            @Override
            public void onNext(RunningBillListEntity responseBody) {
                if (callback != null)
                    callback.onSuccess(responseBody, 29);
            }
        });
    }

    /**
     * 获取乘客等待的订单
     *
     * @param data
     * @param callback
     */
    public void GetWaitBillInfo(Map<String, Object> data, ResponseCallback callback) {
        // The reply is a List of WaitBillEntity, forwarded as is under 27. GetDialogWaitBillInfo
        // below instead returns a single DialogWaitBillEntity under 42.
        getModel().GetWaitBillInfo(data, 27, new HttpCallback<List<WaitBillEntity>>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 27);
            }

            @Override
            public void onNext(List<WaitBillEntity> returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 27);
            }
        });
    }

    /**
     * 获取乘客等待的订单
     *
     * @param data
     * @param callback
     */
    public void GetDialogWaitBillInfo(Map<String, Object> data, ResponseCallback callback) {
        getModel().GetDialogWaitBillInfo(data, 42, new HttpCallback<DialogWaitBillEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 42);
            }

            @Override
            public void onNext(DialogWaitBillEntity returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 42);
            }
        });
    }


}
