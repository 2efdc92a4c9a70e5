/*
 * Fetches the notification list. It passes the caller's map to BillChooseModel.getChooseBillList
 * with number 33, reads the reply as MsgListEntity, and forwards it or the error text to the
 * callback under that same number.
 */
package app.driver.presenter;

import android.content.Context;

import app.api.driver.BillChooseModel;
import app.base.MvpPresenter;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;

import com.taotao.driver.entity.MsgListEntity;

import java.util.Map;

/**
 * 消息通知相关的数据请求
 */
public class MsgPresenter extends MvpPresenter<BillChooseModel> {
    public MsgPresenter(Context context) {
        super(context);
    }

    @Override
    public BillChooseModel bindModel() {
        return new BillChooseModel(context);
    }

    /**
     * 得到通知信息列表
     */
    public void getMsgList(Map<String, Object> map, ResponseCallback callback) {
        // When callback is null the request is still made and its result is discarded.
        getModel().getChooseBillList(map, 33, new HttpCallback<MsgListEntity>() {
            @Override
            public void onError(String s) {
                if (callback != null)
                    callback.onError(s, 33);
            }

            @Override
            public void onNext(MsgListEntity returnModelBillList) {
                if (callback != null)
                    callback.onSuccess(returnModelBillList, 33);
            }
        });
    }
}
