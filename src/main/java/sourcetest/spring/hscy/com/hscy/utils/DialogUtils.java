/*
 * Creates and shows spinner-style ProgressDialogs and keeps the most recent one in a shared static
 * field. Every show method replaces that field, so cancelProgressDialog only closes the latest
 * dialog. An earlier dialog that is still open stays on screen unless its returned reference is
 * cancelled.
 */
package sourcetest.spring.hscy.com.hscy.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

    /**
     * Holds the last dialog shown by any overload; it is null until the first show call.
     */
    public static ProgressDialog mProgressDialog;

    public static ProgressDialog showProgressDialog(Context c, String txt) {
        mProgressDialog = new ProgressDialog(c);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置是否可以通过点击Back键取消
        mProgressDialog.setCancelable(true);
        // 设置在点击Dialog外是否取消Dialog进度条
        mProgressDialog.setCanceledOnTouchOutside(false);

        mProgressDialog.setMessage(txt);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * isCancel is unboxed, so it must be non-null.
     */
    public static ProgressDialog showProgressDialog(Context cxt, String txt, Boolean isCancel) {
        mProgressDialog = new ProgressDialog(cxt);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (isCancel) {
            mProgressDialog.setCancelable(true);
        } else {
            mProgressDialog.setCancelable(false);
        }
        // 设置在点击Dialog外是否取消Dialog进度条
        mProgressDialog.setCanceledOnTouchOutside(false);

        mProgressDialog.setMessage(txt);
        mProgressDialog.show();
        return mProgressDialog;
    }


    public static ProgressDialog showProgressDialog(Context cxt,int count ,String msg, Boolean isCancel) {
        mProgressDialog = new ProgressDialog(cxt);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The title carries the photo number, for example count 3 gives "正在上传第 3 张照片".
        mProgressDialog.setTitle("正在上传第 "+count + " 张照片");

        if (isCancel) {
            mProgressDialog.setCancelable(true);
        } else {
            mProgressDialog.setCancelable(false);
        }
        // 设置在点击Dialog外是否取消Dialog进度条
        mProgressDialog.setCanceledOnTouchOutside(false);

        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
        return mProgressDialog;
    }

    public static void cancelProgressDialog() {
        // A show method must have run first; otherwise the field is still null.
        mProgressDialog.cancel();
    }

}
