/*
 * Shows the pushed messages for the current ship within a date range. onCreate sets the range to
 * the last 30 days, and onCreateView binds the views and starts in the no-information state. The
 * two date fields open DatePickActivity with request code 1 or 2, and onActivityResult uses that
 * code to decide whether startTime or endTime is replaced. The search icon posts both dates and
 * the ship id, then fills the list through SimplePushAdaptor with the results in reverse order. A
 * row tap hands that row's bean to PushMessageActivity, and onDestroyView unbinds the views and
 * cancels requests tagged with this fragment.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.DatePickActivity;
import sourcetest.spring.hscy.com.hscy.activity.PushMessageActivity;
import sourcetest.spring.hscy.com.hscy.bean.HistoryPushMessages;
import sourcetest.spring.hscy.com.hscy.utils.DialogUtils;

public class HelpPushFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.iv_date_search)
    ImageView ivDateSearch;
    @Bind(R.id.lv_punish)
    ListView lvPunish;
    @Bind(R.id.tv_no_info)
    TextView tvNoInfo;
    /**
     * Starts true for each new instance, so only a repeat onCreate on the same instance runs the
     * query straight away.
     */
    private Boolean isFirstIn = true;//省的第一次进入多执行的控件
    private String year;
    private String month;
    private String day;
    private String startTime;
    private String endTime;
    private String systemCurrrentTime;
    private String systemLastCurrrentTime;
    /**
     * Records the size of the last successful result; nothing else in this class reads it.
     */
    private int pushMessagesSizes;
    private ProgressDialog progressDialog;

    /**
     * Null until a query succeeds. After that it is the same reversed list object the adapter
     * displays, so row positions index it directly.
     */
    private List<HistoryPushMessages.ELECMSGRESULTBean> pushMessageList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default range must be set here, before onCreateView copies startTime and endTime
        // into the date fields.
        achieveCurrentTime();//每次启动获取当前时间
        //第一次进入不查询，之后再创建时直接查询
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            iniData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.fragment_help_push, null);
        ButterKnife.bind(this, inflate);
        ivDateSearch.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        lvPunish.setOnItemClickListener(this);

        tvStartDate.setText(startTime);
        tvEndDate.setText(endTime);
        //无信息和有信息一开始是替换显示
        tvNoInfo.setVisibility(View.VISIBLE);
        lvPunish.setVisibility(View.GONE);
        return inflate;
    }

    //获取目前的时间
    private void achieveCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        //默认查询最近30天
        long lastTimeMillis = currentTimeMillis - Long.parseLong("2592000000");

        //用SimpleDateFormat类格式化日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        Date currentDate = new Date(currentTimeMillis);
        systemCurrrentTime = format.format(currentDate);
        Date lastDate = new Date(lastTimeMillis);
        systemLastCurrrentTime = format.format(lastDate);
        Log.e("DataPunishSimple", "SimpleDateFormat时间为=----------------" + systemCurrrentTime);
        //设置开始时间和截止的默认
        startTime = systemLastCurrrentTime;
        endTime = systemCurrrentTime;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("HelpPushFragment", "HelpPushFragment被销毁了----------------");
    }

    //按钮相应的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //开始日期
            case R.id.tv_start_date:
                //跳转到日期选择界面，选中后在回调中接收到参数的时候改变要上传的startTime的数据
                Intent start_date_intent = new Intent(mFragContext, DatePickActivity.class);
                // Request code 1 makes onActivityResult write the picked date into startTime.
                startActivityForResult(start_date_intent, 1);
                break;
            //结束日期
            case R.id.tv_end_date:
                //跳转到日期选择界面，选中后在回调中接收到参数的时候改变要上传的endTime的数据
                Intent end_date_intent = new Intent(mFragContext, DatePickActivity.class);
                // Request code 2 routes the picked date to endTime instead.
                startActivityForResult(end_date_intent, 2);
                break;
            case R.id.iv_date_search:
                //重新上加载下列表
                iniData();
                break;
            default:
                break;
        }
    }

    //查询的方法（或者说初始化数据）
    private void iniData() {
        // The dialog reference is kept so that both onSuccess and onError can cancel it.
        progressDialog = DialogUtils.showProgressDialog(getActivity(), "查询中……", true);
        //联网查询数据
        OkGo.post("http://203.0.113.1:9999/SeaProject/getPushMsg")
                .tag(this)
                .params("beginTime", startTime)
                .params("endTime", endTime)
                .params("shipId", mainActivity.ship_id)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("HelpPushFragment", "请求成功--------------");
                        Log.d("HelpPushFragment", "返回的结果是--------------" + s);
                        progressDialog.cancel();
                        // An empty body (Gson returns null) or a missing list field counts as no
                        // messages.
                        HistoryPushMessages historyPushMessages = new Gson().fromJson(s, HistoryPushMessages.class);
                        pushMessageList = historyPushMessages == null ? null : historyPushMessages.getELEC_MSG_RESULT();
                        if (pushMessageList == null) {
                            pushMessageList = new ArrayList<>();
                        }
                        pushMessagesSizes = pushMessageList.size();
                        //反转列表顺序
                        Collections.reverse(pushMessageList);

                        Log.d("HelpPushFragment", "返回的结果是数量为--------------" + pushMessagesSizes);
                        progressDialog.cancel();
                        //显示逻辑判断 是否显示无信息还是显示列表
                        if (pushMessageList.size() == 0) {
                            tvNoInfo.setVisibility(View.VISIBLE);
                            lvPunish.setVisibility(View.GONE);
                        } else {
                            tvNoInfo.setVisibility(View.GONE);
                            lvPunish.setVisibility(View.VISIBLE);
                            lvPunish.setAdapter(new SimplePushAdaptor(pushMessageList));
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.cancel();
                        //网络请求不到数据（一般是网络问题）显示无信息或者给予提示（无网络）
                        Toast.makeText(mFragContext, "获取历史推送失败，请重试", Toast.LENGTH_SHORT).show();
                        // A failed request shows the empty state but leaves pushMessageList
                        // holding whatever the last successful query returned.
                        tvNoInfo.setVisibility(View.VISIBLE);
                        lvPunish.setVisibility(View.GONE);
                        Log.d("HelpPushFragment", "请求网络失败--------------" + e);
                    }
                });
    }

    //点击列表条目的跳转事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent pushMessageIntent = new Intent(mFragContext, PushMessageActivity.class);
        // Before any successful query the list is null, so a tap does nothing.
        if (pushMessageList != null) {
            //设置要传递的对象
            HistoryPushMessages.ELECMSGRESULTBean pushMeaages = pushMessageList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pushMeaages", pushMeaages);
            pushMessageIntent.putExtras(bundle);
            //跳转到新的界面
            startActivity(pushMessageIntent);
        }
    }


    /**
     * Presents a list of beans in the order it receives them, with one row per element. Each row
     * shows the send time and the rule type.
     */
    public class SimplePushAdaptor extends BaseAdapter {

        private List<HistoryPushMessages.ELECMSGRESULTBean> mELEbeans;

        SimplePushAdaptor(List<HistoryPushMessages.ELECMSGRESULTBean> ELECMSGRESULTBeans) {
            // Keeps the caller's list reference rather than a copy, so later changes to that list
            // show up on the next redraw.
            this.mELEbeans = ELECMSGRESULTBeans;
        }

        //List集合有多少个元素，有多少个item
        @Override
        public int getCount() {
            return mELEbeans.size();
        }

        @Override
        public HistoryPushMessages.ELECMSGRESULTBean getItem(int position) {
            return mELEbeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            //View重用
            if (convertView == null) {
                //加载布局
                convertView = View.inflate(mFragContext, R.layout.item_help_push, null);
                //创建ViewHolder类，将findViewById放到这里做，方便方法和属性的调用
                holder = new ViewHolder();
                //得控件
                holder.push_time = (TextView) convertView.findViewById(R.id.tv_push_time);
                holder.alert_type = (TextView) convertView.findViewById(R.id.tv_alert_type);
                //将viewHolder绑定到convertView上
                convertView.setTag(holder);
            } else {
                //得到缓存的viewHolder
                holder = (ViewHolder) convertView.getTag();
            }

            //得到数据给控件赋值
            holder.push_time.setText(getItem(position).getSEND_TIME());
            holder.alert_type.setText(getItem(position).getRULE_TYPE());
            return convertView;
        }
    }

    /**
     * Caches the two text views of one row so that recycled rows skip the lookups.
     */
    public class ViewHolder {
        public TextView push_time;
        public TextView alert_type;
    }


    //在ActivityResult()中获得DatePickActivity传过来的数据，在接收其点击了date的时候，改变日期Date的变量以及textview的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK, such as the picker being cancelled, leave both dates
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Missing extras default to 0, which after padding gives "00".
            int yearInt = data.getIntExtra("year", 0);
            int monthInt = data.getIntExtra("month", 0);
            int dayOfMonth = data.getIntExtra("dayOfMonth", 0);
            // The year is used unpadded. The month and day are used as delivered, with no range
            // check.
            year = String.valueOf(yearInt);

            // Zero-padding keeps the yyyy-MM-dd layout: month 3 becomes "03", while 12 stays "12".
            if (monthInt < 10) {//小于10时前面补0
                month = "0" + monthInt;
            } else {
                month = String.valueOf(monthInt);
            }

            if (dayOfMonth < 10) {//小于10时前面补0
                day = "0" + dayOfMonth;
            } else {
                day = String.valueOf(dayOfMonth);
            }
            //设置开始时间，1表示开始时间
            startTime = year + "-" + month + "-" + day;
            tvStartDate.setText(startTime);
            Log.d("HelpPushFragment", "接收到的开始日期为" + startTime);
        }
        // Same construction as the start-date branch, but the result is stored in endTime and
        // tvEndDate. The two dates are not checked against each other.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            int yearInt = data.getIntExtra("year", 0);
            int monthInt = data.getIntExtra("month", 0);
            int dayOfMonth = data.getIntExtra("dayOfMonth", 0);
            year = String.valueOf(yearInt);

            if (monthInt < 10) {//小于10时前面补0
                month = "0" + monthInt;
            } else {
                month = String.valueOf(monthInt);
            }

            if (dayOfMonth < 10) {//小于10时前面补0
                day = "0" + dayOfMonth;
            } else {
                day = String.valueOf(dayOfMonth);
            }
            //设置结束时间，2表示结束时间
            endTime = year + "-" + month + "-" + day;
            tvEndDate.setText(endTime);
            Log.d("HelpPushFragment", "接收到的结束日期为" + endTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so a request still open is cancelled.
        ButterKnife.unbind(this);
        // Matches the tag(this) set in iniData, so any of its callbacks still pending are dropped.
        OkGo.getInstance().cancelTag(this);
    }
}
