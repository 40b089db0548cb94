/*
 * Robolectric tests that drive the 航行帮助 tab of MainActivity from end to end: the laws list, the
 * message board with its paging, search and publishing, and the push history. Each test registers
 * a phone number of its own. Screens opened with startActivity are only recorded by Robolectric,
 * so the tests take the recorded Intent from the shadow, build the next activity themselves, and
 * pass results back with receiveResult. Error cases swap a server endpoint with server().on, keep
 * the endpoint it hands back, and put it back in a finally block. Requests answer asynchronously,
 * so the checks go through waitFor and waitForToast.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import server.ReplacementServer;

import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.DatePickActivity;
import sourcetest.spring.hscy.com.hscy.activity.DetailLawActivity;
import sourcetest.spring.hscy.com.hscy.activity.DetailPublishedMesActivity;
import sourcetest.spring.hscy.com.hscy.activity.MainActivity;
import sourcetest.spring.hscy.com.hscy.activity.PublishMessagesActivity;
import sourcetest.spring.hscy.com.hscy.activity.PushMessageActivity;
import sourcetest.spring.hscy.com.hscy.bean.HistoryPushMessages;
import sourcetest.spring.hscy.com.hscy.bean.PublishedMesInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.fragment;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.post;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.startMain;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** The 航行帮助 tab: laws, the message board and the push history, on the main screen against the replacement server. */
@RunWith(HscyTestRunner.class)
public class HelpTabJobsTest {

    /** The main screen of a registered user, logged in, on its 航行帮助 tab. */
    private static MainActivity helpTab(String phone) {
        // The password is the one every caller registers with. helpTab registers no one, so the
        // caller must call register first.
        loggedIn(phone, "pw1234");
        MainActivity main = startMain(new Intent());
        // The tab switch must come before any fragment lookup, since the help fragments are
        // reached through this tab.
        click(main.getWindow().getDecorView(), R.id.tv_help);
        return main;
    }

    @Test
    public void lawsListOpensTheLawText() {
        // The ship number is the one that NearbyJobsTest's snippet shows for ship 1001.
        register("13900000801", "pw1234", "CN20130101234");
        MainActivity main = helpTab("13900000801");
        HelpLawsFragment laws = fragment(main, HelpLawsFragment.class);
        ListView list = (ListView) laws.getView().findViewById(R.id.lv_laws);
        // The first load starts when the tab is shown, and the replacement server's law list has
        // five entries. Calling onRefresh directly takes the path a pull-to-refresh gesture would
        // take.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        laws.onRefresh();
        waitForToast("刷新成功");

        // This passes the third row's view, with position 2 and id 2. The detail screen built from
        // the recorded Intent then shows that law's title, and its content arrives later, so the
        // content check waits.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailLawActivity.class.getName(), started.getComponent().getClassName());
        View detail = Robolectric.buildActivity(DetailLawActivity.class, started).setup().get().getWindow().getDecorView();
        assertEquals("中华人民共和国内河避碰规则", text(detail, R.id.tv_law_title));
        waitFor(() -> text(detail, R.id.tv_law_content).startsWith("第一条 为了维护内河水上交通秩序"));
    }

    /** Taps a date field, picks the day in DatePickActivity and hands its result back to the fragment. */
    /** Publishes count messages of one type as the given user, titled title1, title2, ... */
    private static void release(String phone, String type, String title, String description, int count) {
        // The counter runs from 1 to count inclusive, so count 3 gives title1, title2 and title3.
        // The messages go straight to the server's releaseMessageToDataBase, with empty picture
        // and date fields, without touching the UI.
        for (int i = 1; i <= count; i++) {
            post("releaseMessageToDataBase", "messageType", type, "messageTitle", title + i, "detailedDescription", description,
                    "pictureString", "", "releaseUser", "孙七", "linkPhone", phone, "startDate", "", "endDate", "");
        }
    }

