/*
 * Login screen that restores saved credentials, sends the account and password to a login
 * endpoint, and on success caches the returned profile values in the private "config" preferences
 * before opening MainActivity. onCreate fills the form from those preferences. When launched
 * without the extra and with both remember and auto-login enabled, it submits immediately. The two
 * check boxes write their flags to the same preferences on each click, and userLogin reads
 * cbRemember again to decide whether to keep the password. Requests are tagged with the activity
 * so onDestroy can cancel any still in flight.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.LoginInfo;
import sourcetest.spring.hscy.com.hscy.utils.DialogUtils;

public class LoginActivity extends AppCompatActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and nulled by the generated
     * binder's unbind, so they are null before binding.
     */
    @Bind(R.id.et_acc)
    EditText etAcc;
    @Bind(R.id.et_pas)
    EditText etPas;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.cb_remember)
    CheckBox cbRemember;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.auto_login)
    CheckBox autoLogin;
    @Bind(R.id.tv_action_bar)
    TextView tvActionBar;
    /**
     * Created in userLogin for each submitted request and cancelled in both the success and the
     * error callback.
     */
    private ProgressDialog progressDialog;
    private SharedPreferences mSharedPreferences;//以XML格式存取登录数据，用户获取主页显示信息
    //登录帐号
    private String mAcc;
    //登录密码
    private String mPas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The lookup uses an empty key, so tag is non-null only when the caller put an extra under
        // that same key; the null-tag branch is the only one that may auto-login.
        String tag = getIntent().getStringExtra("");
        // This is the same "config" file that userLogin writes and the check box cases update, so
        // values saved on an earlier successful login come back here.
        mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        if (tag == null) {
            boolean isRemberPasEnable = mSharedPreferences.getBoolean("isRemberPasEnable", false);
            boolean isAutoLoginEnable = mSharedPreferences.getBoolean("isAutoLoginEnable", false);
            String pas = mSharedPreferences.getString("pas", "");
            String acc = mSharedPreferences.getString("acc", "");
            // With "" as the default, a first launch yields empty strings here, so the fields are
            // set to empty text rather than skipped.
            if (pas != null && acc != null) {
                // The password and both check boxes are restored only when remember was left
                // checked; otherwise only the account is shown.
                if (isRemberPasEnable) {
                    etAcc.setText(acc);
                    etPas.setText(pas);
                    cbRemember.setChecked(true);
                    if (isAutoLoginEnable) {
                        autoLogin.setChecked(true);
                        // userLogin reads the texts set just above, so the fields must be filled
                        // before this call.
                        userLogin();
                    }
                } else {
                    etAcc.setText(acc);
                }
            }
        } else {
            //如果保存了登录帐号信息，则提取出来
            mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
            // Same restore as the null-tag branch, except it never calls userLogin, so this launch
            // path shows the saved values but waits for the login button.
            boolean isRemberPasEnable = mSharedPreferences.getBoolean("isRemberPasEnable", false);
            boolean isAutoLoginEnable = mSharedPreferences.getBoolean("isAutoLoginEnable", false);
            String pas = mSharedPreferences.getString("pas", "");
            String acc = mSharedPreferences.getString("acc", "");
            if (pas != null && acc != null) {
                if (isRemberPasEnable) {
                    etAcc.setText(acc);
                    etPas.setText(pas);
                    cbRemember.setChecked(true);
                    if (isAutoLoginEnable) {
                        autoLogin.setChecked(true);
                    }
                } else {
                    etAcc.setText(acc);
                }
            }
        }
    }

    /**
     * Check boxes toggle before their click listener runs, so the isChecked reads below see the
     * new state and the stored flag matches what the user now sees.
     */
    @OnClick({R.id.auto_login, R.id.tv_register, R.id.tv_forget, R.id.cb_remember, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                userLogin();
                break;
            case R.id.cb_remember:
                boolean isCheck = cbRemember.isChecked();
                if (isCheck) {
                    // commit writes synchronously, so the flag is already stored when the next
                    // onCreate reads it.
                    mSharedPreferences.edit().putBoolean("isRemberPasEnable", true).commit();
                } else {
                    mSharedPreferences.edit().putBoolean("isRemberPasEnable", false).commit();
                }
                break;
            case R.id.auto_login:
                boolean autoLoginIsCheck = autoLogin.isChecked();
                if (autoLoginIsCheck) {
                    mSharedPreferences.edit().putBoolean("isAutoLoginEnable", true).commit();
                } else {
                    mSharedPreferences.edit().putBoolean("isAutoLoginEnable", false).commit();
                }
                break;
            case R.id.tv_register:
                // Register and forget-password screens open on top without finishing this one, so
                // back returns to the login form.
                Intent registerIntent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.tv_forget:
                Intent findPasswordIntent = new Intent(getApplicationContext(), FindPasswordActivity.class);
                startActivity(findPasswordIntent);
                break;
        }
    }


    //用户登录事件
    private void userLogin() {
        // The trimmed values are kept in fields because the asynchronous success callback later
        // reads mAcc and mPas to store them and to set the push alias.
        mAcc = etAcc.getText().toString().trim();
        mPas = etPas.getText().toString().trim();
        // Input that is empty or only whitespace never reaches the network and only gets a toast.
        if (!TextUtils.isEmpty(mAcc) && !TextUtils.isEmpty(mPas)) {
            progressDialog = DialogUtils.showProgressDialog(LoginActivity.this, "登录中……", true);
            // tag(this) links the request to this activity so that cancelTag in onDestroy can find
            // it.
            OkGo.post("http://203.0.113.10:9999/SeaProject/login")//
                    .tag(this)//
                    .params("phoneNum", mAcc, new boolean[]{})//
                    .params("pwd", mPas, new boolean[]{})//
                    .cacheKey("cacheKey")//
                    .cacheMode(CacheMode.DEFAULT)//
                    .execute(new StringCallback() {
                        private LoginInfo loginInfo;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.d("LoginActivity", "登录请求成功--------------");
                            Log.d("LoginActivity", "登录请求成功返回的结果是--------------" + s);
                            // The dialog is cancelled before parsing, so it also closes when the
                            // result turns out to be a failure.
                            progressDialog.cancel();
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, which is the case the first
                            // branch reports as a failed login.
                            loginInfo = gson.fromJson(s, LoginInfo.class);
                            if (loginInfo == null) {
                                Toast.makeText(getApplicationContext(), "登录失败，请重试！", Toast.LENGTH_SHORT).show();
                            } else if (loginInfo.getShip_id().equals("false")) {
                                Toast.makeText(getApplicationContext(), loginInfo.getShow_name(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
                                // The trimmed account becomes this device's push alias, with no
                                // tags.
                                JPushInterface.setAliasAndTags(getApplicationContext(), mAcc, null, null);
                                Log.d("LoginActivity", "setAliasAndTags设置别名成功--------------");
                                // The try covers only the preference writes; a failure there is
                                // logged and navigation to MainActivity still goes ahead.
                                try {
                                    mSharedPreferences.edit().putString("acc", mAcc).commit();
                                    // The password is kept only if remember is checked at the
                                    // moment of success; for example, unchecking remember and then
                                    // logging in overwrites a saved password with an empty string.
                                    mSharedPreferences.edit().putString("pas", cbRemember.isChecked() ? mPas : "").commit();
                                    mSharedPreferences.edit().putString("Ship_id", loginInfo.getShip_id()).commit();
                                    mSharedPreferences.edit().putString("cbsbh", loginInfo.getCbsbh()).commit();
                                    // lng and lat are stored as strings through String.valueOf, so
                                    // readers of these keys must parse them back.
                                    mSharedPreferences.edit().putString("lng", String.valueOf(loginInfo.getLng())).commit();
                                    mSharedPreferences.edit().putString("lat", String.valueOf(loginInfo.getLat())).commit();
                                    mSharedPreferences.edit().putString("Cnname", loginInfo.getCn_name()).commit();
                                } catch (Exception e) {
                                    Log.d("LoginActivity", "mSharedPreferences存储文件失败--------------" + e.toString());
                                }
                                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                                Log.d("LoginActivity", "putExtra(lat为--------------" + loginInfo.getLat());
                                Log.d("LoginActivity", "putExtra(l为--------------" + loginInfo.getLng());
                                startActivity(mainIntent);
                                // finish removes the login screen, so back from MainActivity does
                                // not return to it.
                                finish();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Network and server failures end here: the dialog is cancelled and a
                            // generic retry toast is shown.
                            super.onError(call, response, e);
                            Log.d("LoginActivity", "Login请求网络失败--------------" + e.toString());
                            progressDialog.cancel();
                            Toast.makeText(getApplicationContext(), "登录失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getApplicationContext(), "账号密码不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can time how long this page is
        // shown.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any login request still tagged with this activity, so it does not keep running
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

}
