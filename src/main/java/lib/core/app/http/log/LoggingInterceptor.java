/*
 * An OkHttp interceptor configured through its nested Builder. On each call it copies the request
 * and sets every stored header on the copy. It can log the method and URL, then proceeds down the
 * chain. Afterwards it can log the status code with the URL. Logging happens only when loggable is
 * on and the level is not NONE, and every other level logs the same two lines.
 */
package lib.core.app.http.log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.http.log.LogLevel;
import app.http.log.LogUtil;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the builder's headers to every request and, when loggable, logs the request line and the
 * response code under the request and response tags.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * The builder is kept by reference, so changes made through it after build still affect this
     * interceptor.
     */
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // LinkedHashMap keeps insertion order, and header() replaces any same-named header already
        // on the request instead of adding a second one.
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Request sent = request.build();
        boolean log = builder.loggable && builder.level != LogLevel.NONE;
        if (log) LogUtil.log(builder.type, builder.requestTag, sent.method() + " " + sent.url());
        // If proceed throws, the response line is not logged and the exception propagates.
        Response response = chain.proceed(sent);
        if (log) LogUtil.log(builder.type, builder.responseTag, response.code() + " " + sent.url());
        return response;
    }

    public static class Builder {
        /**
         * Off by default, so a builder without loggable(true) only adds headers.
         */
        private boolean loggable;
        private LogLevel level = LogLevel.BASIC;
        /**
         * The default 4 is passed unchanged as LogUtil.log's first argument.
         */
        private int type = 4;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(LogLevel level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // A repeated name keeps its first position but takes the later value.
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
