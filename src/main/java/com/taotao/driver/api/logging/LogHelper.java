/*
 * Static helper that sends a message to the java.util.logging logger named by the tag.
 */
package com.taotao.driver.api.logging;

import okhttp3.internal.Platform;

class LogHelper {

    /**
     * Throws, so the class cannot be instantiated, not even through a subclass calling super().
     */
    protected LogHelper() {
        throw new UnsupportedOperationException();
    }

    static void log(int level, String tag, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
        // Every level other than Platform.INFO is recorded as WARNING.
        if (level != Platform.INFO) {
            logger.log(java.util.logging.Level.WARNING, msg);
        } else {
            logger.log(java.util.logging.Level.INFO, msg);
        }
    }
}
