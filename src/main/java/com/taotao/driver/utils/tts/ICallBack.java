package com.taotao.driver.utils.tts;

/**
 * Completion callback that carries a message code.
 */
public interface ICallBack {

    /**
     * on task execute or request completed.
     */
    void onCompleted(int msgCode);
}
