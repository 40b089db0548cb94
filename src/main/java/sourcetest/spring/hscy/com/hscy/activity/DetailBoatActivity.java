/*
 * Shows one vessel's details. onCreate reads cbsbh, time, lat, lng and heading from the launching
 * Intent, then intData posts cbsbh through OkGo. On success Gson parses the reply into
 * DetailShipInfo and showBoatInfos writes it into the bound TextViews. Position, heading and
 * update time come from the Intent; the other values come from the reply. Lengths pass through
 * unitConversion from centimetres to metres and weights get " t" appended. The request is tagged
 * with the activity so onDestroy can cancel it if it is still pending.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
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
import sourcetest.spring.hscy.com.hscy.bean.DetailShipInfo;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

public class DetailBoatActivity extends AppCompatActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_mmsi)
    TextView tvMmsi;
    @Bind(R.id.tv_lat)
    TextView tvLat;
    @Bind(R.id.tv_lng)
    TextView tvLng;
    @Bind(R.id.tv_angle)
    TextView tvAngle;
    @Bind(R.id.tv_breadth)
    TextView tvBreadth;
    @Bind(R.id.tv_long)
    TextView tvLong;
    @Bind(R.id.tv_max_weight)
    TextView tvMaxWeight;
    @Bind(R.id.tv_dead_weight)
    TextView tvDeadWeight;
    @Bind(R.id.tv_holding_weight)
    TextView tvHoldingWeight;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_depth)
    TextView tvDepth;
    @Bind(R.id.tv_action_bar)
    TextView tvActionBar;
    @Bind(R.id.tv_ship_name)
    TextView tvShipName;
    @Bind(R.id.tv_updata_time)
    TextView tvUpdataTime;
    /**
     * Vessel key taken from the Intent and sent as the only request parameter.
     */
    private String cbsbh;
    /**
     * Last parsed reply, replaced on each successful response.
     */
    private DetailShipInfo detailShipInfo;
    private String ship_type;
    private String dead_weight;
    private String width;
    private String replyCbsbh;
    private String length;
    private String cn_name;
    private String depth;
    private String en_name;
    private String telephone;
    private String ycjg;
    private String owner;
    private String mmsi;
    private String max_weight;
    private String holding_weight;
    private String time;
    /**
     * These default to 0.0 when the Intent lacks the extra, so a missing position is shown as 0.0.
     */
    private double lat;
    private double lng;
    private double heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_boat);
        // Must follow setContentView so the ids resolve against this layout.
        ButterKnife.bind(this);//绑定控件
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //获取船只的信息
        Intent intent = getIntent();
        cbsbh = intent.getStringExtra("cbsbh");
        time = intent.getStringExtra("time");
        lat = intent.getDoubleExtra("lat", 0.0);
        lng = intent.getDoubleExtra("lng", 0.0);
        heading = intent.getDoubleExtra("heading", 0.0);
        Log.d("DetailBoatActivity", "DetailBoatActivity收到的cbsbh参数为-----------------------" + cbsbh);
        Log.d("DetailBoatActivity", "DetailBoatActivity收到的heading参数为-----------------------" + heading);
        Log.d("DetailBoatActivity", "DetailBoatActivity收到的lat参数为-----------------------" + lat);
        Log.d("DetailBoatActivity", "DetailBoatActivity收到的lng参数为-----------------------" + lng);
        // Runs after binding, because the success callback writes straight into the bound views.
        intData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    private void intData() {
        // tag(this) lets cancelTag in onDestroy find this request.
        OkGo.post("http://203.0.113.10:9999/SeaProject/boatInfo")//
                .tag(this)//
                .params("cbsbh", cbsbh)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.d("DetailBoatActivity", "请求成功--------------");
                        Log.d("DetailBoatActivity", "返回的结果是--------------" + result);
                        Log.d("DetailBoatActivity", "返回的状态是--------------" + response.toString());

                        Gson gson = new Gson();
                        // Gson returns null for an empty body, and showBoatInfos then leaves every
                        // view unchanged.
                        detailShipInfo = gson.fromJson(result, DetailShipInfo.class);
                        showBoatInfos(detailShipInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("DetailBoatActivity", "请求网络失败--------------" + e);
                        Toast.makeText(getApplicationContext(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showBoatInfos(DetailShipInfo detailShipInfo) {
        // A null reply updates nothing and shows no toast, so the layout's default text stays.
        if (detailShipInfo != null) {
            ship_type = detailShipInfo.getShip_type();
            dead_weight = detailShipInfo.getDead_weight();
            width = detailShipInfo.getWidth();
            replyCbsbh = detailShipInfo.getCbsbh();
            length = detailShipInfo.getLength();
            cn_name = detailShipInfo.getCn_name();
            depth = detailShipInfo.getDepth();
            en_name = detailShipInfo.getEn_name();
            telephone = detailShipInfo.getTelephone();
            ycjg = detailShipInfo.getYcjg();
            owner = detailShipInfo.getOwner();
            mmsi = detailShipInfo.getMmsi();
            max_weight = detailShipInfo.getMax_weight();
            holding_weight = detailShipInfo.getHolding_weight();
            tvShipName.setText(MyTextUtils.textEmptyStateCovert(cn_name));
            tvName.setText(MyTextUtils.textEmptyStateCovert(owner));
            tvPhoneNumber.setText(MyTextUtils.textEmptyStateCovert(telephone));
            tvMmsi.setText(MyTextUtils.textEmptyStateCovert(mmsi));
            // Concatenation always gives non-empty text, e.g. lat 31.25 becomes "31.25".
            tvLat.setText(MyTextUtils.textEmptyStateCovert("" + lat));
            tvLng.setText(MyTextUtils.textEmptyStateCovert("" + lng));
            // Example: heading 45.0 is shown as "45.0°".
            tvAngle.setText(MyTextUtils.textEmptyStateCovert(heading + "°"));
            // Width, length and depth arrive in centimetres and are converted by unitConversion.
            tvBreadth.setText(unitConversion(width));
            tvLong.setText(unitConversion(length));
            // A null or empty weight is passed on unchanged, so no unit is added to it; "500"
            // becomes "500 t".
            tvMaxWeight.setText(MyTextUtils.textEmptyStateCovert(TextUtils.isEmpty(max_weight) ? max_weight : max_weight + " t"));
            tvDeadWeight.setText(MyTextUtils.textEmptyStateCovert(TextUtils.isEmpty(dead_weight) ? dead_weight : dead_weight + " t"));
            tvHoldingWeight.setText(MyTextUtils.textEmptyStateCovert(TextUtils.isEmpty(holding_weight) ? holding_weight : holding_weight + " t"));
            tvType.setText(MyTextUtils.textEmptyStateCovert(ship_type));
            tvDepth.setText(unitConversion(depth));
            // The update time comes from the Intent, not from the reply.
            tvUpdataTime.setText(MyTextUtils.textEmptyStateCovert(time));

        }

    }

    // 厘米转换为米
    public String unitConversion(String text) {
        // How it works: empty or null text gives "暂无信息". Otherwise the text must parse as a
        // double, which is divided by 100. For example "250" gives 2.5, which is returned as "2.5
        // m" with two spaces.
        String str = "";
        if (!TextUtils.isEmpty(text)) {
            // Double.valueOf accepts decimals, so "1234.5" becomes 12.345.
            double temp = Double.valueOf(text).doubleValue() / 100.0;
            str = "" + temp + "  m";
        } else {
            str = "暂无信息";
        }

        return str;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen to MobclickAgent, paired with the onPause call below.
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
        // Cancels the tagged request if it is still pending, so its callback does not write into
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
