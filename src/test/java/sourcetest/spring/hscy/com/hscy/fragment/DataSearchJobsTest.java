/*
 * Drives the 数据查询 tab of MainActivity against the replacement server. dataTab logs in, opens the
 * tab and picks one of its pages. pick, search and open then act on that page's date fields,
 * search icon and result rows. Some tests first replace server endpoints, wrapping, emptying or
 * editing their answers, and restore the old endpoints in finally blocks. Expected dates are
 * counted back from today, so the checks do not depend on the day the tests run.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import server.ReplacementServer;

import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.DatePickActivity;
import sourcetest.spring.hscy.com.hscy.activity.MainActivity;
import sourcetest.spring.hscy.com.hscy.activity.PunishSimpleActivity;
import sourcetest.spring.hscy.com.hscy.activity.PunishStrictActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.fragment;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.post;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.startMain;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** The 数据查询 tab's five pages, logged in as 张三 (ship 苏镇货1234) or a fresh crew member, against the replacement server. */
@RunWith(HscyTestRunner.class)
public class DataSearchJobsTest {

    /** MainActivity for a logged-in user, on its 数据查询 tab, switched to one page by its tab. */
    private static MainActivity dataTab(String phone, String pwd, int tab) {
        // Logging in comes before startMain so MainActivity's first requests go out for this user.
        loggedIn(phone, pwd);
        MainActivity main = startMain(new Intent());
        View root = main.getWindow().getDecorView();
        click(root, R.id.tv_datasearch);
        // The tab id chooses the page. The tests expect ll_boat_info, ll_sailor_info,
        // ll_check_year, ll_publish_simple and ll_publish_strict to land on viewPager items 0 to
        // 4.
        click(root, tab);
        return main;
    }

