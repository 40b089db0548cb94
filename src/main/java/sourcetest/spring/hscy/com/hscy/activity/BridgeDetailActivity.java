/*
 * Shows the full record of one bridge whose name arrives in the launching intent's "bridgeName"
 * extra. onCreate inflates the layout, binds the nineteen text views through the generated binder,
 * sets up the toolbar back arrow, then posts the name to the server. The string reply is parsed by
 * Gson into DetailBridgeInfo, and showInfo copies each field, passed through
 * MyTextUtils.textEmptyStateCovert, into its matching view. Failures are only logged, so the views
 * keep their layout text. onResume and onPause report session time to MobclickAgent.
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
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.DetailBridgeInfo;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

public class BridgeDetailActivity extends AppCompatActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_longtitude)
    TextView tvLongtitude;
    @Bind(R.id.tv_latitude)
    TextView tvLatitude;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_hole)
    TextView tvHole;
    @Bind(R.id.tv_pier)
    TextView tvPier;
    @Bind(R.id.tv_waterMax)
    TextView tvWaterMax;
    @Bind(R.id.tv_waterMin)
    TextView tvWaterMin;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_length)
    TextView tvLength;
    @Bind(R.id.tv_buildTime)
    TextView tvBuildTime;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_charge)
    TextView tvCharge;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_detail);
        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout and fails on any missing required ID.
        ButterKnife.bind(this);

        //配置toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before;
        // the empty string hides the default activity title.
        getSupportActionBar().setTitle("");//设置主标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置Home按钮显示
        getSupportActionBar().setHomeButtonEnabled(true);//设置Home按钮可点击


        //获取传递过来的桥梁名称
        Intent intent = getIntent();
        // Null if the caller omitted the extra; the value is still sent unchanged as the request
        // parameter.
        String bridgeName = intent.getStringExtra("bridgeName");
        //获取桥梁详细信息
        getDetailBridgeInfo(bridgeName);
    }

    /**
     * 获取桥梁详细信息
     */
    private void getDetailBridgeInfo(String bridgeName) {
        // The request is tagged with this activity and sends the bridge name as a form parameter;
        // the result arrives later in the callback below, not as a return value, so nothing after
        // this call can use it.
        OkGo.post("http://203.0.113.10:9999/SeaProject/getBridgeInfo").tag(this)
                .params("bridgeName", bridgeName)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("BridgeDetailActivity", "桥梁详细信息请求成功--------------");
                        Log.d("BridgeDetailActivity", "返回的结果是--------------" + s);
                        //gson 解析
                        Gson gson = new Gson();
                        // Gson maps JSON keys onto DetailBridgeInfo by name; keys missing from the
                        // reply leave the matching values at their defaults rather than failing.
                        // An empty reply gives null and one that is not JSON throws: both leave
                        // the views as they are.
                        DetailBridgeInfo detailBridgeInfo = null;
                        try {
                            detailBridgeInfo = gson.fromJson(s, DetailBridgeInfo.class);
                        } catch (JsonSyntaxException e) {
                            Log.d("BridgeDetailActivity", "桥梁详细信息解析失败--------------" + e);
                        }
                        //展示数据
                        if (detailBridgeInfo != null) {
                            showInfo(detailBridgeInfo);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only logs; no view is updated, so the screen keeps whatever text the
                        // layout defined.
                        Log.d("BridgeDetailActivity", "桥梁详细信息请求网络失败--------------" + e);
                    }
                });

    }

    //展示数据
    private void showInfo(DetailBridgeInfo detailBridgeInfo) {
        // Every value is routed through MyTextUtils.textEmptyStateCovert before setText, so the
        // display rule for blank data lives in one place for all nineteen views.
        String bridgeName = detailBridgeInfo.getBridgeName();
        tvName.setText(MyTextUtils.textEmptyStateCovert(bridgeName));
        String bridge_address = detailBridgeInfo.getBridge_address();
        tvAddress.setText(MyTextUtils.textEmptyStateCovert(bridge_address));
        double lng = detailBridgeInfo.getLng();
        // The double becomes text by string concatenation, e.g. 121.5 becomes "121.5" and an unset
        // coordinate "0.0", so the converter never receives null for the two coordinates.
        tvLongtitude.setText(MyTextUtils.textEmptyStateCovert(lng + ""));
        double lat = detailBridgeInfo.getLat();
        tvLatitude.setText(MyTextUtils.textEmptyStateCovert(lat + ""));
        String bridge_type = detailBridgeInfo.getBridge_type();
        tvType.setText(MyTextUtils.textEmptyStateCovert(bridge_type));
        String hole_count = detailBridgeInfo.getHole_count();
        tvHole.setText(MyTextUtils.textEmptyStateCovert(hole_count));
        String pier_count = detailBridgeInfo.getPier_count();
        tvPier.setText(MyTextUtils.textEmptyStateCovert(pier_count));
        String max_waterlevel = detailBridgeInfo.getMax_waterlevel();
        tvWaterMax.setText(MyTextUtils.textEmptyStateCovert(max_waterlevel));
        String min_waterlevel = detailBridgeInfo.getMin_waterlevel();
        tvWaterMin.setText(MyTextUtils.textEmptyStateCovert(min_waterlevel));
        String net_height = detailBridgeInfo.getNet_height();
        tvHeight.setText(MyTextUtils.textEmptyStateCovert(net_height));
        String bridge_len = detailBridgeInfo.getBridge_len();
        tvLength.setText(MyTextUtils.textEmptyStateCovert(bridge_len));
        String build_time = detailBridgeInfo.getBuild_time();
        tvBuildTime.setText(MyTextUtils.textEmptyStateCovert(build_time));
        String use_year = detailBridgeInfo.getUse_year();
        tvYear.setText(MyTextUtils.textEmptyStateCovert(use_year));
        String use_state = detailBridgeInfo.getUse_state();
        tvState.setText(MyTextUtils.textEmptyStateCovert(use_state));
        String mgr_name = detailBridgeInfo.getMgr_name();
        tvCharge.setText(MyTextUtils.textEmptyStateCovert(mgr_name));
        String mgr_depart = detailBridgeInfo.getMgr_depart();
        tvUnit.setText(MyTextUtils.textEmptyStateCovert(mgr_depart));
        String mgr_phone = detailBridgeInfo.getMgr_phone();
        tvPhone.setText(MyTextUtils.textEmptyStateCovert(mgr_phone));
        String mgr_mobile = detailBridgeInfo.getMgr_mobile();
        tvMobile.setText(MyTextUtils.textEmptyStateCovert(mgr_mobile));
        String remark = detailBridgeInfo.getRemark();
        tvRemark.setText(MyTextUtils.textEmptyStateCovert(remark));
    }

    /**
     * 监听toolbar返回箭头
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen for the toolbar arrow; control still falls through to the
                // superclass, whose result is returned for every item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //统计时长
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics session covers only the time the
        // activity is in the foreground.
        MobclickAgent.onResume(this);       //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request if it is still running, so no reply reaches the closed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
