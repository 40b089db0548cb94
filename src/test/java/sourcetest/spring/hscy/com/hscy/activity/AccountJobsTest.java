/*
 * Drives the register, find-password and change-password screens by typing into their fields and
 * tapping buttons, then checks the result on the replacement server through post and canLogIn.
 * Verification codes are read back from server().accounts instead of being guessed. The server is
 * shared by every test, so tests that swap an endpoint's answer with server().on restore the old
 * answer in a finally block. One test holds the lock on server().accounts so that the account
 * answers wait while the screens are destroyed.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sourcetest.spring.hscy.com.hscy.Jobs.canLogIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.post;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForAlert;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** Register, find password and change password, through their screens and the replacement server. */
@RunWith(HscyTestRunner.class)
public class AccountJobsTest {

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps 获取验证码 and waits for the code the server "sent" to the phone. */
    private static String requestCode(Activity activity, String phone) {
        type(activity, R.id.et_phone_num, phone);
        // Remembering the code from before the tap lets the wait tell a newly sent code apart from
        // one left by an earlier request for the same phone.
        String before = server().accounts.lastCode(phone);
        click(activity.getWindow().getDecorView(), R.id.bt_get_verify);
        // The app's request is answered off the main thread, so the loop idles the main looper
        // until the server has stored a different code.
        waitFor(() -> {
            String code = server().accounts.lastCode(phone);
            return code != null && !code.equals(before);
        });
        return server().accounts.lastCode(phone);
    }

    /**
     * Fills every register field except the phone, which requestCode has already typed; both
     * password fields match, so the form passes its local checks.
     */
    private static void fillRegister(Activity activity, String phone, String code) {
        type(activity, R.id.et_text_verify_code, code);
        type(activity, R.id.et_ship_num, "CN20150201122");
        type(activity, R.id.et_name, "孙七");
        type(activity, R.id.et_id_card, "321102199001010011");
        type(activity, R.id.et_pas, "pw1234");
        type(activity, R.id.et_confirm_pas, "pw1234");
    }

