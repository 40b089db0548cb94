/*
 * Lets the user pick a start and end date, posts that range to a server, and lists the returned
 * punishment records, opening a detail screen when a row is tapped. onCreate sets a default range
 * of the last 30 days in startTime and endTime. onCreateView shows those dates, and
 * onActivityResult replaces them with dates picked in DatePickActivity. Tapping the search icon
 * runs iniData, whose callback reverses the parsed list, keeps it in punishStrictList and binds it
 * to StrictPunishAdaptor. onResume and onItemClick read that same list. Requests are tagged with
 * the fragment so onDestroyView can cancel them.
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.DatePickActivity;
import sourcetest.spring.hscy.com.hscy.activity.PunishStrictActivity;
import sourcetest.spring.hscy.com.hscy.bean.PunishStrictInfo;
import sourcetest.spring.hscy.com.hscy.utils.DialogUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class DataPunishStrictFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView tvStartDate;
    private TextView tvEndDate;
    private ImageView ivDateSearch;
    /**
     * Dates in yyyy-MM-dd form, sent as beginTime and endTime; set first by achieveCurrentTime and
     * then by onActivityResult.
     */
    private String startTime;
    private String endTime;
    private ListView lvPunish;
    private int punishStrictInfoSize;
    private String year;
    private String month;
    private String day;
    private PunishStrictInfo punishStrictInfo;
    /**
     * Holds the last non-null result in reversed order; the adapter, onResume and onItemClick all
     * index this same object.
     */
    private List<PunishStrictInfo.ShipXZCFMsgModelBean> punishStrictList;
    private String systemCurrrentTime;

    private int punishSimpleInfoSize;
    private TextView no_info;
    private String systemLastCurrrentTime;
    private ProgressDialog progressDialog;
    private Boolean isFirstIn = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取当前时间,并向前推30天
        achieveCurrentTime();
        //第一次进入不刷新
        if(isFirstIn){
            isFirstIn=false;
        }else{
            // 之后再创建时执行刷新操作
            iniData();
        }

    }

    /**
     * 获取当前时间,并向前推30天
     */
    private void achieveCurrentTime() {
        //获取系统当前时间(毫秒)
        long currentTimeMillis = System.currentTimeMillis();
        //向前推30天(毫秒)
        long lastTimeMillis = currentTimeMillis - Long.parseLong("2592000000");
        // 2592000000 ms is 30 × 86,400,000 ms, so the start is the same clock time 30 days back;
        // both dates are formatted in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date(currentTimeMillis);
        systemCurrrentTime = simpleDateFormat.format(currentDate);
        Date lastDate = new Date(lastTimeMillis);
        systemLastCurrrentTime = simpleDateFormat.format(lastDate);
        Log.e("DataPunishSimple", "SimpleDateFormat时间为=----------------" + systemCurrrentTime);
        // onCreateView writes these defaults into the two date views, so this must run in
        // onCreate, before the view exists.
        startTime = systemLastCurrrentTime;
        endTime = systemCurrrentTime;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds the last query result when the fragment comes back; it is null until a query
        // returns a record list.
        if(punishStrictList!=null){
            lvPunish.setAdapter(new StrictPunishAdaptor(punishStrictList));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's root parameters are not applied against the
        // container.
        View inflate = View.inflate(getActivity(), R.layout.fragment_data_punish_strict, null);
        tvStartDate = (TextView) inflate.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) inflate.findViewById(R.id.tv_end_date);
        ivDateSearch = (ImageView) inflate.findViewById(R.id.iv_date_search);
        lvPunish = (ListView) inflate.findViewById(R.id.lv_punish);
        no_info = (TextView) inflate.findViewById(R.id.tv_no_info);

        tvStartDate.setText(startTime);
        tvEndDate.setText(endTime);

        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        ivDateSearch.setOnClickListener(this);
        lvPunish.setOnItemClickListener(this);
        // The view starts in the empty state until a query returns rows.
        no_info.setVisibility(View.VISIBLE);
        lvPunish.setVisibility(View.GONE);

        return inflate;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DataPunishStrict", "DataSearchFragment被销毁了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending request tagged with this fragment so its callback does not touch views
        // that are gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        // Request codes 1 and 2 tell onActivityResult whether the picked date is the start or the
        // end.
        switch (v.getId()) {
            case R.id.tv_start_date:
                Intent start_date_intent = new Intent(getActivity(), DatePickActivity.class);
                startActivityForResult(start_date_intent, 1);
                break;

            case R.id.tv_end_date:
                Intent end_date_intent = new Intent(getActivity(), DatePickActivity.class);
                startActivityForResult(end_date_intent, 2);
                break;

            case R.id.iv_date_search:
                // Queries with whatever startTime and endTime hold at this moment.
                iniData();
                break;
        }

    }

    /**
     * 查询数据并填充
     */
    private void iniData() {
        // The dialog is cancelled in every branch of both callbacks below.
        progressDialog = DialogUtils.showProgressDialog(getActivity(), "查询中……", true);
        //开始查询
        OkGo.post("http://203.0.113.10:9999/SeaProject/xzcfMsg")//
                .tag(this)//
                .params("beginTime", startTime)
                .params("endTime", endTime)
                .params("shipName", mainActivity.cn_name)
                .cacheKey("cacheKey")            //设置此请求的缓存的key,使用缓存的时候可以用到
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DataPunishStrict", "请求成功--------------");

                        //返回的结果为null,则直接提醒没有结果
                        Log.d("DataPunishStrict", "返回的结果是--------------" + s);
                        punishStrictInfo = new Gson().fromJson(s, PunishStrictInfo.class);
                        // An empty body, or a JSON body without the ShipXZCFMsgModel key, gives null
                        // here, and it is shown as "no results" rather than treated as an error.
                        if (punishStrictInfo == null || punishStrictInfo.ShipXZCFMsgModel == null) {
                            progressDialog.cancel();
                            no_info.setVisibility(View.VISIBLE);
                            lvPunish.setVisibility(View.GONE);
                        } else {
                            // The size is only logged; the empty check below uses the list itself.
                            punishStrictInfoSize = punishStrictInfo.ShipXZCFMsgModel.size();
                            //不为null,则倒序显示
                            punishStrictList = punishStrictInfo.ShipXZCFMsgModel;
                            // Reverses in place, so [A, B, C] becomes [C, B, A] and row 0 shows C;
                            // onItemClick reads the same reversed list, so tapped positions match
                            // the rows shown.
                            Collections.reverse(punishStrictList);
                            Log.d("DataPunishStrict", "返回的结果是数量为--------------" + punishStrictInfoSize);
                            progressDialog.cancel();
                            // A present but empty array also gives the empty state.
                            if (punishStrictList.size() == 0) {
                                no_info.setVisibility(View.VISIBLE);
                                lvPunish.setVisibility(View.GONE);
                            } else {
                                no_info.setVisibility(View.GONE);
                                lvPunish.setVisibility(View.VISIBLE);
                                lvPunish.setAdapter(new StrictPunishAdaptor(punishStrictList));
                            }
                        }
                    }

                    // Runs for request failures; punishStrictList keeps its earlier value, but the
                    // list is hidden behind the no-info text.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.cancel();
                        Toast.makeText(mFragContext, "查询失败,请重试!", Toast.LENGTH_SHORT).show();
                        no_info.setVisibility(View.VISIBLE);
                        lvPunish.setVisibility(View.GONE);
                        Log.d("DataPunishStrict", "请求网络失败--------------" + e);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches build a zero-padded date, e.g. month 3 and day 7 become "03" and "07",
        // giving a year-03-07 string; a missing extra reads as 0 and pads to "00".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            int yearInt = data.getIntExtra("year", 0);
            int monthInt = data.getIntExtra("month", 0);
            int dayOfMonth = data.getIntExtra("dayOfMonth", 0);

            year = String.valueOf(yearInt);
            if (monthInt < 10) {
                month = "0" + monthInt;
            } else {
                month = String.valueOf(monthInt);
            }

            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = String.valueOf(dayOfMonth);
            }
            startTime = year + "-" + month + "-" + day;

            tvStartDate.setText(startTime);
            Log.d("DataPunishStrict", "接收到的开始日期为" + startTime);
        }

        // Same steps as the start date above, but they set endTime and its view.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            int yearInt = data.getIntExtra("year", 0);
            int monthInt = data.getIntExtra("month", 0);
            int dayOfMonth = data.getIntExtra("dayOfMonth", 0);

            year = String.valueOf(yearInt);
            if (monthInt < 10) {
                month = "0" + monthInt;
            } else {
                month = String.valueOf(monthInt);
            }

            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = String.valueOf(dayOfMonth);
            }
            endTime = year + "-" + month + "-" + day;

            tvEndDate.setText(endTime);
            Log.d("DataPunishStrict", "接收到的结束日期为" + endTime);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent punishStrictIntent = new Intent(mFragContext, PunishStrictActivity.class);
        // Nothing opens until a result list exists; the tapped bean goes to PunishStrictActivity
        // as a Serializable extra under the key strictPunishBean.
        if (punishStrictList != null) {
            PunishStrictInfo.ShipXZCFMsgModelBean strictPunishBean = punishStrictList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("strictPunishBean", strictPunishBean);
            punishStrictIntent.putExtras(bundle);
            startActivity(punishStrictIntent);
        }
    }

    /**
     * Caches a row's two TextViews so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView illegal_time;
        public TextView illegal_address;
    }

    /**
     * Wraps the list reference it is given without copying it, so reversing the list elsewhere
     * changes what it shows.
     */
    public class StrictPunishAdaptor extends BaseAdapter {

        private List<PunishStrictInfo.ShipXZCFMsgModelBean> punishStrictList;

        StrictPunishAdaptor(List<PunishStrictInfo.ShipXZCFMsgModelBean> punishStrictList) {
            this.punishStrictList = punishStrictList;
        }

        @Override
        public int getCount() {
            return punishStrictList.size();
        }

        @Override
        public PunishStrictInfo.ShipXZCFMsgModelBean getItem(int position) {
            return punishStrictList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and its holder stored as the view's tag only when no recycled view
            // is passed in; recycled views reuse that tag.
            if (convertView == null) {
                {
                    convertView = View.inflate(mFragContext, R.layout.item_strict_punish, null);
                    holder = new ViewHolder();
                    holder.illegal_time = (TextView) convertView.findViewById(R.id.tv_illegal_time);
                    holder.illegal_address = (TextView) convertView.findViewById(R.id.tv_illegal_address);
                    convertView.setTag(holder);
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each row shows the record's time and address getters; getItem reads the adapter's
            // list, so positions follow the reversed order.
            holder.illegal_time.setText(getItem(position).getILLEGALDATETIME1());
            holder.illegal_address.setText(getItem(position).getILLEGALADDRID1());

            return convertView;
        }
    }

}
