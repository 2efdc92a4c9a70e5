/*
 * Bridges an asynchronous request to an HttpOnNextListener and can show a CustomProgressDialog while it runs.
 * The constructor builds the dialog only when asked to and only while a Context is still
 * reachable. onStart shows it, and onCompleted or onError dismisses it. Results pass straight to
 * the callback's onNext, while errors are first turned into a message string. The Context is held
 * through a WeakReference, so each step that needs it checks get() and does nothing once it is
 * gone.
 */
package com.taotao.driver.api;

import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonParseException;

import com.taotao.driver.utils.KLog;
import com.taotao.common.commonwidget.CustomProgressDialog;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> {
    public WeakReference<Context> mActivity;
    public HttpOnNextListener mSubscriberOnNextListener;
    public CustomProgressDialog pd;
    public boolean cancel;

    public ProgressSubscriber(HttpOnNextListener mSubscriberOnNextListener, Context mActivity,boolean showDialog) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mActivity = new WeakReference<Context>(mActivity);

        cancel = false;
        if(showDialog) {
            initProgressDialog();
        }
    }


    public ProgressSubscriber(HttpOnNextListener mSubscriberOnNextListener, Context context, boolean showDialog, boolean cancel) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mActivity = new WeakReference<Context>(context);
        // Must be set before initProgressDialog runs, because that method reads it to decide
        // whether the dialog can be cancelled.
        this.cancel=cancel;
        if(showDialog) {
            initProgressDialog();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null&&pd.isShowing()) {
            try{
                pd.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void initProgressDialog() {
        Context mContext=mActivity.get();
        // pd stays null when the Context is already gone, which makes later show and dismiss calls
        // do nothing.
        if (pd == null&&mContext!=null) {
            pd = new CustomProgressDialog(mContext);
            pd.setCancelable(cancel);

            // The dialog can be cancelled only when cancel is true, and cancelling it unsubscribes
            // the request through onCancelProgress.
            if (cancel) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onCancelProgress();
                    }
                });
            }
        }
    }

    private void showProgressDialog() {

        if (mActivity != null) {
            Context mContext=mActivity.get();
            if (pd != null && mContext != null && mActivity != null) {
                if (!pd.isShowing()) {
                    pd.show();
                }
            }
        }
    }

    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // With no Context left, the error is dropped: the dialog is not dismissed and the callback
        // is not called.
        if (mActivity.get() == null)
            return;

        String affrom;
        if (e instanceof SocketTimeoutException) {
            affrom = "网络连接超时，请检查您的网络状态";
        } else if (e instanceof ConnectException) {
            affrom = "网络中断，请检查您的网络状态";
        } else if (e instanceof UnknownHostException) {
            affrom = "网络无法访问，请连接网络";
        } else if (e instanceof ParseException
                || e instanceof JsonParseException) {
            affrom = "数据解析发生异常";
        } else {
            affrom = e.getMessage();
        }

        KLog.i("Exception","error----------->"+e.toString());
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) mSubscriberOnNextListener.onError(affrom);

    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener!=null){
            mSubscriberOnNextListener.onNext(t);
        }
          }

}
