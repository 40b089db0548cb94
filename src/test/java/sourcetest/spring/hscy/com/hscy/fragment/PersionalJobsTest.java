/*
 * Drives the settings tab of the main screen through Robolectric against the replacement server.
 * Each test registers and logs in its own phone number, opens the tab, and waits in settings until
 * crewInfo has filled in the name. Results are read from three places: the intent recorded as the
 * next started activity, toasts, and the "config" preferences or the state held by the server's
 * Accounts. Tests that make an endpoint fail swap it in on the server and put the returned
 * endpoint back in a finally block.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.ReplacementServer;
import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.Jobs;
import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.ChangeCbsbhActivity;
import sourcetest.spring.hscy.com.hscy.activity.ChangePassActivity;
import sourcetest.spring.hscy.com.hscy.activity.HelpDocActivity;
import sourcetest.spring.hscy.com.hscy.activity.LoginActivity;
import sourcetest.spring.hscy.com.hscy.activity.MainActivity;
import sourcetest.spring.hscy.com.hscy.activity.MyFriendsActivity;
import sourcetest.spring.hscy.com.hscy.activity.MyPublishedMesActivity;
import sourcetest.spring.hscy.com.hscy.activity.TechnologySupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.FAILING;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.post;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.startMain;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** The 设置 tab (PersionalFragment) of the main screen, against the replacement server. */
@RunWith(HscyTestRunner.class)
public class PersionalJobsTest {

    /** Registers and logs in a fresh user, starts the main screen and opens its 设置 tab. */
    public static MainActivity startAs(String phone) {
        // Accounts refuses to register a phone already in its users map, so each test passes a
        // number no other test uses.
        register(phone, "pw1234", "CN20150201122");
        // This must be the password just registered: login compares it with the stored pwd and
        // answers ship_id "false" on a mismatch.
        loggedIn(phone, "pw1234");
        return openSettings();
    }

    /** Starts the main screen and opens 设置. */
    public static MainActivity openSettings() {
        MainActivity main = startMain(new Intent());
        // The wait ensures the fragment is attached and has a view before its tab is clicked and
        // before settings reads its view.
        waitFor(() -> fragment(main) != null && fragment(main).getView() != null);
        click(main.getWindow().getDecorView(), R.id.tv_my);
        return main;
    }

    public static PersionalFragment fragment(MainActivity main) {
        return Jobs.fragment(main, PersionalFragment.class);
    }

    /** The tab's view once crewInfo has answered (my name shown). */
    public static View settings(MainActivity main) {
        View view = fragment(main).getView();
        // An empty tv_persion_name means crewInfo has not answered yet; for a registered user
        // crewInfo always returns the name given at registration, so the wait can end.
        waitFor(() -> !text(view, R.id.tv_persion_name).isEmpty());
        return view;
    }

