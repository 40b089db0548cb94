/*
 * Runs the forgot-password flow: the user requests an SMS verification code for a phone number,
 * then submits that code together with a new password typed twice. onClick routes the two buttons.
 * The verify button checks the phone number and calls achieveVerifyCode, which starts a countdown
 * on the button and posts the number to the sendVerifyCode endpoint. The change button calls
 * resetPassword, which checks all fields and posts them to forgetPwd. Both replies are JSON parsed
 * with Gson into beans whose state flag and reason decide what the user sees. Requests are tagged
 * with the activity so onDestroy can cancel any still pending.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.ResetPassword;
import sourcetest.spring.hscy.com.hscy.bean.SendVerifyCode;
import sourcetest.spring.hscy.com.hscy.utils.CountDownTimerUtils;
import sourcetest.spring.hscy.com.hscy.utils.DialogUtils;
import sourcetest.spring.hscy.com.hscy.utils.StringCheckUtils;

/**
 * 修改密码界面
 */
public class FindPasswordActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_text_verify_code)
    EditText etTextVerifyCode;
    @Bind(R.id.bt_get_verify)
    TextView btGetVerify;
    @Bind(R.id.bt_change)
    Button btChange;
    @Bind(R.id.et_pas)
    EditText etPas;
    @Bind(R.id.et_confirm_pas)
    EditText etConfirmPas;
    /**
     * Trimmed text copied from the inputs at click time. achieveVerifyCode reads et_phone_num,
     * which onClick sets just before calling it.
     */
    private String et_phone_num;
    private String et_text_verify_code;
    private String et_pas;
    private String et_confirm_pas;

    /**
     * Shown while the reset request runs and cancelled in both the error and success callbacks.
     */
    private ProgressDialog progressDialog;
    private ResetPassword resetPassword;
    private SendVerifyCode sendVerifyCode;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // This activity handles clicks for both buttons and tells them apart by view id in
        // onClick.
        btChange.setOnClickListener(this);
        btGetVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_verify:
                // Spaces around the number are trimmed before the checks. An empty number and a
                // number rejected by StringCheckUtils.isTelephone each stop with their own toast,
                // so no code is requested.
                et_phone_num = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(et_phone_num)) {
                    Toast.makeText(getApplicationContext(), "手机号不能为空！", Toast.LENGTH_SHORT).show();
                } else if (StringCheckUtils.isTelephone(et_phone_num)) {
                    achieveVerifyCode();
                } else {
                    Toast.makeText(getApplicationContext(), "手机号格式错误！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_change://修改密码
                resetPassword();
                break;
        }
    }


    //重置密码
    private void resetPassword() {
        // Re-reads all four inputs here, so a reset does not depend on an earlier click of the
        // verify button.
        et_phone_num = etPhoneNum.getText().toString().trim();
        et_pas = etPas.getText().toString().trim();
        et_confirm_pas = etConfirmPas.getText().toString().trim();
        et_text_verify_code = etTextVerifyCode.getText().toString().trim();
        // Any empty field stops the request first. The two password entries must then match
        // exactly after trimming.
        if (TextUtils.isEmpty(et_phone_num) || TextUtils.isEmpty(et_pas) || TextUtils.isEmpty(et_confirm_pas) || TextUtils.isEmpty(et_text_verify_code)) {
            Toast.makeText(getApplicationContext(), "有信息没有填写！", Toast.LENGTH_SHORT).show();
        } else if (!et_pas.equals(et_confirm_pas)) {
            Toast.makeText(getApplicationContext(), "输入的密码不一致！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_text_verify_code)) {
            Toast.makeText(getApplicationContext(), "请输入验证码！", Toast.LENGTH_SHORT).show();
        } else {
            // The progress dialog opens before the request so it can be cancelled from whichever
            // callback fires.
            progressDialog = DialogUtils.showProgressDialog(FindPasswordActivity.this, "修改中……");
            // newPwd is sent from the confirm field, which equals the password field by the check
            // above. The request is tagged with this activity for cancellation in onDestroy.
            OkGo.post("http://203.0.113.10:9999/SeaProject/forgetPwd")
                    .tag(this)
                    .params("phoneNum", et_phone_num)
                    .params("newPwd", et_confirm_pas)
                    .params("verifyCode", et_text_verify_code)
                    .cacheKey("cacheKey")
                    .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Log.d("FindPasswordActivity", "请求网络失败--------------");
                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), "重置密码失败，请重试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    progressDialog.cancel();
                    Log.d("FindPasswordActivity", "请求成功--------------");
                    Log.d("FindPasswordActivity", "返回的结果是--------------" + s);
                    // Gson returns null for an empty body, which is reported as a failure below.
                    resetPassword = new Gson().fromJson(s, ResetPassword.class);
                    if (resetPassword == null) {
                        Toast.makeText(getApplicationContext(), "重置密码失败，请重试！", Toast.LENGTH_SHORT).show();
                    } else if (resetPassword.isState()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FindPasswordActivity.this);
                        builder.setMessage("重置密码成功请登录。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FindPasswordActivity.this.finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        Toast.makeText(getApplicationContext(), resetPassword.getReason(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //获取短信验证码
    private void achieveVerifyCode() {
        // The countdown on btGetVerify runs for 60000 ms with a 1000 ms tick. It starts before the
        // request is sent, so it runs even if the request later fails.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(btGetVerify, 60000, 1000);
        mCountDownTimerUtils.start();
        OkGo.post("http://203.0.113.10:9999/SeaProject/sendVerifyCode")
                .tag(this)
                .params("phoneNum", et_phone_num)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.d("FindPasswordActivity", "请求网络失败--------------");
                Toast.makeText(getApplicationContext(), "获取验证码失败，请重试！", Toast.LENGTH_SHORT).show();
            }

            // Only failures are reported here. A reply with state true shows nothing, and the code
            // arrives by SMS.
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("FindPasswordActivity", "请求成功--------------");
                Log.d("FindPasswordActivity", "返回的结果是--------------" + s);
                sendVerifyCode = new Gson().fromJson(s, SendVerifyCode.class);
                if (sendVerifyCode == null) {
                    Toast.makeText(getApplicationContext(), "获取验证码失败，请重试！", Toast.LENGTH_SHORT).show();
                } else if (!sendVerifyCode.isState()) {
                    Toast.makeText(getApplicationContext(), sendVerifyCode.getReason(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    //重写actionBar的返回键的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar returns to the previous screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();    //点击标题栏上的图标返回上一个Activity
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent records this screen's visit.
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
        // Cancels any request still tagged with this activity, so its callbacks do not run against
        // a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
