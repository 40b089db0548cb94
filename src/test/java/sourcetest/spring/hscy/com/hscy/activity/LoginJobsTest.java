/*
 * Drives LoginActivity under Robolectric against the replacement server. Each test registers an
 * account with its own phone number, types the account and password, clicks bt_login and then
 * waits for a toast or for the activity to finish. Results are checked in three places: the
 * private "config" preferences, the next activity the login screen started, and the main screen
 * built from that intent. Two tests change the server, one by swapping its login endpoint and one
 * by holding the lock on its accounts. Each restores the server in a finally block or by leaving
 * the synchronized block, so later tests see the normal server.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.startMain;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** Log in through LoginActivity: to the main screen, refused, and logging in by itself when remembered. */
@RunWith(HscyTestRunner.class)
public class LoginJobsTest {

    /**
     * The assertions expect the login to store the account, ship and position in these "config"
     * preferences of the test application. Reading them after the login's toast or finish sees
     * what the login wrote.
     */
    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * setupActivity takes a new LoginActivity through its whole start, so the fields exist before
     * they are typed into. No click happens here, so callers can still tick boxes or swap server
     * endpoints before pressing bt_login.
     */
    private static Activity loginWith(String phone, String pwd) {
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_acc)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pas)).setText(pwd);
        return activity;
    }

    @Test
    public void logInOpensTheMainScreenWithTheUsersShip() {
        register("13900000401", "pw4001", "CN20150201122");
        Activity login = loginWith("13900000401", "pw4001");
        click(login.getWindow().getDecorView(), R.id.bt_login);
        // The preference checks below only hold once the login answer has been handled, so they
        // come after this toast.
        waitForToast("登录成功");

        SharedPreferences config = config();
        assertEquals("13900000401", config.getString("acc", null));
        // cb_remember is never clicked in this test, so pas must read as empty. With "" as the
        // default, the check passes whether the key is missing or stored empty.
        assertEquals("", config.getString("pas", ""));
        assertEquals("1007", config.getString("Ship_id", null));
        assertEquals("CN20150201122", config.getString("cbsbh", null));
        assertEquals("皖马货1122", config.getString("Cnname", null));
        // The position is stored as a string, so it is parsed and compared within 1e-6. A
        // differently formatted string of the same number, such as "119.561420", still passes.
        assertEquals(119.56142, Double.parseDouble(config.getString("lng", null)), 1e-6);
        assertEquals(32.11935, Double.parseDouble(config.getString("lat", null)), 1e-6);
        assertTrue(login.isFinishing());

        // Robolectric records started activities instead of running them, so the intent is taken
        // from the shadow and the main screen is built from it by startMain.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = startMain(next);
        assertEquals("附近", text(main.getWindow().getDecorView(), R.id.tv_action_bar));
        // The 附近 title goes with page 0 of vp_mian, the same pairing MainJobsTest's tab test ends
        // on.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_mian)).getCurrentItem());
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPassword() {
        // With both fields empty, the click must toast at once without waiting for a server
        // answer, so the latest toast is read right after the click.
        Activity empty = loginWith("", "");
        click(empty.getWindow().getDecorView(), R.id.bt_login);
        assertEquals("账号密码不能为空！", ShadowToast.getTextOfLatestToast());

        register("13900000402", "pw4002", "CN20150201122");
        Activity login = loginWith("13900000402", "wrong");
        click(login.getWindow().getDecorView(), R.id.bt_login);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Ship_id stays unset, which shows a refused login wrote no ship data to the preferences.
        assertNull(config().getString("Ship_id", null));
    }

    @Test
    public void rememberedAndAutoLoginLogsInAtTheNextStart() {
        register("13900000403", "pw4003", "CN20150201122");
        Activity first = loginWith("13900000403", "pw4003");
        // Ticking both boxes before the login is what makes the next start fill the account and
        // log in without a click.
        click(first.getWindow().getDecorView(), R.id.cb_remember);
        click(first.getWindow().getDecorView(), R.id.auto_login);
        click(first.getWindow().getDecorView(), R.id.bt_login);
        waitFor(first::isFinishing);

        // A second, separate LoginActivity stands in for the next app start. It reads the same
        // preferences the first one wrote.
        Activity next = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("13900000403", text(next.getWindow().getDecorView(), R.id.et_acc));
        // Nothing is clicked on this activity, so finishing and starting MainActivity must come
        // from the remembered automatic login alone.
        waitFor(next::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyLoginAnswerSaysTheLoginFailed() {
        register("13972000001", "pw4004", "CN20150201122");
        // on returns the endpoint it replaces. The test keeps it to put back in the finally block,
        // and meanwhile the login answer is an empty body.
        ReplacementServer.Endpoint old = server().on("login", request -> "");
        try {
            Activity login = loginWith("13972000001", "pw4004");
            click(login.getWindow().getDecorView(), R.id.bt_login);
            waitForToast("登录失败，请重试！");
            assertFalse(login.isFinishing());
        } finally {
            server().on("login", old);
        }
    }

    @Test
    public void leavingTheScreenDuringTheLoginOpensNothing() {
        register("13972000002", "pw4005", "CN20150201122");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = controller.get();
        ((EditText) login.findViewById(R.id.et_acc)).setText("13972000002");
        ((EditText) login.findViewById(R.id.et_pas)).setText("pw4005");
        // The click and the full teardown run while this thread holds the monitor of
        // server().accounts. Any server code synchronized on that object therefore waits until the
        // activity is destroyed.
        synchronized (server().accounts) {
            click(login.getWindow().getDecorView(), R.id.bt_login);
            controller.pause().stop().destroy();
        }
        // The condition turns true only after one second, giving a late login answer that long to
        // be handled before checking that nothing was started or stored.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(config().getString("Ship_id", null));
    }
}
