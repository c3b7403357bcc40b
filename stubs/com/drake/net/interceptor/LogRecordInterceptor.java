// Stand-in for Drake Net (com.drake.net), written for this project: only the members the app
// calls. An OkHttp interceptor that, when enabled, logs each request and its answer.
package com.drake.net.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogRecordInterceptor implements Interceptor {

    private static final String TAG = "Net";

    private final boolean enabled;

    public LogRecordInterceptor(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enabled) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        // Only the method, URL, status and duration are logged; the library also records headers
        // and bodies.
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        long millis = (System.nanoTime() - start) / 1_000_000;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + millis + "ms)");
        return response;
    }
}
