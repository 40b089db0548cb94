/*
 * Collects a phone number, an SMS verification code, the etShipNum text, a name, an ID card and a
 * password, then requests a code and submits the registration. A click on btGetVerify checks the
 * phone number, starts a countdown on that view and posts sendVerifyCode. A click on btLogin
 * checks all seven fields and posts register, with a progress dialog shown until a callback
 * cancels it. Gson parses each response into SendVerifyCode or RegisterInfo, and its state flag
 * picks between an error toast and a success dialog whose OK button closes the screen. Umeng
 * analytics is told of each resume and pause.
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
import sourcetest.spring.hscy.com.hscy.bean.RegisterInfo;
import sourcetest.spring.hscy.com.hscy.bean.SendVerifyCode;
import sourcetest.spring.hscy.com.hscy.utils.CountDownTimerUtils;
import sourcetest.spring.hscy.com.hscy.utils.DialogUtils;
import sourcetest.spring.hscy.com.hscy.utils.StringCheckUtils;

/**
 * The activity is its own click listener, so both buttons share onClick, which tells them apart by
 * view id.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{
    @Bind(R.id.et_phone_num) EditText etPhoneNum;
    @Bind(R.id.et_text_verify_code) EditText etTextVerifyCode;
    @Bind(R.id.et_ship_num) EditText etShipNum;
    @Bind(R.id.et_name) EditText etName;
    @Bind(R.id.et_id_card) EditText etIdCard;
    @Bind(R.id.et_pas) EditText etPas;
    @Bind(R.id.et_confirm_pas) EditText etConfirmPas;
    @Bind(R.id.bt_login) Button btLogin;
    @Bind(R.id.bt_get_verify) TextView btGetVerify;
    /**
     * Each et_* string holds the last text read from the matching EditText; register overwrites
     * all seven on every attempt.
     */
    private String et_phone_num;
    private String et_text_verify_code;
    private String et_ship_num;
    private String et_name;
    private String et_id_card;
    private String et_pas;
    private SendVerifyCode sendVerifyCode;
    private String et_confirm_pas;
    /**
     * Copy of the phone number taken when a code is requested, so the number posted is the one
     * that passed the check at that click.
     */
    private String temp_phone_num;
    /**
     * Assigned only in register, just before the post, and cancelled by whichever register
     * callback runs.
     */
    private ProgressDialog progressDialog;
    private RegisterInfo registerInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the bound views exist; the listener setup below
        // dereferences them.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title leaves only the up arrow on the toolbar; onOptionsItemSelected handles
        // its android.R.id.home click.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //添加默认的返回图标
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用

        btLogin.setOnClickListener(this);
        btGetVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_get_verify:
                // 获取手机号验证码
                et_phone_num = etPhoneNum.getText().toString();
                //判断输入的手机号格式是否正确
                if (TextUtils.isEmpty(et_phone_num)){
                    // Unlike register, the text is not trimmed here, so a number with surrounding
                    // spaces is checked and posted as typed.
                    Toast.makeText(getApplicationContext(),"手机号不能为空！",Toast.LENGTH_SHORT).show();
                }else {
                    // A request is sent only when StringCheckUtils.isTelephone accepts the number;
                    // an empty field never reaches this check.
                    boolean telephone = StringCheckUtils.isTelephone(et_phone_num);
                    if (telephone == true){
                        achieveVerifyCode();
                    }else{
                        Toast.makeText(getApplicationContext(),"手机号格式错误！",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.bt_login:
                register();
                break;

        }
    }

    //获取验证码的请求设置
    private void achieveVerifyCode() {
        //调用获取验证码
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(btGetVerify, 60000, 1000);
        // The timer gets btGetVerify, 60000 and 1000, which as milliseconds is a 60-second span in
        // 1-second steps. It starts before the post, so it runs whether or not the request
        // succeeds.
        mCountDownTimerUtils.start();
        temp_phone_num = et_phone_num;
        // tag(this) files the request under this activity for OkGo.cancelTag. Every request in
        // both activities shares the cache key "cacheKey".
        OkGo.post("http://203.0.113.1:9999/SeaProject/sendVerifyCode")//请求的网址
                .tag(this)//对于每一个请求的标示
                .params("phoneNum", temp_phone_num)//参数
                .cacheKey("cacheKey")//缓存的key
                .cacheMode(CacheMode.DEFAULT)//缓存模式
                .execute(new StringCallback() {//访问数据得到结果
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("RegisterActivity","请求成功--------------");
                        Log.d("RegisterActivity","返回的结果是--------------"+s);
                        sendVerifyCode = new Gson().fromJson(s, SendVerifyCode.class);
                        // A false state shows the server's reason. On success nothing is shown,
                        // and the user types the received code into etTextVerifyCode.
                        if (sendVerifyCode.isState()==false) { //取得后判断状态
                            //进行Toast提示出错原因
                            Toast.makeText(getApplicationContext(),sendVerifyCode.getReason(),Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only a toast follows; the countdown started above is left running.
                        super.onError(call, response, e);
                        Log.d("RegisterActivity","请求网络失败--------------");
                        Toast.makeText(getApplicationContext(),"获取验证码失败，请重试！",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //注册
    private void register() {
        // Every field is trimmed, so a field holding only spaces counts as empty in the check
        // below.
        et_phone_num = etPhoneNum.getText().toString().trim();
        et_text_verify_code = etTextVerifyCode.getText().toString().trim();
        et_ship_num = etShipNum.getText().toString().trim();
        et_name = etName.getText().toString().trim();
        et_id_card = etIdCard.getText().toString().trim();
        et_pas = etPas.getText().toString().trim();
        et_confirm_pas = etConfirmPas.getText().toString().trim();
        //对输入的文本进行查看是否为空
        if (TextUtils.isEmpty(et_phone_num)||TextUtils.isEmpty(et_text_verify_code)||TextUtils.isEmpty(et_ship_num)
                ||TextUtils.isEmpty(et_name)||TextUtils.isEmpty(et_id_card)||TextUtils.isEmpty(et_pas)||TextUtils.isEmpty(et_confirm_pas)){
            // If any one of the seven fields is empty, registration stops with a single generic
            // toast that does not name the field.
            Toast.makeText(getApplicationContext(),"有信息没有填写！",Toast.LENGTH_SHORT).show();
        }else {
            //先验证两次输入密码是否一致
            if (et_pas.equals(et_confirm_pas)){
                //验证验证码是否填写
                if (TextUtils.isEmpty(et_text_verify_code)){
                    Toast.makeText(getApplicationContext(),"请输入验证码！",Toast.LENGTH_SHORT).show();
                }else{
                    //进度条显示
                    progressDialog = DialogUtils.showProgressDialog(RegisterActivity.this, "注册中……");
                    //-------------------------------------------------------------------------------注册请求
                    OkGo.post("http://203.0.113.1:9999/SeaProject/register")//请求的网址
                            .tag(this)//对于每一个请求的标示
                            .params("cbsbh", et_ship_num)
                            .params("crewName", et_name)
                            .params("crewIDNum", et_id_card)
                            .params("phoneNum", et_phone_num)
                            .params("pwd", et_confirm_pas)
                            .params("verifyCode", et_text_verify_code)
                            .cacheKey("cacheKey")//缓存的key
                            .cacheMode(CacheMode.DEFAULT)//缓存模式
                            .execute(new StringCallback() {//访问数据得到结果
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // The dialog is cancelled first, so it closes whatever the
                                    // response contains.
                                    progressDialog.cancel();
                                    Log.d("RegisterActivity","请求成功--------------");
                                    Log.d("RegisterActivity","返回的结果是--------------"+s);
                                    registerInfo = new Gson().fromJson(s, RegisterInfo.class);
                                    // On a true state the user must press OK, which finishes this
                                    // activity. Until then the screen stays open behind the
                                    // dialog.
                                    if (registerInfo.isState()==true) { //取得后判断状态
                                        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                                        builder.setMessage("注册成功请登录。")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        finish();//结束Activity退出此页面
                                                    }
                                                });

                                        builder.create().show();

                                    }else{
                                        //进行Toast提示出错原因
                                        Toast.makeText(getApplicationContext(),registerInfo.getReason(),Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    Log.d("RegisterActivity","请求网络失败--------------");
                                    // The error path also cancels the dialog, so the user can
                                    // retry from the same filled-in form.
                                    progressDialog.cancel();
                                    Toast.makeText(getApplicationContext(),"注册账号失败，请重试！",Toast.LENGTH_SHORT).show();
                                }
                            });
                }


            }else {
                Toast.makeText(getApplicationContext(),"输入的密码不一致！",Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finish the method still returns the superclass result; any other item goes
                // straight to super.
                finish();//结束Activity退出此页面
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume(){
        super.onResume();
        // The onResume and onPause calls to MobclickAgent come in pairs so Umeng can time this
        // screen.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