    /** Taps a date field, picks the day in DatePickActivity and hands its result back to the fragment. */
    private static void pick(MainActivity main, View page, int field, LocalDate day) {
        click(page, field);
        // The click must have started DatePickActivity for a result. Because Robolectric only
        // records it, the picker is built from that same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DatePickActivity.class.getName(), started.intent.getComponent().getClassName());
        DatePickActivity picker = Robolectric.buildActivity(DatePickActivity.class, started.intent).setup().get();
        ((DatePicker) picker.findViewById(R.id.dp_date)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getWindow().getDecorView(), R.id.bt_date_ok);
        // The picker's result code and intent are handed back to MainActivity. The fragment seeing
        // it is what the later date text checks prove.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the search icon and waits until the list shows rows or the no-data text is back. */
    private static ListView search(View page, boolean expectRows) {
        ListView list = (ListView) page.findViewById(R.id.lv_punish);
        // the opposite state first, so that the wait sees this search's answer
        list.setVisibility(expectRows ? View.GONE : View.VISIBLE);
        click(page, R.id.iv_date_search);
        // When rows are expected, the list was just set to GONE, so this wait can only end once
        // the new answer makes it VISIBLE. When no rows are expected, it works the other way
        // round.
        waitFor(() -> list.getVisibility() == (expectRows ? View.VISIBLE : View.GONE));
        // tv_no_info must always show the opposite of the list.
        assertEquals(expectRows ? View.GONE : View.VISIBLE, page.findViewById(R.id.tv_no_info).getVisibility());
        return list;
    }

    /** Taps a row and starts the detail screen it asks for. */
    private static Activity open(MainActivity main, ListView list, int row, Class<? extends Activity> detail) {
        // Clicking the row must start exactly the detail activity named by the caller, which is
        // then set up from the recorded intent.
        shadowOf(list).performItemClick(row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(detail, intent).setup().get();
    }

    private static String item(ListView list, int row, int id) {
        // A row view is made straight from the adapter with no view to reuse, so rows can be read
        // whether or not the list laid them out.
        return text(list.getAdapter().getView(row, null, list), id);
    }

    @Test
    public void boatInfoShowsMyBoatsRecordAndRefreshes() {
        MainActivity main = dataTab("13800000001", "123456", R.id.ll_boat_info);
        View page = fragment(main, DataBoatInfoFragment.class).getView();
        // The registration number arrives asynchronously, so the test waits for it before checking
        // the other fields.
        waitFor(() -> text(page, R.id.tv_CBDJH1).equals("3201112013000100"));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("苏镇货1234", text(page, R.id.tv_ZWCM1));
        assertEquals("201332012000", text(page, R.id.tv_CJDJH1));
        assertEquals("320111", text(page, R.id.tv_CJGDM1));
        assertEquals("45.8  m", text(page, R.id.tv_CBCD1));
        assertEquals("980 t", text(page, R.id.tv_ZZZD1));

        SwipeRefreshLayout pull = (SwipeRefreshLayout) page.findViewById(R.id.sf_boat_info);
        // Robolectric does not simulate the pull gesture, so the listener is read from the
        // SwipeRefreshLayout's mListener field and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitForToast("刷新成功");
    }

    @Test
    public void inspectionShowsMyBoatsLatestCertificate() {
        MainActivity main = dataTab("13800000001", "123456", R.id.ll_check_year);
        View page = fragment(main, DataCheckFragment.class).getView();
        waitFor(() -> text(page, R.id.tv_Inspcode).equals("JY20130031"));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // The visible tv_Choice3 marks the inspection page as the selected one.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_Choice3).getVisibility());
        assertEquals("苏镇货1234", text(page, R.id.tv_Shipname));
        assertEquals("适航证书", text(page, R.id.tv_Certname));
        // The award date is expected exactly 400 days before today.
        assertEquals(LocalDate.now().minusDays(400).toString(), text(page, R.id.tv_Awarddate));
        assertEquals("江苏省地方海事局", text(page, R.id.tv_Certunit));
    }

    @Test
    public void simplePenaltiesListTheLast30DaysAndAPickedRange() {
        MainActivity main = dataTab("13800000001", "123456", R.id.ll_publish_simple);
        View page = fragment(main, DataPunishSimpleFragment.class).getView();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(LocalDate.now().toString(), text(page, R.id.tv_end_date));

        // With the default range, ending today, three penalties are listed, the first dated five
        // days ago.
        ListView list = search(page, true);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(LocalDate.now().minusDays(5) + " 09:32:00", item(list, 0, R.id.tv_illegal_time));
        assertEquals("辛丰公路桥", item(list, 1, R.id.tv_illegal_address));

        // Picking 100 to 20 days back leaves two penalties. Row 1 is the one dated 100 days ago,
        // at 10:15.
        pick(main, page, R.id.tv_start_date, LocalDate.now().minusDays(100));
        pick(main, page, R.id.tv_end_date, LocalDate.now().minusDays(20));
        assertEquals(LocalDate.now().minusDays(100).toString(), text(page, R.id.tv_start_date));
        list = search(page, true);
        assertEquals(2, list.getAdapter().getCount());

        Activity detail = open(main, list, 1, PunishSimpleActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("苏镇货1234", text(root, R.id.Shipname));
        assertEquals("船员未持有效证书", text(root, R.id.tv_Casedesc));
        assertEquals("1000", text(root, R.id.tv_Punishmoney));
        assertEquals(LocalDate.now().minusDays(100) + " 10:15:00", text(root, R.id.tv_Illegaltime));
        assertEquals("否", text(root, R.id.tv_Islessen));
    }

    @Test
    public void seriousPenaltiesListTheLast30DaysAndOpenOne() {
        MainActivity main = dataTab("13800000001", "123456", R.id.ll_publish_strict);
        View page = fragment(main, DataPunishStrictFragment.class).getView();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        ListView list = search(page, true);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("谏壁船闸", item(list, 0, R.id.tv_illegal_address));

        // Row 1 of the strict list is the case dated 20 days ago, AJ00002.
        Activity detail = open(main, list, 1, PunishStrictActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("未按规定配备船员", text(root, R.id.tv_Casedesc));
        assertEquals("3000", text(root, R.id.tv_Punishmoney));
        assertEquals(LocalDate.now().minusDays(20) + " 13:30:00", text(root, R.id.tv_ILLEGALDATETIME));
        assertEquals("AJ00002", text(root, R.id.tv_CASECODE));
    }

    @Test
    public void aRangeWithoutPenaltiesShowsTheNoDataText() {
        MainActivity main = dataTab("13800000001", "123456", R.id.ll_publish_simple);
        // The same two searches run on both penalty pages, both found from the main screen while
        // ll_publish_simple is selected.
        for (Class<? extends Fragment> type : Arrays.asList(DataPunishSimpleFragment.class, DataPunishStrictFragment.class)) {
            View page = fragment(main, type).getView();
            // The default search must show rows first. Then, for the 90 to 30 days back range, the
            // second search must swap to the no-data text.
            search(page, true);
            pick(main, page, R.id.tv_start_date, LocalDate.now().minusDays(90));
            pick(main, page, R.id.tv_end_date, LocalDate.now().minusDays(30));
            search(page, false);
        }
    }

    @Test
    public void crewShowsTheCertificateOfTheIdGivenAtRegister() {
        // The account is made through the server's own two posts. The verify code is read back
        // from server().accounts so register accepts it.
        post("sendVerifyCode", "phoneNum", "13900000701");
        post("register", "phoneNum", "13900000701", "pwd", "pw0701", "verifyCode", server().accounts.lastCode("13900000701"),
                "cbsbh", "CN20130504410", "crewName", "赵六", "crewIDNum", "321102199202150419");
        MainActivity main = dataTab("13900000701", "pw0701", R.id.ll_sailor_info);
        View page = fragment(main, DataSailorInfoFragment.class).getView();
        waitFor(() -> text(page, R.id.tv_sfzhm).equals("321102199202150419"));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_Choice2).getVisibility());
        // Only tv_Choice2 is visible, marking the crew page.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_Choice1).getVisibility());
        assertEquals("2016-09-12", text(page, R.id.tv_zyxsyrq));
        assertEquals("2021-09-11", text(page, R.id.tv_zyxjzrq));
    }

    @Test
    public void leavingWhileThePagesLoadCrashesNothing() {
        // arrived reaches zero when all three wrapped endpoints have been called. release holds
        // each of those answers until it is counted down.
        CountDownLatch arrived = new CountDownLatch(3);
        CountDownLatch release = new CountDownLatch(1);
        Map<String, ReplacementServer.Endpoint> old = new HashMap<>();
        for (String endpoint : Arrays.asList("queryBoatInfo", "crewInfo", "jyzsMsg")) {
            // Installing null returns the current endpoint, which is kept for the wrapper and for
            // restoring. The wrapper replaces null on the next line.
            ReplacementServer.Endpoint answer = server().on(endpoint, null);
            old.put(endpoint, answer);
            server().on(endpoint, request -> {
                arrived.countDown();
                // Each request blocks here, inside the server, until the test lets it go.
                release.await();
                return answer.answer(request);
            });
        }
        try {
            loggedIn("13800000001", "123456");
            ActivityController<MainActivity> controller;
            // Building under the accounts lock keeps server code synchronized on that object
            // waiting until setup is done.
            synchronized (server().accounts) {  // as startMain does
                controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            }
            waitFor(() -> arrived.getCount() == 0);
            // Other page requests that are not held get one second to be answered before the
            // activity goes away.
            long othersAnswered = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > othersAnswered);
            controller.pause().stop().destroy();
            // The three held answers are let go only after destroy, so they arrive at a destroyed
            // activity. The test passes if handling them throws nothing.
            release.countDown();
            long heldAnswered = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > heldAnswered);
        } finally {
            // Counting down again lets blocked server threads go even if an earlier step threw. On
            // a latch already at zero this does nothing.
            release.countDown();
            old.forEach(server()::on);
        }
    }

