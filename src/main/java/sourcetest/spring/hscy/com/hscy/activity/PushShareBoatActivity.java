package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import sourcetest.spring.hscy.com.hscy.bean.UpLoadAddFriendInfo;

public class PushShareBoatActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tv_msg_content)
    TextView tvMsgContent;
    @Bind(R.id.btn_disagree)
    Button btnDisagree;
    @Bind(R.id.btn_agree)
    Button btnAgree;
    private SharedPreferences mSharedPreferences;
    private String phoneNumber;
    private String friendPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_sahre_boat);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);//设置返回键可用
        String shareBoatContent = getIntent().getStringExtra("msgContent");
        mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        phoneNumber = mSharedPreferences.getString("acc", "");
        btnAgree.setOnClickListener(this);
        btnDisagree.setOnClickListener(this);
        friendPhoneNum = shareBoatContent.substring(shareBoatContent.indexOf("(") + 1, shareBoatContent.indexOf(")"));
        Log.d("PushShareBoatActivity", "截取的字符串中手机号为--------------" + friendPhoneNum);
        tvMsgContent.setText(shareBoatContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击同意按钮
            case R.id.btn_agree:
                upLoadShareBoatState(1);
                finish();
                break;
            //点击拒绝按钮
            case R.id.btn_disagree:
                upLoadShareBoatState(0);
                finish();
                break;
        }
    }

    /**
     * 将是否同意分享船只的状态，传递给服务器，成功或失败都点击关闭当前对话框
     */
    private void upLoadShareBoatState(int agreeNum) {
        OkGo.post("http://203.0.113.10:9999/SeaProject/shareRequestResponse")//
                .tag(this)//分享响应接口
                .params("cyPhoneNum", phoneNumber)//本人电话号
                .params("agreeNum", agreeNum)//同意与否1表示同意
                .params("friendsPhoneNum", friendPhoneNum)//分享者手机号
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PushShareBoatActivity", "上传是否同意分享船舶状态请求成功--------------");
                        Log.d("PushShareBoatActivity", "返回的结果是--------------" + s);
                        UpLoadAddFriendInfo mUpLoadAddFriendInfo = new Gson().fromJson(s, UpLoadAddFriendInfo.class);
                        if (mUpLoadAddFriendInfo == null || !mUpLoadAddFriendInfo.isState()) {
                            Toast.makeText(PushShareBoatActivity.this.getApplicationContext(), "操作失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PushShareBoatActivity", "上传是否同意分享船舶状态请求网络失败--------------" + e.toString());
                        Toast.makeText(PushShareBoatActivity.this.getApplicationContext(), "操作失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();//点击返回键退出
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 统计SDK写的两个生命周期方法
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