    /**
     * pick drives the picker for a date field. The field's tap starts DatePickActivity for a
     * result. The test builds the picker from that recorded intent, sets the day, and taps OK.
     */
    private static void pick(Activity main, View page, int field, LocalDate day) {
        click(page, field);
        // This takes the request that the click just recorded, so it must be called right after
        // the click and before any other startActivityForResult.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        DatePickActivity picker = Robolectric.buildActivity(DatePickActivity.class, started.intent).setup().get();
        ((DatePicker) picker.findViewById(R.id.dp_date)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getWindow().getDecorView(), R.id.bt_date_ok);
        // This hands the picker's code and intent to the caller's onActivityResult, which is how
        // the fragment's date field is filled.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static List<PublishedMesInfo> shown(RecyclerView list) {
        // The test reads the adapter's list field directly, so it can check titles and dates
        // without binding any rows.
        return ((HelpPublishMesFragment.RecyclerViewAdapter) list.getAdapter()).publishedMesInfoList;
    }

    @Test
    public void messageBoardPagesFiltersAndOpensAMessage() {
        String phone = "13900000802";
        register(phone, "pw1234", "CN20130101234");
        // Five type-5 messages are released before the tab opens. Because the board lists the
        // newest first (see the ordering check below), the last one released, 空船待货5, heads the
        // first page.
        release(phone, "5", "空船待货", "可装800吨", 5);
        MainActivity main = helpTab(phone);
        click(main.getWindow().getDecorView(), R.id.ll_help_publish_mes);
        View page = fragment(main, HelpPublishMesFragment.class).getView();
        RecyclerView list = ((PullLoadMoreRecyclerView) page.findViewById(R.id.lv_punished_mes)).getRecyclerView();
        // The first page holds ten items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("空船待货5", shown(list).get(0).getMessageTitle());

        // scrolling to the end loads the next pages until none is left
        String noMore = "\u6ca1\u6709\u6570\u636e\u4e86";
        // Each round records the count, scrolls far past the end to trigger load-more, then waits
        // until the list has grown or the latest toast has become noMore. The loop ends on that
        // toast.
        while (!noMore.equals(ShadowToast.getTextOfLatestToast())) {
            int before = list.getAdapter().getItemCount();
            list.scrollBy(0, 100000);
            waitFor(() -> list.getAdapter().getItemCount() > before || noMore.equals(ShadowToast.getTextOfLatestToast()));
        }
        List<PublishedMesInfo> all = shown(list);
        // More than ten items means at least one page beyond the first was appended.
        assertTrue(all.size() > 10);
        // Neighbouring release dates must never go up. Equal dates are allowed through the >= 0
        // check.
        for (int i = 1; i < all.size(); i++) {
            assertTrue(all.get(i - 1).getReleaseDate().compareTo(all.get(i).getReleaseDate()) >= 0);
        }

        // 航道信息 released 10 to 20 days ago
        Spinner types = (Spinner) page.findViewById(R.id.sp_publish_type);
        // The five message types arrive from the server asynchronously. Selecting one before they
        // arrive would have no entry to select.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 5);
        types.setSelection(1);
        // Together with selection 1, the window from 20 to 10 days ago must match exactly one
        // message on the server, 丹阳城区段航道疏浚施工.
        pick(main, page, R.id.tv_start_date, LocalDate.now().minusDays(20));
        pick(main, page, R.id.tv_end_date, LocalDate.now().minusDays(10));
        click(page, R.id.tv_mes_search);
        waitFor(() -> shown(list).size() == 1);
        assertEquals("丹阳城区段航道疏浚施工", shown(list).get(0).getMessageTitle());

        // A view holder exists only once the RecyclerView has laid the row out, so the test waits
        // for it before clicking.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_rv_mes).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailPublishedMesActivity.class.getName(), started.getComponent().getClassName());
        DetailPublishedMesActivity detail = Robolectric.buildActivity(DetailPublishedMesActivity.class, started).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("航道信息", text(root, R.id.tv_mes_type));
        assertTrue(text(root, R.id.tv_des_content).startsWith("丹阳城区段航道"));
        RecyclerView pictures = ((PullLoadMoreRecyclerView) root.findViewById(R.id.pr_punished_mes_pic)).getRecyclerView();
        // That message carries two pictures. The first counts as loaded only when Glide has
        // replaced its drawable with a GlideDrawable, which happens asynchronously.
        assertEquals(2, pictures.getAdapter().getItemCount());
        waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        ImageView first = (ImageView) pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_pic);
        waitFor(() -> first.getDrawable() instanceof GlideDrawable);

