/*
 * Shows the details of one camera. onCreate binds the views, sets up a toolbar with a back arrow,
 * reads the camera name passed in the launching Intent and posts it to the server. The JSON reply
 * is parsed into a DetailCameraInfo, and showInfo writes each field into its TextView. Network
 * failures are only logged, so the views keep whatever text they had. Umeng session timing starts
 * and stops with the activity's resume and pause.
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
import sourcetest.spring.hscy.com.hscy.bean.DetailCameraInfo;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

/**
 * 摄像头详细信息
 */
public class CameraDetailActivity extends AppCompatActivity {

    /**
     * Assigned by CameraDetailActivity$$ViewBinder when ButterKnife.bind runs; that is why these
     * fields are not private.
     */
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
    @Bind(R.id.tv_pitch)
    TextView tvPitch;
    @Bind(R.id.tv_tilt)
    TextView tvTilt;
    @Bind(R.id.tv_northangle)
    TextView tvNorthangle;
    @Bind(R.id.tv_kmdata)
    TextView tvKmdata;
    @Bind(R.id.tv_ip_addr)
    TextView tvIpAddr;
    @Bind(R.id.tv_build_factory)
    TextView tvBuildFactory;
    @Bind(R.id.tv_expire_date)
    TextView tvExpireDate;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_detail);
        // Must follow setContentView, because binding looks the ids up in the views the layout has
        // just created.
        ButterKnife.bind(this);

        //配置toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title stops the toolbar from showing its default title text.
        getSupportActionBar().setTitle("");//设置主标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置Home按钮显示
        getSupportActionBar().setHomeButtonEnabled(true);//设置Home按钮可点击

        //获取传递过来的摄像头名称
        Intent intent = getIntent();
        // Null when the caller sent no "cameraName" extra; the value is passed on unchanged as the
        // request parameter.
        String cameraName = intent.getStringExtra("cameraName");
        //获取摄像头详细信息
        getDetailCameraInfo(cameraName);
    }

    /**
     * 获取摄像头详细信息
     */
    private void getDetailCameraInfo(String cameraName) {
        // The request is tagged with this activity and uses the same "cacheKey" string as the
        // other screens' requests. The callback runs after onCreate has returned, so the views
        // show their layout text until a reply arrives.
        OkGo.post("http://203.0.113.10:9999/SeaProject/getCameraInfo").tag(this)
                .params("cameraName", cameraName)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    // OkGo delivers this on the main thread with the raw response body, which is
                    // why showInfo can update the views directly.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("CameraDetailActivity", "摄像头详细信息请求成功--------------");
                        Log.d("CameraDetailActivity", "返回的结果是--------------" + s);
                        //gson 解析
                        DetailCameraInfo detailCameraInfo = new Gson().fromJson(s, DetailCameraInfo.class);
                        //展示数据
                        showInfo(detailCameraInfo);
                    }

                    // Only logs the error; the user sees no message and the views are left
                    // unchanged.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("CameraDetailActivity", "摄像头详细信息请求网络失败--------------" + e);
                    }
                });
    }

    //展示数据
    private void showInfo(DetailCameraInfo detailCameraInfo) {
        // Every value goes through MyTextUtils.textEmptyStateCovert before it is shown, so the
        // displayed text is whatever that helper makes of a missing or empty value.
        tvName.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getCameraName()));
        tvAddress.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getCamera_address()));
        // Longitude and latitude are turned into strings by concatenating an empty string, because
        // the helper is called with text.
        tvLongtitude.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getLng() + ""));
        tvLatitude.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getLat() + ""));
        tvType.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getCamera_type()));
        tvPitch.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getPitch()));
        tvTilt.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getTilt()));
        tvNorthangle.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getNorthangle()));
        tvKmdata.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getKmdata()));
        tvIpAddr.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getIp_addr()));
        tvBuildFactory.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getBuild_factory()));
        tvExpireDate.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getExpire_date()));
        tvRemark.setText(MyTextUtils.textEmptyStateCovert(detailCameraInfo.getRemark()));
    }

    /**
     * 监听toolbar返回箭头
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled; finish() closes the screen, and the item still
        // goes on to the superclass.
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
        // Paired with MobclickAgent.onPause below so Umeng can time how long the screen is in
        // front; both are called after the matching super call.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
