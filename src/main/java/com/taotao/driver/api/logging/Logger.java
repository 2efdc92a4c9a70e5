/*
 * Pluggable logging callback; DEFAULT forwards each message to OkHttp's Platform logger.
 */
package com.taotao.driver.api.logging;

import okhttp3.internal.Platform;

public interface Logger {

    Logger DEFAULT = new Logger() {
        @Override
        public void log(int level, String tag, String message) {
            // The tag is dropped; only the level and message reach Platform, with no throwable.
            Platform.get().log(level, message, null);
        }
    };

    void log(int level, String tag, String message);
}