    private static Intent next(MainActivity main) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call gives the
        // activity started after the one last returned, or null.
        return shadowOf(main).getNextStartedActivity();
    }

    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void myDetailsShowNameAndVersionAndRefresh() {
        MainActivity main = startAs("13900000901");
        View view = settings(main);
        assertEquals("孙七", text(view, R.id.tv_persion_name));
        assertEquals("v1.8", text(view, R.id.tv_current_version));

        fragment(main).onRefresh();  // the pull's listener
        // The toast shows that the refresh's crewInfo request came back; a failing one shows
        // 获取数据失败，请重试！ instead.
        waitForToast("刷新成功");
    }

    @Test
    public void switchesShowAndChangeMySettings() {
        register("13900000902", "pw1234", "CN20150201122");
        // Accounts gives a new user receivePushMsg true and openRLT false; switchRLT with
        // openState 1, posted before login, turns the heatmap on, so both switches must show
        // checked.
        post("switchRLT", "phoneNum", "13900000902", "openState", "1");
        loggedIn("13900000902", "pw1234");
        MainActivity main = openSettings();
        View view = settings(main);
        Switch push = (Switch) view.findViewById(R.id.s_push_message);
        Switch heatmap = (Switch) view.findViewById(R.id.s_show_Heatmap);
        assertTrue(push.isChecked());
        assertTrue(heatmap.isChecked());
        // showing the stored states echoes them to the server and keeps each under its own key
        waitFor(() -> config().getBoolean("PushState", false) && config().getBoolean("HeatmapState", false));

        // Toggling push must clear only PushState. The server's receivePushMsg turns false while
        // HeatmapState stays true, which catches a write under the wrong key.
        click(view, R.id.s_push_message);
        waitFor(() -> !config().getBoolean("PushState", true));
        assertTrue(post("crewInfo", "phoneNum", "13900000902").contains("\"receivePushMsg\":false"));
        assertTrue(config().getBoolean("HeatmapState", false));

        click(view, R.id.s_show_Heatmap);
        waitFor(() -> !config().getBoolean("HeatmapState", true));
        assertTrue(post("crewInfo", "phoneNum", "13900000902").contains("\"openRLT\":false"));

        main.finish();
        // Reopening shows the switches as now stored, so both must come back unchecked.
        View again = settings(openSettings());
        assertFalse(((Switch) again.findViewById(R.id.s_push_message)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.s_show_Heatmap)).isChecked());
    }

    @Test
    public void helpDocShowsTheServersQuestionsAndSupportOpens() {
        MainActivity main = startAs("13900000903");
        View view = settings(main);
        click(view, R.id.ll_help_doc);
        Intent intent = next(main);
        assertEquals(HelpDocActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the help screen is built from it by
        // hand.
        HelpDocActivity help = Robolectric.buildActivity(HelpDocActivity.class, intent).setup().get();
        ListView list = (ListView) help.findViewById(R.id.lv_help_doc);
        List<String> shown = new ArrayList<>();
        // Each poll clears and rebuilds the list from the adapter, so rows from an earlier pass
        // are not counted twice. The two section headers show that the server's questions have
        // arrived.
        waitFor(() -> {
            shown.clear();
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, list);
                shown.add(text(row, R.id.tv_help_question));
                // A hidden answer is recorded as an empty string, so an answer text counts only if
                // its row shows it.
                shown.add(row.findViewById(R.id.tv_help_answer).getVisibility() == View.VISIBLE ? text(row, R.id.tv_help_answer) : "");
            }
            return shown.contains("常见问题") && shown.contains("全部问题");
        });
        assertTrue(shown.contains("忘记密码怎么办？"));
        assertTrue(shown.contains("在登录界面点击“忘记密码”，输入注册手机号并获取验证码后即可重新设置密码。"));
        assertTrue(shown.contains("推送消息在哪里查看？"));

        click(view, R.id.ll_skill_support);
        assertEquals(TechnologySupportActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity main = startAs("13900000904");
        View view = settings(main);
        // rows and screens are parallel arrays: the row at index i must open the screen at the
        // same index.
        int[] rows = {R.id.ll_change_pass, R.id.ll_my_frinds, R.id.ll_change_cbsbh, R.id.ll_my_published_mes};
        Class<?>[] screens = {ChangePassActivity.class, MyFriendsActivity.class, ChangeCbsbhActivity.class, MyPublishedMesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(view, rows[i]);
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void logOutTellsTheServerAndShowsLogin() {
        MainActivity main = startAs("13900000905");
        // The alias is set first so the empty-alias check below proves that logging out cleared
        // it.
        JPushInterface.setAliasAndTags(main, "13900000905", null, null);
        // Accounts.login sets loginState to "1", so the server has recorded the login.
        assertEquals("1", server().accounts.loginState("13900000905"));
        View view = settings(main);

        click(view, R.id.bt_exit);
        assertEquals("", JPushInterface.getAlias());
        assertTrue(main.isFinishing());
        Intent intent = next(main);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("13900000905", text(login.getWindow().getDecorView(), R.id.et_acc));
        // setLoginState stores "0" for any value but "1"; the wait allows for the request arriving
        // after the click returns.
        waitFor(() -> "0".equals(server().accounts.loginState("13900000905")));
    }

    @Test
    public void aSwitchTheServerFailsToTakeSaysSo() {
        MainActivity main = startAs("13900000961");
        View view = settings(main);
        waitFor(() -> config().getBoolean("PushState", false));  // the shown state's echo is answered
        // The endpoints fail only after the echo of the shown state has been answered; failing
        // them sooner would make the echo fail and could show the toast before any click.
        ReplacementServer.Endpoint push = server().on("switchReceivePushMsg", FAILING);
        ReplacementServer.Endpoint heatmap = server().on("switchRLT", FAILING);
        try {
            click(view, R.id.s_push_message);
            waitForToast("操作失败，请重试！");
            // Clearing the toast record keeps the second wait from being met by the push switch's
            // toast.
            ShadowToast.reset();
            click(view, R.id.s_show_Heatmap);
            waitForToast("操作失败，请重试！");
        } finally {
            server().on("switchReceivePushMsg", push);
            server().on("switchRLT", heatmap);
        }
    }

    @Test
    public void aPullShowsUntilItIsAnsweredAndAFailedOneSaysSo() {
        MainActivity main = startAs("13900000962");
        View view = settings(main);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) view.findViewById(R.id.sf_persional);
        pull.setRefreshing(true);  // as the pull does before it calls its listener
        fragment(main).onRefresh();
        // Right after onRefresh the request is still in flight, so the spinner must still be on.
        assertTrue(pull.isRefreshing());
        waitForToast("刷新成功");
        assertFalse(pull.isRefreshing());

        // With crewInfo failing, the pull must still end: the spinner goes off and the failure
        // toast shows.
        ReplacementServer.Endpoint old = server().on("crewInfo", FAILING);
        try {
            pull.setRefreshing(true);
            fragment(main).onRefresh();
            waitForToast("获取数据失败，请重试！");
            assertFalse(pull.isRefreshing());
        } finally {
            server().on("crewInfo", old);
        }
    }

    @Test
    public void aFailedUpdateCheckSaysSo() {
        View view = settings(startAs("13900000963"));
        waitFor(() -> view.findViewById(R.id.tv_update_new).getVisibility() == View.INVISIBLE);  // the check at start is answered
        // The endpoint is swapped only after the start check has answered, so only the click's
        // check meets the failure.
        ReplacementServer.Endpoint old = server().on("appUpdate", FAILING);
        try {
            click(view, R.id.ll_check_updata);
            waitForToast("检查版本更新失败...");
        } finally {
            server().on("appUpdate", old);
        }
    }
}
