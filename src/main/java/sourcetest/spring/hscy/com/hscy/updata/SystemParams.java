/*
 * Wraps one private SharedPreferences file as a process-wide singleton for update-related values.
 * init stores the application context once, and getInstance builds the wrapper from it on first
 * use, so init must be called first. Later init calls keep the first context.
 */
package sourcetest.spring.hscy.com.hscy.updata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存下载更新相关参数的SharedPreferences，使用前先调用init(Context)
 */
public class SystemParams {
    private static final String PREFS_NAME = "system_params";
    private static Context appContext;
    private static SystemParams instance;
    private SharedPreferences mSharedPreferences;

    private SystemParams(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static synchronized SystemParams getInstance() {
        if (instance == null) {
            instance = new SystemParams(appContext);
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        // commit writes synchronously, so the value is stored before the call returns; setString
        // works the same way.
        mSharedPreferences.edit().putLong(key, value).commit();
    }

    public void setString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).commit();
    }
}