        // The call menu item opens a dialog. Its two choices start ACTION_DIAL and ACTION_SENDTO
        // for the message's link phone. Action and data are joined into one string so that a
        // failure shows both.
        shadowOf(detail).clickMenuItem(R.id.call);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000002", dial.getAction() + " " + dial.getData());
        // The second choice is taken from the same latest dialog, so the first tap must not have
        // replaced it with another dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_text).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:13800000002", sms.getAction() + " " + sms.getData());
    }

    /** The push tab of a fresh user on ship 1002, searched over the given days. */
    private static ListView pushes(String phone, LocalDate from, LocalDate to) {
        // This ship number ties the fresh user to ship 1002, the ship whose pushes openState asks
        // for.
        register(phone, "pw1234", "CN20110302356");
        MainActivity main = helpTab(phone);
        click(main.getWindow().getDecorView(), R.id.ll_help_push);
        View page = fragment(main, HelpPushFragment.class).getView();
        pick(main, page, R.id.tv_start_date, from);
        pick(main, page, R.id.tv_end_date, to);
        click(page, R.id.iv_date_search);
        // The search is expected to show a dialog while it runs. Its dismissal marks the answer as
        // handled, and without a dialog getLatestDialog gives null here.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return (ListView) page.findViewById(R.id.lv_punish);
    }

    private static String openState(String empId) {
        // The open state comes from the server's own getPushMsg answer, not from the UI. The
        // method scans the ELEC_MSG_RESULT array for the matching EMP_ID and returns null when
        // none matches.
        for (JsonElement push : new JsonParser().parse(post("getPushMsg", "shipId", "1002")).getAsJsonObject().getAsJsonArray("ELEC_MSG_RESULT")) {
            if (push.getAsJsonObject().get("EMP_ID").getAsString().equals(empId)) {
                return push.getAsJsonObject().get("OPEN_STATE").getAsString();
            }
        }
        return null;
    }

    @Test
    public void pushHistoryOfMyShipOpensAndMarksRead() {
        // Twelve days back to today covers two pushes for ship 1002. The newest one, 100005,
        // starts unread with the state "0".
        ListView list = pushes("13900000803", LocalDate.now().minusDays(12), LocalDate.now());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        HistoryPushMessages.ELECMSGRESULTBean newest = (HistoryPushMessages.ELECMSGRESULTBean) list.getAdapter().getItem(0);
        assertEquals("100005", newest.getEMP_ID());
        assertEquals("0", openState("100005"));

        shadowOf(list).performItemClick(0);
        // The list's context is the hosting MainActivity, whose shadow recorded the detail
        // screen's Intent.
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        View detail = Robolectric.buildActivity(PushMessageActivity.class, started).setup().get().getWindow().getDecorView();
        assertEquals("人民大桥禁泊区", text(detail, R.id.tv_rule_name));
        assertEquals(newest.getMSG_CONTENT(), text(detail, R.id.tv_msg_content));
        // Opening the detail is expected to tell the server that the push was read. That report is
        // asynchronous, so the test waits until the server's state reads "1".
        waitFor(() -> "1".equals(openState("100005")));
    }

    @Test
    public void pushRangeWithoutMessagesShowsNoInfo() {
        // There are no pushes from 80 to 20 days ago. The list is hidden, and its sibling
        // tv_no_info is shown instead.
        ListView list = pushes("13900000804", LocalDate.now().minusDays(80), LocalDate.now().minusDays(20));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.tv_no_info).getVisibility());
    }

    /** A small real JPEG in the device's Pictures folder. */
    private static File photo(String name, int width) throws IOException {
        // mkdirs is needed because the Pictures folder may not exist yet in the test's storage.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        // This writes a black JPEG that is width pixels wide and 48 high. The two photos of the
        // publish test differ in width (64 and 32), so their bytes differ and the upload check can
        // tell them apart.
        ImageIO.write(new BufferedImage(width, 48, BufferedImage.TYPE_INT_RGB), "jpeg", file);
        return file;
    }

    /** Taps a list item as a finger would, a while after any earlier tap (the photo grid listens to touches). */
    private static void tapItem(RecyclerView list, int position) {
        // Idling moves the looper clock, so SystemClock.uptimeMillis below is at least a second
        // past any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // not a double tap
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the RecyclerView, so the item's centre in list
        // coordinates is where the events hit the item.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same instant and spot make a tap. The last argument is the
        // metaState, here 0.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Checks that the photo screen asked for got the photos, and hands back its answer: the photos chosen or left. */
    private static void photos(Activity host, int requestCode, int given, File... chosen) {
        // This pops the request that the tap just recorded. given is the number of photos the
        // screen was handed as already chosen.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(given, started.intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).size());
        ArrayList<String> paths = new ArrayList<>();
        for (File photo : chosen) {
            paths.add(photo.getPath());
        }
        // The answer is sent as RESULT_OK carrying the chosen paths under the key the photo
        // library reads.
        Intent answer = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void publishWithPhotosUploadsThemAndTheBoardShowsIt() throws IOException {
        String phone = "13900000805";
        register(phone, "pw1234", "CN20130101234");
        File removed = photo("a.jpg", 64);
        File kept = photo("b.jpg", 32);
        MainActivity main = helpTab(phone);
        click(main.getWindow().getDecorView(), R.id.ll_help_publish_mes);
        View board = fragment(main, HelpPublishMesFragment.class).getView();
        // The publish button starts PublishMessagesActivity for a result. The test builds that
        // activity itself from the recorded intent.
        click(board, R.id.fl_publish_mes);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        PublishMessagesActivity publish = Robolectric.buildActivity(PublishMessagesActivity.class, started).setup().get();
        View form = publish.getWindow().getDecorView();

        Spinner types = (Spinner) form.findViewById(R.id.sp_publish_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 5);
        // Type selection 3 is saved as messageType "4", as the check on the board shows later.
        types.setSelection(3);
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("招聘水手两名");
        ((EditText) form.findViewById(R.id.et_publish_content)).setText("持证水手，月薪面议");
        ((EditText) form.findViewById(R.id.et_publish_name)).setText("孙七");
        ((TextView) form.findViewById(R.id.et_publish_phone)).setText(phone);
        // The message runs from today to seven days on.
        pick(publish, form, R.id.tv_publish_start_time, LocalDate.now());
        pick(publish, form, R.id.tv_publish_end_time, LocalDate.now().plusDays(7));

        // the picker's answer: both; then the preview of the first, which removes it
        RecyclerView photos = (RecyclerView) form.findViewById(R.id.recycler_view);
        // With no photos, the grid's only cell is the add cell. Tapping it opens PhotoPicker with
        // 0 photos given. Answering with both photos leaves 3 cells: the two photos plus the add
        // cell.
        tapItem(photos, 0);
        photos(publish, PhotoPicker.REQUEST_CODE, 0, removed, kept);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Cell 0 is now the first photo, so the tap opens PhotoPreview with 2 photos given.
        // Answering with only the kept one leaves 2 cells: that photo plus the add cell.
        tapItem(photos, 0);
        photos(publish, PhotoPreview.REQUEST_CODE, 2, kept);
        assertEquals(2, photos.getAdapter().getItemCount());

        click(form, R.id.bt_publish_mes);
        waitForToast("发布成功");
        // A successful publish finishes the form, and the board is checked next.
        assertTrue(publish.isFinishing());

        ((Spinner) board.findViewById(R.id.sp_publish_type)).setSelection(3);
        click(board, R.id.tv_mes_search);
        RecyclerView list = ((PullLoadMoreRecyclerView) board.findViewById(R.id.lv_punished_mes)).getRecyclerView();
        waitFor(() -> "招聘水手两名".equals(shown(list).get(0).getMessageTitle()));
        PublishedMesInfo mine = shown(list).get(0);
        assertEquals("4", mine.getMessageType());
        // The picture the message names in pictureString is stored on the server with exactly the
        // kept file's bytes.
        assertArrayEquals(Files.readAllBytes(kept.toPath()), server().pictures.get(mine.getPictureString()));
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ImageView icon = (ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_mes_icon);
        // The row icon is loaded by Glide as well, so the test waits for its drawable.
        waitFor(() -> icon.getDrawable() instanceof GlideDrawable);
    }

    /** Idles the main looper for half a second, so that answers already sent are handled. */
    private static void settle() {
        // The deadline uses the wall clock, not the looper's clock, so real time passes for
        // answers that come from outside the main looper.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** An answer that fails with HTTP 500 and counts the requests it got. */
    private static ReplacementServer.Endpoint failing(AtomicInteger asked) {
        // The counter goes up before the throw, so every request that reached the endpoint is
        // counted, including the ones that failed.
        return request -> {
            asked.incrementAndGet();
            throw new IOException("server down");
        };
    }

    /** Opens the help tab while the endpoint fails, and puts its answer back once its first request has failed. */
    private static MainActivity helpTabWhileFailing(String phone, String endpoint) {
        AtomicInteger asked = new AtomicInteger();
        // on gives back the endpoint it replaced, and the finally block puts that endpoint back
        // even when the wait fails.
        ReplacementServer.Endpoint old = server().on(endpoint, failing(asked));
        try {
            MainActivity main = helpTab(phone);
            // The method returns once one request has failed. From then on, requests to the
            // endpoint get the normal answer again.
            waitFor(() -> asked.get() == 1);
            return main;
        } finally {
            server().on(endpoint, old);
        }
    }

    /** An empty answer that counts the requests it got. */
    private static ReplacementServer.Endpoint empty(AtomicInteger asked) {
        // Unlike failing, the request succeeds here, with an empty body.
        return request -> {
            asked.incrementAndGet();
            return "";
        };
    }

    @Test
    public void lawsRefreshThatFailsSaysSo() {
        register("13900000841", "pw1234", "CN20130101234");
        HelpLawsFragment laws = fragment(helpTab("13900000841"), HelpLawsFragment.class);
        ListView list = (ListView) laws.getView().findViewById(R.id.lv_laws);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // The counter is thrown away, since only the toast matters here. The refresh fails after a
        // first load that did succeed.
        ReplacementServer.Endpoint old = server().on("getLaws", failing(new AtomicInteger()));
        try {
            laws.onRefresh();
            waitForToast("获取法规失败，请重试！");
        } finally {
            server().on("getLaws", old);
        }
    }

    @Test
    public void lawsRefreshAfterAFailedFirstLoadSaysDone() {
        register("13900000849", "pw1234", "CN20130101234");
        HelpLawsFragment laws = fragment(helpTabWhileFailing("13900000849", "getLaws"), HelpLawsFragment.class);
        // settle lets the failed first load be handled before the refresh, so the toast seen is
        // the refresh's own.
        settle();
        laws.onRefresh();
        waitForToast("刷新成功");
        assertEquals(5, ((ListView) laws.getView().findViewById(R.id.lv_laws)).getAdapter().getCount());
    }

    @Test
    public void lawsRefreshWithAnEmptyAnswerKeepsTheList() {
        register("13900000842", "pw1234", "CN20130101234");
        MainActivity main = helpTab("13900000842");
        HelpLawsFragment laws = fragment(main, HelpLawsFragment.class);
        ListView list = (ListView) laws.getView().findViewById(R.id.lv_laws);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // An empty body counts as a failure for the laws: it gives the same toast as an exception,
        // but the five laws already shown stay and still open their detail.
        ReplacementServer.Endpoint old = server().on("getLaws", request -> "");
        try {
            laws.onRefresh();
            waitForToast("获取法规失败，请重试！");
        } finally {
            server().on("getLaws", old);
        }
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(DetailLawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Pulls the board down as a finger does: the refresh indicator shows and the board's listener is told. */
    private static SwipeRefreshLayout pullDown(View page) {
        // The PullLoadMoreRecyclerView's first child is its SwipeRefreshLayout.
        // setRefreshing(true) only shows the indicator and does not notify the listener, so the
        // listener is read from the private mListener field and called directly.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((PullLoadMoreRecyclerView) page.findViewById(R.id.lv_punished_mes)).getChildAt(0);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        return swipe;
    }

    @Test
    public void boardPullRefreshAfterAFailedFirstPageEnds() {
        register("13900000843", "pw1234", "CN20130101234");
        // The first page fails while the tab opens, and the board's list is empty until the pull
        // loads a page and turns the indicator off.
        MainActivity main = helpTabWhileFailing("13900000843", "getAbreastTimeReleaseMessage");
        settle();
        click(main.getWindow().getDecorView(), R.id.ll_help_publish_mes);
        View page = fragment(main, HelpPublishMesFragment.class).getView();
        RecyclerView list = ((PullLoadMoreRecyclerView) page.findViewById(R.id.lv_punished_mes)).getRecyclerView();
        SwipeRefreshLayout swipe = pullDown(page);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void boardSearchAfterAFailedFirstPageLoadsNoPagesBelowIt() {
        String phone = "13900000844";
        register(phone, "pw1234", "CN20130101234");
        // Twelve type-5 messages, more than a page, so a search that returns them all shows
        // whether later paging appends anything.
        release(phone, "5", "旧船出售", "钢质货船", 12);
        MainActivity main = helpTabWhileFailing(phone, "getAbreastTimeReleaseMessage");
        click(main.getWindow().getDecorView(), R.id.ll_help_publish_mes);
        View page = fragment(main, HelpPublishMesFragment.class).getView();
        Spinner types = (Spinner) page.findViewById(R.id.sp_publish_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 5);
        // Index 4 is type "5", as the loop below checks for every result.
        types.setSelection(4);
        click(page, R.id.tv_mes_search);
        RecyclerView list = ((PullLoadMoreRecyclerView) page.findViewById(R.id.lv_punished_mes)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && shown(list).size() >= 12);
        int found = shown(list).size();

        // Scrolling past the end of the search results must not append board pages: the count
        // stays at found.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(found, shown(list).size());
        for (PublishedMesInfo message : shown(list)) {
            assertEquals("5", message.getMessageType());
        }

        // a pull shows the pages again, and scrolling loads the next one
        pullDown(page);
        // A pull goes back to paged board mode, with a first page of ten, and then scrolling
        // appends the next page.
        waitFor(() -> shown(list).size() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> shown(list).size() > 10);
    }

    @Test
    public void boardEmptyAnswersLeaveTheBoardAsItIs() {
        String phone = "13900000845";
        register(phone, "pw1234", "CN20130101234");
        // Ten type-3 messages, exactly one full page once the board loads.
        release(phone, "3", "黄沙待运", "五千吨", 10);
        AtomicInteger asked = new AtomicInteger();
        ReplacementServer.Endpoint oldTypes = server().on("getWordTableData", empty(asked));
        ReplacementServer.Endpoint oldPages = server().on("getAbreastTimeReleaseMessage", empty(asked));
        MainActivity main;
        try {
            main = helpTab(phone);
            // One request to each emptied endpoint makes two. settle then lets both empty answers
            // be handled before the normal endpoints come back.
            waitFor(() -> asked.get() == 2);
            settle();
        } finally {
            server().on("getWordTableData", oldTypes);
            server().on("getAbreastTimeReleaseMessage", oldPages);
        }
        click(main.getWindow().getDecorView(), R.id.ll_help_publish_mes);
        View page = fragment(main, HelpPublishMesFragment.class).getView();
        RecyclerView list = ((PullLoadMoreRecyclerView) page.findViewById(R.id.lv_punished_mes)).getRecyclerView();
        // Empty answers set neither the type list nor the board's adapter.
        assertNull(((Spinner) page.findViewById(R.id.sp_publish_type)).getAdapter());
        assertNull(list.getAdapter());

        SwipeRefreshLayout swipe = pullDown(page);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertFalse(swipe.isRefreshing());

        // The returned endpoint is the normal one restored above, and it is put back again in the
        // next finally block. This endpoint is not counted, so asked reaches 3 only through the
        // search.
        oldPages = server().on("getAbreastTimeReleaseMessage", request -> "");
        ReplacementServer.Endpoint oldSearch = server().on("getReleaseMessagesByTypeAndTimeSlot", empty(asked));
        try {
            list.scrollBy(0, 100000);
            // Load-more gets an empty page and shows the escaped toast text also used by the
            // paging test.
            waitForToast("\u6ca1\u6709\u6570\u636e\u4e86");
            click(page, R.id.tv_mes_search);
            waitFor(() -> asked.get() == 3);
            settle();
        } finally {
            server().on("getAbreastTimeReleaseMessage", oldPages);
            server().on("getReleaseMessagesByTypeAndTimeSlot", oldSearch);
        }
        // Neither the empty next page nor the empty search changed the ten items.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void pushEmptyAnswerShowsNoInfo() {
        // An empty push answer leads to the same hidden list and no-info view as a range that
        // holds no pushes.
        ReplacementServer.Endpoint old = server().on("getPushMsg", request -> "");
        try {
            ListView list = pushes("13900000846", LocalDate.now().minusDays(12), LocalDate.now());
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.tv_no_info).getVisibility());
        } finally {
            server().on("getPushMsg", old);
        }
    }

    /**
     * Leaves the main screen while the page's request is open: the tap is made, the server holds its answer until the
     * screen is destroyed, then answers.
     */
    private static void leaveWhileOpen(String phone, int tab, Class<? extends BaseFragment> type, int tap, String endpoint) {
        // This ship number ties the user to ship 1002, as in pushes.
        register(phone, "pw1234", "CN20110302356");
        loggedIn(phone, "pw1234");
        ActivityController<MainActivity> controller;
        // The activity is set up while the test holds the lock on server().accounts, so server
        // code that locks the same object waits until setup has returned.
        synchronized (server().accounts) {
            controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        }
        View root = controller.get().getWindow().getDecorView();
        click(root, R.id.tv_help);
        click(root, tab);
        // the start's answers are in
        RecyclerView board = ((PullLoadMoreRecyclerView) root.findViewById(R.id.lv_punished_mes)).getRecyclerView();
        // The board's adapter marks that the start's answers were handled. Any request made after
        // that comes from the tap.
        waitFor(() -> board.getAdapter() != null);
        settle();
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // The one-element array lets the lambda call the endpoint it replaces, which is known only
        // after on returns. A plain local could not be assigned after capture.
        ReplacementServer.Endpoint[] old = new ReplacementServer.Endpoint[1];
        // The wrapper signals that the request has arrived, blocks the server side until answer is
        // released, then gives the original endpoint's answer.
        old[0] = server().on(endpoint, request -> {
            asked.countDown();
            answer.await();
            return old[0].answer(request);
        });
        try {
            click(fragment(controller.get(), type).getView(), tap);
            waitFor(() -> asked.getCount() == 0);
            // The activity is destroyed while the request is still held.
            controller.pause().stop().destroy();
        } finally {
            server().on(endpoint, old[0]);
            // The endpoint is restored first, then the held request is released, and in the
            // finally block, so a server thread is not left waiting even if the test fails.
            answer.countDown();
        }
        // The late answer reaches destroyed screens during this wait. The test passes if handling
        // it throws nothing.
        settle();
    }

    @Test
    public void leavingDuringABoardSearchIsQuiet() {
        leaveWhileOpen("13900000847", R.id.ll_help_publish_mes, HelpPublishMesFragment.class, R.id.tv_mes_search, "getReleaseMessagesByTypeAndTimeSlot");
    }

    @Test
    public void leavingDuringAPushSearchIsQuiet() {
        leaveWhileOpen("13900000848", R.id.ll_help_push, HelpPushFragment.class, R.id.iv_date_search, "getPushMsg");
    }
}
