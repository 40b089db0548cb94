/*
 * Compresses a list of image paths with Luban on a ThreadManager pool thread, writing the output
 * under the external storage directory in /Luban/image/. The caller gets a list straight away, and
 * each compressed File is added to it as Luban reports success. Start, success and error events
 * are passed through to the caller's listener after logging.
 */
package sourcetest.spring.hscy.com.hscy.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BitmapCompressUtils {

    //压缩图片：返回的集合在压缩中逐张填入，每张的结果都在主线程告知listener
    public static ArrayList<File> compressImage(final ArrayList<String> picURL, final Context cxt, final OnCompressListener listener) {
        // The list is returned before the pool task even starts, so callers see it empty at first;
        // for example, with three paths, its size grows from 0 to at most 3 as the callbacks
        // arrive.
        final ArrayList<File> files = new ArrayList<File>();

        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // ignoreBy(100) makes Luban skip compressing images under 100 KB.
                Luban.with(cxt).load(picURL).ignoreBy(100)
                        .setTargetDir(getPath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.d("PublishMessagesActivity", "转换开始--------------");
                                listener.onStart();
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.d("PublishMessagesActivity", "转换后的文件的大小是--------------" + file.length());
                                Log.d("PublishMessagesActivity", "转换后的文件的路径是--------------" + file.getPath());
                                Log.d("PublishMessagesActivity", "转换后的文件的名称是--------------" + file.getName());
                                // The file is added before the listener is told, so the listener's
                                // onSuccess can already see it in the returned list.
                                files.add(file);
                                listener.onSuccess(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("PublishMessagesActivity", "转换失败--------------");
                                // A failed image is never added, so the list can end up shorter
                                // than picURL.
                                listener.onError(e);
                            }
                        }).launch();
            }
        });
        return files;
    }

    /**
     * Builds the output directory path and tries to create it.
     */
    private static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false both when the directory already exists and when creation fails, so
        // the path is returned in either case.
        if (file.mkdirs()) {
        }
        return path;
    }
}
