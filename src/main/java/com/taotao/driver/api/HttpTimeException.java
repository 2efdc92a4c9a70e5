/*
 * An unchecked exception whose message either comes straight from the caller or is mapped from a
 * result code by getApiExceptionMessage.
 */
package com.taotao.driver.api;

/**
 * 服务器返回数据的时候，根据errorCode进行逻辑处理
 */
public class HttpTimeException extends RuntimeException {

    public static final int NO_DATA = 2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 根据错误码对错误信息进行一个转换
     */
    private static String getApiExceptionMessage(int code) {
        String message = "";
        // Only code 2 (NO_DATA) has its own message. Any other code, including 0 or a negative
        // value, gets "error".
        switch (code) {
            case NO_DATA:
                message = "";
                break;
            default:
                message = "error";
        }
        return message;
    }
}
