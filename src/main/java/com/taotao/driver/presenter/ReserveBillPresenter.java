/*
 * Forwards the driver app's order and trip requests to a ReserveBillModel and passes each outcome
 * on to a ResultCallback. Every request method takes a parameter map built by the caller and hands
 * it to the model with a fixed integer code and an HttpOnNextListener typed to the expected reply.
 * The listener then passes either the result or the error message to the callback, together with
 * that same code. Apart from TAG the class has no fields of its own, so the methods can be called
 * in any order. The code is the only way a shared callback can tell which request replied.
 */
package com.taotao.driver.presenter;

import android.content.Context;

import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.CancleReasonEntity;
import com.taotao.driver.entity.ClaimResultEntity;
import com.taotao.driver.entity.DialogWaitBillEntity;
import com.taotao.driver.entity.EvaluateEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.RunningBillEntity;
import com.taotao.driver.model.ReserveBillModel;
import com.taotao.driver.utils.KLog;

import java.util.List;
import java.util.Map;

public class ReserveBillPresenter extends BasePresenter<ReserveBillModel> {
    private static final String TAG = ReserveBillPresenter.class.getSimpleName();


    /**
     * Passes the context to BasePresenter and writes one debug log line; nothing is sent until one
     * of the request methods below is called.
     */
    public ReserveBillPresenter(Context context) {
        super(context);
        KLog.d("测试啊 ");
    }

    @Override
    protected ReserveBillModel bindModel() {
        ReserveBillModel reserveBillModel = new ReserveBillModel(context);
        return reserveBillModel;
    }

    /**
     * Requests a List<EvaluateEntity> under code 47. The same callback type also receives Strings,
     * single entities and plain Objects from the other methods, so a receiver should check the
     * code (47 here) before casting the result.
     */
    public void getEvaluateList(Map<String, Object> params, ResultCallback callback){
        getModel().getEvaluateList(params, 47, new HttpOnNextListener<List<EvaluateEntity>>() {
            @Override
            public void onNext(List<EvaluateEntity> evaluateEntityList) {
                // The null check runs when the reply arrives, not before the request is sent. With
                // a null callback the request still goes out and its result is thrown away; every
                // listener below uses the same guard.
                if(callback!=null){
                    callback.onSuccess(evaluateEntityList, 47);
                }
            }

            @Override
            public void onError(String msg) {
                if(callback!=null){
                    callback.onError(msg, 47);
                }
            }
        });
    }
    /**
     * Requests a single ReserveBillEntity under code 34. TravelPresenter.getOrderInfo uses the
     * same code for the same entity type, so a callback shared by both cannot tell the two replies
     * apart by code.
     */
    public void getReserveBill(Map<String, Object> params, ResultCallback callback) {
        getModel().getReserveBill(params, 34, new HttpOnNextListener<ReserveBillEntity>() {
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
     * Passes on a plain String reply under code 36; any parsing of that String is left to the
     * callback.
     */
    public void goingPickCustomer(Map<String, Object> params, ResultCallback callback) {
        getModel().goingPickCustomer(params, 36, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                if (callback != null) {
                    callback.onSuccess(result, 36);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 36);
                }
            }
        });
    }

