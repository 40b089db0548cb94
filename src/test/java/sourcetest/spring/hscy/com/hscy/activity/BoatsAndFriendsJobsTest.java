/*
 * Covers the boat and friend screens end to end against the replacement server: the own and shared
 * boat lists, sharing a boat, the friend list and friend search, and the pushed friend and share
 * dialogs reached through the push receiver. Each test registers fresh users on the server and
 * sets up state with direct posts. It logs in by writing the config prefs, then drives a screen
 * and checks both the views and the server's records. Helpers wait for list rows, confirm alerts,
 * read the next started intent and deliver push broadcasts. Swapped endpoints are restored in
 * finally blocks because one server serves every test.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import server.Accounts;
import server.ReplacementServer;
import server.Ship;
import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.fragment.FriendRelationShipFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.FAILING;
import static sourcetest.spring.hscy.com.hscy.Jobs.boatInfoWithoutWeights;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.fragment;
import static sourcetest.spring.hscy.com.hscy.Jobs.heldByAccounts;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.post;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.startMain;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForAlert;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** My related boats, boats shared by friends, friends, and the pushed friend and share requests. */
@RunWith(HscyTestRunner.class)
public class BoatsAndFriendsJobsTest {

    /** Ship 1007 皖马货1122 and ship 1009 浙湖州货1875 (stubs/server/ships.json). */
    private static final String WM = "CN20150201122";
    private static final String ZH = "CN20161101875";

    /** Registers a fresh user 139000006xx with that ship. */
    private static String user(String xx, String cbsbh) {
        // A distinct suffix for each test keeps its users apart on the server that all tests
        // share.
        String phone = "139000006" + xx;
        register(phone, "pw6000", cbsbh);
        return phone;
    }

