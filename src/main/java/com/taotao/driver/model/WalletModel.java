/*
 * Both methods send a request through the same steps. Each wraps the listener in a raw
 * ProgressSubscriber with true as its third argument, bundles it with params and requestCode into
 * a BaseRequestMapParams, and hands it to the HttpManager singleton, returning before any reply.
 */
package com.taotao.driver.model;

import android.content.Context;

import com.taotao.driver.api.HttpManager;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.utils.BaseRequestMapParams;
import com.taotao.driver.base.BaseModel;

import java.util.Map;

public class WalletModel extends BaseModel {
    public WalletModel(Context context) {
        super(context);
    }

    public void getWalletInfo(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber subscriber = new ProgressSubscriber(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }
    /**
     * Identical in body to getWalletInfo; the two calls differ only by the params and requestCode
     * the caller supplies.
     */
    public void getMoney(Map<String, Object> params, int requestCode,HttpOnNextListener mHttpOnNextListener ){
        ProgressSubscriber subscriber = new ProgressSubscriber(mHttpOnNextListener, context, true);
        BaseRequestMapParams httpParams = new BaseRequestMapParams(subscriber, params, requestCode);
        HttpManager.getInstance().doHttpDeal(httpParams);
    }
}
