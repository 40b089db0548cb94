/*
 * Checks NearbyResourcesSearchActivity's fuzzy search against the replacement server. Typing into
 * et_real_search fills lv_bridge_search asynchronously, so each test waits on the list's adapter
 * or on a log line before clicking or asserting. The first test counts toasts around clicks on
 * tv_search_text. The second clears the box while a search is still running and checks that its
 * late answer leaves the list hidden.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;

/** The resource search's 搜索 with a name that no resource has, and a box cleared while its search runs, against the replacement server. */
@RunWith(HscyTestRunner.class)
public class NearbyResourcesSearchActivityTest {

    @Test
    public void aNameThatMatchesNothingSaysSoOnce() {
        // server() is called before the activity is set up, ahead of any request the activity
        // makes.
        server();
        NearbyResourcesSearchActivity search = Robolectric.setupActivity(NearbyResourcesSearchActivity.class);
        View root = search.getWindow().getDecorView();
        EditText box = (EditText) search.findViewById(R.id.et_real_search);
        ListView found = (ListView) search.findViewById(R.id.lv_bridge_search);

        // part of several names: matches listed, but none is this name
        box.setText("谏壁");
        // Typing alone triggers the search. The test waits for more than one match, so the click
        // below is judged against a filled list that still lacks an exact name.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 1);
        // The toast count is taken before the click so the next check proves exactly one toast per
        // click and no more.
        int toasts = ShadowToast.shownToastCount();
        click(root, R.id.tv_search_text);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("未查询到信息...", ShadowToast.getTextOfLatestToast());

        // no resource at all
        box.setText("无此资源");
        // The second text first has to empty the list, so the click below acts on zero matches.
        waitFor(() -> found.getAdapter().getCount() == 0);
        click(root, R.id.tv_search_text);
        // Two clicks over the test give two toasts in total, and neither closes the screen.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(search.isFinishing());
    }

    @Test
    public void aReplyThatArrivesAfterTheBoxIsClearedShowsNothing() {
        server();
        NearbyResourcesSearchActivity search = Robolectric.setupActivity(NearbyResourcesSearchActivity.class);
        View root = search.getWindow().getDecorView();
        EditText box = (EditText) search.findViewById(R.id.et_real_search);
        View panel = search.findViewById(R.id.ll_single_res_search);
        // ll_bridge opens the single-resource search panel, which becomes visible asynchronously.
        click(root, R.id.ll_bridge);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);

        // Setting one character and then clearing it leaves the search for "谏" still running while
        // the box is already empty.
        box.setText("谏");
        box.setText("");
        // The test waits for the log line of that fuzzy search's successful answer, so the checks
        // below see its effect.
        waitFor(() -> ShadowLog.getLogsForTag("NearbyResourcesSearch").stream()
                .anyMatch(log -> log.msg.startsWith("附件海事资源模糊搜索请求成功")));
        // Even after the answer arrived, the result list stays invisible, the panel stays open and
        // the button still reads 取消.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.lv_bridge_search).getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("取消", text(root, R.id.tv_search_text));
    }
}
