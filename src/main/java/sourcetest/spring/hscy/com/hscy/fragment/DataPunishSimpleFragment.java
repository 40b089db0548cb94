/*
 * Lets the user query punishment records for the current ship over a date range and lists them,
 * opening a detail screen for a tapped row. onCreate computes a default range ending today, and
 * onCreateView shows it and wires the date labels, search icon and list. The date labels launch
 * DatePickActivity, and onActivityResult writes the picked dates back into startTime and endTime.
 * The search icon calls iniData, which posts the range and ship name, parses the JSON into
 * punishSimpleList and switches between the list and a no-info label. Once loaded, the list is
 * kept across view recreation and reattached in onResume.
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

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.DatePickActivity;
import sourcetest.spring.hscy.com.hscy.activity.PunishSimpleActivity;
import sourcetest.spring.hscy.com.hscy.bean.PunishSimpleInfo;
import sourcetest.spring.hscy.com.hscy.utils.DialogUtils;

public class DataPunishSimpleFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ProgressDialog progressDialog;
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private ListView lvPunish;
    private PunishSimpleInfo punishSimpleInfo;
    /**
     * Shared by the adapter, onItemClick and onResume; it is the server's list reversed in place,
     * so list positions index it directly.
     */
    private List<PunishSimpleInfo.ShipJYCFMsgModelBean> punishSimpleList;
    private int punishSimpleInfoSize;
    private Boolean isFirstIn = true;
    private String systemCurrrentTime;
    private String systemLastCurrrentTime;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private ImageView ivDateSearch;
    private TextView no_info;
    private String year;
    private String month;
    private String day;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        achieveCurrentTime();
        // On the first onCreate of an instance the flag is only cleared, so no query runs here;
        // results come from the search icon.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            iniData();
        }
    }

    /**
     * Sets both the labels' default text and the request range. endTime is today, and startTime is
     * a fixed millisecond offset earlier. Both are formatted as yyyy-MM-dd so they match the shape
     * onActivityResult builds.
     */
    private void achieveCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastTimeMillis = currentTimeMillis - Long.parseLong("2592000000");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date(currentTimeMillis);
        systemCurrrentTime = simpleDateFormat.format(currentDate);
        Date lastDate = new Date(lastTimeMillis);
        systemLastCurrrentTime = simpleDateFormat.format(lastDate);
        Log.e("DataPunishSimple", "SimpleDateFormat时间为=----------------" + systemCurrrentTime);
        startTime = systemLastCurrrentTime;
        endTime = systemCurrrentTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches a fresh adapter over the kept list when the view was rebuilt; if nothing has
        // loaded yet, the no-info label set in onCreateView stays.
        if (punishSimpleList != null) {
            lvPunish.setAdapter(new SimplePunishAdaptor(punishSimpleList));
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mFragContext, R.layout.fragment_data_punish_simple, null);
        tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
        ivDateSearch = (ImageView) view.findViewById(R.id.iv_date_search);
        lvPunish = (ListView) view.findViewById(R.id.lv_punish);
        no_info = (TextView) view.findViewById(R.id.tv_no_info);
        // Labels show startTime and endTime, already filled by achieveCurrentTime in onCreate or
        // by an earlier pick.
        tvStartDate.setText(startTime);
        tvEndDate.setText(endTime);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        ivDateSearch.setOnClickListener(this);
        lvPunish.setOnItemClickListener(this);
        // Starts with the placeholder visible and the list hidden until a query returns rows.
        no_info.setVisibility(View.VISIBLE);
        lvPunish.setVisibility(View.GONE);
        return view;
    }

    /**
     * 点击条目后跳转到详细显示页面,并传递所选条目.
     *
     * @param parent   父亲.
     * @param view     捕获的view.
     * @param position 点击的下标.
     * @param id       ID,无含义.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent detailPunishIntent = new Intent(mFragContext, PunishSimpleActivity.class);
        // position indexes punishSimpleList directly because the adapter renders that same list in
        // the same order. The row bean travels to the detail screen in the bundle under the key
        // simplePunishBean.
        if (punishSimpleList != null) {
            PunishSimpleInfo.ShipJYCFMsgModelBean simplePunishBean = punishSimpleList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("simplePunishBean", simplePunishBean);
            detailPunishIntent.putExtras(bundle);
            startActivity(detailPunishIntent);
        }

    }

    /**
     * 点击之后的回调方法.
     *
     * @param v 点击的view.
     */
    @Override
    public void onClick(View v) {
        // Request codes 1 and 2 tell onActivityResult whether the picked date replaces the start
        // or the end; the search icon queries with whatever range is currently held.
        switch (v.getId()) {
            case R.id.tv_start_date:
                //打开时间选择的acitivity
                Intent startDateIntent = new Intent(getActivity(), DatePickActivity.class);
                startActivityForResult(startDateIntent, 1);
                break;
            case R.id.tv_end_date:
                //打开时间选择的acitivity
                Intent endDateIntent = new Intent(getActivity(), DatePickActivity.class);
                startActivityForResult(endDateIntent, 2);
                break;
            case R.id.iv_date_search:
                iniData();
                break;
        }
    }

    /**
     * 返回之后的回调函数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是startAcitivityForResult的返回的话,获取intent的值,再放到TextView中.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Missing extras default to 0. A month or day below 10 gets a leading zero, so month 3
            // and day 15 become 03 and 15 and the label reads year-03-15, the same yyyy-MM-dd
            // shape the default range uses.
            int year1 = data.getIntExtra("year", 0);
            int month1 = data.getIntExtra("month", 0);
            int dayOfMonth1 = data.getIntExtra("dayOfMonth", 0);
            year = String.valueOf(year1);
            if (month1 < 10) {
                month = "0" + month1;
            } else {
                month = String.valueOf(month1);
            }
            if (dayOfMonth1 < 10) {
                day = "0" + dayOfMonth1;
            } else {
                day = String.valueOf(dayOfMonth1);
            }
            startTime = year + "-" + month + "-" + day;
            tvStartDate.setText(startTime);
            Log.d("DataPunishSimple", "接收到的开始日期为" + startTime);
        }
        // Same formatting as the start branch but writes endTime; the year, month and day fields
        // hold whichever pick arrived last.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            int year1 = data.getIntExtra("year", 0);
            int month1 = data.getIntExtra("month", 0);
            int dayOfMonth1 = data.getIntExtra("dayOfMonth", 0);
            year = String.valueOf(year1);
            if (month1 < 10) {
                month = "0" + month1;
            } else {
                month = String.valueOf(month1);
            }
            if (dayOfMonth1 < 10) {
                day = "0" + dayOfMonth1;
            } else {
                day = String.valueOf(dayOfMonth1);
            }
            endTime = year + "-" + month + "-" + day;
            tvEndDate.setText(endTime);
            Log.d("DataPunishSimple", "接收到的结束日期为" + endTime);
        }
    }

    private void iniData() {
        // The dialog opened here is cancelled in each success and error branch below.
        progressDialog = DialogUtils.showProgressDialog(getActivity(), "查询中……", true);
        Log.d("DataPunishSimple", "请求数据的开始日期为" + startTime);
        Log.d("DataPunishSimple", "请求数据的结束日期为" + endTime);
        Log.d("DataPunishSimple", "请求数据的cn_name为" + mainActivity.cn_name);
        //数据回调
        OkGo.post("http://203.0.113.10:9999/SeaProject/jycfMsg")
                .tag(this)
                .params("beginTime", startTime)
                .params("endTime", endTime)
                .params("shipName", mainActivity.cn_name)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DataPunishSimple", "请求成功--------------");
                        Log.d("DataPunishSimple", "返回的结果是--------------" + s);
                        Gson gson = new Gson();
                        punishSimpleInfo = gson.fromJson(s, PunishSimpleInfo.class);
                        // A null parse result or a missing list is treated like an empty result
                        // and shows the no-info label.
                        if (punishSimpleInfo != null && punishSimpleInfo.ShipJYCFMsgModel != null) {
                            punishSimpleInfoSize = punishSimpleInfo.ShipJYCFMsgModel.size();
                            punishSimpleList = punishSimpleInfo.ShipJYCFMsgModel;
                            // Reverses the server's order in place, so the list shown and indexed
                            // by onItemClick runs last to first: a response of A, B, C displays C,
                            // B, A, and tapping row 0 opens C.
                            Collections.reverse(punishSimpleList);
                            Log.d("DataPunishSimple", "返回的结果是数量为--------------" + punishSimpleInfoSize);
                            progressDialog.cancel();
                            if (punishSimpleList.size() == 0) {
                                no_info.setVisibility(View.VISIBLE);
                                lvPunish.setVisibility(View.GONE);
                            } else {
                                no_info.setVisibility(View.GONE);
                                lvPunish.setVisibility(View.VISIBLE);
                                lvPunish.setAdapter(new SimplePunishAdaptor(punishSimpleList));
                            }
                        } else {
                            progressDialog.cancel();
                            no_info.setVisibility(View.VISIBLE);
                            lvPunish.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the list is hidden behind the placeholder, but
                        // punishSimpleList keeps its previous rows.
                        progressDialog.cancel();
                        Toast.makeText(mFragContext, "查询失败,请重试!", Toast.LENGTH_SHORT).show();
                        no_info.setVisibility(View.VISIBLE);
                        lvPunish.setVisibility(View.GONE);
                        Log.d("DataPunishSimple", "请求网络失败--------------" + e);
                    }
                });

    }

    /**
     * Adapter that reads rows straight from the list it is given, so getCount and getItem follow
     * that list.
     */
    public class SimplePunishAdaptor extends BaseAdapter {

        private List<PunishSimpleInfo.ShipJYCFMsgModelBean> punishSimpleList;

        SimplePunishAdaptor(List<PunishSimpleInfo.ShipJYCFMsgModelBean> punishSimpleList) {
            this.punishSimpleList = punishSimpleList;
        }

        @Override
        public int getCount() {
            return punishSimpleList.size();
        }

        @Override
        public PunishSimpleInfo.ShipJYCFMsgModelBean getItem(int position) {
            return punishSimpleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row and caches its two text views in a ViewHolder stored as the view's
            // tag; recycled rows reuse the holder instead of searching the layout again.
            if (convertView == null) {
                convertView = View.inflate(mFragContext, R.layout.item_simple_punish, null);
                holder = new ViewHolder();
                holder.illegal_time = (TextView) convertView.findViewById(R.id.tv_illegal_time);
                holder.illegal_address = (TextView) convertView.findViewById(R.id.tv_illegal_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.illegal_time.setText(getItem(position).getIllegaltime());
            // The second label shows the illegaladdrid value as returned.
            holder.illegal_address.setText(getItem(position).getIllegaladdrid());

            return convertView;
        }
    }

    /**
     * Holds the two text views of one row; they are filled only when getView inflates a new row.
     */
    public class ViewHolder {
        public TextView illegal_address;
        public TextView illegal_time;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DataPunishSimple", "DataSearchFragment被销毁了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight queries tagged with this fragment so their callbacks do not run
        // against the discarded views.
        OkGo.getInstance().cancelTag(this);
    }

}
