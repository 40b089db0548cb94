package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Context;
import android.content.Intent;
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

/**
 * 描述：几个推送过来的对话框之一，处理添加好友
 */
public class PushAddFriendActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.tv_msg_content)
    TextView tvMsgContent;
    @Bind(R.id.btn_agree)
    Button btnAgree;
    @Bind(R.id.btn_disagree)
    Button btnDisagree;
    private SharedPreferences mSharedPreferences;
    private String phoneNumber;
    private String addFriendContent;
    private String friendPhoneNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_add_friend_formbar);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);//设置返回键可用
        mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        phoneNumber = mSharedPreferences.getString("acc", "");
        addFriendContent = getIntent().getStringExtra("msgContent");
        //注册按钮监听事件
        btnAgree.setOnClickListener(this);
        btnDisagree.setOnClickListener(this);

        /**
         * 截取消息字符串的请求者手机号，存于friendPhoneNum
         */
        friendPhoneNum = addFriendContent.substring(addFriendContent.indexOf("(") + 1, addFriendContent.indexOf(")"));
        Log.d("PushAddFriendActivity", "截取的字符串中手机号为--------------" + friendPhoneNum);
        tvMsgContent.setText(addFriendContent);
    }

    @Override
    public void onClick(View v) {
        Intent MyFriendsIntent;
        switch (v.getId()) {
            //点击同意按钮
            case R.id.btn_agree:
                upLoadAddFriendsState(1);
                finish();
                MyFriendsIntent = new Intent(getApplicationContext(), MyFriendsActivity.class);
                startActivity(MyFriendsIntent);
                break;
            //点击拒绝按钮
            case R.id.btn_disagree:
                upLoadAddFriendsState(0);
                finish();
                MyFriendsIntent = new Intent(getApplicationContext(), MyFriendsActivity.class);
                startActivity(MyFriendsIntent);
                break;
        }
    }


    /**
     * 将是否同意添加好友的状态，传递给服务器，成功或失败都点击关闭当前对话框
     */
    private void upLoadAddFriendsState(int agreeNum) {
        OkGo.post("http://203.0.113.10:9999/SeaProject/addPersonReplayRequest")//
                .tag(this)//申请同意或拒绝好友/添加船员信息
                .params("cyPhoneNum", phoneNumber)//发送者本人的手机号
                .params("agreeNum", agreeNum)//同意与否：同意为1，不同意为0
                .params("friendsPhoneNum", friendPhoneNum)//请求添加者的手机号
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PushAddFriendActivity", "上传好友状态请求成功--------------");
                        Log.d("PushAddFriendActivity", "返回的结果是--------------" + s);
                        UpLoadAddFriendInfo mUpLoadAddFriendInfo = new Gson().fromJson(s, UpLoadAddFriendInfo.class);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PushAddFriendActivity", "上传好友状态请求网络失败--------------" + e.toString());
                        Toast.makeText(PushAddFriendActivity.this.getApplicationContext(), "操作失败，请重试！", Toast.LENGTH_SHORT).show();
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
