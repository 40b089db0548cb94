/*
 * Lists the messages the current user has published and opens one for detail or deletion. onCreate
 * reads the account phone number from the "config" preferences and then starts two independent
 * requests. getMesType fills mesTypeMap with key-to-name message types. getMyPublishedMes fetches
 * this user's messages, shows either the list or a "no info" label, and sets a new
 * RecyclerViewAdapter. Tapping a row starts DetailMyPublishedMesActivity with request code 1. When
 * that screen returns RESULT_OK, onActivityResult fetches the list again.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.PublishedMesInfo;

/**
 * 我的发布：当前用户发布的信息列表
 */
public class MyPublishedMesActivity extends AppCompatActivity {

    private RecyclerView rv_my_published_mes;
    private TextView tv_no_info;
    /**
     * The account phone number taken from preferences key "acc". It is "" when no account is
     * stored, and it is the only filter sent to the server.
     */
    private String phoneNumber;
    /**
     * Message type key to display name. The map is created once in getMesType and filled when that
     * reply arrives.
     */
    private HashMap<String, String> mesTypeMap;
    /**
     * The most recently parsed reply from getMyPublishedMes. Each refresh replaces it.
     */
    private List<PublishedMesInfo> publishedMesInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_published_mes);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Must be read before getMyPublishedMes runs, because that request sends it as
        // "linkPhone".
        phoneNumber = mSharedPreferences.getString("acc", "");

        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        rv_my_published_mes = (RecyclerView) findViewById(R.id.rv_my_published_mes);
        // A vertical linear list with the default add and remove animations.
        rv_my_published_mes.setLayoutManager(new LinearLayoutManager(this));
        rv_my_published_mes.setItemAnimator(new DefaultItemAnimator());

        // Both requests are sent at once, and their replies can arrive in either order. Rows may
        // therefore appear before the type map is filled.
        getMesType();
        getMyPublishedMes();
    }

    /**
     * 获取我发布的信息
     */
    private void getMyPublishedMes() {
        // Posts the phone number and expects a JSON array of PublishedMesInfo objects in reply.
        OkGo.post("http://203.0.113.10:9999/SeaProject/getCYReleaseMessage")
                .tag(this)
                .params("linkPhone", phoneNumber)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("MyPublishedMesActivity", "获取我的发布请求成功--------------");
                        Log.d("MyPublishedMesActivity", "返回的结果是--------------" + s);
                        // The TypeToken keeps the generic List<PublishedMesInfo> type so Gson
                        // builds typed elements.
                        publishedMesInfoList = new Gson().fromJson(s, new TypeToken<List<PublishedMesInfo>>() {
                        }.getType());
                        // An empty list hides the RecyclerView and shows the "no info" label. A
                        // non-empty list does the reverse. Both branches set both views, so a
                        // refresh that goes from empty to non-empty or back always leaves a
                        // correct state.
                        if (publishedMesInfoList.size() == 0) {
                            tv_no_info.setVisibility(View.VISIBLE);
                            rv_my_published_mes.setVisibility(View.GONE);
                        } else {
                            tv_no_info.setVisibility(View.GONE);
                            rv_my_published_mes.setVisibility(View.VISIBLE);
                        }
                        // A fresh adapter is set on every fetch rather than updating the old one,
                        // so a refresh after a deletion shows only what the server now returns.
                        rv_my_published_mes.setAdapter(new RecyclerViewAdapter(publishedMesInfoList));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Unlike the type request, a failure here is shown to the user as a toast.
                        Toast.makeText(MyPublishedMesActivity.this, "获取我的发布失败，请重试！", Toast.LENGTH_SHORT).show();
                        Log.d("MyPublishedMesActivity", "获取我的发布请求网络失败--------------" + e);
                    }
                });
    }

    /**
     * 获取信息类型，key对应类型名称
     */
    private void getMesType() {
        // The map is created before the request is sent, so it is never null when a row is
        // clicked. It is empty until the reply arrives.
        mesTypeMap = new HashMap<String, String>();
        OkGo.get("http://203.0.113.10:9999/SeaProject/getWordTableData")
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("MyPublishedMesActivity", "获取发布信息类型请求成功--------------");
                        Log.d("MyPublishedMesActivity", "返回的结果是--------------" + s);
                        try {
                            // The reply must be a JSON array of objects, each with "key" and
                            // "value" strings. A repeated key keeps the value that comes last.
                            JSONArray typeArray = new JSONArray(s);
                            for (int i = 0; i < typeArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) typeArray.get(i);
                                mesTypeMap.put(jsonObject.getString("key"), jsonObject.getString("value"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed. Entries parsed before the error
                            // stay in the map.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("MyPublishedMesActivity", "获取发布信息类型请求网络失败--------------" + e);
                    }
                });
    }

    //删除信息后返回时刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when a row is clicked. RESULT_OK from the detail screen
        // triggers a refetch, while cancelling or going back does not.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getMyPublishedMes();
        }
    }

    /**
     * 我的发布列表适配器
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        /**
         * The list given by the caller. It is the same list object the activity parsed, not a
         * copy.
         */
        List<PublishedMesInfo> publishedMesInfoList;

        public RecyclerViewAdapter(List<PublishedMesInfo> publishedMesInfoList) {
            this.publishedMesInfoList = publishedMesInfoList;
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_recycler_published_mes, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_mes_icon;
            TextView tv_mes_title;
            TextView tv_mes_date;
            TextView tv_mes_persion;
            LinearLayout ll_item_rv_mes;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_mes_icon = (ImageView) itemView.findViewById(R.id.iv_mes_icon);
                tv_mes_title = (TextView) itemView.findViewById(R.id.tv_mes_title);
                tv_mes_date = (TextView) itemView.findViewById(R.id.tv_mes_date);
                tv_mes_persion = (TextView) itemView.findViewById(R.id.tv_mes_persion);
                ll_item_rv_mes = (LinearLayout) itemView.findViewById(R.id.ll_item_rv_mes);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, final int position) {
            //只显示第一张图片
            String[] split = publishedMesInfoList.get(position).getPictureString().split(",");
            // The image is centre-cropped and then given rounded corners of radius 13 with no
            // margin on all four corners. If loading fails, no_pic is shown instead.
            Glide.with(MyPublishedMesActivity.this).load("http://203.0.113.10:9999/pic/" + split[0])
                    .bitmapTransform(new CenterCrop(MyPublishedMesActivity.this),
                            new RoundedCornersTransformation(MyPublishedMesActivity.this, 13, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .error(R.drawable.no_pic)
                    .into(holder.iv_mes_icon);
            holder.tv_mes_title.setText(publishedMesInfoList.get(position).getMessageTitle());
            holder.tv_mes_date.setText(publishedMesInfoList.get(position).getReleaseDate());
            holder.tv_mes_persion.setText(publishedMesInfoList.get(position).getReleaseUser());
            // The click handler uses the position captured at bind time to pick the row's data.
            holder.ll_item_rv_mes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = new Intent(MyPublishedMesActivity.this, DetailMyPublishedMesActivity.class);
                    // PublishedMesInfo is passed as an extra, so it must be Serializable or
                    // Parcelable. The shared type map goes with it, holding whatever entries have
                    // arrived by the time of the click.
                    detailIntent.putExtra("mes_data", publishedMesInfoList.get(position));
                    detailIntent.putExtra("mesTypeMap", mesTypeMap);
                    //删除成功后返回RESULT_OK
                    startActivityForResult(detailIntent, 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per published message, with no header or footer rows.
            return publishedMesInfoList.size();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow closes the list.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //统计时长
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so the analytics can measure time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