    @Test
    public void registerCreatesTheUserWithTheShip() {
        Activity activity = Robolectric.setupActivity(RegisterActivity.class);
        String code = requestCode(activity, "13900000101");
        // While the resend countdown runs, the button is not clickable and its text ends with the
        // seconds-left suffix.
        assertFalse(activity.findViewById(R.id.bt_get_verify).isClickable());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.bt_get_verify).endsWith("秒后可重新发送"));
        fillRegister(activity, "13900000101", code);
        click(activity.getWindow().getDecorView(), R.id.bt_login);

        // Success is shown as an alert, not a toast. The login answer then carries the ship
        // number, which shows the account was stored with it.
        waitForAlert("注册成功请登录。");
        assertTrue(post("login", "phoneNum", "13900000101", "pwd", "pw1234").contains("CN20150201122"));
    }

    @Test
    public void registerRefusesWhatTheCodeAndServerCheck() {
        Activity activity = Robolectric.setupActivity(RegisterActivity.class);
        // The empty-form check runs on the tap itself, so the toast can be read without waiting.
        click(activity.getWindow().getDecorView(), R.id.bt_login);
        assertEquals("有信息没有填写！", ShadowToast.getTextOfLatestToast());

        // A five-digit phone is refused on the tap with a format toast, before any code is
        // requested.
        type(activity, R.id.et_phone_num, "12345");
        click(activity.getWindow().getDecorView(), R.id.bt_get_verify);
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());

        String code = requestCode(activity, "13900000102");
        fillRegister(activity, "13900000102", code);
        // A mismatched confirmation is also caught on the tap.
        type(activity, R.id.et_confirm_pas, "other");
        click(activity.getWindow().getDecorView(), R.id.bt_login);
        assertEquals("输入的密码不一致！", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_confirm_pas, "pw1234");
        // Picks a code that cannot equal the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        type(activity, R.id.et_text_verify_code, code.equals("000000") ? "111111" : "000000");
        click(activity.getWindow().getDecorView(), R.id.bt_login);
        // The server rejects the wrong code, so the test waits for the toast; afterwards the
        // account must not exist.
        waitForToast("验证码错误");
        assertFalse(canLogIn("13900000102", "pw1234"));

        // a phone already registered is refused with the server's reason
        Activity again = Robolectric.setupActivity(RegisterActivity.class);
        // For a phone the server already has, the form is filled through a fresh code request and
        // the server's own reason is toasted. The existing account's password must still work
        // afterwards.
        fillRegister(again, "13800000001", requestCode(again, "13800000001"));
        type(again, R.id.et_phone_num, "13800000001");
        click(again.getWindow().getDecorView(), R.id.bt_login);
        waitForToast("该手机号已注册");
        assertTrue(canLogIn("13800000001", "123456"));
    }

    @Test
    public void findPasswordSetsTheNewPassword() {
        // The user is registered straight through the server, so only the reset flow goes through
        // a screen.
        register("13900000103", "old123", "CN20150201122");
        Activity activity = Robolectric.setupActivity(FindPasswordActivity.class);
        // requestCode types the phone and returns the code the server just sent, which is typed
        // back here.
        type(activity, R.id.et_text_verify_code, requestCode(activity, "13900000103"));
        type(activity, R.id.et_pas, "new123");
        type(activity, R.id.et_confirm_pas, "new123");
        click(activity.getWindow().getDecorView(), R.id.bt_change);

        // Once the success alert shows, only the new password may log in.
        waitForAlert("重置密码成功请登录。");
        assertTrue(canLogIn("13900000103", "new123"));
        assertFalse(canLogIn("13900000103", "old123"));
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        register("13900000104", "old123", "CN20150201122");
        Activity activity = Robolectric.setupActivity(ChangePassActivity.class);
        // An empty form is refused on the tap.
        click(activity.getWindow().getDecorView(), R.id.bt_change);
        assertEquals("有信息没有填写！", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_phone_num, "13900000104");
        type(activity, R.id.et_original_pass, "wrong1");
        type(activity, R.id.et_new_pas, "new123");
        // A confirmation that differs from the new password is caught on the tap.
        type(activity, R.id.et_confirm_pas, "new124");
        click(activity.getWindow().getDecorView(), R.id.bt_change);
        assertEquals("输入的新密码不一致！", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_confirm_pas, "new123");
        click(activity.getWindow().getDecorView(), R.id.bt_change);
        // With a wrong old password the request does reach the server. Waiting until the toast
        // changes shows it was answered, and the old password must still work.
        waitFor(() -> !"输入的新密码不一致！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(canLogIn("13900000104", "old123"));

        // With the right old password the change succeeds and swaps which password logs in.
        type(activity, R.id.et_original_pass, "old123");
        click(activity.getWindow().getDecorView(), R.id.bt_change);
        waitForAlert("修改成功。");
        assertTrue(canLogIn("13900000104", "new123"));
        assertFalse(canLogIn("13900000104", "old123"));
    }

    @Test
    public void emptyAnswersToFindAndChangePasswordSayTheyFailed() {
        register("13972000003", "old123", "CN20150201122");
        // Each of the three endpoints now answers with an empty body. The old answers are kept so
        // the finally block can put them back for the other tests that share the server.
        ReplacementServer.Endpoint oldCode = server().on("sendVerifyCode", request -> "");
        ReplacementServer.Endpoint oldReset = server().on("forgetPwd", request -> "");
        ReplacementServer.Endpoint oldChange = server().on("changeUserPwd", request -> "");
        try {
            Activity find = Robolectric.setupActivity(FindPasswordActivity.class);
            type(find, R.id.et_phone_num, "13972000003");
            // An empty answer to the code request must count as a failure, not as a sent code.
            click(find.getWindow().getDecorView(), R.id.bt_get_verify);
            waitForToast("获取验证码失败，请重试！");
            // Any code will do here, since forgetPwd answers empty whatever it receives.
            type(find, R.id.et_text_verify_code, "123456");
            type(find, R.id.et_pas, "new123");
            type(find, R.id.et_confirm_pas, "new123");
            click(find.getWindow().getDecorView(), R.id.bt_change);
            waitForToast("重置密码失败，请重试！");

            // The change-password screen gets the same empty answer from changeUserPwd and must
            // report failure as well.
            Activity change = Robolectric.setupActivity(ChangePassActivity.class);
            type(change, R.id.et_phone_num, "13972000003");
            type(change, R.id.et_original_pass, "old123");
            type(change, R.id.et_new_pas, "new123");
            type(change, R.id.et_confirm_pas, "new123");
            click(change.getWindow().getDecorView(), R.id.bt_change);
            waitForToast("修改密码失败，请重试！");
        } finally {
            server().on("sendVerifyCode", oldCode);
            server().on("forgetPwd", oldReset);
            server().on("changeUserPwd", oldChange);
        }
    }

    @Test
    public void leavingFindOrChangePasswordBeforeTheAnswerShowsNoDialog() {
        // Two users are registered so that each screen changes its own account.
        register("13972000004", "old123", "CN20150201122");
        register("13972000005", "old123", "CN20150201122");
        ActivityController<FindPasswordActivity> find = Robolectric.buildActivity(FindPasswordActivity.class).setup();
        type(find.get(), R.id.et_text_verify_code, requestCode(find.get(), "13972000004"));
        type(find.get(), R.id.et_pas, "new123");
        type(find.get(), R.id.et_confirm_pas, "new123");
        ActivityController<ChangePassActivity> change = Robolectric.buildActivity(ChangePassActivity.class).setup();
        type(change.get(), R.id.et_phone_num, "13972000005");
        type(change.get(), R.id.et_original_pass, "old123");
        type(change.get(), R.id.et_new_pas, "new456");
        type(change.get(), R.id.et_confirm_pas, "new456");
        // While the test holds the accounts lock, the server's answers wait, so both screens are
        // destroyed before either answer can come back.
        synchronized (server().accounts) {
            click(find.get().getWindow().getDecorView(), R.id.bt_change);
            click(change.get().getWindow().getDecorView(), R.id.bt_change);
            find.pause().stop().destroy();
            change.pause().stop().destroy();
        }
        // The late answers get a second to reach the main thread, and a destroyed screen must not
        // show its result alert.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
