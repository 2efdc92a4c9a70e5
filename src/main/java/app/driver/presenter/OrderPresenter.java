/*
 * Wraps each order request of the OrderApi model in a method that takes a parameter map and a
 * ResponseCallback, passes the map on unchanged and gives the model an anonymous HttpCallback.
 * Each method tags its request with a fixed integer and reports both success and error back with
 * that same integer, so one callback object serving many requests can branch on it. Results reach
 * the caller in whatever type the model declared: a String, an entity, a list or a raw Object. No
 * two methods here share a code, and bindModel supplies the OrderApi those calls go through.
 */
package app.driver.presenter;

import android.content.Context;

import app.api.driver.OrderApi;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

import com.taotao.driver.entity.CancleReasonEntity;
import com.taotao.driver.entity.ClaimResultEntity;
import com.taotao.driver.entity.DialogWaitBillEntity;
import com.taotao.driver.entity.EvaluateEntity;
import com.taotao.driver.entity.IntercityReservationDetailEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.RunningBillEntity;

import java.util.List;
import java.util.Map;

/**
 * 订单相关 presenter
 */
public class OrderPresenter extends MvpPresenter<OrderApi> {

    public static final String TAG = "j";

    /**
     * The context goes to MvpPresenter, and bindModel reads it back through the inherited context
     * field when it creates the OrderApi.
     */
    public OrderPresenter(Context context) {
        super(context);
    }

