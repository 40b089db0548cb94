/*
 * Handles download-complete broadcasts for the app's own update download. It reads the id stored
 * under "extra_download_id" in SystemParams and compares it with the finished download's id. On a
 * match it saves the downloaded file's URI path under "downloadApk" and opens the package
 * installer view for that URI. A match with no file URI shows a failure toast instead, and any
 * other download is ignored.
 */
package sourcetest.spring.hscy.com.hscy.updata;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class ApkInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ApkInstallReceiver", "ApkInstallReceiver收到的intent结果了--------------");
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // A broadcast without the extra yields -1, which is also the default read from
            // SystemParams when nothing was stored.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            installApk(context, downloadApkId);
        }
    }

    private void installApk(Context context, long downloadApkId) {
        // init runs before getInstance so that the stored id can be read even when the broadcast
        // is the first thing to reach this class in the process.
        SystemParams.init(context);
        //获取当前下载任务的唯一标识
        long downId = SystemParams.getInstance().getLong("extra_download_id",-1);
        // Other apps' and other downloads' completions also arrive here; only the id this app
        // stored gets installed.
        if (downloadApkId == downId) {
            DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // DownloadManager returns null here when the download did not finish successfully or
            // its file is no longer available.
            Uri downloadUri = downManager.getUriForDownloadedFile(downloadApkId);
            if (downloadUri != null) {
                SystemParams.getInstance().setString("downloadApk",downloadUri.getPath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(downloadUri, "application/vnd.android.package-archive");
                Log.d("ApkInstallReceiver", "downloadUri为--------------" + downloadUri);
                // The context is a receiver context rather than an Activity, so starting an
                // activity from it requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Log.d("ApkInstallReceiver", "installApk执行了了--------------");
            } else {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
