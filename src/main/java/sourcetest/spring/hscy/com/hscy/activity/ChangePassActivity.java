/*
 * Lets a user change an account password. On the button tap the four text fields are read and
 * checked, then OkGo posts the phone number, old password and new password as form fields while a
 * progress dialog is shown. Gson parses the response into ChangePassInfo: success shows a dialog
 * whose button closes the screen, and failure shows the server's reason or a retry toast. Requests
 * are tagged with the activity so onDestroy can cancel any still pending. onResume and onPause
 * report the screen to MobclickAgent.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.ChangePassInfo;
import sourcetest.spring.hscy.com.hscy.utils.DialogUtils;

public class ChangePassActivity extends AppCompatActivity {


    /**
     * These fields are set by ButterKnife.bind in onCreate and are null until then.
     */
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_original_pass)
    EditText etOriginalPass;
    @Bind(R.id.et_new_pas)
    EditText etNewPas;
    @Bind(R.id.et_confirm_pas)
    EditText etConfirmPas;
    @Bind(R.id.bt_change)
    Button btChange;
    /**
     * Trimmed copies of the field text, read again on every tap.
     */
    private String mPhoneNum;
    private String mOriginalPass;
    private String mNewPas;
    private String mConfirmPas;
    /**
     * Set just before each request and cancelled in both callbacks. A later tap replaces the
     * reference.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        // Must follow setContentView, because binding looks up ids in the layout that call
        // inflates.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen but still falls through to the super call below.
        switch (item.getItemId()) {
            //android.R.id.home：应用程序导航按钮，一般位于应用程序图标和标题的更左边
            case android.R.id.home:
                //返回前一个Activity
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.bt_change)
    public void onClick() {
        mPhoneNum = etPhoneNum.getText().toString().trim();
        mOriginalPass = etOriginalPass.getText().toString().trim();
        mConfirmPas = etConfirmPas.getText().toString().trim();
        mNewPas = etNewPas.getText().toString().trim();
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and triggers
        // this toast.
        if (TextUtils.isEmpty(mPhoneNum) || TextUtils.isEmpty(mOriginalPass) || TextUtils.isEmpty(mConfirmPas) || TextUtils.isEmpty(mNewPas)) {
            Toast.makeText(getApplicationContext(), "有信息没有填写！", Toast.LENGTH_SHORT).show();
        } else {
            // The comparison uses the trimmed text, so "abc " and "abc" count as matching.
            if (!mNewPas.equals(mConfirmPas)) {
                Toast.makeText(getApplicationContext(), "输入的新密码不一致！", Toast.LENGTH_SHORT).show();
                Log.d("ChangePassActivity", "mNewPas为--------------");
                Log.d("ChangePassActivity", "mConfirmPas为--------------");
            }else {
                Log.d("ChangePassActivity", "mNewPas为--------------");
                Log.d("ChangePassActivity", "mConfirmPas为--------------");
                //修改密码
                //显示进度条
                progressDialog = DialogUtils.showProgressDialog(this, "修改中……");
                // tag(this) ties the request to this activity, which lets cancelTag in onDestroy
                // find it.
                OkGo.post("http://203.0.113.10:9999/SeaProject/changeUserPwd")//
                        .tag(this)//
                        .params("phoneNum", mPhoneNum)
                        .params("oldPwd", mOriginalPass)
                        .params("newPwd", mNewPas)
                        .cacheKey("cacheKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            // Holds the most recently parsed response for this callback.
                            private ChangePassInfo changePassInfo;

                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                //关闭进度条
                                progressDialog.cancel();
                                Log.d("ChangePassActivity", "请求成功--------------");
                                Log.d("ChangePassActivity", "返回的结果是--------------" + result);
                                Gson gson = new Gson();
                                // Gson returns null for an empty body, and the next check handles
                                // that case.
                                changePassInfo = gson.fromJson(result, ChangePassInfo.class);
                                if (changePassInfo == null) {
                                    Toast.makeText(getApplicationContext(), "修改密码失败，请重试！", Toast.LENGTH_SHORT).show();
                                } else if (changePassInfo.isReturnValue()) {
                                    //修改成功
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ChangePassActivity.this);
                                    builder.setMessage("修改成功。").
                                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //关闭该activity
                                                    finish();
                                                }
                                            });
                                    // The screen closes only when the positive button is pressed,
                                    // not when the dialog is shown.
                                    builder.create().show();//显示
                                } else {
                                    // On a false return value the server's reason text is shown as
                                    // it stands.
                                    Toast.makeText(getApplicationContext(), changePassInfo.getReason(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // The progress dialog is cancelled here too, so it does not stay
                                // on screen after a network failure.
                                super.onError(call, response, e);
                                Log.d("ChangePassActivity", "请求网络失败--------------");
                                progressDialog.cancel();
                                Toast.makeText(getApplicationContext(), "修改密码失败，请重试！", Toast.LENGTH_SHORT).show();

                            }
                        });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // MobclickAgent calls are paired: onResume here and onPause below.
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
        // Cancels tagged requests that are still pending, so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
