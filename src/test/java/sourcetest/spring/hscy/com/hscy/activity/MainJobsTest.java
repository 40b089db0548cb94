/*
 * Starts MainActivity for a freshly registered and logged-in user and checks its first load, its
 * five tab buttons and its back-key exit. mainOf gives each test its own phone number and the same
 * password and ship id. The version check and the person name arrive asynchronously, so the checks
 * on them wait on a log line and on the view text before asserting.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.startMain;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;

/** The main screen: its start with all five pages, the tabs, and back twice to leave. */
@RunWith(HscyTestRunner.class)
public class MainJobsTest {

    /**
     * Registers the phone, logs it in, then builds MainActivity from an empty intent, the same way
     * DataSearchJobsTest reaches it.
     */
    private static Activity mainOf(String phone) {
        register(phone, "pw4000", "CN20150201122");
        loggedIn(phone, "pw4000");
        return startMain(new Intent());
    }

    @Test
    public void startFindsTheAppUpToDateAndLoadsThePages() {
        Activity main = mainOf("13900000411");
        // The version answer is only visible through this log line, so the test waits for it
        // before checking that no update dialog or failure toast appeared.
        waitFor(() -> ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.startsWith("检查版本更新返回的结果是")));
        waitFor(() -> "孙七".equals(text(main.getWindow().getDecorView(), R.id.tv_persion_name)));

        // No dialog was shown at all, so the version answer did not lead to an update prompt.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowToast.showedToast("检查版本更新失败..."));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_update_new).getVisibility());
    }

    @Test
    public void tabsSwitchThePageAndTheTitle() {
        Activity main = mainOf("13900000412");
        View root = main.getWindow().getDecorView();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_mian);
        // The tabs and titles arrays are read in step, index by index.
        int[] tabs = {R.id.tv_business, R.id.tv_datasearch, R.id.tv_help, R.id.tv_my, R.id.tv_nearby};
        String[] titles = {"业务办理", "数据查询", "航行帮助", "设置", "附近"};
        for (int i = 0; i < tabs.length; i++) {
            click(root, tabs[i]);
            assertEquals(titles[i], text(root, R.id.tv_action_bar));
            // The tabs are clicked in page order 1, 2, 3, 4 and then 0. For i = 4 (tv_nearby), (4
            // + 1) % 5 gives page 0.
            assertEquals((i + 1) % 5, pages.getCurrentItem());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        Activity main = mainOf("13900000413");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is handled, returning true, and only shows the hint toast. The activity
        // must stay open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press follows at once, well inside two seconds, so it finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
