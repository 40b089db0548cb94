/*
 * Tests the publish screen, the list of a user's own messages and its detail screen under
 * Robolectric against a replacement server, then checks what the server holds by posting to it
 * directly. Replies arrive asynchronously, so each step waits on a toast, an alert, a log line or
 * a list state before asserting. Tests that swap a server endpoint put back the previous one in a
 * finally block, so later tests see the usual handler. Each test registers its own phone number,
 * so the messages it counts are only its own.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import me.iwf.photopicker.PhotoPicker;
import server.ReplacementServer;
import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.PublishedMesInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.FAILING;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.post;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForAlert;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** Publishing without photos and the checks before it, and 我的发布 with its delete, against the replacement server. */
@RunWith(HscyTestRunner.class)
public class HelpMessagesJobsTest {

    /**
     * Seeds a message through the server directly, bypassing the publish screen, with no pictures
     * and empty dates.
     */
    private static void release(String phone, String title) {
        post("releaseMessageToDataBase", "messageType", "3", "messageTitle", title, "detailedDescription", "黄沙500吨",
                "pictureString", "", "releaseUser", "孙七", "linkPhone", phone, "startDate", "", "endDate", "");
    }

    /**
     * Parses the server's JSON array reply, so assertions check the stored messages rather than
     * what the screen shows.
     */
    private static PublishedMesInfo[] publishedBy(String phone) {
        return new Gson().fromJson(post("getCYReleaseMessage", "linkPhone", phone), PublishedMesInfo[].class);
    }

