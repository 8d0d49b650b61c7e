// Stand-in for the saf logging interceptor: an OkHttp interceptor that, when enabled, writes each
// request and response (method, URL, headers, status, time, and, if asked, text bodies) to
// android.util.Log. Disabled, it only passes the call on.
package com.safframework.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public final class AndroidLoggingInterceptor {
    private static final String TAG = "HttpLogging";
    private static final long MAX_BODY = 64 * 1024;

    private AndroidLoggingInterceptor() {
    }

    public static Interceptor build(boolean enabled, boolean logBodies) {
        if (!enabled) {
            return chain -> chain.proceed(chain.request());
        }
        return chain -> {
            Request request = chain.request();
            StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ')
                    .append(request.url()).append('\n').append(request.headers());
            RequestBody body = request.body();
            if (logBodies && body != null && isText(body.contentType()) && body.contentLength() <= MAX_BODY) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append(buffer.readString(charset(body.contentType())));
            }
            Log.d(TAG, sb.toString());
            long start = System.nanoTime();
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                Log.d(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
                throw e;
            }
            long ms = (System.nanoTime() - start) / 1_000_000;
            StringBuilder rb = new StringBuilder("<-- ").append(response.code()).append(' ')
                    .append(response.message()).append(' ').append(request.url())
                    .append(" (").append(ms).append("ms)\n").append(response.headers());
            if (logBodies && response.body() != null && isText(response.body().contentType())) {
                rb.append(response.peekBody(MAX_BODY).string());
            }
            Log.d(TAG, rb.toString());
            return response;
        };
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
