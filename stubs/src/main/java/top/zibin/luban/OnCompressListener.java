/*
 * Stand-in for Luban's listener (top.zibin.luban.OnCompressListener): told on the main thread
 * when a picture's compression starts, succeeds or fails.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
