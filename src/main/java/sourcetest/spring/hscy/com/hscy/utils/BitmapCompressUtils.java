package sourcetest.spring.hscy.com.hscy.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BitmapCompressUtils {
    private static ArrayList files;

    public static ArrayList<File> compressImage(final ArrayList<String> picURL, final Context cxt) {
        files = new ArrayList();

        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Luban.with(cxt).load(picURL).ignoreBy(100)
                        .setTargetDir(getPath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.d("PublishMessagesActivity", "转换开始--------------");
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.d("PublishMessagesActivity", "转换后的文件的大小是--------------" + file.length());
                                Log.d("PublishMessagesActivity", "转换后的文件的路径是--------------" + file.getPath());
                                Log.d("PublishMessagesActivity", "转换后的文件的名称是--------------" + file.getName());
                                files.add(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("PublishMessagesActivity", "转换失败--------------");
                            }
                        }).launch();
            }
        });
        return files;
    }

    private static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}
