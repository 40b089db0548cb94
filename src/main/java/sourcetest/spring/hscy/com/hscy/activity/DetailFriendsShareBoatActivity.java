/*
 * Shows one ship's details. onCreate reads the cbsbh extra, binds the layout's text views, then
 * intData posts cbsbh to the ship-info endpoint. The JSON reply is parsed by Gson into a
 * DetailShipInfo and passed to showBoatInfos. That method copies each value into a field and
 * writes it to its view. Plain text goes through MyTextUtils.textEmptyStateCovert and sizes go
 * through unitConversion. The views must be bound before any reply can arrive, and the order of
 * calls in onCreate ensures this. The toolbar's up button closes the screen, and onResume and
 * onPause report visible time to MobclickAgent.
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

public class DetailFriendsShareBoatActivity extends AppCompatActivity {
    @Bind(R.id.tv_Shipname)
    TextView tvShipname;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_mmsi)
    TextView tvMmsi;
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
    /**
     * Request key taken from the launching intent; it is the only parameter of the ship-info
     * request.
     */
    private String cbsbh;
    /**
     * Last parsed reply; the string fields below hold copies of its values and are filled only by
     * showBoatInfos.
     */
    private DetailShipInfo detailShipInfo;
    private String ship_type;
    private String dead_weight;
    private String width;
    private String length;
    private String cn_name;
    private String depth;
    private String telephone;
    private String owner;
    private String mmsi;
    private String max_weight;
    private String holding_weight;
    private String shipId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_share_detail_boat);
        // Binding must follow setContentView because the finder searches the content view just
        // set; an ID missing from the layout fails here.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // getSupportActionBar returns the toolbar only after it is installed as the action bar, so
        // the three calls below depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // Shows the up arrow, whose clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Intent intent = getIntent();
        cbsbh = intent.getStringExtra("cbsbh");
        shipId = intent.getStringExtra("shipId");
        Log.d("DetailFriendsShareBoat", "DetailFriendsShareBoatActivity收到的cbsbh参数为-----------------------" + cbsbh);
        // The request starts last, after binding, so the reply always finds the views ready.
        intData();
    }
    //响应ToolBar菜单按钮的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen for the up arrow; the event still goes on to the superclass
                // afterwards.
                finish();
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts cbsbh as a form parameter and renders the reply. Nothing is retried; a network error
     * shows a toast and the views keep their layout text. Tagging with this activity groups the
     * request under it so that onDestroy cancels it.
     */
    private void intData() {
        OkGo.post("http://203.0.113.10:9999/SeaProject/boatInfo").tag(this)
                .params("cbsbh", cbsbh)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DetailFriendsShareBoat", "请求成功--------------");
                        Log.d("DetailFriendsShareBoat", "返回的结果是--------------" + s);
                        Log.d("DetailFriendsShareBoat", "返回的状态是--------------" + response.toString());


                        // The whole body is parsed as one DetailShipInfo; a body that is not valid
                        // JSON for that type makes Gson throw here, before anything is shown.
                        detailShipInfo = new Gson().fromJson(s, DetailShipInfo.class);
                        showBoatInfos(detailShipInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("DetailFriendsShareBoat", "请求网络失败--------------" + e);
                        Toast.makeText(getApplicationContext(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showBoatInfos(DetailShipInfo detailShipInfo) {
        // A null reply skips every update, leaving the views as laid out.
        if (detailShipInfo != null) {
            ship_type = detailShipInfo.getShip_type();
            dead_weight = detailShipInfo.getDead_weight();
            width = detailShipInfo.getWidth();
            length = detailShipInfo.getLength();
            cn_name = detailShipInfo.getCn_name();
            depth = detailShipInfo.getDepth();
            telephone = detailShipInfo.getTelephone();
            owner = detailShipInfo.getOwner();
            mmsi = detailShipInfo.getMmsi();
            max_weight = detailShipInfo.getMax_weight();
            holding_weight = detailShipInfo.getHolding_weight();

            tvShipname.setText(MyTextUtils.textEmptyStateCovert(cn_name));
            tvName.setText(MyTextUtils.textEmptyStateCovert(owner));
            tvPhoneNumber.setText(MyTextUtils.textEmptyStateCovert(telephone));
            tvMmsi.setText(MyTextUtils.textEmptyStateCovert(mmsi));
            // Width, length and depth go through unitConversion rather than the empty-text helper,
            // so they get that method's fallback text and metre suffix.
            tvBreadth.setText(unitConversion(width));
            tvLong.setText(unitConversion(length));
            // The tonne suffix is joined onto a value that is there; a missing one goes to the
            // helper as it is and gets its fallback text.
            tvMaxWeight.setText(MyTextUtils.textEmptyStateCovert(TextUtils.isEmpty(max_weight) ? max_weight : max_weight + " t"));
            tvDeadWeight.setText(MyTextUtils.textEmptyStateCovert(TextUtils.isEmpty(dead_weight) ? dead_weight : dead_weight + " t"));
            tvHoldingWeight.setText(MyTextUtils.textEmptyStateCovert(TextUtils.isEmpty(holding_weight) ? holding_weight : holding_weight + " t"));
            tvType.setText(MyTextUtils.textEmptyStateCovert(ship_type));
            tvDepth.setText(unitConversion(depth));

        }
    }

    /**
     * 参数转换
     */
    public String unitConversion(String text){
        // Divides the raw value by 100 and appends the metre suffix; for example "1250" gives 12.5
        // followed by "  m". Null or empty input returns the fixed no-information text, and
        // non-numeric text makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(text)){
            return Double.valueOf(text) / 100 + "  m";
        }else{
            return "暂无信息";
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics session covers only the time this
        // screen is in front.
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
        OkGo.getInstance().cancelTag(this);
    }

}
