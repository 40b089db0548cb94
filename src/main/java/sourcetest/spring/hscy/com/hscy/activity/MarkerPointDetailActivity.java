/*
 * Shows the details of one map marker point. onCreate binds the TextView fields, sets up the
 * toolbar back arrow and splits the "markPointInfo" intent extra into a title and a type.
 * getDetailMarkerPointInfo posts those two values to the server and parses the JSON reply with
 * Gson into a DetailMarkerPointInfo. showInfo then writes each of its fields into a TextView. A
 * failed request is only logged, so the fields keep whatever the layout shows.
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
import sourcetest.spring.hscy.com.hscy.bean.DetailMarkerPointInfo;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

/**
 * 标记点详细信息
 */
public class MarkerPointDetailActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields. They must not be private, because the
     * binder assigns them directly.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.tv_longtitude)
    TextView tvLongtitude;
    @Bind(R.id.tv_latitude)
    TextView tvLatitude;
    @Bind(R.id.tv_add_person)
    TextView tvAddPerson;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_add_date)
    TextView tvAddDate;
    @Bind(R.id.tv_guid)
    TextView tvGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_point_detail);
        // Must run after setContentView, because binding looks each id up in the inflated layout.
        // Every field is bound before the request is sent, so showInfo can write to them when the
        // reply arrives.
        ButterKnife.bind(this);

        //配置toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the getSupportActionBar calls below, which would otherwise get no
        // action bar to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");//设置主标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置Home按钮显示
        getSupportActionBar().setHomeButtonEnabled(true);//设置Home按钮可点击

        //获取传递过来的标记点信息，格式为 名称,类型
        Intent intent = getIntent();
        // The caller must supply this extra as "title,type" text.
        String markPointInfo = intent.getStringExtra("markPointInfo");
        // Example: "Buoy,Light" gives title "Buoy" and type "Light". "Buoy" or "Buoy," gives only
        // one element, because split drops trailing empty strings, so the type falls back to "".
        // Anything after a second comma is ignored.
        String[] split = markPointInfo.split(",");
        String markerTitle = split[0];
        String markerType = split.length > 1 ? split[1] : "";
        //获取标记点详细信息
        getDetailMarkerPointInfo(markerTitle, markerType);
    }

    /**
     * 获取标记点详细信息
     */
    private void getDetailMarkerPointInfo(String markerTitle, String markerType) {
        // Sends the title and type as form parameters. The request is tagged with this activity,
        // and its reply goes to the callback below.
        OkGo.post("http://203.0.113.10:9999/SeaProject/getLocationMarkerInfo").tag(this)
                .params("markerTitle", markerTitle)
                .params("markerType", markerType)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    // OkGo runs this on the main thread, so showInfo can update the views
                    // directly. A reply that is not valid JSON for DetailMarkerPointInfo makes
                    // Gson throw here.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("MarkerPointDetail", "标记点详细信息请求成功--------------");
                        Log.d("MarkerPointDetail", "返回的结果是--------------" + s);
                        //gson 解析
                        DetailMarkerPointInfo detailMarkerPointInfo = new Gson().fromJson(s, DetailMarkerPointInfo.class);
                        //展示数据
                        showInfo(detailMarkerPointInfo);
                    }

                    // Only logs the error. The screen shows no message and the fields stay
                    // unfilled.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("MarkerPointDetail", "标记点详细信息请求网络失败--------------" + e);
                    }
                });
    }

    //展示数据
    private void showInfo(DetailMarkerPointInfo detailMarkerPointInfo) {
        // Every value goes through MyTextUtils.textEmptyStateCovert before it is shown, so all
        // fields are handled the same way.
        tvName.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getMarkerTitle()));
        tvType.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getMarkerType()));
        tvDetails.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getDetails()));
        // Longitude and latitude are joined with "" to turn them into text before conversion and
        // display.
        tvLongtitude.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getLon() + ""));
        tvLatitude.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getLat() + ""));
        tvAddPerson.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getAddPerson()));
        tvUnit.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getAddUnit()));
        tvAddDate.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getAddDate()));
        tvGuid.setText(MyTextUtils.textEmptyStateCovert(detailMarkerPointInfo.getGuid()));
    }

    /**
     * 监听toolbar返回箭头
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and closes this screen. Every
        // item, this one included, is still passed on to super.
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
        // Pairs with MobclickAgent.onPause so the analytics can measure how long the page is in
        // the foreground. Both calls are needed.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