    private static void confirmDelete(DetailMyPublishedMesActivity detail) {
        shadowOf(detail).clickMenuItem(R.id.it_delete);
        // Waiting for the confirmation text first makes sure the latest dialog is this alert
        // before its positive button is pressed.
        waitForAlert("确定删除该帖子？");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The publish screen with its fields filled in and these photos picked (files under 100 KB go up as they are). */
    private static PublishMessagesActivity publishWithPhotos(String phone, String... names) throws IOException {
        // All four fields are filled, so the empty-field checks pass and publishing goes on to the
        // photos.
        PublishMessagesActivity publish = Robolectric.setupActivity(PublishMessagesActivity.class);
        ((TextView) publish.findViewById(R.id.et_publish_title)).setText("常州求购黄沙");
        ((TextView) publish.findViewById(R.id.et_publish_content)).setText("黄沙500吨");
        ((TextView) publish.findViewById(R.id.et_publish_name)).setText("孙七");
        ((TextView) publish.findViewById(R.id.et_publish_phone)).setText(phone);
        File folder = Files.createTempDirectory("photos").toFile();
        ArrayList<String> photos = new ArrayList<>();
        for (String name : names) {
            File photo = new File(folder, name);
            // A name starting with "gone" is added to the list but its file is never written, so
            // the path points at nothing.
            if (!name.startsWith("gone")) {
                Files.write(photo.toPath(), ("照片 " + name).getBytes("UTF-8"));
            }
            photos.add(photo.getPath());
        }
        // Hands the paths to the screen as if the photo picker had returned them, keeping the
        // order of the names given.
        publish.onActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        return publish;
    }

    /**
     * Counts the screen's log lines for answered uploads, which is the only progress signal the
     * test can wait on while uploads run.
     */
    private static long uploadsAnswered() {
        return ShadowLog.getLogsForTag("PublishMessagesActivity").stream()
                .filter(log -> log.msg.startsWith("图片上传成功返回的结果为")).count();
    }

    @Test
    public void publishRefusesEmptyFieldsThenReleasesWithoutPhotos() {
        String phone = "13900000806";
        register(phone, "pw1234", "CN20130101234");
        PublishMessagesActivity publish = Robolectric.setupActivity(PublishMessagesActivity.class);
        View form = publish.getWindow().getDecorView();
        // The three arrays line up by index: field, the toast expected when it is blank, and the
        // valid value restored afterwards.
        int[] fields = {R.id.et_publish_title, R.id.et_publish_content, R.id.et_publish_name, R.id.et_publish_phone};
        String[] refusals = {"标题不能为空！", "详细信息不能为空！", "姓名不能为空！", "手机号不能为空！"};
        String[] values = {"常州求购黄沙", "黄沙500吨", "孙七", phone};
        // Only one field is blank on each pass, because the previous one is restored first. For
        // example, at i = 2 the title and content are valid and only the name is spaces, so the
        // toast must be 姓名不能为空！. Spaces count as empty here.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText("  ");
            click(form, R.id.bt_publish_mes);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        // None of the refused attempts reached the server.
        assertEquals(0, publishedBy(phone).length);

        click(form, R.id.bt_publish_mes);
        waitForToast("发布成功");
        assertTrue(publish.isFinishing());
        PublishedMesInfo[] mine = publishedBy(phone);
        assertEquals(1, mine.length);
        assertEquals("常州求购黄沙", mine[0].getMessageTitle());
        // Publishing with no photos stores an empty picture string.
        assertEquals("", mine[0].getPictureString());
    }

    @Test
    public void myMessagesOpensOneAndDeletesIt() {
        String phone = "13900000807";
        register(phone, "pw1234", "CN20130101234");
        release(phone, "旧帖：求购黄沙");
        // Released second, this is the message the test expects at position 0.
        release(phone, "新帖：出售黄沙");
        loggedIn(phone, "pw1234");
        MyPublishedMesActivity mine = Robolectric.setupActivity(MyPublishedMesActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_my_published_mes);
        // The adapter and the laid-out row 0 are both awaited, because
        // findViewHolderForAdapterPosition returns null until the row is bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_rv_mes).performClick();

        // Robolectric records the started activity without running it, so the detail screen is
        // built from the captured intent.
        ShadowActivity.IntentForResult started = shadowOf(mine).getNextStartedActivityForResult();
        DetailMyPublishedMesActivity detail = Robolectric.buildActivity(DetailMyPublishedMesActivity.class, started.intent).setup().get();
        assertEquals("新帖：出售黄沙", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("货源信息", text(detail.getWindow().getDecorView(), R.id.tv_mes_type));
        confirmDelete(detail);
        waitForToast("删除成功");
        assertTrue(detail.isFinishing());

        // Passing the detail screen's result back to the list is what makes it show only the
        // remaining message.
        shadowOf(mine).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("旧帖：求购黄沙", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_mes_title));
    }

    @Test
    public void deleteRefusesAnotherUsersMessage() {
        register("13900000808", "pw1234", "CN20130101234");
        loggedIn("13900000808", "pw1234");
        // Uses the first message the server returns for another number; the test needs that number
        // to have at least one.
        PublishedMesInfo theirs = publishedBy("13800000001")[0];
        // Both extras are built by hand, with an empty type map, instead of coming from the list
        // screen.
        Intent intent = new Intent().putExtra("mes_data", theirs).putExtra("mesTypeMap", new HashMap<String, String>());
        DetailMyPublishedMesActivity detail = Robolectric.buildActivity(DetailMyPublishedMesActivity.class, intent).setup().get();
        confirmDelete(detail);
        waitForToast("删除失败，请重试！");
        assertFalse(detail.isFinishing());
        // Same guid at index 0 shows the other user's message was not removed.
        assertEquals(theirs.getGuid(), publishedBy("13800000001")[0].getGuid());
    }

    @Test
    public void photosUploadedOutOfOrderArePublishedOnceInTheirOrder() throws Exception {
        String phone = "13900000809";
        register(phone, "pw1234", "CN20130101234");
        Map<String, String> names = new ConcurrentHashMap<>();
        CountDownLatch othersAnswered = new CountDownLatch(1);
        // A one-slot array lets the handler lambda call the endpoint that on returns, which is the
        // handler it replaces.
        ReplacementServer.Endpoint[] real = new ReplacementServer.Endpoint[1];
        real[0] = server().on("upLoadPic", request -> {
            String photo = request.fileNames.get("file");
            // Blocks a.jpg for up to 15 seconds until the latch is released, so b.jpg and c.jpg
            // answer first.
            if (photo.equals("a.jpg")) {  // the first photo's upload answers last
                othersAnswered.await(15, TimeUnit.SECONDS);
            }
            Map<?, ?> answer = (Map<?, ?>) real[0].answer(request);
            List<?> urls = (List<?>) ((Map<?, ?>) answer.get("data")).get("urllist");
            // Records the URL the server gave each file name, so the expected picture string can
            // be built after the uploads.
            names.put(photo, (String) ((Map<?, ?>) urls.get(0)).get("picUrl"));
            return answer;
        });
        try {
            PublishMessagesActivity publish = publishWithPhotos(phone, "a.jpg", "b.jpg", "c.jpg");
            click(publish.getWindow().getDecorView(), R.id.bt_publish_mes);
            // Two answers means b and c are done while a is still held back; only then is a let
            // through.
            waitFor(() -> uploadsAnswered() == 2);
            othersAnswered.countDown();
            waitForToast("发布成功");
            assertTrue(publish.isFinishing());
        } finally {
            // Released again in case an assertion failed earlier, so a held handler never waits
            // out its timeout; a second countDown on zero does nothing.
            othersAnswered.countDown();
            // Puts back the handler that was in place before.
            server().on("upLoadPic", real[0]);
        }
        PublishedMesInfo[] mine = publishedBy(phone);
        assertEquals(1, mine.length);
        // Replies came back b, c, a, yet the one stored message lists the URLs comma-separated in
        // pick order a, b, c.
        assertEquals(names.get("a.jpg") + "," + names.get("b.jpg") + "," + names.get("c.jpg"), mine[0].getPictureString());
    }

    @Test
    public void aPhotoThatCannotBeCompressedIsToldAndNothingIsPublished() throws Exception {
        String phone = "13900000810";
        register(phone, "pw1234", "CN20130101234");
        // The missing gone.jpg makes compression fail, while a.jpg can still upload.
        PublishMessagesActivity publish = publishWithPhotos(phone, "a.jpg", "gone.jpg");
        click(publish.getWindow().getDecorView(), R.id.bt_publish_mes);
        waitForToast("图片压缩失败，请重试！");
        // a.jpg's upload is still answered once, but no message is published.
        waitFor(() -> uploadsAnswered() == 1);
        assertFalse(publish.isFinishing());
        assertEquals(0, publishedBy(phone).length);
    }

    @Test
    public void anUnreadableTypeListLeavesThePublishScreenAsItIs() {
        // The type list request gets an empty body, which the screen cannot read as a list.
        ReplacementServer.Endpoint old = server().on("getWordTableData", request -> "");
        try {
            PublishMessagesActivity publish = Robolectric.setupActivity(PublishMessagesActivity.class);
            // The success log line shows the reply was handled before the spinner is checked.
            waitFor(() -> ShadowLog.getLogsForTag("PublishMessagesActivity").stream()
                    .anyMatch(log -> log.msg.startsWith("获取发布信息类型请求成功")));
            // The spinner is left without an adapter and the screen stays open.
            assertNull(((Spinner) publish.findViewById(R.id.sp_publish_type)).getAdapter());
            assertFalse(publish.isFinishing());
        } finally {
            server().on("getWordTableData", old);
        }
    }

    @Test
    public void aDeleteThatFailsOnTheWayAsksToRetry() {
        String phone = "13900000811";
        register(phone, "pw1234", "CN20130101234");
        release(phone, "求购黄沙");
        loggedIn(phone, "pw1234");
        Intent intent = new Intent().putExtra("mes_data", publishedBy(phone)[0]).putExtra("mesTypeMap", new HashMap<String, String>());
        DetailMyPublishedMesActivity detail = Robolectric.buildActivity(DetailMyPublishedMesActivity.class, intent).setup().get();
        // The failing endpoint goes in only after the detail screen is set up, so only the delete
        // request fails.
        ReplacementServer.Endpoint old = server().on("deleteReleaseMessage", FAILING);
        try {
            confirmDelete(detail);
            waitForToast("删除失败，请重试！");
        } finally {
            server().on("deleteReleaseMessage", old);
        }
        assertFalse(detail.isFinishing());
        // The message is still stored after the failed delete.
        assertEquals(1, publishedBy(phone).length);
    }
}
