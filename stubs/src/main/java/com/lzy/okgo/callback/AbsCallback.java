/*
 * Stand-in for OkGo 2.x's callback base (com.lzy.okgo.callback.AbsCallback). onSuccess, onError
 * and upProgress run on the main thread; convertResponse runs on OkHttp's thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the body of a 2xx answer into the value handed to onSuccess. */
    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A non-2xx answer (response set) or a failed exchange (response null). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Progress of a multipart upload while its body is written. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