    /** Makes two users friends through the server's own request and answer. */
    private static void befriend(String a, String b) {
        // a sends the request and b answers it with agreeNum 1, which the server treats as
        // acceptance.
        post("sendAddFriendsRequest", "cyPhoneNum", a, "friendsPhoneNum", b);
        post("addPersonReplayRequest", "cyPhoneNum", b, "agreeNum", "1", "friendsPhoneNum", a);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // Waits until both the adapter's count and the laid-out child count match, so getChildAt
        // works for every expected row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    private static ListView friends(Activity activity, int id, int count) {
        ListView list = (ListView) activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() == count);
        return list;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is true at once, so this idles the main looper exactly once, letting the
        // click's queued effects run.
        waitFor(() -> true);
    }

    private static Intent nextStarted() {
        // Removes and returns the next recorded activity start, or null if there is none.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The push the host delivers: the broadcast the app's receiver is declared for, carrying the pushed text. */
    private static Intent push(String action, String extra, String text) {
        // The broadcast reaches the receiver declared for this action. One idle lets onReceive run
        // and start its screen, and the intent it started is returned.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(extra, text));
        waitFor(() -> true);
        return nextStarted();
    }

    /** The names of the rows shown whose icon marks the boat as chosen. */
    private static List<String> chosen(RecyclerView boats) {
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < boats.getChildCount(); i++) {
            View row = boats.getChildAt(i);
            ImageView icon = (ImageView) row.findViewById(R.id.iv_boat_icon);
            // A row counts as chosen when its icon was created from boat_item_select; only the
            // rows laid out at that moment are checked.
            if (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.boat_item_select) {
                chosen.add(text(row, R.id.tv_Boat_name));
            }
        }
        return chosen;
    }

    /** The user leaves the screen while the endpoint is answering the request; then the answer reaches the main thread. */
    private static void leaveBeforeTheAnswer(ActivityController<?> screen, String endpoint, Object answer, Runnable request) throws InterruptedException {
        // asked shows that the request reached the server, and left holds the answer back until
        // the screen is destroyed.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        // The swapped answer blocks on left for up to 15 seconds, so it is the server's thread
        // that waits, not the main thread.
        ReplacementServer.Endpoint old = server().on(endpoint, r -> {
            asked.countDown();
            left.await(15, TimeUnit.SECONDS);
            return answer;
        });
        try {
            request.run();
            assertTrue(asked.await(15, TimeUnit.SECONDS));
            // The screen is torn down while its request is still unanswered.
            screen.pause().stop().destroy();
        } finally {
            // The finally block releases the answer and restores the endpoint even when the
            // request never arrived.
            left.countDown();
            server().on(endpoint, old);
        }
        // Half a second of idling lets the released answer reach the destroyed screen; any
        // exception it raised on the main looper would fail the test.
        long handled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > handled);
    }

    private static Accounts.Push lastPushTo(String phone) {
        // Takes the last push the server recorded for the phone; a phone with no pushes makes get
        // throw.
        List<Accounts.Push> pushes = server().accounts.pushesTo(phone);
        return pushes.get(pushes.size() - 1);
    }

    @Test
    public void myBoatsListAddAndDelete() {
        // The user's only boat is the one it registered with, so one row shows.
        loggedIn(user("01", WM), "pw6000");
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        RecyclerView boats = rows(activity, R.id.rv_all_boats, 1);
        assertEquals("皖马货1122", text(boats.getChildAt(0), R.id.tv_Boat_name));

        ((EditText) activity.findViewById(R.id.et_ship_id)).setText(ZH);
        // Adding a second ship number is answered with an alert. After confirming, the list
        // reloads with two rows and the new boat second.
        click(root(activity), R.id.tv_add_shipid);
        waitForAlert("添加成功。");
        confirm();
        rows(activity, R.id.rv_all_boats, 2);
        assertEquals("浙湖州货1875", text(boats.getChildAt(1), R.id.tv_Boat_name));

        // Deleting the added boat asks for confirmation first, and afterwards the server's
        // relation list must no longer contain it.
        click(boats.getChildAt(1), R.id.iv_delete);
        waitForAlert("确定删除该船舶？");
        confirm();
        rows(activity, R.id.rv_all_boats, 1);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertFalse(post("getRelationShips", "phoneNum", "13900000601").contains(ZH));
    }

    @Test
    public void addAndDeleteRefusals() {
        loggedIn(user("02", WM), "pw6000");
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        RecyclerView boats = rows(activity, R.id.rv_all_boats, 1);
        // An empty ship number is refused on the tap.
        click(root(activity), R.id.tv_add_shipid);
        assertEquals("请输入船舶识别号！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_ship_id)).setText("CN00000000000");
        // A ship number the server does not know is refused by the server, so the test waits for
        // the toast.
        click(root(activity), R.id.tv_add_shipid);
        waitForToast("该船舶不存在");

        // The boat in use cannot be deleted: the refusal comes on the tap and the server keeps the
        // boat.
        click(boats.getChildAt(0), R.id.iv_delete);
        assertEquals("不能删除当前正在使用的船舶！", ShadowToast.getTextOfLatestToast());
        assertTrue(post("getRelationShips", "phoneNum", "13900000602").contains(WM));
    }

    @Test
    public void switchingBoatsLogsOutAndTheNextLoginAnswersTheNewBoat() {
        String phone = user("03", WM);
        // The second boat is linked on the server before login, so the screen lists two rows.
        post("addRelationShip", "phoneNum", phone, "cbsbh", ZH);
        loggedIn(phone, "pw6000");
        // MainActivity runs alongside so the test can see it finish when the boat changes.
        Activity main = startMain(new Intent());
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        RecyclerView boats = rows(activity, R.id.rv_all_boats, 2);
        // Tapping the second row chooses it. After the server answers and the alert is confirmed,
        // the change button finishes both this screen and MainActivity and starts LoginActivity.
        click(boats.getChildAt(1), R.id.tv_Boat_name);
        click(root(activity), R.id.bt_change_shipid);
        waitForAlert("更改成功，请重新登录。");
        confirm();
        assertTrue(activity.isFinishing());
        waitFor(main::isFinishing);

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity is built from the intent it was started with, which fills in the phone;
        // logging in must then store ship 1009 and its ship number in the config prefs.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(phone, text(root(login), R.id.et_acc));
        ((EditText) login.findViewById(R.id.et_pas)).setText("pw6000");
        click(root(login), R.id.bt_login);
        waitFor(() -> "1009".equals(login.getSharedPreferences("config", 0).getString("Ship_id", "")));
        assertEquals(ZH, login.getSharedPreferences("config", 0).getString("cbsbh", ""));
    }

    @Test
    public void sharedBoatsListOpenAndDelete() {
        String sharer = user("04", WM);
        String me = user("05", ZH);
        befriend(sharer, me);
        // The share is offered and accepted straight through the server, so only its display goes
        // through screens.
        post("shareShipMessageToFriends", "cyPhoneNum", sharer, "sharePhoneNum", me, "shipId", "1007");
        post("shareRequestResponse", "cyPhoneNum", me, "agreeNum", "1", "friendsPhoneNum", sharer);
        loggedIn(me, "pw6000");
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        // Tapping the friends' area shows the list of boats shared with this user.
        click(root(activity), R.id.ll_friend_relation_ship);
        RecyclerView shared = rows(activity, R.id.rv_frends_share_boats, 1);
        assertEquals("皖马货1122", text(shared.getChildAt(0), R.id.tv_Boat_name));

        // Tapping a shared boat's name starts the detail screen, which must load and show the
        // boat's name.
        click(shared.getChildAt(0), R.id.tv_Boat_name);
        Intent detail = nextStarted();
        assertEquals(DetailFriendsShareBoatActivity.class.getName(), detail.getComponent().getClassName());
        Activity boat = Robolectric.buildActivity(DetailFriendsShareBoatActivity.class, detail).setup().get();
        waitFor(() -> "皖马货1122".equals(text(root(boat), R.id.tv_Shipname)));

        // Deleting the shared boat empties both the list and the server's share list.
        click(shared.getChildAt(0), R.id.iv_delete);
        waitForAlert("确定删除该船舶？");
        confirm();
        rows(activity, R.id.rv_frends_share_boats, 0);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertEquals("[]", post("getShareShips", "phoneNum", me));
    }

    @Test
    public void sharingMyBoatHoldsAPendingShareForEachChosenFriend() {
        String me = user("06", WM);
        String b = user("07", ZH);
        String c = user("08", ZH);
        befriend(me, b);
        befriend(c, me);
        loggedIn(me, "pw6000");
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        rows(activity, R.id.rv_all_boats, 1);
        // The share menu item passes the current boat's id, 1007, to the share screen.
        shadowOf(activity).clickMenuItem(R.id.it_share_boat);
        Intent share = nextStarted();
        assertEquals("1007", share.getStringExtra("currentChoiceShip_id"));

        Activity sharing = Robolectric.buildActivity(ShareBoatToFriendsActivity.class, share).setup().get();
        ListView list = friends(sharing, R.id.lv_share_boat_list, 2);
        for (int i = 0; i < 2; i++) {
            int toasts = ShadowToast.shownToastCount();
            // Each tap must show its own toast, so the toast count from before the tap is
            // compared.
            list.performItemClick(list.getChildAt(i), i, i);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("分享船舶成功，请等待对方确认...", ShadowToast.getTextOfLatestToast());
        }
        for (String friend : new String[]{b, c}) {
            // Each chosen friend gets a pushed share naming me, but nothing is shared until that
            // friend accepts.
            assertEquals("share", lastPushTo(friend).kind);
            assertTrue(lastPushTo(friend).text.contains("(" + me + ")"));
            assertEquals("[]", post("getShareShips", "phoneNum", friend));
        }
    }

    @Test
    public void myFriendsListDeleteAndAdd() {
        String me = user("09", WM);
        String friend = user("10", WM);
        befriend(me, friend);
        loggedIn(me, "pw6000");
        Activity activity = Robolectric.setupActivity(MyFriendsActivity.class);
        ListView list = friends(activity, R.id.lv_my_friend_list, 1);
        View row = list.getChildAt(0);
        assertEquals(friend, text(row, R.id.tv_item_friend_phone));

        // Deleting removes the friendship on both sides, so the friend's list on the server is
        // empty as well.
        click(row, R.id.iv_delete_item);
        waitForAlert("确定删除该好友？");
        confirm();
        waitForToast("删除好友成功");
        friends(activity, R.id.lv_my_friend_list, 0);
        assertEquals("[]", post("getFriendsMsg", "cyPhoneNum", friend));

        // The add screen finds the same user by phone and sends a new request, which reaches them
        // as a friend push naming me.
        shadowOf(activity).clickMenuItem(R.id.add_friends);
        Activity add = Robolectric.buildActivity(FriendsAddActivity.class, nextStarted()).setup().get();
        ((EditText) add.findViewById(R.id.et_friend_phone)).setText(friend);
        click(root(add), R.id.bt_search_friend);
        waitFor(() -> add.findViewById(R.id.ll_friend_result).getVisibility() == View.VISIBLE);
        assertEquals("孙七", text(root(add), R.id.tv_friend_name));
        click(root(add), R.id.bt_add_friend);
        waitForToast("好友请求已发送");
        assertEquals("friend", lastPushTo(friend).kind);
        assertTrue(lastPushTo(friend).text.contains("(" + me + ")"));
    }

    @Test
    public void findingAnUnknownPhoneIsRefused() {
        loggedIn(user("11", WM), "pw6000");
        Activity add = Robolectric.setupActivity(FriendsAddActivity.class);
        ((EditText) add.findViewById(R.id.et_friend_phone)).setText("13900000699");
        click(root(add), R.id.bt_search_friend);
        // An unknown phone is refused by the server with a toast, and the result panel stays gone.
        waitForToast("未找到该用户");
        assertEquals(View.GONE, add.findViewById(R.id.ll_friend_result).getVisibility());
    }

    @Test
    public void agreeingToAPushedFriendRequestMakesBothFriends() {
        String asker = user("12", WM);
        String me = user("13", WM);
        post("sendAddFriendsRequest", "cyPhoneNum", asker, "friendsPhoneNum", me);
        loggedIn(me, "pw6000");
        Accounts.Push request = lastPushTo(me);
        // The pushed text arrives as an opened notification, and its wording makes the receiver
        // open the friend dialog.
        Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_ALERT, request.text);
        assertEquals(PushAddFriendActivity.class.getName(), opened.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(PushAddFriendActivity.class, opened).setup().get();
        // Agreeing starts the friend list screen at once while the server is answered in the
        // background.
        click(root(dialog), R.id.btn_agree);
        assertEquals(MyFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> post("getFriendsMsg", "cyPhoneNum", me).contains(asker));

        // Each user, logged in in turn, must see the other as their only friend.
        for (String[] pair : new String[][]{{me, asker}, {asker, me}}) {
            loggedIn(pair[0], "pw6000");
            Activity activity = Robolectric.setupActivity(MyFriendsActivity.class);
            ListView list = friends(activity, R.id.lv_my_friend_list, 1);
            assertEquals(pair[1], text(list.getChildAt(0), R.id.tv_item_friend_phone));
        }
        // Opening the push also marks it read on the server, through the receiver's read-state
        // request.
        waitFor(() -> request.read);
    }

    @Test
    public void refusingAPushedFriendRequestDropsIt() {
        String asker = user("14", WM);
        String me = user("15", WM);
        post("sendAddFriendsRequest", "cyPhoneNum", asker, "friendsPhoneNum", me);
        loggedIn(me, "pw6000");
        // This time the same text arrives as a custom message, which still opens the friend dialog
        // because of its keyword.
        Intent opened = push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, lastPushTo(me).text);
        Activity dialog = Robolectric.buildActivity(PushAddFriendActivity.class, opened).setup().get();
        click(root(dialog), R.id.btn_disagree);
        // The refusal's success shows only in the dialog's log, so the test waits for that log
        // line.
        waitFor(() -> ShadowLog.getLogsForTag("PushAddFriendActivity").stream()
                .anyMatch(log -> log.msg.startsWith("上传好友状态请求成功")));
        // Answering the same request again must fail, which shows the server dropped it, and no
        // friendship may exist.
        assertTrue(post("addPersonReplayRequest", "cyPhoneNum", me, "agreeNum", "1", "friendsPhoneNum", asker)
                .contains("\"State\":false"));
        assertEquals("[]", post("getFriendsMsg", "cyPhoneNum", me));
    }

    @Test
    public void acceptingAPushedShareAddsTheBoatToMySharedBoats() {
        String sharer = user("16", WM);
        String me = user("17", ZH);
        befriend(sharer, me);
        post("shareShipMessageToFriends", "cyPhoneNum", sharer, "sharePhoneNum", me, "shipId", "1007");
        loggedIn(me, "pw6000");
        // The share push opens the share dialog. Agreeing closes it at once, and the boat then
        // appears in my shared ships on the server.
        Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_ALERT, lastPushTo(me).text);
        assertEquals(PushShareBoatActivity.class.getName(), opened.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(PushShareBoatActivity.class, opened).setup().get();
        click(root(dialog), R.id.btn_agree);
        assertTrue(dialog.isFinishing());
        waitFor(() -> post("getShareShips", "phoneNum", me).contains("\"ship_id\":\"1007\""));
    }

    @Test
    public void anyOtherOpenedNotificationOpensThePushPage() {
        // Text with neither keyword opens MainActivity's push page only as an opened notification;
        // as a custom message it starts nothing.
        Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_ALERT, "您的船舶已进入限航区域");
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("push", opened.getStringExtra("switchPage"));
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "您的船舶已进入限航区域");
        assertNull(nextStarted());
    }

    @Test
    public void tappingTheChosenBoatKeepsItChosen() {
        String phone = user("61", WM);
        post("addRelationShip", "phoneNum", phone, "cbsbh", ZH);
        loggedIn(phone, "pw6000");
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        RecyclerView boats = rows(activity, R.id.rv_all_boats, 2);
        // The boat in use starts out as the only chosen one.
        assertEquals(Collections.singletonList("皖马货1122"), chosen(boats));
        // Tapping the chosen boat again must not unchoose it.
        click(boats.getChildAt(0), R.id.tv_Boat_name);
        assertEquals(Collections.singletonList("皖马货1122"), chosen(boats));
        // Two taps on the other boat leave that boat chosen, so a tap does not toggle the choice.
        click(boats.getChildAt(1), R.id.tv_Boat_name);
        click(boats.getChildAt(1), R.id.tv_Boat_name);
        assertEquals(Collections.singletonList("浙湖州货1875"), chosen(boats));
    }

    @Test
    public void scrollingShowsOnlyTheChosenBoatAsChosen() {
        String phone = user("62", WM);
        // Linking every ship the server knows gives a list of 12 boats, more than fit on screen,
        // as the child-count check confirms.
        for (Ship ship : server().accounts.ships) {
            post("addRelationShip", "phoneNum", phone, "cbsbh", ship.cbsbh);
        }
        loggedIn(phone, "pw6000");
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        RecyclerView boats = (RecyclerView) activity.findViewById(R.id.rv_all_boats);
        waitFor(() -> boats.getAdapter() != null && boats.getAdapter().getItemCount() == 12 && boats.getChildCount() > 1);
        assertTrue(boats.getChildCount() < 12);
        String picked = text(boats.getChildAt(1), R.id.tv_Boat_name);
        click(boats.getChildAt(1), R.id.tv_Boat_name);

        // Rows are recycled while scrolling, and at every step no row other than the picked boat
        // may show as chosen, in either direction.
        for (int dy : new int[]{40, -40}) {  // down to the end and back, a row at a time
            for (int i = 0; i < 20; i++) {
                boats.scrollBy(0, dy);
                for (String name : chosen(boats)) {
                    assertEquals(picked, name);
                }
            }
        }
        assertEquals(Collections.singletonList(picked), chosen(boats));
        // The share menu passes the choice on by name, and that name must be the picked boat.
        shadowOf(activity).clickMenuItem(R.id.it_share_boat);
        assertEquals(picked, nextStarted().getStringExtra("currentChoicShip_name"));
    }

    @Test
    public void changingWithNoBoatChosenAsksForOne() {
        loggedIn(user("63", WM), "pw6000");
        // Clearing Ship_id in the config prefs after login leaves no boat chosen.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("Ship_id", "").commit();
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        rows(activity, R.id.rv_all_boats, 1);
        click(root(activity), R.id.bt_change_shipid);
        assertEquals("请先选择船舶", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheAddIsAnsweredIsQuiet() throws Exception {
        loggedIn(user("64", WM), "pw6000");
        ActivityController<ChangeCbsbhActivity> screen = Robolectric.buildActivity(ChangeCbsbhActivity.class).setup();
        Activity activity = screen.get();
        rows(activity, R.id.rv_all_boats, 1);
        ((EditText) activity.findViewById(R.id.et_ship_id)).setText(ZH);
        // The add request is held until the screen is gone, and the success answer must then be
        // handled without any error.
        leaveBeforeTheAnswer(screen, "addRelationShip", ReplacementServer.state(true, "添加成功"),
                () -> click(root(activity), R.id.tv_add_shipid));
    }

    @Test
    public void leavingBeforeASharedBoatsPullIsAnsweredIsQuiet() throws Exception {
        loggedIn(user("65", WM), "pw6000");
        ActivityController<ChangeCbsbhActivity> screen = Robolectric.buildActivity(ChangeCbsbhActivity.class).setup();
        Activity activity = screen.get();
        rows(activity, R.id.rv_frends_share_boats, 0);
        // Calling onRefresh directly on the shared-boats fragment sends the pull request.
        leaveBeforeTheAnswer(screen, "getShareShips", "[]", () -> fragment((ChangeCbsbhActivity) activity, FriendRelationShipFragment.class).onRefresh());
    }

    @Test
    public void aSharedBoatsPullShowsUntilItIsAnswered() {
        loggedIn(user("66", WM), "pw6000");
        Activity activity = Robolectric.setupActivity(ChangeCbsbhActivity.class);
        rows(activity, R.id.rv_frends_share_boats, 0);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) activity.findViewById(R.id.sf_friends_boat);
        pull.setRefreshing(true);  // as the pull does before it calls its listener
        fragment((ChangeCbsbhActivity) activity, FriendRelationShipFragment.class).onRefresh();
        // The answer can only be handled through the main looper, which has not been idled yet, so
        // the indicator must still be showing.
        assertTrue(pull.isRefreshing());
        waitForToast("刷新成功");
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void sharingToFriendsSaysWhenTheListOrTheShareFails() {
        String me = "13972000011";
        register(me, "pw6000", WM);
        register("13972000012", "pw6000", ZH);
        befriend(me, "13972000012");
        loggedIn(me, "pw6000");
        // The intent is built by hand with the extras the share menu sets, so no boat screen is
        // needed.
        Intent share = new Intent().putExtra("currentChoiceShip_id", "1007").putExtra("currentChoicShip_name", "皖马货1122")
                .putExtra("currentChoicCbsbh", WM);
        Activity sharing = Robolectric.buildActivity(ShareBoatToFriendsActivity.class, share).setup().get();
        ListView list = friends(sharing, R.id.lv_share_boat_list, 1);
        // From here on both the share and the friend list answer empty, while the list already
        // shown keeps its row.
        ReplacementServer.Endpoint oldShare = server().on("shareShipMessageToFriends", request -> "");
        ReplacementServer.Endpoint oldList = server().on("getFriendsMsg", request -> "");
        try {
            list.performItemClick(list.getChildAt(0), 0, 0);
            waitForToast("分享船舶失败，请重试！");

            // A new screen is opened for each failure kind, and both an empty body and an HTTP
            // error must toast the load failure.
            for (ReplacementServer.Endpoint answer : new ReplacementServer.Endpoint[]{request -> "", FAILING}) {
                server().on("getFriendsMsg", answer);
                // Clearing the recorded toasts lets the wait see only the new one.
                ShadowToast.reset();
                Robolectric.buildActivity(ShareBoatToFriendsActivity.class, share).setup();
                waitForToast("获取数据失败，请重试！");
            }
        } finally {
            server().on("shareShipMessageToFriends", oldShare);
            server().on("getFriendsMsg", oldList);
        }
    }

    @Test
    public void myFriendsSaysWhenTheListOrTheDeleteFails() {
        String me = "13972000013";
        register(me, "pw6000", WM);
        for (String friend : new String[]{"13972000014", "13972000020"}) {
            register(friend, "pw6000", WM);
            befriend(me, friend);
        }
        loggedIn(me, "pw6000");
        Activity activity = Robolectric.setupActivity(MyFriendsActivity.class);
        ListView list = friends(activity, R.id.lv_my_friend_list, 2);
        ReplacementServer.Endpoint oldDelete = server().on("deleteFriendsMsg", request -> "");
        ReplacementServer.Endpoint oldList = server().on("getFriendsMsg", request -> "");
        try {
            // While delete answers empty, confirming a delete must toast its failure.
            click(list.getChildAt(0), R.id.iv_delete_item);
            waitForAlert("确定删除该好友？");
            confirm();
            waitForToast("删除好友失败");

            // Delete works again, but the reload after it fails, first with an empty body and then
            // with an HTTP error. Each time the success toast still shows, and because the reload
            // failed both rows stay, so row 1 can still be tapped.
            server().on("deleteFriendsMsg", oldDelete);
            for (int row = 0; row < 2; row++) {
                ShadowToast.reset();
                click(list.getChildAt(row), R.id.iv_delete_item);
                waitForAlert("确定删除该好友？");
                confirm();
                waitForToast("获取数据失败，请重试！");
                assertTrue(ShadowToast.showedToast("删除好友成功"));
                server().on("getFriendsMsg", FAILING);
            }

            // New screens check the first load against both failure kinds.
            for (ReplacementServer.Endpoint answer : new ReplacementServer.Endpoint[]{request -> "", FAILING}) {
                server().on("getFriendsMsg", answer);
                ShadowToast.reset();
                Robolectric.setupActivity(MyFriendsActivity.class);
                waitForToast("获取数据失败，请重试！");
            }
        } finally {
            server().on("deleteFriendsMsg", oldDelete);
            server().on("getFriendsMsg", oldList);
        }
    }

    @Test
    public void pullingMyFriendsToRefreshShowsTheIndicatorUntilTheListArrives() {
        String me = "13972000015";
        register(me, "pw6000", WM);
        loggedIn(me, "pw6000");
        MyFriendsActivity activity = Robolectric.setupActivity(MyFriendsActivity.class);
        friends(activity, R.id.lv_my_friend_list, 0);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.sf_help_law);
        // Holding the accounts lock keeps the server's answer back, so the indicator is checked
        // while the request is surely still waiting.
        synchronized (server().accounts) {
            refresh.setRefreshing(true);
            activity.onRefresh();
            // One idle runs any queued main-thread work, which must not end the refresh.
            waitFor(() -> true);
            assertTrue(refresh.isRefreshing());
        }
        waitForToast("刷新成功");
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void screensLeftBeforeTheirAnswerAreLeftAlone() {
        String sharer = "13972000016";
        String me = "13972000017";
        register(sharer, "pw6000", WM);
        register(me, "pw6000", ZH);
        befriend(sharer, me);
        loggedIn(me, "pw6000");
        // boatInfo is made to wait on the accounts lock too, so the first requests of all three
        // screens are held.
        ReplacementServer.Endpoint boatInfo = heldByAccounts("boatInfo");
        try {
            ActivityController<ShareBoatToFriendsActivity> sharing;
            ActivityController<MyFriendsActivity> myFriends;
            ActivityController<DetailFriendsShareBoatActivity> boat;
            // All three screens are built and destroyed while the lock is held, before any answer
            // can come back.
            synchronized (server().accounts) {
                sharing = Robolectric.buildActivity(ShareBoatToFriendsActivity.class).setup();
                myFriends = Robolectric.buildActivity(MyFriendsActivity.class).setup();
                boat = Robolectric.buildActivity(DetailFriendsShareBoatActivity.class, new Intent().putExtra("cbsbh", WM)).setup();
                for (ActivityController<?> screen : new ActivityController<?>[]{sharing, myFriends, boat}) {
                    screen.pause().stop().destroy();
                }
            }
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
            // Answers that reach destroyed screens must not fill their lists or the boat's name.
            assertNull(((ListView) sharing.get().findViewById(R.id.lv_share_boat_list)).getAdapter());
            assertNull(((ListView) myFriends.get().findViewById(R.id.lv_my_friend_list)).getAdapter());
            assertEquals("", text(root(boat.get()), R.id.tv_Shipname));
        } finally {
            server().on("boatInfo", boatInfo);
        }
    }

    @Test
    public void aSharedBoatWithoutWeightsShowsNoInformationAndAFailedLoadIsTold() {
        // Each of the three missing-weight forms must show the no-data text.
        ReplacementServer.Endpoint old = boatInfoWithoutWeights();
        try {
            Activity boat = Robolectric.buildActivity(DetailFriendsShareBoatActivity.class, new Intent().putExtra("cbsbh", WM)).setup().get();
            waitFor(() -> "皖马货1122".equals(text(root(boat), R.id.tv_Shipname)));
            assertEquals("暂无数据", text(root(boat), R.id.tv_max_weight));
            assertEquals("暂无数据", text(root(boat), R.id.tv_dead_weight));
            assertEquals("暂无数据", text(root(boat), R.id.tv_holding_weight));

            // An HTTP error on boatInfo must toast the load failure.
            server().on("boatInfo", FAILING);
            Robolectric.buildActivity(DetailFriendsShareBoatActivity.class, new Intent().putExtra("cbsbh", WM)).setup();
            waitForToast("获取数据失败，请重试！");
        } finally {
            server().on("boatInfo", old);
        }
    }

    @Test
    public void acceptingAShareThatIsNoLongerPendingSaysItFailed() {
        String sharer = "13972000018";
        String me = "13972000019";
        register(sharer, "pw6000", WM);
        register(me, "pw6000", ZH);
        befriend(sharer, me);
        post("shareShipMessageToFriends", "cyPhoneNum", sharer, "sharePhoneNum", me, "shipId", "1007");
        loggedIn(me, "pw6000");
        Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_ALERT, lastPushTo(me).text);
        // The share is refused through the server after the push arrives, so accepting in the
        // dialog finds nothing pending and toasts a failure.
        post("shareRequestResponse", "cyPhoneNum", me, "agreeNum", "0", "friendsPhoneNum", sharer);
        Activity dialog = Robolectric.buildActivity(PushShareBoatActivity.class, opened).setup().get();
        click(root(dialog), R.id.btn_agree);
        waitForToast("操作失败，请重试！");
    }
}
