/*
 * Holds the code, message and data envelope that the result functions unwrap.
 */
package com.taotao.driver.api.entity;

public class BaseResultEntity<T> {
    public String message;
    public String code;
    public T data;

    /**
     * A null code comes back as "", so callers can compare it with equals without checking for
     * null.
     */
    public String getCode() {
        if(this.code == null) {
            return "";
        }
        return code;
    }

    public String getMessage() {
        if(this.message == null) {
            return "";
        }
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Compares the raw field, so a null code simply counts as not successful; isTokenLose does the
     * same for "999".
     */
    public boolean isSuccess(){
        return "200".equals(code);
    }

    public boolean isTokenLose(){
        return "999".equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResultEntity{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + String.valueOf(data) +
                '}';
    }
}