    @Test
    public void emptyAnswersLeaveThePagesAsTheyAre() {
        Map<String, ReplacementServer.Endpoint> old = new HashMap<>();
        for (String endpoint : Arrays.asList("crewInfo", "jycfMsg", "xzcfMsg")) {
            // Each replaced endpoint answers with an empty body. on returns the previous
            // endpoints, which are kept to restore.
            old.put(endpoint, server().on(endpoint, request -> ""));
        }
        try {
            MainActivity main = dataTab("13800000001", "123456", R.id.ll_sailor_info);
            // The crew page logs 请求成功 even for the empty answer, so after this line the identity
            // field must still be blank.
            waitFor(() -> ShadowLog.getLogsForTag("DataSailorInfoFragment").stream().anyMatch(log -> log.msg.startsWith("请求成功")));
            assertEquals("", text(fragment(main, DataSailorInfoFragment.class).getView(), R.id.tv_sfzhm));
            // Both penalty pages must fall back to the no-data text when their answers are empty.
            search(fragment(main, DataPunishSimpleFragment.class).getView(), false);
            search(fragment(main, DataPunishStrictFragment.class).getView(), false);
        } finally {
            old.forEach(server()::on);
        }
    }

    @Test
    public void aBoatRecordWithoutLengthOrWidthShowsTheRest() {
        // The real boat record is fetched for the logged-in user's cbsbh and edited: CBCD1 is
        // blanked and CBXK1 removed. The replaced endpoint then serves it as JSON text.
        JsonObject record = new Gson().fromJson(post("queryBoatInfo", "cbsbh", loggedIn("13800000001", "123456").getCbsbh()), JsonObject.class);
        record.addProperty("CBCD1", "");
        record.remove("CBXK1");
        ReplacementServer.Endpoint old = server().on("queryBoatInfo", request -> record.toString());
        try {
            MainActivity main = dataTab("13800000001", "123456", R.id.ll_boat_info);
            View page = fragment(main, DataBoatInfoFragment.class).getView();
            waitFor(() -> text(page, R.id.tv_CBDJH1).equals("3201112013000100"));
            // The blank length and the missing width both show as empty text. The depth and
            // deadweight fields are still filled.
            assertEquals("", text(page, R.id.tv_CBCD1));
            assertEquals("", text(page, R.id.tv_CBXK1));
            assertEquals("3.2  m", text(page, R.id.tv_CBXS1));
            assertEquals("980 t", text(page, R.id.tv_ZZZD1));
        } finally {
            server().on("queryBoatInfo", old);
        }
    }
}
