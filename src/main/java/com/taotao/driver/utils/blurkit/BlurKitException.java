/*
 * Checked exception that only carries a message string up to its caller.
 */
package com.taotao.driver.utils.blurkit;

/**
 * @Description:模糊处理
 */
public class BlurKitException extends Exception {
    public BlurKitException (String message) {
        super (message);
    }
}
