/*
 * Shows one published message received through the Intent: sender, date, description, title, a
 * type label and a vertical list of pictures. A menu action lets the user dial or text the contact
 * number. onCreate reads the message bean and a type-code-to-label map from the Intent and sets up
 * the picture list with refresh turned off. It then hands the data to showInfo, which fills the
 * text views and builds the adapter from the comma-separated picture string. Analytics sessions
 * are opened in onResume and closed in onPause.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.PublishedMesInfo;

public class DetailPublishedMesActivity extends AppCompatActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_des_content)
    TextView tvDesContent;
    @Bind(R.id.pr_punished_mes_pic)
    PullLoadMoreRecyclerView prPunishedMesPic;
    private PublishedMesInfo publishedMesInfo;
    /**
     * Maps a message type code to the label shown in tvMesType. A code missing from the map gives
     * null text.
     */
    private HashMap<String, String> mesTypeMap;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_mes_type)
    TextView tvMesType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_published_mes);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Both extras are required: the log line below calls toString on the map, and showInfo and
        // the visibility check dereference the bean.
        publishedMesInfo = (PublishedMesInfo) getIntent().getSerializableExtra("mes_data");
        mesTypeMap = (HashMap<String, String>) getIntent().getSerializableExtra("mesTypeMap");
        Log.e("DetailPublishedMes","接受的mesTypeMap为----------------"+mesTypeMap.toString());
        // The picture list is a fixed list, so both pull-to-refresh and push-to-load-more are
        // disabled.
        prPunishedMesPic.setLinearLayout();
        prPunishedMesPic.setItemAnimator(new DefaultItemAnimator());
        prPunishedMesPic.setPullRefreshEnable(false);
        prPunishedMesPic.setPushRefreshEnable(false);
        // Must run after ButterKnife.bind and after both extras are read, because it writes to
        // bound views and reads mesTypeMap.
        showInfo(publishedMesInfo);
        // The list shows only if the raw string names a .jpg or .png file anywhere. For example,
        // "a.jpg,b.png" shows it, and "" hides it even though the adapter still gets one empty
        // entry.
        if (publishedMesInfo.getPictureString().contains(".jpg") || publishedMesInfo.getPictureString().contains(".png")) {
            prPunishedMesPic.setVisibility(View.VISIBLE);
        } else {
            prPunishedMesPic.setVisibility(View.GONE);
        }

    }

    //将信息显示
    private void showInfo(PublishedMesInfo publishedMesInfo) {
        // Splitting on commas gives one entry per picture file name. For example, "a.jpg,b.png"
        // becomes two rows, and an empty string becomes one empty entry.
        final String[] PicUrl = publishedMesInfo.getPictureString().split(",");
        tvName.setText(publishedMesInfo.getReleaseUser());
        tvDate.setText(publishedMesInfo.getReleaseDate());
        tvDesContent.setText(publishedMesInfo.getDetailedDescription());
        tvTitle.setText(publishedMesInfo.getMessageTitle());
        // The message type code is translated to its display label through the map passed in by
        // the caller.
        tvMesType.setText(mesTypeMap.get(publishedMesInfo.getMessageType()));
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(PicUrl);
        prPunishedMesPic.setAdapter(recyclerViewAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_publish_mes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
            // The call menu item opens the dialog that chooses between phone and SMS.
            case R.id.call:
                showFormDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //选择是打电话还是发短信的对话框
    private void showFormDialog() {
        // Inflates the two-option contact layout and attaches a click handler to each option. The
        // dialog is shown with a margin of 50 through the support fragment manager.
        NiceDialog.init().setLayoutId(R.layout.dialog_choice_contact_type).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in. It does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + publishedMesInfo.getLinkPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.tv_send_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The smsto URI addresses the contact number, and an empty sms_body leaves
                        // the message text for the user to write.
                        Uri smsToUri = Uri.parse("smsto:" + publishedMesInfo.getLinkPhone());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        intent.putExtra("sms_body", "");
                        startActivity(intent);
                    }
                });
            }
        }).setMargin(50).show(getSupportFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent can time each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //RecyclerView适配器
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        String[] PicUrl;

        public RecyclerViewAdapter(String[] picUrl) {
            PicUrl = picUrl;
            Log.e("DetailPublishedMes","发布的图片数量为----------------"+picUrl.length);
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_published_mes_pic, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, final int position) {
            // The row's URL is the server picture path followed by the file name at this position.
            // A failed load shows the no_pic drawable instead.
            Log.e("DetailPublishedMes","图片地址为----------------"+PicUrl[position]);
            Glide.with(DetailPublishedMesActivity.this)
                    .load("http://203.0.113.10:9999/pic/" + PicUrl[position])
                    .error(R.drawable.no_pic)
                    .into(holder.iv_item_pic);
        }

        @Override
        public int getItemCount() {
            // The count equals the split array length, so an empty picture string still yields one
            // row.
            return PicUrl.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_item_pic;

            public ViewHolder(View itemView) {
                super(itemView);
                // Looks up the row's ImageView once, when the holder is created, so binding does
                // not search the row again.
                iv_item_pic = (ImageView) itemView.findViewById(R.id.iv_item_pic);
            }
        }


    }
}
