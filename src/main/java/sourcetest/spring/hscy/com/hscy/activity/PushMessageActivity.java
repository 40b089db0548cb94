/*
 * Shows one push message passed in by the caller and tells the server it has been read. onCreate
 * takes an ELECMSGRESULTBean from the "pushMeaages" Serializable extra, shows its rule name, rule
 * type, send time and content, and then calls setPushStateByRecordid with the bean's EMP_ID. The
 * reply to that call is only logged, so nothing on screen depends on it.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.HistoryPushMessages;
import sourcetest.spring.hscy.com.hscy.bean.UpLoadReadStateByID;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

/**
 * 推送消息详情，打开后将该消息标记为已读
 */
public class PushMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The views are looked up by hand here rather than bound with ButterKnife.
        TextView tv_rule_name = (TextView) findViewById(R.id.tv_rule_name);
        TextView tv_rule_type = (TextView) findViewById(R.id.tv_rule_type);
        TextView tv_send_time = (TextView) findViewById(R.id.tv_send_time);
        TextView tv_msg_content = (TextView) findViewById(R.id.tv_msg_content);

        //取出推送消息
        HistoryPushMessages.ELECMSGRESULTBean pushMeaages =
                (HistoryPushMessages.ELECMSGRESULTBean) getIntent().getExtras().getSerializable("pushMeaages");
        // Each field goes through MyTextUtils.textEmptyStateCovert before display.
        tv_rule_name.setText(MyTextUtils.textEmptyStateCovert(pushMeaages.getRULE_NAME()));
        tv_rule_type.setText(MyTextUtils.textEmptyStateCovert(pushMeaages.getRULE_TYPE()));
        tv_send_time.setText(MyTextUtils.textEmptyStateCovert(pushMeaages.getSEND_TIME()));
        tv_msg_content.setText(MyTextUtils.textEmptyStateCovert(pushMeaages.getMSG_CONTENT()));

        //标记为已读
        setPushStateByRecordid(pushMeaages.getEMP_ID());
    }

    /**
     * 根据记录id设置推送消息为已读
     */
    private void setPushStateByRecordid(String recordId) {
        // Posts the record id as "recordId". The message is shown whether or not this call
        // succeeds.
        OkGo.post("http://203.0.113.10:9999/SeaProject/setPushStateByRecordid")
                .tag(this)
                .params("recordId", recordId)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PushMessageActivity", "设置推送消息已读请求成功--------------");
                        Log.d("PushMessageActivity", "返回的结果是--------------" + s);
                        // The reply is parsed into UpLoadReadStateByID, and its state flag is only
                        // logged.
                        UpLoadReadStateByID upLoadReadStateByID = new Gson().fromJson(s, UpLoadReadStateByID.class);
                        Log.d("PushMessageActivity", "设置已读状态为--------------" + upLoadReadStateByID.isState());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failure is only logged, and the user is not told that the read state
                        // was not saved.
                        super.onError(call, response, e);
                        Log.d("PushMessageActivity", "设置推送消息已读请求网络失败--------------" + e);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The back arrow closes the screen. The item is still passed on to super.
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
        // Pairs with MobclickAgent.onPause for page-time analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
