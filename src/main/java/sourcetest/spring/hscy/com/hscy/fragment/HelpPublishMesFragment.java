/*
 * Shows a list of published messages that loads page by page and can be filtered by message type
 * and date range. onCreateView binds the views, starts the type request and the first-page
 * request, and fills the date views with the last 30 days. Pull-to-refresh reloads page 1, and
 * load-more appends the page named by requestTimes. A search replaces the list with one unpaged
 * result and turns load-more off until the next refresh. Picked dates come back from
 * DatePickActivity through onActivityResult, and onDestroyView cancels every request, since each
 * one is tagged with this fragment.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.DatePickActivity;
import sourcetest.spring.hscy.com.hscy.activity.DetailPublishedMesActivity;
import sourcetest.spring.hscy.com.hscy.activity.PublishMessagesActivity;
import sourcetest.spring.hscy.com.hscy.bean.HistoryPushMessages;
import sourcetest.spring.hscy.com.hscy.bean.PublishedMesInfo;

public class HelpPublishMesFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Filled by ButterKnife.bind through the generated ViewBinder; the date views are read from
     * these fields when a search is sent.
     */
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    /**
     * These are the same views as tvStartDate and tvEndDate, found again with findViewById in
     * onCreateView; the click listeners are set on these references.
     */
    private TextView tv_start_date;
    private TextView tv_end_date;
    private Spinner spinner;
    /**
     * Set by the spinner listener from the same position in mesTypeArray and mesTypeKeyArray. Only
     * the key is sent by getPublishedMesByType, and it stays null until an item has been selected.
     */
    private String currentChoiceType;
    private String currentChoiceTypeKey;
    /**
     * Written in yyyy-MM-dd form by achieveCurrentTime and onActivityResult, which also show the
     * value in the date views; the search reads the views, not these fields.
     */
    private String startTime;
    private String endTime;
    /**
     * Scratch values shared by both branches of onActivityResult; each pick overwrites them.
     */
    private String year;
    private String month;
    private String day;
    /**
     * Adapter of the paged list, and the one getMorePublishedMes appends to. A search builds its
     * own local adapter and leaves this field pointing at the paged one.
     */
    private RecyclerViewAdapter recyclerViewAdapter;
    private List<HistoryPushMessages.ELECMSGRESULTBean> pushMessageList;
    private ProgressDialog progressDialog;
    private Boolean isFirstIn = true;
    /**
     * Page number the next load-more asks for. Page 1 comes from getPublishedMes, which resets
     * this to 2. Each non-empty page raises it, so after pages 2 and 3 are appended it is 4.
     */
    int requestTimes = 2;
    /**
     * The first load was not started by a pull gesture, so its success skips
     * setPullLoadMoreCompleted; once it has answered, every later load ends the pull indicator.
     */
    private Boolean isFirstInSuccess = true;
    /**
     * Filled in parallel by getMesType: index i holds the shown name and the key of the same type,
     * matching spinner position i.
     */
    private String[] mesTypeArray;
    private String[] mesTypeKeyArray;
    /**
     * Maps each type key to its name and is passed to DetailPublishedMesActivity; a later entry
     * with the same key overwrites an earlier one, while the arrays keep both.
     */
    private HashMap<String, String> mesTypeMap;
    private String systemCurrrentTime;
    private String systemLastCurrrentTime;
    private List<PublishedMesInfo> publishedMesInfoList;
    private int pushMessagesSizes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirstIn) {
            isFirstIn = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment container attaches the returned view.
        View inflate = View.inflate(getActivity(), R.layout.fragment_help_publish_mes, null);
        // Fills every @Bind field, so it must run before any of them is used below, including in
        // achieveCurrentTime.
        ButterKnife.bind(this, inflate);
        spinner = (Spinner) inflate.findViewById(R.id.sp_publish_type);
        tv_start_date = (TextView) inflate.findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) inflate.findViewById(R.id.tv_end_date);

        // getMesType and getPublishedMes only start requests; their replies arrive later and fill
        // the spinner and the list.
        getMesType();
        getPublishedMes();
        achieveCurrentTime();
        rvPunishedMes.setLinearLayout();
        rvPunishedMes.setItemAnimator(new DefaultItemAnimator());
        // Pull-down reloads page 1 and replaces the list; pull-up appends the page named by
        // requestTimes.
        rvPunishedMes.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                getPublishedMes();
            }

            @Override
            public void onLoadMore() {
                getMorePublishedMes();
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes the arrays built by getMesType, whose adapter was made from
                // mesTypeArray, so the name and the key belong to the same entry.
                currentChoiceType = mesTypeArray[pos];
                currentChoiceTypeKey = mesTypeKeyArray[pos];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // All four views go to onClick, which tells them apart by id.
        flPublishMes.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        tvMesSearch.setOnClickListener(this);
        return inflate;
    }


    /**
     * Loads the first page of published messages and replaces the list.
     */
    private void getPublishedMes() {
        // Asks for page 1 with num=1. Like every request here, it is tagged with the fragment so
        // onDestroyView can cancel it, and it uses the shared cache key "cacheKey" with
        // CacheMode.DEFAULT.
        OkGo.get("http://203.0.113.10:9999/SeaProject/getAbreastTimeReleaseMessage")
                .tag(this)
                .cacheKey("cacheKey")
                .params("num", 1)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u53d1\u5e03\u4fe1\u606f\u8bf7\u6c42\u6210\u529f--------------");
                        Log.d("HelpPublishMesFragment", "\u8fd4\u56de\u7684\u7ed3\u679c\u662f--------------" + s);

                        // The same list object is stored here and handed to the adapter, so pages
                        // appended by load-more also grow this field.
                        publishedMesInfoList = new Gson()
                                .fromJson(s, new TypeToken<List<PublishedMesInfo>>() {
                                }.getType());
                        // Gson returns null for an empty body: that is a failure, and the list shown stays.
                        if (publishedMesInfoList == null) {
                            // Goes through the failure path below, which stops the pull indicator
                            // and clears isFirstInSuccess.
                            onError(call, response, new Exception("no data"));
                            return;
                        }

                        recyclerViewAdapter = new RecyclerViewAdapter(publishedMesInfoList);
                        rvPunishedMes.setAdapter(recyclerViewAdapter);
                        // Turns load-more back on after a search turned it off.
                        rvPunishedMes.setPushRefreshEnable(true);
                        if (isFirstInSuccess) {
                            isFirstInSuccess = false;
                        } else {
                            rvPunishedMes.setPullLoadMoreCompleted();
                        }
                        // The next load-more asks for page 2 again, no matter how many pages were
                        // appended before this refresh.
                        requestTimes = 2;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Cleared here as well, so that after a failed first load the next success
                        // still ends the pull indicator.
                        isFirstInSuccess = false;
                        rvPunishedMes.setPullLoadMoreCompleted();
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u53d1\u5e03\u4fe1\u606f\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25--------------" + e);
                    }
                });
    }


    /**
     * Loads the next page of published messages and appends it to the list.
     */
    private void getMorePublishedMes() {

        // Uses the same endpoint as getPublishedMes; num is the page number kept in requestTimes.
        OkGo.get("http://203.0.113.10:9999/SeaProject/getAbreastTimeReleaseMessage")
                .tag(this)
                .cacheKey("cacheKey")
                .params("num", requestTimes)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u66f4\u591a\u53d1\u5e03\u4fe1\u606f\u8bf7\u6c42\u6210\u529f--------------");
                        Log.d("HelpPublishMesFragment", "\u8fd4\u56de\u7684\u7ed3\u679c\u662f--------------" + s);

                        List<PublishedMesInfo> morePublishedMesInfoList = new Gson()
                                .fromJson(s, new TypeToken<List<PublishedMesInfo>>() {
                                }.getType());
                        // An empty page or body means there is no more data. requestTimes is not
                        // advanced, so the next pull asks for the same page again.
                        if (morePublishedMesInfoList == null || morePublishedMesInfoList.size() == 0) {
                            rvPunishedMes.setPullLoadMoreCompleted();
                            Toast.makeText(getActivity(), "\u6ca1\u6709\u6570\u636e\u4e86", Toast.LENGTH_SHORT).show();
                        } else {
                            // Appends to the list held by recyclerViewAdapter and redraws every
                            // row; only then does requestTimes move to the following page.
                            recyclerViewAdapter.addAllData(morePublishedMesInfoList);
                            rvPunishedMes.setPullLoadMoreCompleted();
                            requestTimes++;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only ends the pull indicator; requestTimes is unchanged, so the next
                        // pull retries the same page.
                        rvPunishedMes.setPullLoadMoreCompleted();
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u66f4\u591a\u53d1\u5e03\u4fe1\u606f\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25--------------"
                                + e);
                    }
                });
    }

    /**
     * Loads published messages of the selected type within the chosen date range.
     */
    private void getPublishedMesByType() {
        // The dates are read from the views and trimmed, which also drops the trailing space left
        // by achieveCurrentTime's pattern. The type key is null if no spinner item has been
        // selected.
        String startDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        OkGo.get("http://203.0.113.10:9999/SeaProject/getReleaseMessagesByTypeAndTimeSlot")
                .tag(this)
                .cacheKey("cacheKey")
                .params("messageType", currentChoiceTypeKey)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u6839\u636e\u7c7b\u522b\u53d1\u5e03\u4fe1\u606f\u8bf7\u6c42\u6210\u529f--------------");
                        Log.d("HelpPublishMesFragment", "\u8fd4\u56de\u7684\u7ed3\u679c\u662f--------------" + s);

                        List<PublishedMesInfo> publishedMesInfoList = new Gson()
                                .fromJson(s, new TypeToken<List<PublishedMesInfo>>() {
                                }.getType());
                        // Takes the same failure path as an unreadable page-1 reply, and the list
                        // shown stays.
                        if (publishedMesInfoList == null) {
                            onError(call, response, new Exception("no data"));
                            return;
                        }

                        // The search result is shown through a new adapter built from its own
                        // list. It is the whole result, so load-more is off until a refresh shows
                        // the pages again.
                        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(publishedMesInfoList);

                        rvPunishedMes.setAdapter(recyclerViewAdapter);
                        rvPunishedMes.setPushRefreshEnable(false);
                        // isFirstInSuccess is still true only if no page-1 reply has come yet; in
                        // that case this answer skips ending the pull indicator.
                        if (isFirstInSuccess) {
                            isFirstInSuccess = false;
                        } else {
                            rvPunishedMes.setPullLoadMoreCompleted();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        rvPunishedMes.setPullLoadMoreCompleted();
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u6839\u636e\u7c7b\u522b\u53d1\u5e03\u4fe1\u606f\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25--------------"
                                + e);
                    }
                });
    }
    @Bind(R.id.lv_punished_mes)
    PullLoadMoreRecyclerView rvPunishedMes;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request codes 1 and 2 tell onActivityResult which date view receives the picked
            // date.
            case R.id.tv_start_date:
                Intent start_date_intent = new Intent(getActivity(), DatePickActivity.class);
                startActivityForResult(start_date_intent, 1);
                break;
            case R.id.tv_end_date:
                Intent end_date_intent = new Intent(getActivity(), DatePickActivity.class);
                startActivityForResult(end_date_intent, 2);
                break;
            // The search uses the current type key and the dates shown in the two views.
            case R.id.tv_mes_search:
                getPublishedMesByType();
                break;
            case R.id.fl_publish_mes:
                Intent PublishMessagesIntent = new Intent(getActivity(), PublishMessagesActivity.class);
                startActivity(PublishMessagesIntent);
                break;

        }
    }

    /**
     * Receives the date picked in DatePickActivity: request 1 sets the start date, request 2 the end date.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch pads month and day to two digits. monthInt 3 and dayOfMonth 7 give "03" and
        // "07", while 12 and 25 are kept as they are. A missing extra reads as 0 and gives "00".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The values are used as received, with no offset added to the month.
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
            // Shown in the view, which is where getPublishedMesByType reads the start date from.
            tvStartDate.setText(startTime);
            Log.d("HelpPublishMesFragment", "\u63a5\u6536\u5230\u7684\u5f00\u59cb\u65e5\u671f\u4e3a" + startTime);
        }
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
            Log.d("HelpPublishMesFragment", "\u63a5\u6536\u5230\u7684\u7ed3\u675f\u65e5\u671f\u4e3a" + endTime);
        }
    }

    /**
     * Adapter showing the published messages.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        /**
         * The list given to the constructor is kept, not copied, so addAllData grows the caller's
         * list.
         */
        List<PublishedMesInfo> publishedMesInfoList;

        public RecyclerViewAdapter(List<PublishedMesInfo> publishedMesInfoList) {
            this.publishedMesInfoList = publishedMesInfoList;
            // size() is called on the list, so it must not be null; both callers check that before
            // building the adapter.
            Log.e("HelpPublishMesFragment",
                    "publishedMesInfoListde \u6570\u91cf\u4e3a\u4e86\u4e3a----------------"
                    + publishedMesInfoList.size());
        }

        public void addAllData(List<PublishedMesInfo> moreDataList) {
            publishedMesInfoList.addAll(moreDataList);
            // Redraws every row, not only the appended range.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_recycler_published_mes, parent, false);
            return new ViewHolder(view);
        }


        /**
         * Holds the row's views, found once per inflated row, so each later bind reuses them.
         */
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
            String pictureString = publishedMesInfoList.get(position).getPictureString();
            // Only the first of the comma-separated pictures is shown
            String[] split = pictureString.split(",");
            // A picture string without a comma gives the whole string as split[0]. The image is
            // centre-cropped, then rounded on all corners with radius 13 and margin 0, and no_pic
            // is shown if the load fails.
            Glide.with(getActivity()).load("http://203.0.113.10:9999/pic/" + split[0])
                    .bitmapTransform(new CenterCrop(getActivity()),
                            new RoundedCornersTransformation(getActivity(), 13, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .error(R.drawable.no_pic)
                    .into(holder.iv_mes_icon);
            holder.tv_mes_title.setText(publishedMesInfoList.get(position).getMessageTitle());
            holder.tv_mes_date.setText(publishedMesInfoList.get(position).getReleaseDate());
            holder.tv_mes_persion.setText(publishedMesInfoList.get(position).getReleaseUser());
            // The click uses the position captured at bind time. mesTypeMap is set in getMesType
            // before any adapter exists, so it is passed even when the type request failed, and
            // then it is empty.
            holder.ll_item_rv_mes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailPublishedMesIntent = new Intent(getContext(), DetailPublishedMesActivity.class);
                    detailPublishedMesIntent.putExtra("mes_data", publishedMesInfoList.get(position));
                    if (mesTypeMap != null) {
                        detailPublishedMesIntent.putExtra("mesTypeMap", mesTypeMap);
                    }
                    startActivity(detailPublishedMesIntent);

                }
            });

        }

        @Override
        public int getItemCount() {
            return publishedMesInfoList.size();
        }
    }


    /**
     * Sets the default search range. Both ends are formatted in the device time zone and written
     * to startTime, endTime and the two date views.
     */
    private void achieveCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // 30 days before now
        long lastTimeMillis = currentTimeMillis - Long.parseLong("2592000000");
        // The pattern ends with a space, so both dates carry a trailing space; the search trims it
        // before sending.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        Date currentDate = new Date(currentTimeMillis);
        systemCurrrentTime = sdf.format(currentDate);
        Date lastDate = new Date(lastTimeMillis);
        systemLastCurrrentTime = sdf.format(lastDate);
        Log.e("HelpPublishMesFragment", "SimpleDateFormat\u65f6\u95f4\u4e3a=----------------" + systemCurrrentTime);

        startTime = systemLastCurrrentTime;
        endTime = systemCurrrentTime;
        // Must run after ButterKnife.bind, since tvStartDate and tvEndDate are @Bind fields.
        tvStartDate.setText(startTime);
        tvEndDate.setText(endTime);
    }

    @Bind(R.id.sp_publish_type)
    Spinner spPublishType;
    @Bind(R.id.tv_no_info)
    TextView tvNoInfo;
    @Bind(R.id.fl_publish_mes)
    ImageView flPublishMes;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.tv_mes_search)
    TextView tvMesSearch;

    /**
     * Loads the message types and fills the type spinner.
     */
    private void getMesType() {
        // A new map is made before the request, so mesTypeMap is not null once onCreateView has
        // run; it stays empty until a reply is parsed.
        mesTypeMap = new HashMap<String, String>();
        OkGo.get("http://203.0.113.10:9999/SeaProject/getWordTableData")
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u53d1\u5e03\u4fe1\u606f\u7c7b\u578b\u8bf7\u6c42\u6210\u529f--------------");
                        Log.d("HelpPublishMesFragment", "\u8fd4\u56de\u7684\u7ed3\u679c\u662f--------------" + s);
                        String key = "";
                        String value = "";
                        try {
                            JSONArray typeArray = new JSONArray(s);
                            // Both arrays are sized from the reply, so an empty JSON array gives
                            // the spinner an adapter with no items.
                            mesTypeKeyArray = new String[typeArray.length()];
                            mesTypeArray = new String[typeArray.length()];
                            for (int i = 0; i < typeArray.length(); i++) {
                                JSONObject jsonObject = typeArray.getJSONObject(i);
                                key = jsonObject.getString("key");
                                value = jsonObject.getString("value");
                                // Read only so that an entry without "guid" throws, like one without
                                // "key" or "value": the spinner is then left as it is.
                                jsonObject.getString("guid");
                                mesTypeArray[i] = value;
                                mesTypeKeyArray[i] = key;
                                mesTypeMap.put(key, value);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Built only after every entry has parsed. Each row uses the layout
                        // simple, and the dropdown uses the platform's
                        // simple_spinner_dropdown_item.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mFragContext, R.layout.simple, mesTypeArray);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request leaves the spinner without types and mesTypeMap empty,
                        // so detail screens receive an empty map.
                        super.onError(call, response, e);
                        Log.d("HelpPublishMesFragment",
                                "\u83b7\u53d6\u53d1\u5e03\u4fe1\u606f\u7c7b\u578b\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25--------------"
                                + e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("HelpPublishMesFragment", "HelpPublishMesFragment\u88ab\u9500\u6bc1\u4e86----------------");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every @Bind field to null (see the ViewBinder's unbind). The fields set with
        // findViewById keep their views. The requests still open would use the bound views, so they
        // are cancelled.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);

    }


}
