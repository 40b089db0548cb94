/*
 * Stand-in for OkGo 2.x's request base (com.lzy.okgo.request.BaseRequest), written from this app's
 * calls. Each setter returns the request's own type, so chains keep GetRequest/PostRequest.
 * execute() sends the request through one shared OkHttpClient (default proxy selector, so the
 * JVM's http.proxyHost/http.proxyPort apply; OkGo's 60-second connect, read and write timeouts)
 * on OkHttp's own thread and hands the outcome to the callback on the main thread. Parameters whose value is null are left out.
 * A request cancelled by its tag (OkGo.cancelTag) hands nothing to its callback.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final long DEFAULT_MILLISECONDS = 60000;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .build();

    protected final String url;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Kept for the chain only: CacheMode.DEFAULT caches nothing. */
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** isReplace (default true): false adds a further value under the same key. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return self();
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Calls whose outcome is posted to the main thread and not yet handed to the callback. */
    private static final Set<Call> POSTED = Collections.synchronizedSet(new HashSet<Call>());

    public static void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(CLIENT.dispatcher().queuedCalls());
        calls.addAll(CLIENT.dispatcher().runningCalls());
        synchronized (POSTED) {
            calls.addAll(POSTED);
        }
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static void deliver(Handler mainHandler, final Call call, final Runnable outcome) {
        POSTED.add(call);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                POSTED.remove(call);
                if (!call.isCanceled()) {
                    outcome.run();
                }
            }
        });
    }

    /** Builds the OkHttp request; progress of an upload goes to the callback through mainHandler. */
    protected abstract Request.Builder newRequestBuilder(AbsCallback<?> callback, Handler mainHandler);

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request.Builder builder = newRequestBuilder(callback, mainHandler);
        if (tag != null) {
            builder.tag(tag);
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(mainHandler, call, new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    final Exception e = new IOException("HTTP " + response.code() + " " + response.message()
                            + " for " + call.request().url());
                    deliver(mainHandler, call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                    return;
                }
                try {
                    final T body = callback.convertResponse(response);
                    deliver(mainHandler, call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body, call, response);
                        }
                    });
                } catch (final Exception e) {
                    response.close();
                    deliver(mainHandler, call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                }
            }
        });
    }
}
