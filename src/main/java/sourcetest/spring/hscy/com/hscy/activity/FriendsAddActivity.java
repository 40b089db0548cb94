/*
 * Finds a user by phone number and sends that user a friend request. The signed-in user's number
 * comes from the "acc" key in the "config" preferences. The search button checks the typed number
 * with StringCheckUtils.isTelephone and posts it. On a hit, it shows the first returned user's
 * name and number and stores that number. The add button posts both numbers to the request
 * endpoint, then toasts either success or the reason the server gives.
 */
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.AllFriendsListInfo;
import sourcetest.spring.hscy.com.hscy.bean.SendShareRequestInfo;
import sourcetest.spring.hscy.com.hscy.utils.StringCheckUtils;

/**
 * 添加好友：按手机号查找用户并发送好友请求
 */
public class FriendsAddActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText et_friend_phone;
    private LinearLayout ll_friend_result;
    private TextView tv_friend_name;
    private TextView tv_friend_phone;
    /**
     * The requesting user's number, or an empty string when "acc" was never saved.
     */
    private String phoneNumber;
    /**
     * Set only by a search that returns at least one user; until then it is null.
     */
    private String friendPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_add);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Read once in onCreate, so a change to the saved account while this screen is open is not
        // seen.
        phoneNumber = mSharedPreferences.getString("acc", "");

        et_friend_phone = (EditText) findViewById(R.id.et_friend_phone);
        ll_friend_result = (LinearLayout) findViewById(R.id.ll_friend_result);
        tv_friend_name = (TextView) findViewById(R.id.tv_friend_name);
        tv_friend_phone = (TextView) findViewById(R.id.tv_friend_phone);
        Button bt_search_friend = (Button) findViewById(R.id.bt_search_friend);
        Button bt_add_friend = (Button) findViewById(R.id.bt_add_friend);
        bt_search_friend.setOnClickListener(this);
        bt_add_friend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search_friend:
                // trim() drops spaces typed around the number before it is checked.
                String inputPhone = et_friend_phone.getText().toString().trim();
                // Invalid input gets a toast and no request is made.
                if (!StringCheckUtils.isTelephone(inputPhone)) {
                    Toast.makeText(FriendsAddActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    searchFriend(inputPhone);
                }
                break;
            case R.id.bt_add_friend:
                // Nothing is checked here; the request uses whatever number the last successful
                // search stored.
                sendAddFriendsRequest();
                break;
        }
    }

    //根据手机号查找用户
    private void searchFriend(String inputPhone) {
        // Hides the previous result before the new search, so an old match is not shown while the
        // reply is pending.
        ll_friend_result.setVisibility(View.GONE);
        OkGo.post("http://203.0.113.10:9999/SeaProject/getFriendsNameAndNum")
                .tag(this)
                .params("phoneNum", inputPhone)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("FriendsAddActivity", "查找用户请求成功--------------");
                        Log.d("FriendsAddActivity", "返回的结果是--------------" + s);
                        List<AllFriendsListInfo> userList = new Gson().fromJson(s, new TypeToken<List<AllFriendsListInfo>>() {
                        }.getType());
                        // An empty JSON list means no user has that number, and the result panel
                        // stays hidden.
                        if (userList.size() == 0) {
                            Toast.makeText(FriendsAddActivity.this, "未找到该用户", Toast.LENGTH_SHORT).show();
                        } else {
                            // If several users are returned, only the first is shown and stored.
                            friendPhoneNum = userList.get(0).getPhoneNum();
                            tv_friend_name.setText(userList.get(0).getName());
                            tv_friend_phone.setText(friendPhoneNum);
                            ll_friend_result.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(FriendsAddActivity.this, "查找用户失败，请重试！", Toast.LENGTH_SHORT).show();
                        Log.d("FriendsAddActivity", "查找用户请求网络失败--------------" + e);
                    }
                });
    }

    //发送添加好友请求
    private void sendAddFriendsRequest() {
        // cyPhoneNum is the sender and friendsPhoneNum the user to be added.
        OkGo.post("http://203.0.113.10:9999/SeaProject/sendAddFriendsRequest")
                .tag(this)
                .params("cyPhoneNum", phoneNumber)
                .params("friendsPhoneNum", friendPhoneNum)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("FriendsAddActivity", "发送好友请求成功--------------");
                        Log.d("FriendsAddActivity", "返回的结果是--------------" + s);
                        SendShareRequestInfo sendAddFriendInfo = new Gson().fromJson(s, SendShareRequestInfo.class);
                        // The server reports success through the state flag and explains a refusal
                        // in reason, which is shown unchanged.
                        if (sendAddFriendInfo.isState()) {
                            Toast.makeText(FriendsAddActivity.this, "好友请求已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FriendsAddActivity.this, sendAddFriendInfo.getReason(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure is shown differently from a refusal: a fixed retry
                        // message instead of the server's reason.
                        Toast.makeText(FriendsAddActivity.this, "发送好友请求失败，请重试！", Toast.LENGTH_SHORT).show();
                        Log.d("FriendsAddActivity", "发送好友请求网络失败--------------" + e);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //统计时长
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
