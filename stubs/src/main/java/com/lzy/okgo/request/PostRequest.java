/*
 * Stand-in for OkGo 2.x's PostRequest (com.lzy.okgo.request.PostRequest): a form-encoded POST, or
 * multipart when files are added (see BaseBodyRequest).
 */
package com.lzy.okgo.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }
}