    /**
     * Passes on a String reply under code 22. The params map is forwarded unchanged, so the caller
     * must supply every field the request needs.
     */
    public void getINVisiableCar(Map<String, Object> params, ResultCallback callback) {
        getModel().getINVisiableCar(params, 22, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                if (callback != null) {
                    callback.onSuccess(result, 22);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 22);
                }
            }
        });
    }

    /**
     * Same String pass-through as goingPickCustomer, but under code 37, so the callback must
     * branch on the code to tell the two apart.
     */
    public void canclePickCustomer(Map<String, Object> params, ResultCallback callback) {
        getModel().canclePickCustomer(params, 37, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (callback != null) {
                    callback.onSuccess(s, 37);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 37);
                }
            }
        });
    }

    /**
     * Passes on a String reply under code 48; the error path sends the model's message with the
     * same code.
     */
    public void submitEvaluate(Map<String, Object> params, ResultCallback callback) {
        getModel().submitEvaluate(params, 48, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (callback != null) {
                    callback.onSuccess(s, 48);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 48);
                }
            }
        });
    }


    /**
     * Passes on a List<CancleReasonEntity> under code 45, exactly as the model built it, with no
     * filtering or sorting here.
     */
    public void getCancleReasonList(Map<String, Object> params, ResultCallback callback) {
        getModel().getCancleReasonList(params, 45, new HttpOnNextListener<List<CancleReasonEntity>>() {
            @Override
            public void onNext(List<CancleReasonEntity> cancleReasonEntities) {
                if (callback != null) {
                    callback.onSuccess(cancleReasonEntities, 45);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 45);
                }
            }
        });
    }

    /**
     * This is the only listener here typed to Object, so onSuccess under code 43 may receive
     * whatever type the model produces; the callback has to check it before use.
     */
    public void GetornotBill(Map<String, Object> params, ResultCallback callback) {
        getModel().GetornotBill(params, 43, new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (callback != null) {
                    callback.onSuccess(o, 43);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 43);
                }
            }
        });
    }

    /**
     * ChangeEndPoint, GetPickBill and GetPickBillResult all pass on String replies, under codes
     * 46, 44 and 53. Because the payload type is the same for all three, the code is the only
     * thing linking a reply to its call.
     */
    public void ChangeEndPoint(Map<String, Object> params, ResultCallback callback) {
        getModel().ChangeEndPoint(params, 46, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (callback != null) {
                    callback.onSuccess(s, 46);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 46);
                }
            }
        });
    }

    public void GetPickBill(Map<String, Object> params, ResultCallback callback) {
        getModel().GetPickBill(params, 44, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (callback != null) {
                    callback.onSuccess(s, 44);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 44);
                }
            }
        });
    }

    public void GetPickBillResult(Map<String, Object> params, ResultCallback callback) {
        getModel().GetPickBillResult(params, 53, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (callback != null) {
                    callback.onSuccess(s, 53);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 53);
                }
            }
        });
    }

    /**
     * Passes on a DialogWaitBillEntity under code 42; the params map is passed through untouched.
     */
    public void GetDialogWaitBillInfo(Map<String, Object> params, ResultCallback callback) {
        getModel().GetDialogWaitBillInfo(params, 42, new HttpOnNextListener<DialogWaitBillEntity>() {
            @Override
            public void onNext(DialogWaitBillEntity dialogWaitBillEntity) {
                if (callback != null) {
                    callback.onSuccess(dialogWaitBillEntity, 42);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 42);
                }
            }
        });

    }

    /**
     * Passes on a List<RunningBillEntity> under code 29. The list is not checked here, so an empty
     * list reaches onSuccess unchanged.
     */
    public void RuningBillInfo(Map<String, Object> params, ResultCallback callback) {
        getModel().RuningBillInfo(params, 29, new HttpOnNextListener<List<RunningBillEntity>>() {
            @Override
            public void onNext(List<RunningBillEntity> runningBillEntities) {
                if (callback != null) {
                    callback.onSuccess(runningBillEntities, 29);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 29);
                }
            }
        });
    }

    /**
     * Passes on a ClaimResultEntity under code 54; errors reach onError with code 54 and the
     * message string from the model.
     */
    public void GetOrderClaimResult(Map<String, Object> params, ResultCallback callback) {
        getModel().GetOrderClaimResult(params, 54, new HttpOnNextListener<ClaimResultEntity>() {
            @Override
            public void onNext(ClaimResultEntity claimResultEntity) {
                if (callback != null) {
                    callback.onSuccess(claimResultEntity, 54);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg, 54);
                }
            }
        });
    }
}
