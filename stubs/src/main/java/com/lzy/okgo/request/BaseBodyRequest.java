/*
 * Stand-in for OkGo 2.x's body request base (com.lzy.okgo.request.BaseBodyRequest): the parameters
 * are sent form-encoded, or as multipart form data together with the files of addFileParams. While
 * a multipart body is written, the callback's upProgress is called on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Only addFileParams shapes the body here; OkGo's own BaseBodyRequest also lets the body be set
 * directly (upString, upJson, upBytes) and can force multipart with isMultipart(true) even without
 * files.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {

    private final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    public BaseBodyRequest(String url) {
        super(url);
    }

    public R addFileParams(String key, List<File> files) {
        if (key == null || files == null || files.isEmpty()) {
            return self();
        }
        List<File> list = fileParams.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParams.put(key, list);
        }
        list.addAll(files);
        return self();
    }

    @Override
    protected Request.Builder newRequestBuilder(AbsCallback<?> callback, Handler mainHandler) {
        RequestBody body;
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            body = new ProgressRequestBody(multipart.build(), callback, mainHandler);
        }
        return new Request.Builder().url(url).post(body);
    }

    /** Counts the bytes of the wrapped body as they are written and reports them to upProgress. */
    private static class ProgressRequestBody extends RequestBody {

        private static final long REPORT_INTERVAL_MS = 100;

        private final RequestBody delegate;
        private final AbsCallback<?> callback;
        private final Handler mainHandler;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback, Handler mainHandler) {
            this.delegate = delegate;
            this.callback = callback;
            this.mainHandler = mainHandler;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long totalSize = contentLength();
            BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                private long currentSize;
                private long lastReportTime = System.nanoTime() / 1000000;
                private long lastReportSize;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    currentSize += byteCount;
                    long now = System.nanoTime() / 1000000;
                    boolean done = currentSize == totalSize;
                    if (!done && now - lastReportTime < REPORT_INTERVAL_MS) {
                        return;
                    }
                    long elapsed = Math.max(now - lastReportTime, 1);
                    final long networkSpeed = (currentSize - lastReportSize) * 1000 / elapsed;
                    final long current = currentSize;
                    final float progress = totalSize > 0 ? current * 1.0f / totalSize : 0f;
                    lastReportTime = now;
                    lastReportSize = currentSize;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.upProgress(current, totalSize, progress, networkSpeed);
                        }
                    });
                }
            });
            delegate.writeTo(countingSink);
            countingSink.flush();
        }
    }
}
