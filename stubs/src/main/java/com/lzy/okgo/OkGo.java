/*
 * Stand-in for OkGo 2.x (com.lzy.okgo.OkGo), written from this app's calls: the entry point that
 * starts a GET or POST request, and cancels the requests made with a tag. The requests run through
 * OkHttp 3 (see BaseRequest).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public void cancelTag(Object tag) {
        BaseRequest.cancelTag(tag);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
