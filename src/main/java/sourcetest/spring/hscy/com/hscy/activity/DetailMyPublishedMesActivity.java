/*
 * Displays one message the user published and lets them delete it. onCreate takes the
 * PublishedMesInfo and a map from type code to label out of the intent, and reads the stored phone
 * number from the config preferences. showInfo then fills the text views and a picture list whose
 * items are file names split from a comma-separated string. The delete menu item opens a
 * confirmation dialog, and its positive button posts the guid and phone number to the server. On a
 * true state the screen returns RESULT_OK and closes; otherwise a toast asks the user to retry.
 * The inner adapter loads each picture with Glide.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.PublishedMesInfo;
import sourcetest.spring.hscy.com.hscy.bean.UploadDeleteMesInfo;

public class DetailMyPublishedMesActivity extends AppCompatActivity{
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_des_content)
    TextView tvDesContent;
    @Bind(R.id.pr_punished_mes_pic)
    PullLoadMoreRecyclerView prPunishedMesPic;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_mes_type)
    TextView tvMesType;
    /**
     * Set once in onCreate from the "mes_data" extra and read by showInfo and the delete request,
     * so the launching intent must supply it.
     */
    private PublishedMesInfo publishedMesInfo;
    /**
     * Maps a message type code to the label shown in tvMesType; a code not in the map gives null,
     * which the TextView shows as empty text.
     */
    private HashMap<String, String> mesTypeMap;
    private SharedPreferences mSharedPreferences;
    /**
     * Value stored under "acc" in the config preferences, or empty when none was saved; it is sent
     * as linkPhone with the delete request.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail_published_mes);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //取出以前界面传递的数据
        publishedMesInfo = (PublishedMesInfo) getIntent().getSerializableExtra("mes_data");
        mesTypeMap = (HashMap<String, String>) getIntent().getSerializableExtra("mesTypeMap");
        //获取本地存储的联系电话，用于上传删除信息进行校验
        mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        phoneNumber = mSharedPreferences.getString("acc", "");

        // mesTypeMap must be present in the intent, because toString is called on it here and
        // showInfo reads from it.
        Log.e("DetailPublishedMes","接受的mesTypeMap为----------------" + mesTypeMap.toString());

        // Vertical list with pull-refresh and load-more both turned off, so it only shows the
        // fixed picture set.
        prPunishedMesPic.setLinearLayout();
        prPunishedMesPic.setItemAnimator(new DefaultItemAnimator());
        prPunishedMesPic.setPullRefreshEnable(false);
        prPunishedMesPic.setPushRefreshEnable(false);

        showInfo(publishedMesInfo);

        // An empty picture string still splits into one empty name, so the list would show a
        // single no_pic item. The list is hidden unless a .jpg or .png name appears. For example,
        // "a.jpg,b.png" keeps two items visible, while "" hides the list.
        if (!publishedMesInfo.getPictureString().contains(".jpg")
                && !publishedMesInfo.getPictureString().contains(".png")){
            prPunishedMesPic.setVisibility(View.GONE);
        }else{
            prPunishedMesPic.setVisibility(View.VISIBLE);
        }

    }

    private void showInfo(PublishedMesInfo publishedMesInfo) {
       //图片URL数组
        String[] PicUrl = publishedMesInfo.getPictureString().split(",");

        tvName.setText(publishedMesInfo.getReleaseUser());
        tvDate.setText(publishedMesInfo.getReleaseDate());
        tvDesContent.setText(publishedMesInfo.getDetailedDescription());
        tvTitle.setText(publishedMesInfo.getMessageTitle());
        tvMesType.setText(mesTypeMap.get(publishedMesInfo.getMessageType()));

        //显示发布的图片列表
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(PicUrl);
        prPunishedMesPic.setAdapter(recyclerViewAdapter);
    }


    //携带有菜单按钮
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the menu holding it_delete, which is handled below; returning true makes the menu
        // appear.
        getMenuInflater().inflate(R.menu.menu_activity_my_publish_mes, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Delete only opens the confirmation; nothing is sent until its positive button is
            // pressed.
            case R.id.it_delete:
                popupDeleteDialog();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *弹出是否删除的提示框
     */
    private void popupDeleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除该帖子？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Sole path to the delete request.
                uploadeDeleteMes();

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // The negative button has no action; the builder's dialog dismisses itself on any
            // button click.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns null until the dialog is shown, because the buttons are created then,
        // so recolouring must come after show.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#11BBD2"));
    }

    /**
     * 上传删除信息到服务器
     */
    private void uploadeDeleteMes() {
        Log.d("DetailMyPublishedMes", "guid为--------------" + publishedMesInfo.getGuid() );
        // Only onSuccess with a true state closes the screen; a network error asks the user to
        // retry and the screen stays open for another try.
        OkGo.post("http://203.0.113.10:9999/SeaProject/deleteReleaseMessage").tag(this)
                .cacheKey("cacheKey")
                .params("guid", publishedMesInfo.getGuid())//记录guid
                .params("linkPhone", phoneNumber)//发布帖子的联系电话
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DetailMyPublishedMes", "获取删除信息请求成功--------------");
                        Log.d("DetailMyPublishedMes", "返回的结果是--------------" + s);

                        // Gson throws here on a body that is not valid JSON for
                        // UploadDeleteMesInfo.
                        UploadDeleteMesInfo uploadDeleteMesInfo = new Gson().fromJson(s, UploadDeleteMesInfo.class);
                        if (uploadDeleteMesInfo.isState()){
                            Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();

                            // Returns the original intent with RESULT_OK so a caller that started
                            // this screen for a result can tell the delete succeeded; finish then
                            // closes the screen.
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }else{
                            Toast.makeText(getApplicationContext(), "删除失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("DetailMyPublishedMes", "获取删除信息请求网络失败--------------" + e);
                        Toast.makeText(getApplicationContext(), "删除失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Inner, non-static class so Glide can tie each load to the outer activity's lifecycle; the
     * item count equals the number of split names, including a single empty one.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        String[] PicUrl;

        public RecyclerViewAdapter(String[] PicUrl ){
            this.PicUrl  = PicUrl;

            Log.e("DetailPublishedMes","发布的图片数量为----------------" + PicUrl.length);

        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_published_mes_pic, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            // Each name is appended to the server picture path, and a failed load shows no_pic
            // instead. into also cancels any earlier load for a recycled view, so rows never show
            // a stale image.
            Log.e("DetailPublishedMes","图片地址为----------------" + PicUrl[position]);
            // 使用Glide图片加载框架加载网络图片
            Glide
                    .with(DetailMyPublishedMesActivity.this)		// 管理生命周期，并于Activity生命周期绑定
                    .load("http://203.0.113.10:9999/pic/" + PicUrl[position])
                    .error(R.drawable.no_pic)
                    .into(viewHolder.iv_item_pic);	// 设置ImageView



        }

        @Override
        public int getItemCount() {
            // Fixed at construction; the array is never changed afterwards.
            return PicUrl.length;
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_item_pic;
            public ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per inflated row and kept for reuse when the row is recycled.
                iv_item_pic =  (ImageView)itemView.findViewById(R.id.iv_item_pic);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so timing covers only the time this screen is in
        // front.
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
        // Cancels a delete still running, so its reply never reaches the closed screen.
        OkGo.getInstance().cancelTag(this);
    }

}
