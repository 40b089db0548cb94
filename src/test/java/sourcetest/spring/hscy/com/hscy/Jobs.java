package sourcetest.spring.hscy.com.hscy;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import sourcetest.spring.hscy.com.hscy.activity.MainActivity;
import sourcetest.spring.hscy.com.hscy.bean.LoginInfo;

import server.ReplacementServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the replacement server, waiting for answers, and a logged-in state. */
public final class Jobs {

    private Jobs() {
    }

    public static ReplacementServer server() {
        return ReplacementServer.start();
    }

    /** An answer the server fails with, so the app gets an HTTP error. */
    public static final ReplacementServer.Endpoint FAILING = request -> {
        throw new IOException("server down");
    };

    /** Swaps boatInfo for answers whose weights are missing, null and empty; returns the old answer. */
    public static ReplacementServer.Endpoint boatInfoWithoutWeights() {
        ReplacementServer.Endpoint[] old = {null};
        old[0] = server().on("boatInfo", request -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> answer = (Map<String, Object>) old[0].answer(request);
            answer.remove("max_weight");
            answer.put("dead_weight", null);
            answer.put("holding_weight", "");
            return answer;
        });
        return old[0];
    }

    /** Makes the endpoint's answers wait while the test holds server().accounts, as the account endpoints' do; returns the old answer. */
    public static ReplacementServer.Endpoint heldByAccounts(String endpoint) {
        ReplacementServer.Endpoint[] old = {null};
        old[0] = server().on(endpoint, request -> {
            synchronized (server().accounts) {
                return old[0].answer(request);
            }
        });
        return old[0];
    }

    /** Idles the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** POSTs a form to the replacement server. */
    public static String post(String endpoint, String... namesAndValues) {
        server();
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < namesAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                        .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + ReplacementServer.PORT + "/SeaProject/" + endpoint).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user on the server (as RegisterActivity does) with a seeded ship's number. */
    public static void register(String phone, String pwd, String cbsbh) {
        post("sendVerifyCode", "phoneNum", phone);
        post("register", "phoneNum", phone, "pwd", pwd, "verifyCode", server().accounts.lastCode(phone),
                "cbsbh", cbsbh, "crewName", "孙七", "crewIDNum", "321102199001010011");
    }

    /** Logs in on the server and writes the config prefs as LoginActivity does on success. */
    public static LoginInfo loggedIn(String phone, String pwd) {
        LoginInfo info = new Gson().fromJson(post("login", "phoneNum", phone, "pwd", pwd), LoginInfo.class);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("acc", phone).putString("pas", pwd)
                .putString("Ship_id", info.getShip_id()).putString("cbsbh", info.getCbsbh())
                .putString("lng", String.valueOf(info.getLng())).putString("lat", String.valueOf(info.getLat()))
                .putString("Cnname", info.getCn_name())
                .commit();
        return info;
    }

    /** Whether the server lets this phone and password log in. */
    public static boolean canLogIn(String phone, String pwd) {
        return !post("login", "phoneNum", phone, "pwd", pwd).contains("\"ship_id\":\"false\"");
    }

    /**
     * Builds the main screen as a device shows it: the server's answers are held until the first layout has built the
     * tabs' views (MainActivity's appUpdate answer writes into PersionalFragment's view), as a device's network would.
     */
    public static MainActivity startMain(Intent intent) {
        synchronized (server().accounts) {
            return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        }
    }

    /** The fragment of this type that the activity holds, looked up in nested fragment managers too; null if none. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        List<Fragment> fragments = manager.getFragments();
        for (Fragment fragment : fragments == null ? Collections.<Fragment>emptyList() : fragments) {
            T found = type.isInstance(fragment) ? type.cast(fragment)
                    : fragment == null ? null : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for an AppCompat alert with this message to show. */
    public static void waitForAlert(String message) {
        waitFor(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof android.support.v7.app.AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            TextView view = (TextView) dialog.findViewById(android.R.id.message);
            return view != null && message.equals(view.getText().toString());
        });
    }

    /**
     * Taps a view. ButterKnife's click listeners take one tap per main-loop turn and re-enable themselves by a post on
     * the tapped view, which a test's end or a detached view drops: so idle first and let this tap count.
     */
    public static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        root.findViewById(id).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
