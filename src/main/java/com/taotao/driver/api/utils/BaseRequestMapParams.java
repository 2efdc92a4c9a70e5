/*
 * Wraps a parameter map for one of many HttpService calls, chosen by an integer tag. Both
 * constructors add a "sign" entry computed by CommonSignUtils over the map as it stands then, so
 * every other parameter must already be in the map. getObservable maps the tag to the matching
 * HttpService method and passes the signed map. getSubscirber returns the stored subscriber.
 */
package com.taotao.driver.api.utils;

import com.taotao.driver.api.HttpService;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.entity.BaseEntity;
import com.taotao.driver.api.http.sign.CommonSignUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class BaseRequestMapParams extends BaseEntity {

    /**
     * Selects the endpoint in getObservable; the two-argument constructor leaves it at 0.
     */
    private int TAG;
    private ProgressSubscriber subscriber;
    private Map<String, Object> mapParams;

    /**
     * This form leaves TAG at 0, which matches no case, so getObservable returns null for objects
     * built this way.
     */
    public BaseRequestMapParams(ProgressSubscriber subscriber, Map<String, Object> mapParams) {

        this.subscriber = subscriber;
        this.mapParams = mapParams;
        // Mutates the caller's map in place by adding the "sign" key. Any entry put into the map
        // after this line is not covered by the sign.
        mapParams.put("sign", CommonSignUtils.generateSign(mapParams, "YOUR_SIGN_KEY"));
    }

    /**
     * Use this form to reach an endpoint; TAG must be one of the case values in getObservable.
     */
    public BaseRequestMapParams(ProgressSubscriber subscriber, Map<String, Object> mapParams, int TAG) {

        this.subscriber = subscriber;
        this.mapParams = mapParams;
        // The sign is computed before TAG is stored, and TAG is never put into the map, so the tag
        // does not affect the sign.
        mapParams.put("sign", CommonSignUtils.generateSign(mapParams, "YOUR_SIGN_KEY"));
        this.TAG = TAG;
    }

    @Override
    public Observable getObservable(HttpService httpService) {

        // Valid tags run from 16 to 64 with 23 missing. For example, TAG 38 calls
        // GetUploadLocation with the signed map. Every branch passes the same map, so the map's
        // contents must fit the chosen endpoint.
        switch (TAG) {

            case 16:
                return httpService.getLoginCode(mapParams);
            case 17:
                return httpService.LoginCommit(mapParams);
            case 18:
                return httpService.GetMainSum(mapParams);
            case 19:
                return httpService.GetChooseBillList(mapParams);
            case 20:
                return httpService.SetPwd(mapParams);
            case 21:
                return httpService.GetVisiableCar(mapParams);
            case 22:
                return httpService.GetInVisiableCar(mapParams);
            case 24:
                return httpService.GetWalletInfo(mapParams);
            case 25:
                return httpService.GetCarDriveInfo(mapParams);
            case 26:
                return httpService.GetCarDriveSetInfo(mapParams);
            case 27:
                return httpService.GetWaitBillInfo(mapParams);
            case 28:
                return httpService.GetAcceptBill(mapParams);
            case 29:
                return httpService.GetRunningBill(mapParams);
            case 30:
                return httpService.GetArriveStartPoint(mapParams);
            case 31:
                return httpService.GetCustomer(mapParams);
            case 32:
                return httpService.GetArriveEndPoint(mapParams);
            case 33:
                return httpService.GetMsgList(mapParams);
            case 34:
                return httpService.GetReserveBillInfo(mapParams);
            case 35:
                return httpService.GetRequestPayment(mapParams);
            case 36:
                return httpService.GetGoingPickCustomer(mapParams);
            case 37:
                return httpService.GetCanclePickCustomer(mapParams);
            case 38:
                return httpService.GetUploadLocation(mapParams);
            case 39:
                return httpService.getModeType(mapParams);
            case 40:
                return httpService.setModeType(mapParams);
            case 41:
                return httpService.getCarInfo(mapParams);
            case 42:
                return httpService.GetDialogWaitBillInfo(mapParams);
            case 43:
                return httpService.getornotbill(mapParams);
            case 44:
                return httpService.getPickBill(mapParams);
            case 45:
                return httpService.getCancleBillist(mapParams);
            case 46:
                return httpService.getChangeEndPoint(mapParams);
            case 47:
                return httpService.getEvaluateList(mapParams);
            case 48:
                return httpService.getSubmitEvaluate(mapParams);
            case 49:
                return httpService.getBillInfo(mapParams);
            case 50:
                return httpService.getCurrentprice(mapParams);
            case 51:
                return httpService.getMoney(mapParams);
            case 52:
                return httpService.setupdate(mapParams);
            case 53:
                return httpService.getPickBillResult(mapParams);
            case 54:
                return httpService.getOrderClaimResult(mapParams);
            case 55:
                return httpService.getOrderStatisticsList(mapParams);
            case 56:
                return httpService.getOrderList(mapParams);
            case 57:
                return httpService.getOrderTrack(mapParams);
            case 58:
                return httpService.goToStartPoint(mapParams);
            case 59:
                return httpService.postChangePassword(mapParams);
            case 60:
                return httpService.getOrderHotSpotMap(mapParams);
            case 61:
                return httpService.getOrderHotSpotInfo(mapParams);
            case 62:
                return httpService.getMonitorConfig(mapParams);
            case 63:
                return httpService.getMonitorAlert(mapParams);
            case 64:
                return httpService.getScanOrderFlag(mapParams);
            // Any unmatched tag, including 0 and 23, yields null instead of an Observable, so
            // whoever subscribes to the result must handle null.
            default:
                return null;
        }
    }

    /**
     * Returns the subscriber exactly as it was passed in, typed as the raw rx Subscriber.
     */
    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