    /**
     * Sends param with request code 22, and the reply comes back as a plain String with no parsing
     * here. A null callback still lets the request run, and both outcomes are then dropped.
     */
    public void getINVisiableCar(Map<String, Object> param, ResponseCallback callback) {
        getModel().getINVisiableCar(param, 22, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                // The null guard is repeated in every handler because the callback is captured
                // straight from the method argument, and a caller may pass null.
                if (callback != null) {
                    callback.onError(errMsg, 22);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    // The code given to onSuccess is the same literal given to the model, so a
                    // shared callback can match this reply to its request.
                    callback.onSuccess(dataList, 22);
                }
            }
        });
    }

    /**
     * Code 29. The list of RunningBillEntity is handed on without copying or checks, so an empty
     * list reaches onSuccess just as a full one does.
     */
    public void RuningBillInfo(Map<String, Object> param, ResponseCallback callback) {
        getModel().RuningBillInfo(param, 29, new HttpCallback<List<RunningBillEntity>>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 29);
                }
            }

            @Override
            public void onNext(List<RunningBillEntity> dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 29);
                }
            }
        });
    }

    /**
     * Code 34. TravelPresenter.getOrderInfo uses 34 too, with the same ReserveBillEntity type, so
     * a callback fed by both presenters receives identical tags from either.
     */
    public void getReserveBill(Map<String, Object> param, ResponseCallback callback) {
        getModel().getReserveBill(param, 34, new HttpCallback<ReserveBillEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 34);
                }
            }

            @Override
            public void onNext(ReserveBillEntity dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 34);
                }
            }
        });
    }


    /**
     * Code 37, one above goingPickCustomer's 36. A caller telling these two String replies apart
     * must compare against exactly these values, because the payload type is the same.
     */
    public void canclePickCustomer(Map<String, Object> param, ResponseCallback callback) {
        getModel().canclePickCustomer(param, 37, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 37);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 37);
                }
            }
        });
    }

    /**
     * Code 36. The reply is a raw String, the same as for canclePickCustomer, so the code is the
     * only thing that separates the two results.
     */
    public void goingPickCustomer(Map<String, Object> param, ResponseCallback callback) {
        getModel().goingPickCustomer(param, 36, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 36);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 36);
                }
            }
        });
    }

    /**
     * Code 45. The CancleReasonEntity list is passed through as the model returned it, and any
     * ordering or filtering of the reasons is left to the receiver.
     */
    public void getCancleReasonList(Map<String, Object> param, ResponseCallback callback) {
        getModel().getCancleReasonList(param, 45, new HttpCallback<List<CancleReasonEntity>>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 45);
                }
            }

            @Override
            public void onNext(List<CancleReasonEntity> dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 45);
                }
            }
        });
    }

    /**
     * Code 43. The model's callback is typed Object, so onSuccess gets a value with no declared
     * type, and the receiver has to check or cast it itself.
     */
    public void GetornotBill(Map<String, Object> param, ResponseCallback callback) {
        getModel().GetornotBill(param, 43, new HttpCallback<Object>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 43);
                }
            }

            @Override
            public void onNext(Object dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 43);
                }
            }
        });
    }


    /**
     * Code 42. A single DialogWaitBillEntity is delivered, not a list, so a receiver handling code
     * 42 should cast to that entity type.
     */
    public void GetDialogWaitBillInfo(Map<String, Object> param, ResponseCallback callback) {
        getModel().GetDialogWaitBillInfo(param, 42, new HttpCallback<DialogWaitBillEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 42);
                }
            }

            @Override
            public void onNext(DialogWaitBillEntity dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 42);
                }
            }
        });
    }


    /**
     * Code 44, with a String reply. The param map is the caller's own object and is given to the
     * model unchanged.
     */
    public void GetPickBill(Map<String, Object> param, ResponseCallback callback) {
        getModel().GetPickBill(param, 44, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 44);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 44);
                }
            }
        });
    }


    /**
     * Code 53, with a String reply. Nothing in this presenter links it to GetPickBill's call, so
     * any required order between the two is up to the caller.
     */
    public void GetPickBillResult(Map<String, Object> param, ResponseCallback callback) {
        getModel().GetPickBillResult(param, 53, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 53);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 53);
                }
            }
        });
    }

    /**
     * Code 54. The reply is cast-ready as ClaimResultEntity, and an error arrives only as the
     * model's message string.
     */
    public void GetOrderClaimResult(Map<String, Object> param, ResponseCallback callback) {
        getModel().GetOrderClaimResult(param, 54, new HttpCallback<ClaimResultEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 54);
                }
            }

            @Override
            public void onNext(ClaimResultEntity dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 54);
                }
            }
        });
    }

    /**
     * Code 47. The EvaluateEntity list is forwarded unchanged, so paging or filtering must already
     * be in param.
     */
    public void getEvaluateList(Map<String, Object> param, ResponseCallback callback) {
        getModel().getEvaluateList(param, 47, new HttpCallback<List<EvaluateEntity>>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 47);
                }
            }

            @Override
            public void onNext(List<EvaluateEntity> dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 47);
                }
            }
        });
    }

    /**
     * Code 48, the code right after getEvaluateList. The reply is a String, so a result has to be
     * read from its text, if it carries one at all.
     */
    public void submitEvaluate(Map<String, Object> param, ResponseCallback callback) {
        getModel().submitEvaluate(param, 48, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 48);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 48);
                }
            }
        });
    }

    /**
     * Code 65, delivering one IntercityReservationDetailEntity. As everywhere in this class,
     * errors carry only a message, with no exception or status object.
     */
    public void GetIntercityReservationDetail(Map<String, Object> param, ResponseCallback callback) {
        getModel().GetIntercityReservationDetail(param, 65, new HttpCallback<IntercityReservationDetailEntity>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 65);
                }
            }

            @Override
            public void onNext(IntercityReservationDetailEntity dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 65);
                }
            }
        });
    }

    /**
     * Code 66, with a String reply. This is the highest code in the class, and it too is echoed
     * unchanged to both callback paths.
     */
    public void getOrderCall(Map<String, Object> param, ResponseCallback callback) {
        getModel().getOrderCall(param, 66, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 66);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 66);
                }
            }
        });
    }

    /**
     * Code 46, with a String reply. The endpoint data travels only inside param, so its keys must
     * match what OrderApi.ChangeEndPoint expects.
     */
    public void ChangeEndPoint(Map<String, Object> param, ResponseCallback callback) {
        getModel().ChangeEndPoint(param, 46, new HttpCallback<String>() {
            @Override
            public void onError(String errMsg) {
                if (callback != null) {
                    callback.onError(errMsg, 46);
                }
            }

            @Override
            public void onNext(String dataList) {
                if (callback != null) {
                    callback.onSuccess(dataList, 46);
                }
            }
        });
    }

    /**
     * Overrides the MvpPresenter hook with a new OrderApi built from the inherited context, and
     * returns a fresh instance each time it is called.
     */
    @Override
    public OrderApi bindModel() {
        return new OrderApi(context);
    }
}
