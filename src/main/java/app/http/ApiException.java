/*
 * Unchecked exception for API result codes. The int constructor turns the code into a message:
 * NO_DATA (2) gets its own text, and any other code, for example 5, yields "error".
 */
package app.http;

/**
 * 包含code得异常处理
 *
 */
public class ApiException extends RuntimeException {
    public static final int NO_DATA = 2;

    public ApiException(int resCode) {
        this(getApiExceptionMessage(resCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 返回错误结果
     */
    public static String getApiExceptionMessage(int resCode) {
        String message = "error";
        switch (resCode) {
            case NO_DATA:
                message = "无数据";
                break;
        }
        return message;
    }
}
