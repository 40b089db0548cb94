/*
 * Lets the user find a maritime resource, either by typing part of its name or by tapping a topic
 * tile, and hands the chosen item's coordinates back to the calling activity as the extras
 * "resourcesLat" and "resourcesLng" with RESULT_OK. Each edit of the search box goes through
 * afterTextChanged to getResourcesSearchName, whose reply fills resourcesVagueList and
 * lvBridgeSearch through BridgeSearchAdaptor. Tiles that have an endpoint call getSingleResSearch,
 * whose reply fills singleResSearchList and the panel llSingleResSearch through
 * SingleResourcesSearchAdaptor. The two result areas are shown one at a time, and the label of
 * tvSearchText records whether the box is empty, which decides what a tap on it does.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.ResourcesVagueSearchInfo;
import sourcetest.spring.hscy.com.hscy.bean.SingleResSearchInfo;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

//海事资源模糊搜索、附近单个专题资源搜索；
public class NearbyResourcesSearchActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.et_real_search)
    EditText etRealSearch;
    @Bind(R.id.tv_search_text)
    TextView tvSearchText;
    @Bind(R.id.ll_gas_station)
    LinearLayout llGasStation;
    @Bind(R.id.ll_service_area)
    LinearLayout llServiceArea;
    @Bind(R.id.ll_fix_area)
    LinearLayout llFixArea;
    @Bind(R.id.ll_ship_lock)
    LinearLayout llShipLock;
    @Bind(R.id.ll_bridge)
    LinearLayout llBridge;
    @Bind(R.id.ll_complex_area)
    LinearLayout llComplexArea;
    @Bind(R.id.ll_control_area)
    LinearLayout llControlArea;
    @Bind(R.id.ll_important_area)
    LinearLayout llImportantArea;
    @Bind(R.id.ll_forbid_sailing)
    LinearLayout llForbidSailing;
    @Bind(R.id.ll_forbid_anchorage)
    LinearLayout llForbidAnchorage;
    @Bind(R.id.ll_riffle)
    LinearLayout llRiffle;
    @Bind(R.id.ll_berthage_space)
    LinearLayout llBerthageSpace;
    /**
     * Holds the fuzzy-search results; it is visible only while the latest fuzzy reply was
     * non-empty and the box is not empty.
     */
    @Bind(R.id.lv_bridge_search)
    ListView lvBridgeSearch;
    /**
     * Replaced as a whole by each fuzzy reply and read by position in onItemClick, so row
     * positions always match the adapter built from this same list.
     */
    private List<ResourcesVagueSearchInfo> resourcesVagueList; //应急资源名称模糊查询信息集合；
    @Bind(R.id.ll_wharf)
    LinearLayout llWharf;
    @Bind(R.id.ll_camera)
    LinearLayout llCamera;
    @Bind(R.id.ll_speed_limit)
    LinearLayout llSpeedLimit;
    @Bind(R.id.tv_single_title)
    TextView tvSingleTitle;
    /**
     * Holds the rows of the last topic search; it sits inside llSingleResSearch and is shown or
     * hidden with that panel.
     */
    @Bind(R.id.lv_single_res_search)
    ListView lvSingleResSearch;
    /**
     * Replaced by each topic reply and indexed by onItemClick, mirroring resourcesVagueList for
     * the topic panel.
     */
    private List<SingleResSearchInfo> singleResSearchList;  //选中的单个专题资源集合信息集合；
    /**
     * Its visibility decides whether the cancel label closes this panel or closes the whole
     * screen.
     */
    @Bind(R.id.ll_single_res_search)
    LinearLayout llSingleResSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks the annotated ids up in it.
        setContentView(R.layout.activity_nearby_resources_search);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is blanked so the toolbar shows only the home arrow, which
        // onOptionsItemSelected handles.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The activity is the single listener for every click, text change and row click; onClick
        // and onItemClick tell the sources apart by view id.
        tvSearchText.setOnClickListener(this);
        etRealSearch.addTextChangedListener(this);
        lvBridgeSearch.setOnItemClickListener(this);
        lvSingleResSearch.setOnItemClickListener(this);
        llGasStation.setOnClickListener(this);
        llServiceArea.setOnClickListener(this);
        llFixArea.setOnClickListener(this);
        llShipLock.setOnClickListener(this);
        llBridge.setOnClickListener(this);
        llComplexArea.setOnClickListener(this);
        llControlArea.setOnClickListener(this);
        llImportantArea.setOnClickListener(this);
        llForbidSailing.setOnClickListener(this);
        llForbidAnchorage.setOnClickListener(this);
        llRiffle.setOnClickListener(this);
        llBerthageSpace.setOnClickListener(this);
        llWharf.setOnClickListener(this);
        llCamera.setOnClickListener(this);
        llSpeedLimit.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing here sets no result, so the caller receives the default canceled
                // result with no coordinates.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the Umeng analytics page session, paired with the onPause call below.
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
        // Cancels the searches still running, so no reply reaches the closed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With the cancel label, the tap closes the topic panel if it is on screen, else
            // leaves the screen; with the search label, it looks for an exact name match in the
            // last fuzzy reply.
            case R.id.tv_search_text:  //ListView和Layout二选一的切换；
                if (tvSearchText.getText().equals("取消")) {
                    // isShown is true only when the panel and all its ancestors are visible.
                    boolean showStatue = llSingleResSearch.isShown();

                    if (showStatue) {
                        llSingleResSearch.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    // If no fuzzy reply has arrived yet the list is null and the tap does nothing;
                    // the typed text is trimmed before the exact comparison.
                    if (resourcesVagueList != null) {
                        for (ResourcesVagueSearchInfo resourcesInfo : resourcesVagueList) {
                            if (resourcesInfo.getName().equals(etRealSearch.getText().toString().trim())) {
                                double lat = resourcesInfo.getLat();
                                double lng = resourcesInfo.getLng();
                                Intent intent = new Intent();
                                intent.putExtra("resourcesLat", lat);
                                intent.putExtra("resourcesLng", lng);
                                // The same two extras are used on every return path, so the caller
                                // can read them without knowing how the item was picked.
                                setResult(RESULT_OK, intent);
                                finish();
                                return;
                            }
                        }
                        Toast.makeText(this, "未查询到信息...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_gas_station: //加油站；
                // Tiles without an endpoint only show a no-data toast and never change the result
                // areas.
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_service_area: //服务区；
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_fix_area: //维修区；
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_ship_lock: //船闸；
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_bridge: //桥梁；
                // The path is appended to the server base, and the label becomes both the panel
                // title and the key for the row icon in SingleResourcesSearchAdaptor, so it must
                // be one of the labels that adaptor checks.
                getSingleResSearch("/nearbyBridgeRes", "桥梁");
                break;
            case R.id.ll_wharf: //码头；
                getSingleResSearch("/nearbyWharfRes", "码头");
                break;
            case R.id.ll_camera: //摄像头；
                getSingleResSearch("/nearbyCameraRes", "摄像头");
                break;
            case R.id.ll_complex_area: //综合区；
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_control_area: //控制区；
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_important_area: //重要目标；
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_forbid_sailing: //禁航区；
                // Forbidden-sailing and forbidden-anchorage tiles use their own range endpoints
                // but share the same panel and list.
                getSingleResSearch("/nearbyNavigateLimitRange", "禁航区");
                break;
            case R.id.ll_forbid_anchorage: //禁泊区；
                getSingleResSearch("/nearbyProhibitedAnchorRange", "禁泊区");
                break;
            case R.id.ll_riffle:
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_berthage_space: //锚位区；
                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_speed_limit: //限速区；
                getSingleResSearch("/nearbySpeedLimitRange", "限速区");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The trimmed text decides the branch, but the untrimmed text is what is sent to the
        // server.
        String currentText = s.toString();
        if (s == null || s.toString().trim().equals("")) {
            // An empty or blank box switches the button to cancel and hides the fuzzy list, so its
            // last results stay stored but are not shown.
            tvSearchText.setText("取消");
            lvBridgeSearch.setVisibility(View.INVISIBLE);
        } else {
            tvSearchText.setText("搜索");
            // A request goes out on every edit; typing two characters sends the first character
            // and then both, and each reply overwrites resourcesVagueList, so whichever arrives
            // last is shown.
            getResourcesSearchName(currentText); //获得搜索到的应急资源列表；display列表；
        }
    }

    @Override //两个ListView的选择点击事件；
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists end the screen the same way; position indexes the list field that the current
        // adapter of that ListView was built from.
        switch (parent.getId()) {
            case R.id.lv_bridge_search: //应急资源模糊搜索列表；
                double allResLat = resourcesVagueList.get(position).getLat();
                double allResLng = resourcesVagueList.get(position).getLng();
                Intent allResIntent = new Intent();
                allResIntent.putExtra("resourcesLat", allResLat);
                allResIntent.putExtra("resourcesLng", allResLng);
                setResult(RESULT_OK, allResIntent);
                finish();
                break;
            case R.id.lv_single_res_search: //单个专题资源搜索列表；
                double lat = singleResSearchList.get(position).getLat();
                double lng = singleResSearchList.get(position).getLng();
                Intent intent = new Intent();
                intent.putExtra("resourcesLat", lat);
                intent.putExtra("resourcesLng", lng);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Posts the typed text as vagueName along with way=ten, and on success replaces the fuzzy list
     * and its adapter; it returns at once and the reply arrives in the callback.
     */
    private void getResourcesSearchName(String searchText) {
        String typeUrl = "http://203.0.113.1:9999/SeaProject/resourceQuery";

        // The request is tagged with this activity, and both requests in this class use the same
        // cache key with OkGo's default cache mode.
        OkGo.post(typeUrl)//
                .tag(this)//
                .params("vagueName", searchText)//
                .params("way", "ten")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("NearbyResourcesSearch", "附件海事资源模糊搜索请求成功--------------");
                        Log.d("NearbyResourcesSearch", "返回的结果是--------------" + s);
                        // A reply that arrives after the box was cleared changes nothing, so the
                        // list stays hidden and the topic panel stays as it is.
                        if (etRealSearch.getText().toString().trim().equals("")) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The body is parsed as a JSON array of ResourcesVagueSearchInfo.
                        resourcesVagueList = gson.fromJson(s, new TypeToken<List<ResourcesVagueSearchInfo>>() {
                        }.getType());

                        // A non-empty reply shows the list and hides the topic panel, keeping only
                        // one result area visible; an empty reply hides both.
                        if (resourcesVagueList.size() != 0) {
                            lvBridgeSearch.setVisibility(View.VISIBLE);
                            llSingleResSearch.setVisibility(View.INVISIBLE);
                        } else {
                            lvBridgeSearch.setVisibility(View.INVISIBLE);
                            llSingleResSearch.setVisibility(View.INVISIBLE);
                        }

                        // A new adapter is built for every reply rather than updating the old one,
                        // so the list always shows the latest reply.
                        BridgeSearchAdaptor bridgeSearchAdaptor = new BridgeSearchAdaptor(resourcesVagueList);
                        lvBridgeSearch.setAdapter(bridgeSearchAdaptor);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request is only logged; the previous list, adapter and
                        // visibility stay as they were.
                        super.onError(call, response, e);
                        Log.d("NearbyResourcesSearch", "附件海事资源模糊搜索请求网络失败--------------" + e);
                    }
                });
    }

    /**
     * Queries one topic endpoint with fixed bounds of 0 to 180 for both latitude and longitude;
     * type is final so the callback can pass it to the adapter.
     */
    private void getSingleResSearch(String searchUrl, final String type) {
        String url = "http://203.0.113.1:9999/SeaProject" + searchUrl;

        OkGo.post(url)//
                .tag(this)//
                .params("lat1", 0)
                .params("lat2", 180)
                .params("lng1", 0)
                .params("lng2", 180)
                .params("way", "ten")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("NearbyResourcesSearch", "单一范围内海事资源模糊搜索请求成功--------------");
                        Log.d("NearbyResourcesSearch", "返回的结果是--------------" + s);
                        Gson gson = new Gson();
                        // The body is parsed as a JSON array of SingleResSearchInfo.
                        singleResSearchList = gson.fromJson(s, new TypeToken<List<SingleResSearchInfo>>() {
                        }.getType());

                        // A non-empty reply shows the panel and hides the fuzzy list; an empty one
                        // hides both and shows the no-data toast.
                        if (singleResSearchList.size() != 0) {
                            llSingleResSearch.setVisibility(View.VISIBLE);
                            lvBridgeSearch.setVisibility(View.INVISIBLE);
                        } else {
                            llSingleResSearch.setVisibility(View.INVISIBLE);
                            lvBridgeSearch.setVisibility(View.INVISIBLE);
                            Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }

                        // Building the adapter also sets the panel title, so the title changes
                        // even when the reply was empty.
                        SingleResourcesSearchAdaptor singleResourcesSearchAdaptor = new SingleResourcesSearchAdaptor(singleResSearchList, type);
                        lvSingleResSearch.setAdapter(singleResourcesSearchAdaptor);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyResourcesSearch", "单一范围内海事资源模糊搜索请求网络失败--------------" + e);
                    }
                });

    }

    //ListView的ViewHolder类，加快加载；
    public class ViewHolder {
        /**
         * Cached row views shared by both adapters, which inflate the same item layout, so
         * findViewById runs once per row view.
         */
        public TextView resources_name, resources_type;
        public ImageView resources_image;
    }

    /**
     * Wraps the fuzzy list without copying it and chooses each row's icon from the item's own
     * type.
     */
    public class BridgeSearchAdaptor extends BaseAdapter {
        private List<ResourcesVagueSearchInfo> tempResourcesName;

        BridgeSearchAdaptor(List<ResourcesVagueSearchInfo> tempResourcesName) {
            this.tempResourcesName = tempResourcesName;
        }

        @Override
        public int getCount() {
            return tempResourcesName.size();
        }

        @Override
        public ResourcesVagueSearchInfo getItem(int position) {
            return tempResourcesName.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, matching how onItemClick indexes the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated and its holder stored as the tag only when the ListView has no
            // view to recycle; recycled rows reuse the stored holder.
            if (convertView == null) {
                convertView = View.inflate(NearbyResourcesSearchActivity.this, R.layout.item_resources_search, null);
                holder = new ViewHolder();
                holder.resources_name = (TextView) convertView.findViewById(R.id.tv_item_resources_name);
                holder.resources_type = (TextView) convertView.findViewById(R.id.tv_res_type);
                holder.resources_image = (ImageView) convertView.findViewById(R.id.iv_search_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.resources_name.setText(getItem(position).getName());
            // The subtitle comes from getResType, passed through MyTextUtils.textEmptyStateCovert.
            holder.resources_type.setText(MyTextUtils.textEmptyStateCovert(getItem(position).getResType()));
            String resTypeName = getItem(position).getType();
            // Each known type label picks a drawable; any other label falls to normal_item, so
            // every row sets an icon and a recycled row never keeps the previous one.
            if (resTypeName.equals("禁泊区")) {
                holder.resources_image.setImageResource(R.drawable.no_stop_area_item);
            } else if (resTypeName.equals("桥梁")) {
                holder.resources_image.setImageResource(R.drawable.bridge_item);
            } else if (resTypeName.equals("摄像头")) {
                holder.resources_image.setImageResource(R.drawable.camera_item);
            } else if (resTypeName.equals("码头")) {
                holder.resources_image.setImageResource(R.drawable.wharf_item);
            } else if (resTypeName.equals("禁航区")) {
                holder.resources_image.setImageResource(R.drawable.no_stop_item);
            } else if (resTypeName.equals("限速区")) {
                holder.resources_image.setImageResource(R.drawable.speed_limit_item);
            } else if (resTypeName.equals("船舶")) {
                holder.resources_image.setImageResource(R.drawable.res_boat_item);
            } else if (resTypeName.equals("地点标注")) {
                holder.resources_image.setImageResource(R.drawable.marker_point_item);
            } else {
                holder.resources_image.setImageResource(R.drawable.normal_item);
            }
            return convertView;
        }
    }

    /**
     * Adapter for one topic reply; every row shares the single type label given at construction,
     * since all rows come from one endpoint.
     */
    public class SingleResourcesSearchAdaptor extends BaseAdapter {
        private List<SingleResSearchInfo> tempResourcesName;
        private String resTypeName;

        SingleResourcesSearchAdaptor(List<SingleResSearchInfo> tempResourcesName, String resTypeName) {
            this.tempResourcesName = tempResourcesName;
            this.resTypeName = resTypeName;
            // Sets the panel title from the label; for the bridge tile it becomes "附近" + "桥梁" +
            // "：", that is "附近桥梁：".
            tvSingleTitle.setText("附近" + resTypeName + "：");
        }

        @Override
        public int getCount() {
            return tempResourcesName.size();
        }

        @Override
        public SingleResSearchInfo getItem(int position) {
            return tempResourcesName.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, as in BridgeSearchAdaptor.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                // Same recycling scheme as BridgeSearchAdaptor, using the same item layout and
                // holder.
                convertView = View.inflate(NearbyResourcesSearchActivity.this, R.layout.item_resources_search, null);
                holder = new ViewHolder();
                holder.resources_name = (TextView) convertView.findViewById(R.id.tv_item_resources_name);
                holder.resources_type = (TextView) convertView.findViewById(R.id.tv_res_type);
                holder.resources_image = (ImageView) convertView.findViewById(R.id.iv_search_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.resources_name.setText(getItem(position).getName());
            // Unlike the fuzzy adapter, the subtitle here comes from getType.
            holder.resources_type.setText(MyTextUtils.textEmptyStateCovert(getItem(position).getType()));
            // The icon depends only on the adapter's label, so all rows match; there is no
            // fallback branch, so a label outside these six leaves the icon from the layout or
            // from the recycled row.
            if (resTypeName.equals("禁泊区")) {
                holder.resources_image.setImageResource(R.drawable.no_stop_area_item);
            } else if (resTypeName.equals("桥梁")) {
                holder.resources_image.setImageResource(R.drawable.bridge_item);
            } else if (resTypeName.equals("摄像头")) {
                holder.resources_image.setImageResource(R.drawable.camera_item);
            } else if (resTypeName.equals("码头")) {
                holder.resources_image.setImageResource(R.drawable.wharf_item);
            } else if (resTypeName.equals("禁航区")) {
                holder.resources_image.setImageResource(R.drawable.no_stop_item);
            } else if (resTypeName.equals("限速区")) {
                holder.resources_image.setImageResource(R.drawable.speed_limit_item);
            }
            return convertView;
        }
    }
}
