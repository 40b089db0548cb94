/*
 * Stand-in for the JPush client (cn.jpush.android.api.JPushInterface), a push service: it keeps the
 * alias the app registers, and names the broadcast actions and extras a push receiver
 * reads, with JPush's documented values.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static volatile String alias;

    /** Keeps the alias; the callback, if any, gets result code 0 (success). */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /** The alias last set, null before any call; "" after the app clears it on logout. */
    public static String getAlias() {
        return alias;
    }
}
