/*
 * Tests the app's update flow through Robolectric against the replacement server. It covers the
 * version check at start and from the settings tab, the offer dialog, the DownloadManager request
 * and the installer intent sent when the download completes. Tests needing an offer raise the
 * server's versionName to 1.9 and restore the seeded name in finally.
 */
package sourcetest.spring.hscy.com.hscy.updata;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;

import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.MainActivity;
import sourcetest.spring.hscy.com.hscy.bean.CheckUpdateVersion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.post;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForAlert;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;
import static sourcetest.spring.hscy.com.hscy.fragment.PersionalJobsTest.settings;
import static sourcetest.spring.hscy.com.hscy.fragment.PersionalJobsTest.startAs;

/** Checking for a newer version (at start and from 设置), downloading it and opening the installer. */
@RunWith(HscyTestRunner.class)
public class UpdateJobsTest {

    private static final String OFFER = "检测到新版本，点击立即升级下载安装。";

    /** Forgets SystemParams' context, as a new process of the app would start without it. */
    private static void freshProcess() {
        // Both statics are cleared together, so SystemParams keeps neither the saved context nor
        // the cached instance.
        ReflectionHelpers.setStaticField(SystemParams.class, "appContext", null);
        ReflectionHelpers.setStaticField(SystemParams.class, "instance", null);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        String seeded = server().accounts.versionName;
        // Accounts compares versions part by part: 1.8 against 1.9 gives 8 < 9, so latest is false
        // and an offer is made.
        server().accounts.versionName = "1.9";
        try {
            freshProcess();
            // The offer is fetched straight from the server so its describation and url can be
            // compared with the dialog and the download.
            CheckUpdateVersion offered = new Gson().fromJson(post("appUpdate", "currentVersion", "1.8"), CheckUpdateVersion.class);
            MainActivity main = startAs("13900000906");
            waitForAlert(OFFER);  // the check at start
            Dialog atStart = ShadowDialog.getLatestDialog();
            assertEquals(offered.getDescribation(), text(atStart.getWindow().getDecorView(), R.id.tv_update_content));
            // The start dialog is kept in atStart to tell it apart from the one the click opens.
            atStart.dismiss();

            View view = settings(main);
            assertEquals(View.VISIBLE, view.findViewById(R.id.tv_update_new).getVisibility());
            click(view, R.id.ll_check_updata);
            // Without this wait, the start dialog, still the latest, could meet the wait for the
            // offer text before the click's dialog appears.
            waitFor(() -> ShadowDialog.getLatestDialog() != atStart);
            waitForAlert(OFFER);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(offered.getDescribation(), text(dialog.getWindow().getDecorView(), R.id.tv_update_content));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            Context app = RuntimeEnvironment.getApplication();
            ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            waitFor(() -> downloads.getRequestCount() == 1);
            // The download id saved under extra_download_id in system_params is the key for the
            // shadow request and for the installer URI.
            long id = app.getSharedPreferences("system_params", Context.MODE_PRIVATE).getLong("extra_download_id", -1);
            DownloadManager.Request request = downloads.getRequest(id);
            assertEquals(offered.getUrl(), shadowOf(request).getUri().toString());

            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            // The broadcast is handled after freshProcess, as a new process started after the
            // download would handle it.
            freshProcess();
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            assertEquals(Uri.parse("content://downloads/all_downloads/" + id), installer.getData());
        } finally {
            server().accounts.versionName = seeded;
        }
    }

    @Test
    public void theLatestVersionSaysSo() {
        View view = settings(startAs("13900000907"));
        click(view, R.id.ll_check_updata);
        waitForToast("当前已是新版本");
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_update_new).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An AlertDialog would be the offer; null or another dialog means none was shown.
        assertTrue(dialog == null || !(dialog instanceof AlertDialog));
    }

    @Test
    public void anOfferThatArrivesAfterTheMainScreenIsGoneShowsNothing() throws Exception {
        String seeded = server().accounts.versionName;
        server().accounts.versionName = "1.9";
        CountDownLatch screenGone = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        // The one-element array lets the lambda reach the endpoint that on returns after the
        // lambda was built. The handler blocks a server thread until the screen is gone, 15
        // seconds at most, then answers through that endpoint and counts down answered.
        ReplacementServer.Endpoint[] real = new ReplacementServer.Endpoint[1];
        real[0] = server().on("appUpdate", request -> {
            screenGone.await(15, TimeUnit.SECONDS);
            Object answer = real[0].answer(request);
            answered.countDown();
            return answer;
        });
        try {
            register("13900000908", "pw1234", "CN20150201122");
            loggedIn("13900000908", "pw1234");
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            // every answer of the start but the version check's reaches the pages, then the screen goes
            waitFor(() -> !text(main.get().getWindow().getDecorView(), R.id.tv_persion_name).isEmpty());
            // The version check is still held by screenGone while the other start answers reach
            // the pages.
            idleFor(2000);
            main.pause().stop().destroy();
            screenGone.countDown();
            assertTrue(answered.await(15, TimeUnit.SECONDS));
            // The late answer's main-thread work runs here, and no dialog may have appeared.
            idleFor(1000);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // A second countDown on a zero latch does nothing; after an early failure it releases
            // a handler still waiting.
            screenGone.countDown();
            server().on("appUpdate", real[0]);
            server().accounts.versionName = seeded;
        }
    }

    /**
     * Runs the main looper's pending tasks every 20 ms until the wall-clock time is up, so work
     * posted by server-thread answers runs meanwhile; 2000 ms is about 100 passes.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
