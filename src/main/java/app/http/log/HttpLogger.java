/*
 * DEFAULT passes the level and message to OkHttp's Platform logger, ignores the tag and passes no
 * throwable.
 */
package app.http.log;

import okhttp3.internal.Platform;

public interface HttpLogger {
    void log(final int level, final String tag, final String msg);

    HttpLogger DEFAULT = new HttpLogger() {
        @Override
        public void log(
                final int level,
                final String tag,
                final String msg)
        {
            Platform.get().log(level, msg, null);
        }
    };
}
