/*
 * Stand-in for OkGo 2.x's StringCallback (com.lzy.okgo.callback.StringCallback): hands the answer's
 * body as text (charset from Content-Type, UTF-8 by default).
 */
package com.lzy.okgo.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws IOException {
        return response.body().string();
    }
}
