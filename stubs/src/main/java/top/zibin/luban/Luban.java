/*
 * Stand-in for Luban (top.zibin.luban.Luban), the picture compressor, written from this app's calls.
 * launch() works on a background thread: each picture of at least ignoreBy KB is decoded with an
 * inSampleSize that brings its longer side down to MAX_SIDE pixels or less and written as a JPEG into
 * the target folder; smaller files are handed back as they are. For each picture the listener gets
 * onStart, then onSuccess(File) or onError(Throwable), on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener compressListener;

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /** Size in KB below which a picture is handed back uncompressed. */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            final List<String> sources = new ArrayList<>(paths);
            final long ignoreBytes = ignoreBy * 1024L;
            final String dir = targetDir;
            final OnCompressListener listener = compressListener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < sources.size(); i++) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                        try {
                            final File result = compress(new File(sources.get(i)), ignoreBytes, dir, i);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(result);
                                }
                            });
                        } catch (final Exception e) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                }
            }, "Luban").start();
        }
    }

    private static File compress(File source, long ignoreBytes, String targetDir, int index) throws IOException {
        if (!source.isFile()) {
            throw new IOException("图片不存在: " + source);
        }
        if (source.length() < ignoreBytes) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("无法解码图片: " + source);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + source);
        }
        File dir = new File(targetDir);
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
