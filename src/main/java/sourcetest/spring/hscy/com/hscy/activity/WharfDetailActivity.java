/*
 * Shows the details of one wharf. onCreate binds the fourteen TextView fields, sets up the toolbar
 * back arrow and reads the "wharfName" intent extra. getDetailWharfInfo posts that name to the
 * server and parses the JSON reply with Gson into DetailWharfInfo. showInfo writes each value into
 * its TextView. A failed request is only logged.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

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
import sourcetest.spring.hscy.com.hscy.bean.DetailWharfInfo;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

/**
 * 码头详细信息
 */
public class WharfDetailActivity extends AppCompatActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_longtitude)
    TextView tvLongtitude;
    @Bind(R.id.tv_latitude)
    TextView tvLatitude;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.tv_cargo_type)
    TextView tvCargoType;
    @Bind(R.id.tv_berth_count)
    TextView tvBerthCount;
    @Bind(R.id.tv_berth_ton)
    TextView tvBerthTon;
    @Bind(R.id.tv_elevating_capacity)
    TextView tvElevatingCapacity;
    @Bind(R.id.tv_charge)
    TextView tvCharge;
    @Bind(R.id.tv_duty)
    TextView tvDuty;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wharf_detail);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        //配置toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the getSupportActionBar calls, which configure this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");//设置主标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置Home按钮显示
        getSupportActionBar().setHomeButtonEnabled(true);//设置Home按钮可点击

        //获取传递过来的码头名称
        Intent intent = getIntent();
        // The wharf name is the only key sent to the server. The caller must supply it under
        // "wharfName".
        String wharfName = intent.getStringExtra("wharfName");
        //获取码头详细信息
        getDetailWharfInfo(wharfName);
    }

    /**
     * 获取码头详细信息
     */
    private void getDetailWharfInfo(String wharfName) {
        // Sends the name as the "wharfName" form parameter. The reply goes to the callback below.
        OkGo.post("http://203.0.113.10:9999/SeaProject/getWharfInfo").tag(this)
                .params("wharfName", wharfName)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    // OkGo calls this on the main thread, so the views can be updated directly.
                    // Gson throws here if the reply is not valid JSON for DetailWharfInfo.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("WharfDetailActivity", "码头详细信息请求成功--------------");
                        Log.d("WharfDetailActivity", "返回的结果是--------------" + s);
                        //gson 解析
                        DetailWharfInfo detailWharfInfo = new Gson().fromJson(s, DetailWharfInfo.class);
                        //展示数据
                        showInfo(detailWharfInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only logs the error. The screen shows no message and the fields stay as
                        // the layout set them.
                        super.onError(call, response, e);
                        Log.d("WharfDetailActivity", "码头详细信息请求网络失败--------------" + e);
                    }
                });
    }

    //展示数据
    private void showInfo(DetailWharfInfo detailWharfInfo) {
        // Every value is passed through MyTextUtils.textEmptyStateCovert, so all fields are
        // handled the same way.
        tvName.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getWharfName()));
        tvAddress.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getWharf_address()));
        // Coordinates and the numeric berth and capacity values are joined with "" to turn them
        // into text before conversion and display.
        tvLongtitude.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getLng() + ""));
        tvLatitude.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getLat() + ""));
        tvRegion.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getRegion()));
        tvCargoType.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getCargo_type()));
        tvBerthCount.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getBerth_count() + ""));
        tvBerthTon.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getBerth_ton() + ""));
        tvElevatingCapacity.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getElevating_capacity() + ""));
        // The manager fields fill the person-in-charge views: mgr_name goes to tvCharge, mgr_duty
        // to tvDuty, and the phone and mobile numbers to their own views.
        tvCharge.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getMgr_name()));
        tvDuty.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getMgr_duty()));
        tvPhone.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getMgr_phone()));
        tvMobile.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getMgr_mobile()));
        tvRemark.setText(MyTextUtils.textEmptyStateCovert(detailWharfInfo.getRemark()));
    }

    /**
     * 监听toolbar返回箭头
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow closes the screen. The item is still passed on to super.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //统计时长
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so the analytics can measure time on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
