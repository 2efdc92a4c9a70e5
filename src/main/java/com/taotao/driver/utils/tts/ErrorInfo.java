/*
 * Turns a numeric route-calculation error code into a fixed Chinese message. A code with no case
 * falls through to a generic text that carries the number.
 */
package com.taotao.driver.utils.tts;

/**
 * Short texts for the navigation route-planning error codes.
 */
public class ErrorInfo {

    public static String getError(int id) {
        switch (id) {
            case 2:
                return "网络超时或网络失败";
            case 3:
                return "起点错误";
            case 4:
                return "协议解析错误";
            case 6:
                return "终点错误";
            case 10:
                return "起点附近没有找到道路";
            case 11:
                return "终点附近没有找到道路";
            case 12:
                return "途经点附近没有找到道路";
            case 13:
                return "key非法或过期";
            case 19:
                return "未知错误";
            case 20:
                return "起点、终点或途经点之间距离太长";
            case 21:
                return "途经点错误";
            // Any other code, including 0 and negatives, yields the prefix followed by the code (7
            // gives the prefix then "7"), so the result is never null.
            default:
                return "错误码" + id;
        }
    }
}
