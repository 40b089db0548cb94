/*
 * Queues an APK download with the system DownloadManager, saved as appName.apk in the public
 * Downloads folder, with a notification that stays after completion. The returned download id is
 * stored in SystemParams under extra_download_id, so a later completion handler can match the
 * finished download by that id.
 */
package sourcetest.spring.hscy.com.hscy.updata;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

/**
 * 用系统下载管理器下载新版本apk，下载完成后由ApkInstallReceiver安装
 */
public class DownloadApk {

    public static void downloadApk(Context context, String url, String title, String appName) {
        // init must run before getInstance, or SystemParams would be built without a context.
        SystemParams.init(context);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        Log.d("DownloadApk", "下载任务的id为--------------" + downloadId);
        SystemParams.getInstance().setLong("extra_download_id", downloadId);
    }
}
