/*
 * Shows a marine map screen that switches between a zoomed-out layer of every vessel and a
 * zoomed-in view of nearby vessels, restricted areas, bridges, wharves, cameras and marker points.
 * All of this data comes from one HTTP server through OkGo and is parsed with Gson. Reference
 * lists are fetched once in onCreate and cached in fields, and the show and draw methods read them
 * later. When a camera move ends, onCameraChangeFinish derives the visible bounds from the screen
 * corners. It then uses zoom level 15, and whether the centre has left the last loaded box, to
 * decide whether to clear the map and redraw. Drawing runs on ThreadManager's pool or on plain
 * threads that share state through ordinary fields, and two static runnables on a static Handler
 * refresh the data on timers.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.BridgeDetailActivity;
import sourcetest.spring.hscy.com.hscy.activity.CameraDetailActivity;
import sourcetest.spring.hscy.com.hscy.activity.DetailBoatActivity;
import sourcetest.spring.hscy.com.hscy.activity.MarkerPointDetailActivity;
import sourcetest.spring.hscy.com.hscy.activity.NearbyResourcesSearchActivity;
import sourcetest.spring.hscy.com.hscy.activity.WharfDetailActivity;
import sourcetest.spring.hscy.com.hscy.bean.AllBoatPostion;
import sourcetest.spring.hscy.com.hscy.bean.AllBridgeInfo;
import sourcetest.spring.hscy.com.hscy.bean.AllCameraInfo;
import sourcetest.spring.hscy.com.hscy.bean.AllWharfInfo;
import sourcetest.spring.hscy.com.hscy.bean.BridgeInfo;
import sourcetest.spring.hscy.com.hscy.bean.FriendsShareBoatInfo;
import sourcetest.spring.hscy.com.hscy.bean.GetBoatLocation;
import sourcetest.spring.hscy.com.hscy.bean.MarkerLocationInfo;
import sourcetest.spring.hscy.com.hscy.bean.NearbyShipInfo;
import sourcetest.spring.hscy.com.hscy.bean.PositionInfo;
import sourcetest.spring.hscy.com.hscy.bean.ProhibiteAreaInfo;
import sourcetest.spring.hscy.com.hscy.utils.LatLngCovertUtils;
import sourcetest.spring.hscy.com.hscy.utils.ThreadManager;

/**
 * Registered in iniView and iniMap as the listener for view clicks, camera changes, grid item taps
 * and pull-to-refresh, so each of those events arrives in one of the overridden methods of this
 * class.
 */
public class NearbyFragment extends BaseFragment implements View.OnClickListener, AMap.OnCameraChangeListener,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private EditText et_pic_search;
    private ImageView iv_location;
    private TextureMapView mMapView;
    /**
     * Obtained from mMapView in iniMap; every drawing method goes through it, so nothing may draw
     * before onCreateView has run iniMap, although the fetches started in onCreate may already
     * have returned.
     */
    public AMap mMap;

    private MarkerOptions markerOption;
    private Marker marker;

    private UiSettings mUiSettings;

    private Bitmap bitmap;
    private ImageView iv_compass;
    private CameraPosition cameraPosition;

    /**
     * Merged list of all three restricted-area categories; index i here lines up with index i of
     * prohibitedAreaLatLngList, and initNearbyProhibitedArea depends on that to find each
     * polygon's label.
     */
    private List<ProhibiteAreaInfo.ELECNAVIGATIONLIMITRANGEBean> prohibitAreaBean;
    /**
     * One vertex list per restricted area, holding raw parsed WKT coordinates; it is filled on a
     * pool thread by getProhibitedArea, and conversion happens only when an area is drawn.
     */
    private ArrayList<List<LatLng>> prohibitedAreaLatLngList;
    private RelativeLayout rl_change_map;
    private TextView tv_change_map_text;
    private ImageView iv_map_type_rotate;

    /**
     * Latest nearby-vessel response; AddCoverIcon reads it after its loop to draw the own vessel,
     * so if a newer response is stored in the meantime, the newer one is drawn.
     */
    NearbyShipInfo nearShipInfos;
    private List<NearbyShipInfo.OtherBoatBean> nearbyBoatInfos;
    private LinearLayout viewById;
    private EditText viewById1;
    private ArrayList<Polygon> mPolygonList;
    private SharedPreferences mSharedPreferences;

    private ArrayList<Text> mTextList;
    private ArrayList<Marker> markersList;

    String myDiscernName;
    String otherDiscernName;

    private ArrayList<LatLng> tempProhibitedAreaList;
    /**
     * Static, so both runnables and the handler queue are shared by every instance of this
     * fragment; each onCreate overwrites the runnables, and removeCallbacks in onPause and
     * onDestroy removes only the instances currently stored.
     */
    private static Runnable runnable;
    private static Runnable refreshRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that first initialises this class;
     * handleMessage adds nothing, and the handler serves only to schedule runnables with
     * postDelayed.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Overlay of the whole-fleet layer; comeToMyLocation and comeToMyFriendsLocation disable it
     * before moving the camera, and AddHeatmapArea reassigns it on every draw.
     */
    private MultiPointOverlay allBoatMultiPointOverlay;
    private MultiPointOverlay bridgeMultiPointOverlay;
    private MultiPointOverlay wharfMultiOverlay;
    private MultiPointOverlay cameraMultiOverlay;

    private ArrayList<MarkerOptions> markerOptionses;

    private TileOverlayOptions tileOverlayOptions;
    private String time;
    private String mShipId;
    private GridView gv_friends_boat_list;
    private RelativeLayout rl_friends_boat;
    private LinearLayout ll_friends_boat;
    private Marker currentMark;
    private SwipeRefreshLayout sf_friends_boats;
    private String phoneNumber;
    private TextView tv_no_info;

    /**
     * Lets MyLocationListion show the address toast only for the first location fix it receives.
     */
    Boolean isFirstLocation = true;
    private LatLng[] latlngs;
    private Bitmap myBoatBitmapFromXml;
    private Bitmap otherBoatBitmapFromXml;
    private double heading;
    private double myShipCurrentLongitude;
    private double myShipCurrentLatitude;
    private AMapLocationClientOption mLocationOption;
    /**
     * Cleared after the first fleet response is drawn, so later timed fetches only replace
     * tempHeatShipInfos and draw nothing by themselves.
     */
    Boolean isFirstInNearby = true;
    /**
     * Two-element arrays from getMinMax, index 0 the smallest and index 1 the largest corner value
     * of the current screen; they stay null until the first camera change finishes, which
     * refreshRunnable checks before reloading.
     */
    private Double[] minMaxLatitude;
    private Double[] minMaxLongitude;
    Thread lastBoatThread;
    /**
     * Box of the last nearby-vessel query, with -1 meaning no query yet; onCameraChangeFinish
     * tests the screen centre against it to decide whether a reload is needed.
     */
    double lastMaxLat = -1;
    double lastMaxLng = -1;
    double lastMinLat = -1;
    double lastMinLng = -1;
    private double centerLongitudeSum = 0;
    private double centerLatitudeSum = 0;
    private double lat;
    private double lng;
    private LatLng site5;
    private String mCbsbh;
    /**
     * Half the visible latitude and longitude span, added on each side of the visible box so every
     * query covers more than the screen; both stay 0 until a camera change is processed, which
     * refreshRunnable treats as not ready.
     */
    private double addLatitude = 0;
    private double addLongitude = 0;
    private List<AllBridgeInfo> allBridgeInfo;
    private List<PositionInfo> posList;
    private List<AllWharfInfo> allWharfList;
    private List<AllCameraInfo> allCameraInfo;
    private List<MarkerLocationInfo> markerLocationList;
    private List<FriendsShareBoatInfo> friendsShareBoatInfo;
    /**
     * Time of the last finished camera change; refreshRunnable reloads only once 30 seconds have
     * passed since this moment.
     */
    private long lastMoveMillisTime;
    MyLocationStyle myLocationStyle;
    /**
     * Cached whole-fleet positions, replaced by every successful fleet fetch, so a zoom-out can
     * redraw the fleet layer without a new request.
     */
    List<AllBoatPostion> tempHeatShipInfos;
    /**
     * Written on a pool thread in onCameraChangeFinish and read by refreshRunnable, the compass
     * reset and AddHeatmapArea; it stays 0 until the first camera change finishes.
     */
    private float currentZoomLevel;
    private AddCoverIcon addCoverIcon;
    private AddHeatmapArea addHeatmapArea;
    BridgeInfo bridgeInfo;
    /**
     * Points to the list handed to the latest AddCoverIcon; it is cleared on zoom-out, and a
     * running AddCoverIcon is unaffected because it iterates over its own copy.
     */
    List<NearbyShipInfo.OtherBoatBean> runNearbyBoatInfos;
    List<MultiPointItem> runBridgeDetailInfos;
    private NearbyShipInfo runMyBoatInfos;
    long newlyStartRefreshTime = System.currentTimeMillis();
    /**
     * Zoom of the previous camera change, starting at 1 so that the first change above 15 counts
     * as entering the nearby view.
     */
    float lastZoomLevel = 1;
    /**
     * A single view reused for every info window by MyInfoWindowAdapter; the zoom-out branch of
     * onCameraChangeFinish hides it.
     */
    View infoWindow = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: iniView binds mMapView, iniMap needs it to create the map and to attach
        // the location listener, and only then do setLocationOption start the client and
        // showLocationIcon style the map.
        View inflate = iniView();
        iniMap(savedInstanceState);
        setLocationOption();
        showLocationIcon();
        // When the activity has asked to show a friend's vessel, the camera jumps there once and
        // the flag is reset, so recreating the view does not jump again.
        if(mainActivity.isComeToMyFriendsLocation){
            comeToMyFriendsLocation(mainActivity.friendsBoatlat,
                    mainActivity.friendsBoatlng);
            Log.d("NearbyFragment", "接收到的friendsBoatlat为--------------" + mainActivity.friendsBoatlat);
            Log.d("NearbyFragment", "接收到的friendsBoatlng为--------------" + mainActivity.friendsBoatlng);
            mainActivity.isComeToMyFriendsLocation = false;
        }
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the ship identity and last known position from the hosting activity; the position
        // is converted and stored as the own vessel's location, so comeToMyLocation works before
        // any nearby response arrives.
        mShipId = mainActivity.ship_id;
        mCbsbh = mainActivity.cbsbh;

        lat = mainActivity.lat;
        lng = mainActivity.lng;

        LatLng latLng = new LatLng(lat, lng);
        LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, latLng);
        double latitude = desLatLng.latitude;
        double longitude = desLatLng.longitude;
        myShipCurrentLongitude = longitude;
        myShipCurrentLatitude = latitude;
        // The collections are created before the fetches below, because the restricted-area
        // callback appends to prohibitedAreaLatLngList as soon as it parses.
        prohibitedAreaLatLngList = new ArrayList<>();
        tempProhibitedAreaList = new ArrayList<>();
        mSharedPreferences =
                getContext().getApplicationContext().getSharedPreferences("config", getContext().MODE_PRIVATE);
        phoneNumber = mainActivity.mAcc;
        markersList = new ArrayList<>();
        mPolygonList = new ArrayList<>();
        mTextList = new ArrayList<>();
        // These requests run concurrently and fill their cache fields whenever each returns;
        // nothing waits for them, so every show method checks its list for null and draws nothing
        // while it is null.
        getAllBridgeData();
        getProhibitedArea();
        getAllWharfData();
        getAllCameraData();
        getMarkerLocationData();
        getFriendsRelativeBoats();
        isShowHeatMap();
        // Re-fetches whole-fleet positions and re-posts itself, forming a five-minute loop that
        // runs until it is removed; after the first draw, each fetch only updates the cache.
        runnable = new Runnable() {
            public void run() {
                iniAllHeapMapData();
                handler.postDelayed(this, 5*60*1000);
                Log.d("NearbyFragment", "定时获取全部热力图数据方法已经重新执行--------------");
            }
        };
        // Every 30 seconds, reloads the nearby layer only when the camera has been still for 30
        // seconds, the bounds are known and the zoom is above 15. Example: if the last move
        // finished at 100000 ms, a tick at 120000 sees stopMoveTime 130000, which is greater, and
        // skips; a tick at 150000 reloads. It re-posts itself whether or not it reloaded.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                long stopMoveTime = lastMoveMillisTime + 30000;
                long currentTimingTime = System.currentTimeMillis();
                Log.d("NearbyFragment", "stopMoveTime方法的时间为--------------" + stopMoveTime);
                Log.d("NearbyFragment", "currentTimingTime方法的时间为--------------" + currentTimingTime);
                if(stopMoveTime <= currentTimingTime){
                    if(minMaxLatitude != null &&
                        minMaxLongitude != null &&
                        addLongitude != 0 && addLatitude != 0 && currentZoomLevel > 15){
                        // Clearing first removes all markers, polygons and overlays, so every
                        // layer is rebuilt from the cached lists plus a fresh vessel query over
                        // the widened box.
                        mMap.clear();
                        iniNearbyBoatData(minMaxLatitude[0] - addLatitude, minMaxLatitude[1] + addLatitude,
                                minMaxLongitude[0] - addLongitude, minMaxLongitude[1] + addLongitude);
                        showNearbyBridge(allBridgeInfo);
                        showNearbyWharf(allWharfList);
                        showNearbyCamera(allCameraInfo);
                        showNearbyMarkerPoint(markerLocationList);
                        Log.d("NearbyFragment", "刷新附近船舶iniNearbyBoatData方法执行--------------");
                    }
                }
                handler.postDelayed(this, 30*1000);
            }
        };
        // The first runs wait a full interval; the initial fleet data is already requested by
        // isShowHeatMap above.
        handler.postDelayed(runnable, 5*60*1000);
        handler.postDelayed(refreshRunnable, 30*1000);
    }

    /**
     * Removes only the objects recorded in the three tracking lists, leaving any other map object
     * in place, unlike the mMap.clear calls used elsewhere.
     */
    private void clearMap(){
        if(markersList != null){
            for (int i = 0; i < markersList.size(); i++) {
                markersList.get(i).remove();
            }
        }
        if(mTextList != null){
            for (int k = 0; k < mTextList.size(); k++) {
                mTextList.get(k).remove();
            }
        }
        if(mPolygonList != null){
            for (int j = 0; j < mPolygonList.size(); j++) {
                mPolygonList.get(j).remove();
            }
        }
    }

    private void getProhibitedArea() {
        // Fetches every restricted area once. Parsing is moved to a pool thread, and every request
        // in this class uses the same cache key string.
        OkGo.get("http://203.0.113.10:9999/SeaProject/getLimitRange")
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.d("NearbyFragment", "获取的禁止区域请求成功--------------");
                        Log.d("NearbyFragment", "获取的禁止区域返回的结果是--------------" + s);

                        ThreadManager.getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                ProhibiteAreaInfo prohibiteAreaInfo = new Gson()
                                        .fromJson(s, ProhibiteAreaInfo.class);
                                prohibitAreaBean = prohibiteAreaInfo.getELEC_NAVIGATION_LIMIT_RANGE();
                                List<ProhibiteAreaInfo.ELECNAVIGATIONLIMITRANGEBean> elec_prohibitied_anchor_range =
                                        prohibiteAreaInfo.getELEC_PROHIBITIED_ANCHOR_RANGE();
                                List<ProhibiteAreaInfo.ELECNAVIGATIONLIMITRANGEBean> elec_speed_limit_range =
                                        prohibiteAreaInfo.getELEC_SPEED_LIMIT_RANGE();
                                // The two other categories are appended to the first list object,
                                // so prohibitAreaBean and the navigation-limit list are the same
                                // list, ordered by category.
                                prohibitAreaBean.addAll(elec_prohibitied_anchor_range);
                                prohibitAreaBean.addAll(elec_speed_limit_range);

                                // Each entry adds exactly one vertex list, keeping both lists
                                // index-aligned; if any entry fails to parse, the exception ends
                                // this pool task and leaves the list partly filled.
                                for (int i = 0; i < prohibitAreaBean.size(); i++) {
                                    String range_wkt = prohibitAreaBean.get(i).getRANGE_WKT();
                                    prohibitedAreaLatLngList.add(cutProhibitedAreaLatLng(range_wkt));
                                }
                                Log.d("NearbyFragment", "获取的禁止区域数量为--------------" + prohibitedAreaLatLngList.size());
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "getProhibitedArea请求网络失败--------------" + e.toString());
                    }
                });
    }

    /**
     * Parses a single-ring WKT polygon by position: it drops the first 9 and the last 2
     * characters, then splits each comma piece on a space into longitude and latitude. Example:
     * POLYGON((120.1 32.3,120.2 32.4)) becomes LatLng(32.3,120.1) and LatLng(32.4,120.2). A space
     * after a comma makes the first token empty, so parseDouble throws, and a string shorter than
     * 11 characters throws in substring.
     */
    public List<LatLng> cutProhibitedAreaLatLng(String rangeWkt) {
        String[] latlonTemp = rangeWkt.substring(9, rangeWkt.length() - 2).split(",");
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < latlonTemp.length; i++) {
            LatLng latLon = new LatLng(Double.parseDouble(latlonTemp[i].split(" ")[1]),
                    Double.parseDouble(latlonTemp[i].split(" ")[0]));
            list.add(latLon);
        }
        return list;
    }

    /**
     * Reads the HeatmapState preference, which defaults to on when never saved, to decide whether
     * to fetch and draw the fleet layer at start.
     */
    private void isShowHeatMap() {
        boolean heatmapState = mSharedPreferences
                .getBoolean("HeatmapState", true);
        Log.d("NearbyFragment", "上次sp中保存的heatmapState为------------" + heatmapState);
        if(heatmapState){
            iniAllHeapMapData();
        }
    }

    /**
     * Binds every view of the layout and registers this fragment as their listener. The compass
     * starts at -30 degrees, the same offset the map touch listener applies, so this rest angle
     * corresponds to bearing 0.
     */
    private View iniView() {
        View inflate = View.inflate(getActivity(), R.layout.fragment_nrarby, null);
        et_pic_search = (EditText) inflate.findViewById(R.id.et_pic_search);
        iv_location = (ImageView) inflate.findViewById(R.id.iv_location);
        iv_compass = (ImageView) inflate.findViewById(R.id.iv_compass);
        mMapView = (TextureMapView) inflate.findViewById(R.id.map);
        ll_friends_boat = (LinearLayout) inflate.findViewById(R.id.ll_friends_boat_hide);
        tv_no_info = (TextView) inflate.findViewById(R.id.tv_no_info);
        gv_friends_boat_list = (GridView) inflate.findViewById(R.id.gv_friends_boat_list);
        rl_friends_boat = (RelativeLayout) inflate.findViewById(R.id.rl_friends_boat);
        iv_map_type_rotate = (ImageView) inflate.findViewById(R.id.iv_map_type_rotate);
        rl_change_map = (RelativeLayout) inflate.findViewById(R.id.rl_change_map);
        tv_change_map_text = (TextView) inflate.findViewById(R.id.tv_change_map_text);
        sf_friends_boats = (SwipeRefreshLayout) inflate.findViewById(R.id.sf_friends_boats);
        sf_friends_boats.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R
                .color.holo_orange_light, android.R.color.holo_red_light);
        sf_friends_boats.setOnRefreshListener(this);
        et_pic_search.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        rl_change_map.setOnClickListener(this);
        iv_compass.setOnClickListener(this);
        rl_friends_boat.setOnClickListener(this);
        gv_friends_boat_list.setOnItemClickListener(this);
        iv_compass.setRotation(-30f);
        return inflate;
    }

    private void iniMap(Bundle savedInstanceState) {
        // mMapView.onCreate runs before getMap, as the map view requires. Tilt gestures are turned
        // off below, so the camera tilt stays at 0 unless code sets it.
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        cameraPosition = mMap.getCameraPosition();
        mMap.setOnCameraChangeListener(this);
        // The listener is attached here, before setLocationOption starts the client, so the first
        // fix is not missed.
        AMapLocationListener mLocationListener = new MyLocationListion();
        mLocationClient.setLocationListener(mLocationListener);
        mMap.getUiSettings().setTiltGesturesEnabled(false);

        MyInfoWindowAdapter myInfoWindowAdapter = new MyInfoWindowAdapter();
        mMap.setInfoWindowAdapter(myInfoWindowAdapter);


        mMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map hides the window of the last rendered marker; currentMark is
                // set by MyInfoWindowAdapter.render.
                if (currentMark != null) {
                    currentMark.hideInfoWindow();
                }
            }
        });

        mMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // The compass follows the map bearing with a fixed -30 offset: bearing 0 gives -30
                // degrees, and bearing 90 gives -120.
                cameraPosition = mMap.getCameraPosition();
                float tilt = cameraPosition.tilt;
                float bearing = cameraPosition.bearing;
                float realBearing = -bearing - 30;
                iv_compass.setRotation(realBearing);
            }
        });

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false lets the map handle the tap itself, which shows the marker's
                // info window through MyInfoWindowAdapter.
                return false;
            }
        };

        mMap.setOnMarkerClickListener(markerClickListener);

        AMap.OnMultiPointClickListener multiPointClickListener = new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem pointItem) {
                // Dispatch depends on the exact title strings set by showNearbyMarkerPoint,
                // showNearbyWharf, showNearbyBridge and showNearbyCamera. The snippet carries the
                // name passed to each detail screen, and a point without a snippet opens nothing.
                // Returning true marks the tap as handled.
                String title = pointItem.getTitle();
                switch (title){
                    case "标记点":
                        Log.d("NearbyFragment", "点击了标记点图标-----------------");
                        String markPointInfo = pointItem.getSnippet();
                        Intent markPointIntent = new Intent(mFragContext, MarkerPointDetailActivity.class);
                        if(markPointInfo != null){
                            markPointIntent.putExtra("markPointInfo", markPointInfo);
                            startActivity(markPointIntent);
                        }
                        break;
                    case "码头":
                        Log.d("NearbyFragment", "点击了码头图标-----------------");
                        String wharfName = pointItem.getSnippet();
                        Intent wharfDetailIntent = new Intent(mFragContext, WharfDetailActivity.class);
                        if(wharfName != null){
                            wharfDetailIntent.putExtra("wharfName", wharfName);
                            startActivity(wharfDetailIntent);
                        }
                        break;
                    case "桥梁":
                        Log.d("NearbyFragment", "点击了桥梁图标-----------------");
                        String bridgeName = pointItem.getSnippet();
                        Log.d("NearbyFragment", "点击了桥梁图标bridgeName为-----------------" + bridgeName);
                        Intent intent = new Intent(mFragContext, BridgeDetailActivity.class);
                        if(bridgeName != null){
                            intent.putExtra("bridgeName", bridgeName);
                            startActivity(intent);
                        }
                        break;
                    case "摄像头":
                        Log.d("NearbyFragment", "点击了摄像头图标-----------------");
                        String cameraName = pointItem.getSnippet();
                        Intent cameraDetailintent = new Intent(mFragContext, CameraDetailActivity.class);
                        if(cameraName != null){
                            cameraDetailintent.putExtra("cameraName", cameraName);
                            startActivity(cameraDetailintent);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        mMap.setOnMultiPointClickListener(multiPointClickListener);
    }

    /**
     * Posts the box lat1..lat2, lng1..lng2 together with this ship's id; the response holds the
     * own vessel's position plus the other vessels in the box, and both parsing and drawing are
     * handed to a pool thread.
     */
    protected void iniNearbyBoatData(final double lat1, final double lat2, final double lng1, final double lng2) {
        OkGo.post("http://203.0.113.10:9999/SeaProject/nearbyBoatPosition")
                .tag(this)
                .params("lat1", lat1)
                .params("ship_id", mShipId)
                .params("lat2", lat2)
                .params("lng1", lng1)
                .params("lng2", lng2)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.d("NearbyFragment", "请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);
                        ThreadManager.getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                nearShipInfos = new Gson().fromJson(s, NearbyShipInfo.class);

                                // Updates the fields that the info window's detail button sends:
                                // the position is converted and rounded to six decimals. Example:
                                // 120.12345678 times 1000000 rounds to 120123457, which becomes
                                // 120.123457.
                                double lat = nearShipInfos.getLat();
                                double lng = nearShipInfos.getLng();
                                heading = nearShipInfos.getHeading();
                                time = nearShipInfos.getTime();

                                LatLng latLng = new LatLng(lat, lng);
                                LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, latLng);
                                double latitude = desLatLng.latitude;
                                double longitude = desLatLng.longitude;
                                myShipCurrentLongitude = Math.round(longitude * 1000000) / 1000000.0;
                                myShipCurrentLatitude = Math.round(latitude * 1000000) / 1000000.0;

                                runMyBoatInfos = nearShipInfos;
                                nearbyBoatInfos = nearShipInfos.getOtherBoat();
                                Log.d("NearbyFragment", "附近船只信息的数量为" + nearbyBoatInfos.size());

                                // Only the tracking lists are emptied here; map objects are
                                // removed by the callers' mMap.clear calls.
                                if (markersList != null) {
                                    markersList.clear();
                                }
                                if (mTextList != null) {
                                    mTextList.clear();
                                }
                                if (mPolygonList != null) {
                                    mPolygonList.clear();
                                }

                                // Vessel markers are built on their own thread while the
                                // restricted areas are drawn on this one, so the two can
                                // interleave on the map.
                                addCoverIcon(nearbyBoatInfos);
                                initNearbyProhibitedArea(lat1, lat2, lng1, lng2);
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "请求网络失败--------------" + e.toString());
                    }
                });
    }

    /**
     * Draws only restricted areas whose vertex centroid lies strictly inside the queried box; each
     * area gets a red polygon and its RULE_TYPE text at the centroid.
     */
    private void initNearbyProhibitedArea(double lat1, double lat2,
                                          double lng1, double lng2) {
        int drawNum = 0;
        if (prohibitedAreaLatLngList != null) {
            for (int i = 0; i < prohibitedAreaLatLngList.size(); i++) {
                List<LatLng> latLngList = prohibitedAreaLatLngList.get(i);
                ArrayList<LatLng> tempProhibitedAreaList = new ArrayList<>();
                double centerLongitudeSum = 0;
                double centerLatitudeSum = 0;
                int j;
                // The centroid is the plain average of the converted vertices. Example: corners
                // (32.0,120.0), (32.0,120.2), (32.2,120.2) and (32.2,120.0) give (32.1,120.1). A
                // ring that repeats its first vertex at the end counts that vertex twice. An empty
                // list divides by zero and gives NaN, which fails every comparison, so the area is
                // skipped.
                for (j = 0; j < latLngList.size(); j++) {
                    LatLng latLng = new LatLng(latLngList.get(j).latitude, latLngList.get(j).longitude
                    );
                    LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, latLng);
                    centerLongitudeSum += desLatLng.longitude;
                    centerLatitudeSum += desLatLng.latitude;
                    tempProhibitedAreaList.add(desLatLng);
                }

                double centerLongitud = centerLongitudeSum / latLngList.size();
                double centerLatitude = centerLatitudeSum / latLngList.size();
                if ((centerLatitude < lat2 && centerLatitude > lat1) &&
                        (centerLongitud < lng2 && centerLongitud > lng1)) {
                    drawNum++;
                    PolygonOptions polygonOptions = new PolygonOptions();
                    for (j = 0; j < tempProhibitedAreaList.size(); j++) {
                        polygonOptions.add(tempProhibitedAreaList.get(j));
                    }
                    polygonOptions.strokeWidth(7)
                            .strokeColor(Color.argb(100, 195, 70, 70))
                            .fillColor(Color.argb(100, 228, 52, 52));
                    mMap.addPolygon(polygonOptions);
                    LatLng latLng = new LatLng(centerLatitude, centerLongitud);
                    TextOptions textOptions = new TextOptions();
                    textOptions.visible(true);
                    textOptions.position(latLng);
                    // Uses index i of prohibitAreaBean, which matches because getProhibitedArea
                    // adds one vertex list per entry in the same order.
                    textOptions.text(prohibitAreaBean.get(i).getRULE_TYPE());
                    textOptions.fontSize(60);
                    textOptions.backgroundColor(Color.TRANSPARENT);
                    mMap.addText(textOptions);
                }
            }

        }

        Log.d("NearbyFragment", "在当前屏幕范围内渲染了--------------" + drawNum + "个多边形");
    }

    private void addCoverMyIcon(NearbyShipInfo runMyBoatInfos) {
        //如果是自己所在的船只的图标
        double myShipLat = runMyBoatInfos.getLat();
        double myShipLng = runMyBoatInfos.getLng();
        String ship_id = runMyBoatInfos.getShip_id();
        String show_name = runMyBoatInfos.getShow_name();
        Log.d("NearbyFragment", "当前船只的show_name为--------------" + show_name);
        float heading = (float) runMyBoatInfos.getHeading();
        String time = runMyBoatInfos.getTime();
        double currentSpeed = runMyBoatInfos.getSpeed();
        // A null show_name keeps the name from an earlier response instead of clearing it.
        if (show_name != null) {
            myDiscernName = show_name;
            Log.d("NearbyFragment", "当前船只的discernName为--------------" + myDiscernName);
        }

        LatLng latLng = new LatLng(myShipLat, myShipLng);
        //将84转换为高德
        LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, latLng);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(desLatLng);
        markerOptions.title(myDiscernName)
                .snippet("shipId：" + ship_id + "\r\n船舶识别号：" +
                        mCbsbh + "\r\n航行速度：" + currentSpeed + "km/h\r\n时间：" + time);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(createMyBoatBitmapFromXml(myDiscernName, heading)));
        // Anchor (0, 0.5) pins the bitmap's left edge, at mid-height, to the position; the info
        // window is shifted 80 pixels left of its default place.
        markerOptions.anchor(0f, 0.5f);
        markerOptions.setInfoWindowOffset(-80, 0);
        markerOptions.setFlat(true);
        marker = mMap.addMarker(markerOptions);
    }

    /**
     * Fetches every vessel's position for the fleet layer. Each success replaces
     * tempHeatShipInfos, but only the first one draws; later draws come from onCameraChangeFinish
     * on zoom-out.
     */
    protected void iniAllHeapMapData() {
        OkGo.get("http://203.0.113.10:9999/SeaProject/allBoatPosition")
                .cacheKey("cacheKey")
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.d("NearbyFragment", "请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);

                        ThreadManager.getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                tempHeatShipInfos = new Gson().fromJson(s,
                                        new TypeToken<List<AllBoatPostion>>() {
                                        }.getType());
                                Log.d("NearbyFragment", "tempHeatShipInfos的数量为-------------" + tempHeatShipInfos.size());
                                if (isFirstInNearby) {
                                    addHeatmapArea(tempHeatShipInfos);
                                    isFirstInNearby = false;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "请求网络失败--------------");
                    }
                });
    }


    /**
     * Renders the own-vessel layout off screen into a bitmap: it sets the name, rotates the hull
     * image by heading, measures the view without limits, lays it out at its natural size and
     * captures it through the drawing cache.
     */
    private Bitmap createMyBoatBitmapFromXml(String name, float heading) {
        View cluster = LayoutInflater.from(mFragContext).inflate(R.layout.my_boat_xml, null);
        TextView tv_name = (TextView) cluster.findViewById(R.id.tv_name);
        tv_name.setText(name);
        ImageView iv_boat = (ImageView) cluster.findViewById(R.id.iv_boat);
        iv_boat.setRotation(heading);
        cluster.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cluster.layout(0, 0, cluster.getMeasuredWidth(), cluster.getMeasuredHeight());
        cluster.buildDrawingCache();
        return cluster.getDrawingCache();
    }

    /**
     * Same rendering for other vessels, from a separate layout; each result is also stored in the
     * bitmap field.
     */
    private Bitmap createBoatBitmapFromXml(String name, float heading) {
        try {
            View cluster = LayoutInflater.from(mFragContext).inflate(R.layout.boat_xml, null);
            TextView tv_name = (TextView) cluster.findViewById(R.id.tv_name);
            tv_name.setText(name);
            ImageView iv_boat = (ImageView) cluster.findViewById(R.id.iv_boat);
            iv_boat.setRotation(heading);
            cluster.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            cluster.layout(0, 0, cluster.getMeasuredWidth(), cluster.getMeasuredHeight());
            cluster.buildDrawingCache();
            bitmap = cluster.getDrawingCache();
            return bitmap;

        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError, both branches return whatever bitmap holds from an earlier
            // successful call, which is null if none has succeeded.
            if (bitmap == null) {
                return bitmap;
            } else {
                return bitmap;
            }
        }
    }

    /**
     * The overlay is built on a pool thread; the runnable is kept in addHeatmapArea, and each call
     * replaces it.
     */
    private void addHeatmapArea(List<AllBoatPostion> shipInfo) {
        addHeatmapArea = new AddHeatmapArea(shipInfo);
        ThreadManager.getThreadPool().execute(addHeatmapArea);
    }

    /**
     * Starts a new thread per call instead of using the pool and records it in lastBoatThread; no
     * earlier thread is joined or stopped, so consecutive calls can draw at the same time.
     */
    private void addCoverIcon(List<NearbyShipInfo.OtherBoatBean> nearbyBoatInfos) {
        addCoverIcon = new AddCoverIcon(nearbyBoatInfos);
        Thread currentBoatThread = new Thread(addCoverIcon);
        currentBoatThread.start();
        lastBoatThread = currentBoatThread;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes friendsShareBoatInfo, the same list given to the grid adapter;
        // every refresh replaces both together, which keeps them in step.
        switch (parent.getId()) {
            case R.id.gv_friends_boat_list:
                getBoatLocation(friendsShareBoatInfo.get(position).getShip_id());
                ll_friends_boat.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a vessel's current coordinates by ship id and moves the camera there through
     * comeToMyFriendsLocation; a null parse result leaves the camera where it is.
     */
    public void getBoatLocation(String shipId) {
        OkGo.post("http://203.0.113.10:9999/SeaProject/getShipLonAndLat")
                .tag(this)
                .params("shipId", shipId)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("NearbyFragment", "获取船舶经纬度请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);
                        GetBoatLocation getBoatLocation = new Gson().fromJson(s, GetBoatLocation.class);
                        if (getBoatLocation != null) {
                            comeToMyFriendsLocation(getBoatLocation.getLat(), getBoatLocation.getLon());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "获取船舶经纬度请求网络失败--------------" + e);
                    }
                });
    }

    @Override
    public void onRefresh() {
        getFriendsRelativeBoats();
        sf_friends_boats.setRefreshing(false);
    }

    /**
     * Draws one fixed outline whose fifth point repeats the first; a fill alpha of 1 out of 255
     * leaves the inside almost transparent, so mainly the stroke shows.
     */
    public void addPolygonArea() {
        Log.d("NearbyFragment", "addPolygonArea方法执行了--------------------------");
        LatLng latLng1 = new LatLng(119.8516908363318, 32.39072878639789);
        LatLng latLng2 = new LatLng(119.85340745010133, 32.39064295570941);
        LatLng latLng3 = new LatLng(119.85173375167604, 32.37819750588031);
        LatLng latLng4 = new LatLng(119.85006005325074, 32.37858374397845);
        LatLng latLng5 = new LatLng(119.8516908363318, 32.39072878639789);
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.add(latLng1, latLng2, latLng3, latLng4, latLng5);
        polygonOptions.strokeWidth(15).strokeColor(Color.argb(50, 1, 1, 1))
                .fillColor(Color.argb(1, 1, 1, 1));
        mMap.addPolygon(polygonOptions);
    }

    /**
     * Labels each PositionInfo at its coordinates with its name, then adds one extra fixed label
     * at (35.0, 90.0); no coordinate conversion is applied.
     */
    private void addCoverText(List<PositionInfo> posList) {
        for (int i = 0; i < posList.size(); i++) {
            PositionInfo positionInfo = posList.get(i);
            String name = positionInfo.getName();
            double latitude1 = positionInfo.getLatitude();
            double longtitude1 = positionInfo.getLongtitude();
            LatLng latLng = new LatLng(latitude1, longtitude1);
            TextOptions textOptions = new TextOptions();
            textOptions.visible(true);
            textOptions.position(latLng);
            textOptions.text(name);
            textOptions.fontSize(60);
            textOptions.fontSize(60);
            textOptions.backgroundColor(Color.TRANSPARENT);
            mMap.addText(textOptions);
        }

        LatLng latLng = new LatLng(35.0, 90.0);
        TextOptions textOptions = new TextOptions();
        textOptions.visible(true);
        textOptions.position(latLng);
        textOptions.text("禁航区");
        textOptions.fontSize(60);
        textOptions.fontSize(60);
        textOptions.backgroundColor(Color.TRANSPARENT);
        mMap.addText(textOptions);
    }

    /**
     * Turns a screen pixel into map coordinates for types 1 to 5 listed below; any other type
     * leaves the point at (0,0), the same as type 1. It uses the whole display's size, so the
     * corners match the map's corners only while the map fills the display.
     */
    private LatLng getSite(int type) {
        DisplayMetrics dm = new DisplayMetrics();
        mFragContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point pt = new Point();
        // type：
        // 1 = 左上角
        // 2 = 左下角
        // 3 = 右上角
        // 4 = 右下角
        // 5 = 地图中心
        if (type == 1) {
            pt.x = 0;
            pt.y = 0;
        }
        if (type == 2) {
            pt.x = 0;
            pt.y = dm.heightPixels;
        }
        if (type == 3) {
            pt.x = dm.widthPixels;
            pt.y = 0;
        }
        if (type == 4) {
            pt.x = dm.widthPixels;
            pt.y = dm.heightPixels;
        }
        if (type == 5) {
            pt.x = dm.widthPixels / 2;
            pt.y = dm.heightPixels / 2;
        }
        // The projection reflects the current camera, rotation included, which is why
        // onCameraChangeFinish reads all four corners instead of two.
        return mMap.getProjection().fromScreenLocation(pt);
    }

    private void showLocationIcon() {
        // Styles the location dot with a transparent accuracy circle, enables the location layer
        // and starts the camera at zoom 10.
        mUiSettings = mMap.getUiSettings();
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        //定位一次，且将视角移动到地图中心点
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mMap.setMyLocationStyle(myLocationStyle);

        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mMap.moveCamera(CameraUpdateFactory.zoomTo(10));
        mUiSettings.getZoomPosition();
        mUiSettings.setLogoBottomMargin(-50);//隐藏logo
    }

    /**
     * Loads every bridge once into allBridgeInfo on a pool thread; showNearbyBridge reads the
     * field and draws nothing while it is still null.
     */
    private void getAllBridgeData() {
        OkGo.get("http://203.0.113.10:9999/SeaProject/bridgeRes")
                .cacheKey("cacheKey")
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.d("NearbyFragment", "获取桥梁信息请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);

                        ThreadManager.getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                allBridgeInfo = new Gson().fromJson(s,
                                        new TypeToken<List<AllBridgeInfo>>() {
                                        }.getType());
                                Log.d("NearbyFragment", "allBridgeInfo的数量为-------------" + allBridgeInfo.size());
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "获取桥梁信息请求网络失败--------------");
                    }
                });
    }

    /**
     * Loads every wharf once into allWharfList on a pool thread, and showNearbyWharf reads it
     * later.
     */
    private void getAllWharfData() {
        OkGo.get("http://203.0.113.10:9999/SeaProject/wharfRes")
                .cacheKey("cacheKey")
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.d("NearbyFragment", "获取码头信息请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);

                        ThreadManager.getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                allWharfList = new Gson().fromJson(s,
                                        new TypeToken<List<AllWharfInfo>>() {
                                        }.getType());
                                Log.d("NearbyFragment", "AllWharfInfo的数量为-------------" + allWharfList.size());
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "获取码头信息请求网络失败--------------" + e);
                    }
                });
    }

    /**
     * Posts empty type and title filters and stores the whole parsed result in markerLocationList
     * for showNearbyMarkerPoint.
     */
    private void getMarkerLocationData() {
        OkGo.post("http://203.0.113.10:9999/SeaProject/getLocationMarker")
                .tag(this)
                .params("markerType", "")
                .params("markerTitle", "")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.d("NearbyFragment", "获取标记点信息请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);

                        ThreadManager.getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                markerLocationList = new Gson().fromJson(s,
                                        new TypeToken<List<MarkerLocationInfo>>() {
                                        }.getType());
                                Log.d("NearbyFragment", "markerLocationList的数量为-------------" +
                                        markerLocationList.size());

                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "获取标记点信息请求网络失败--------------" + e);
                    }
                });
    }

    /**
     * Loads every camera once into allCameraInfo on a pool thread, and showNearbyCamera reads it
     * later.
     */
    private void getAllCameraData() {
        OkGo.get("http://203.0.113.10:9999/SeaProject/cameraRes")
                .cacheKey("cacheKey")
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.d("NearbyFragment", "获取摄像头信息请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);

                        ThreadManager.getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                allCameraInfo = new Gson().fromJson(s,
                                        new TypeToken<List<AllCameraInfo>>() {
                                        }.getType());
                                Log.d("NearbyFragment", "AllCameraInfo的数量为-------------" + allCameraInfo.size());
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "获取摄像头信息请求网络失败--------------" + e);
                    }
                });
    }

    /**
     * Every fix, one each 5000 ms, reaches MyLocationListion, which acts only on the first.
     */
    private void setLocationOption() {
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位，此后每隔固定时间会发起一次定位请求
        mLocationClient.startLocation();
        Log.d("NearbyFragment", "开始定位-------------");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one the search screen is started with in onClick. Coordinates
        // arrive raw and are converted before the camera moves to zoom 19. A missing extra
        // defaults to 0, and a 0 latitude or longitude is treated as no result.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            final double bridgeLat = data.getDoubleExtra("resourcesLat", 0);
            final double bridgeLng = data.getDoubleExtra("resourcesLng", 0);
            Log.d("NearbyFragment", "接收到的船lat为：---------------" + bridgeLat);
            Log.d("NearbyFragment", "接收到的船lng为：---------------" + bridgeLng);
            if (bridgeLat != 0 && bridgeLng != 0) {
                LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext,
                        new LatLng(bridgeLat, bridgeLng));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 19));
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.et_pic_search:
                Intent nearbyResourceIntent = new Intent(mFragContext, NearbyResourcesSearchActivity.class);
                startActivityForResult(nearbyResourceIntent, 2);
                Log.d("NearbyFragment", "点击了EditText--------------");
                break;
            case R.id.iv_location:
                comeToMyLocation();
                break;
            case R.id.iv_compass:
                // Restores the compass rest angle and animates the camera to bearing 0 and tilt 0
                // around the current screen centre at currentZoomLevel, which is 0 before the
                // first camera change finishes.
                iv_compass.setRotation(-30f);
                LatLng site = getSite(5);
                CameraPosition cameraPosition = new CameraPosition(site, currentZoomLevel, 0, 0);
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                break;
            case R.id.rl_change_map:
                // The label text doubles as the map-type state. When it shows the satellite label,
                // the map switches to satellite and the label becomes 2D; otherwise it switches
                // back, and the arrow turns the opposite way each time.
                if (tv_change_map_text.getText().toString().equals("卫星")) {
                    mMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                    tv_change_map_text.setText("2D");
                    iv_map_type_rotate.animate().rotation(-180);
                } else {
                    mMap.setMapType(AMap.MAP_TYPE_NORMAL);
                    tv_change_map_text.setText("卫星");
                    iv_map_type_rotate.animate().rotation(180);
                }
                break;
            case R.id.rl_friends_boat:
                // Toggles the shared-vessel panel; a tap on a grid item also hides it.
                if (ll_friends_boat.getVisibility() == View.VISIBLE) {
                    ll_friends_boat.setVisibility(View.INVISIBLE);
                } else {
                    ll_friends_boat.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    private void comeToMyLocation() {
        // Disables the fleet layer first. The stored coordinates are already converted, so none is
        // applied here, and a 0 on either axis means no known position, which leaves the camera
        // still.
        if (allBoatMultiPointOverlay != null) {
            allBoatMultiPointOverlay.setEnable(false);
        }
        if (myShipCurrentLatitude != 0 && myShipCurrentLongitude != 0) {
            LatLng latLng = new LatLng(myShipCurrentLatitude, myShipCurrentLongitude);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        }
    }

    public void comeToMyFriendsLocation(double lat, double lng) {
        // Unlike comeToMyLocation, this method takes raw coordinates and converts them; a 0 on
        // either axis is treated as missing.
        if (allBoatMultiPointOverlay != null) {
            allBoatMultiPointOverlay.setEnable(false);
        }
        if (lat != 0 && lng != 0) {
            Log.d("NearbyFragment", "comeToMyFriendsLocation方法执行了----------");
            LatLng latLng = new LatLng(lat, lng);
            LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, latLng);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                    (desLatLng, 18));
        }
    }

    /**
     * Intermediate camera frames are ignored; all the work happens in onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Returns [min, max] of four values by ordering each pair and then comparing the pairs.
     * Example: 32.1, 31.9, 32.2 and 32.0 give a left pair of 31.9..32.1, a right pair of
     * 32.0..32.2 and a result of [31.9, 32.2]. The comparisons unbox the arguments, so a null
     * throws.
     */
    private Double[] getMinMax(Double topLeft, Double bottomLeft, Double topRight, Double bottomRight) {
        Double[] result = new Double[2];
        Double leftMin;
        Double leftMax;
        Double rightMin;
        Double rightMax;
        if (topLeft > bottomLeft) {
            leftMin = bottomLeft;
            leftMax = topLeft;
        } else {
            leftMin = topLeft;
            leftMax = bottomLeft;
        }
        if (topRight > bottomRight) {
            rightMin = bottomRight;
            rightMax = topRight;
        } else {
            rightMin = topRight;
            rightMax = bottomRight;
        }

        if (leftMin < rightMin) {
            result[0] = leftMin;
        } else {
            result[0] = rightMin;
        }

        if (leftMax < rightMax) {
            result[1] = rightMax;
        } else {
            result[1] = leftMax;
        }
        return result;
    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        LatLng site1 = getSite(1);
        Log.d("NearbyFragment", "左上角纬度 x:" + site1.latitude + " 左上角精度 y:" + site1.longitude);
        LatLng site2 = getSite(2);
        Log.d("NearbyFragment", "左下角纬度 x:" + site2.latitude + " 精度y:" + site2.longitude);
        LatLng site3 = getSite(3);
        Log.d("NearbyFragment", "右上角纬度 x:" + site3.latitude + " 精度y:" + site3.longitude);
        LatLng site4 = getSite(4);
        Log.d("NearbyFragment", "右下角纬度 x:" + site4.latitude + "右下角精度 y:" + site4.longitude);
        site5 = getSite(5);
        // Marks the moment of the move for refreshRunnable, which waits 30 seconds after it before
        // reloading.
        lastMoveMillisTime = System.currentTimeMillis();

        // Corners are combined axis by axis, because on a rotated map any corner can hold the
        // extreme latitude or longitude.
        minMaxLatitude = getMinMax(site1.latitude, site2.latitude, site3.latitude, site4.latitude);
        minMaxLongitude = getMinMax(site1.longitude, site2.longitude, site3.longitude, site4.longitude);

        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                currentZoomLevel = cameraPosition.zoom;
                Log.d("NearbyFragment", "当前地图缩放级别为----------" + currentZoomLevel);
                Log.d("NearbyFragment", "上次地图缩放级别为------" + lastZoomLevel);

                // The query box extends half the visible span on each side, which doubles each
                // dimension. Example: a visible latitude of 31.9..32.2 gives addLatitude 0.15 and
                // a query range of 31.75..32.35.
                addLatitude = (minMaxLatitude[1] - minMaxLatitude[0]) / 2;
                addLongitude = (minMaxLongitude[1] - minMaxLongitude[0]) / 2;

                // Crossing from above 15 to 15 or below leaves the nearby view: nearby data and
                // map objects are cleared, and the fleet layer is redrawn when the preference is
                // on.
                if (currentZoomLevel <= 15 && lastZoomLevel > 15) {
                    if (runNearbyBoatInfos != null) {
                        runNearbyBoatInfos.clear();
                    }
                    if (tempProhibitedAreaList != null) {
                        tempProhibitedAreaList.clear();
                    }
                    mMap.clear();
                    mMap.clear();
                    // The shared info window view is hidden on the UI thread, where view changes
                    // have to run.
                    mFragContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(infoWindow != null){
                                infoWindow.setVisibility(View.INVISIBLE);
                                mMap.clear();
                            }
                        }
                    });
                    // The boolean form of clear keeps the location layer; after a 100 ms pause,
                    // the map is cleared once more.
                    mMap.clear(true);
                    try {
                        Thread.sleep(100);
                        mMap.clear();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    boolean heatmapState = mSharedPreferences
                            .getBoolean("HeatmapState", true);
                    Log.d("NearbyFragment", "渲染全部热力图开关状态为：------------------" + heatmapState);

                    if (heatmapState) {
                        mMap.clear();
                        // Cached data exists after any successful fleet fetch; without it a fetch
                        // starts, but that fetch draws only if isFirstInNearby is still true.
                        if (tempHeatShipInfos != null) {
                            Log.d("NearbyFragment", "tempHeatShipInfos的数量为------------------" + tempHeatShipInfos.size());
                            addHeatmapArea(tempHeatShipInfos);
                        } else {
                            iniAllHeapMapData();
                        }
                        System.gc();
                        Log.d("NearbyFragment", "渲染全部热力图执行------------------");
                    } else {
                        mMap.clear();
                        System.gc();

                    }
                    Log.d("NearbyFragment", "当前地图缩放级别为------" + currentZoomLevel);
                    Log.d("NearbyFragment", "上次地图缩放级别为------" + lastZoomLevel);
                } else if (currentZoomLevel == 15) {
                    Log.d("NearbyFragment", "当前地图缩放级别currentZoomLevel <= 14");
                    mMap.clear(true);
                } else if (currentZoomLevel > 15) {
                    // Entering the nearby view from 15 or below draws all reference layers,
                    // queries vessels for the widened box and records that box.
                    if(currentZoomLevel > 15 && lastZoomLevel <= 15){
                        mMap.clear();
                        showNearbyBridge(allBridgeInfo);
                        showNearbyWharf(allWharfList);
                        showNearbyCamera(allCameraInfo);
                        showNearbyMarkerPoint(markerLocationList);
                        iniNearbyBoatData(minMaxLatitude[0] - addLatitude, minMaxLatitude[1] + addLatitude,
                                minMaxLongitude[0] - addLongitude, minMaxLongitude[1] + addLongitude);
                        lastMaxLat = minMaxLatitude[1] + addLatitude;
                        lastMaxLng = minMaxLongitude[1] + addLongitude;
                        lastMinLat = minMaxLatitude[0] - addLatitude;
                        lastMinLng = minMaxLongitude[0] - addLongitude;
                    }else{
                        Log.d("NearbyFragment", "加载附件船只执行------------------");
                        // A zoom change inside the nearby view reloads vessels only when the
                        // centre has left the last box, and it does not clear first, so the new
                        // markers are added over the existing ones.
                        if(currentZoomLevel != lastZoomLevel){
                            // Bounds are exclusive. Example: with a last latitude range of
                            // 31.75..32.35, a centre at 32.30 is inside and nothing reloads, while
                            // a centre at 32.40 is outside and triggers a query.
                            if((site5.latitude < lastMaxLat && site5.latitude > lastMinLat) &&
                                    (site5.longitude < lastMaxLng && site5.longitude > lastMinLng)){
                                Log.d("NearbyFragment", "当前屏幕中心点在上次加载的范围内------");
                            }else{
                                iniNearbyBoatData(minMaxLatitude[0] - addLatitude, minMaxLatitude[1] + addLatitude,
                                        minMaxLongitude[0] - addLongitude, minMaxLongitude[1] + addLongitude);
                                Log.d("NearbyFragment", "当前屏幕中心在上次加载的范围之外------------------");
                                lastMaxLat = minMaxLatitude[1] + addLatitude;
                                lastMaxLng = minMaxLongitude[1] + addLongitude;
                                lastMinLat = minMaxLatitude[0] - addLatitude;
                                lastMinLng = minMaxLongitude[0] - addLongitude;
                                Log.d("NearbyFragment", "lastMaxLat为------------------" + lastMaxLat);
                                Log.d("NearbyFragment", "lastMaxLng为------------------" + lastMaxLng);
                                Log.d("NearbyFragment", "lastMinLat为------------------" + lastMinLat);
                                Log.d("NearbyFragment", "lastMinLng为------------------" + lastMinLng);
                            }
                        }else{
                            // Panning at the same zoom: if the centre has left the last box,
                            // everything is cleared and vessels and reference layers are redrawn
                            // for the new box.
                            if((site5.latitude < lastMaxLat && site5.latitude > lastMinLat) &&
                                    (site5.longitude < lastMaxLng && site5.longitude > lastMinLng)){
                                Log.d("NearbyFragment", "当前屏幕中心点在上次加载的范围内------");
                            }else{
                                mMap.clear();
                                System.gc();
                                iniNearbyBoatData(minMaxLatitude[0] - addLatitude, minMaxLatitude[1] + addLatitude,
                                        minMaxLongitude[0] - addLongitude, minMaxLongitude[1] + addLongitude);
                                Log.d("NearbyFragment", "当前屏幕中心在上次加载的范围之外------------------");
                                lastMaxLat = minMaxLatitude[1] + addLatitude;
                                lastMaxLng = minMaxLongitude[1] + addLongitude;
                                lastMinLat = minMaxLatitude[0] - addLatitude;
                                lastMinLng = minMaxLongitude[0] - addLongitude;
                                showNearbyBridge(allBridgeInfo);
                                showNearbyWharf(allWharfList);
                                showNearbyCamera(allCameraInfo);
                                showNearbyMarkerPoint(markerLocationList);
                            }
                        }
                    }

                }
                // Stored last, so that the next camera change is compared against this one.
                lastZoomLevel = currentZoomLevel;
            }
        });
    }

    private void showNearbyWharf(final List<AllWharfInfo> allWharfList) {
        // Each call adds a new overlay and keeps only the latest in wharfMultiOverlay; older ones
        // go only through mMap.clear. The title routes taps to WharfDetailActivity, and the
        // snippet is the wharf name.
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //创建多点覆盖物的配置类
                MultiPointOverlayOptions wharfOverlayOptions = new MultiPointOverlayOptions();
                //创建多个点的图标
                BitmapDescriptor bridgeBitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.wharf_resources);
                //给OverlayOptions设置图标
                wharfOverlayOptions.icon(bridgeBitmapDescriptor);
                //设置锚点
                wharfOverlayOptions.anchor(0.5f, 0.5f);
                //添加显示，获取添加到地图上的覆盖物MultiPointOverlay的实例
                wharfMultiOverlay = mMap.addMultiPointOverlay(wharfOverlayOptions);
                //创建添加的点，以及点上显示的图标。在创建MultiPointItem对象是是必须赋予其位置信息
                List<MultiPointItem> allWhartList = new ArrayList<>();
                if (allWharfList != null) {
                    for (AllWharfInfo WharfInfo : allWharfList) {
                        double lat = WharfInfo.getLat();
                        double lng = WharfInfo.getLng();
                        // Coordinates pass through the same conversion used for the vessel markers
                        // and restricted areas.
                        LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, new LatLng(lat, lng));
                        MultiPointItem multiPointItem = new MultiPointItem(desLatLng);
                        multiPointItem.setTitle("码头");
                        multiPointItem.setSnippet(WharfInfo.getWharfName());
                        allWhartList.add(multiPointItem);
                    }
                    wharfMultiOverlay.setItems(allWhartList);
                    wharfMultiOverlay.setEnable(true);
                    Log.d("NearbyFragment", "添加码头覆盖物执行------------");
                }else{
                    Log.d("NearbyFragment", "码头数组集合空------------");
                }
            }
        });

    }

    private void showNearbyMarkerPoint(final List<MarkerLocationInfo> markerLocationInfo) {
        // The overlay stays local and is not stored in a field. Each snippet joins the name and
        // the resource type with a comma, so name A and type B become A,B, and the whole string is
        // passed to MarkerPointDetailActivity.
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //创建多点覆盖物的配置类
                MultiPointOverlayOptions markerPointOverlayOptions = new MultiPointOverlayOptions();
                //创建多个点的图标
                BitmapDescriptor markerPointDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.mark_point_resources);
                //给OverlayOptions设置图标
                markerPointOverlayOptions.icon(markerPointDescriptor);
                //设置锚点
                markerPointOverlayOptions.anchor(0.5f, 0.5f);
                //添加显示，获取添加到地图上的覆盖物MultiPointOverlay的实例
                MultiPointOverlay markerPointOverlay = mMap.addMultiPointOverlay(markerPointOverlayOptions);
                //创建添加的点，以及点上显示的图标。在创建MultiPointItem对象是是必须赋予其位置信息
                List<MultiPointItem> allMarkerPointList = new ArrayList<>();
                if (markerLocationInfo != null) {
                    for (MarkerLocationInfo markerInfo : markerLocationInfo) {
                        double lat = markerInfo.getLat();
                        double lng = markerInfo.getLng();
                        LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, new LatLng(lat, lng));
                        String title = markerInfo.getName();
                        String type = markerInfo.getResType();
                        MultiPointItem multiPointItem = new MultiPointItem(desLatLng);
                        multiPointItem.setTitle("标记点");
                        multiPointItem.setSnippet(title + "," + type);
                        allMarkerPointList.add(multiPointItem);
                    }
                    markerPointOverlay.setItems(allMarkerPointList);
                    markerPointOverlay.setEnable(true);
                    Log.d("NearbyFragment", "添加标记点覆盖物执行------------");
                }else{
                    Log.d("NearbyFragment", "标记点覆盖物数组集合空------------");
                }
            }
        });

    }

    private void showNearbyBridge(final List<AllBridgeInfo> allBridgeInfo) {
        // Same pattern as showNearbyWharf for bridges: the latest overlay is kept in
        // bridgeMultiPointOverlay, and each snippet holds the bridge name for
        // BridgeDetailActivity.
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //创建多点覆盖物的配置类
                MultiPointOverlayOptions bridgeOverlayOptions = new MultiPointOverlayOptions();
                //创建多个点的图标
                BitmapDescriptor bridgeBitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.bridge_resource);
                //给OverlayOptions设置图标
                bridgeOverlayOptions.icon(bridgeBitmapDescriptor);
                //设置锚点
                bridgeOverlayOptions.anchor(0.5f, 0.5f);
                //添加显示，获取添加到地图上的覆盖物MultiPointOverlay的实例
                bridgeMultiPointOverlay = mMap.addMultiPointOverlay(bridgeOverlayOptions);
                //创建添加的点，以及点上显示的图标。在创建MultiPointItem对象是是必须赋予其位置信息
                List<MultiPointItem> allBridgeList = new ArrayList<>();
                if (allBridgeInfo != null) {
                    for (AllBridgeInfo bridgeInfo : allBridgeInfo) {
                        double lat = bridgeInfo.getLat();
                        double lng = bridgeInfo.getLng();
                        LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, new LatLng(lat, lng));
                        MultiPointItem multiPointItem = new MultiPointItem(desLatLng);
                        multiPointItem.setTitle("桥梁");
                        multiPointItem.setSnippet(bridgeInfo.getBridgeName());
                        allBridgeList.add(multiPointItem);
                    }
                    bridgeMultiPointOverlay.setItems(allBridgeList);
                    bridgeMultiPointOverlay.setEnable(true);
                    Log.d("NearbyFragment", "添加桥梁覆盖物执行------------");
                }else{
                    Log.d("NearbyFragment", "桥梁数组集合空------------");
                }
            }
        });
    }

    private void getFriendsRelativeBoats() {
        // Requests the vessels shared with this account's phone number and fills the grid directly
        // in the callback; on failure, it shows a retry toast.
        OkGo.post("http://203.0.113.10:9999/SeaProject/getShareShips")
                .tag(this)
                .params("phoneNum", phoneNumber)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("NearbyFragment", "获取好友分享的船舶请求成功--------------");
                        Log.d("NearbyFragment", "返回的结果是--------------" + s);

                        friendsShareBoatInfo = new Gson().fromJson(s,
                                new TypeToken<List<FriendsShareBoatInfo>>() {
                                }.getType());

                        // A null list and an empty list both count as no shared vessels, and the
                        // no-info text replaces the grid.
                        if (friendsShareBoatInfo != null && friendsShareBoatInfo.size() != 0) {
                            tv_no_info.setVisibility(View.INVISIBLE);
                            gv_friends_boat_list.setVisibility(View.VISIBLE);
                            gv_friends_boat_list.setAdapter(new ShareBoatGridViewAdapter(mFragContext, friendsShareBoatInfo));
                        } else {
                            tv_no_info.setVisibility(View.VISIBLE);
                            gv_friends_boat_list.setVisibility(View.INVISIBLE);
                        }
                        Log.d("NearbyFragment", "获取好友分享的船舶数量为--------"
                                + (friendsShareBoatInfo == null ? 0 : friendsShareBoatInfo.size()));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("NearbyFragment", "获取好友分享的船舶请求网络失败--------------");
                        Toast.makeText(getContext(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showNearbyCamera(final List<AllCameraInfo> allCameraList) {
        // Same pattern as showNearbyWharf for cameras: the latest overlay is kept in
        // cameraMultiOverlay, and each snippet holds the camera name for CameraDetailActivity.
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //创建多点覆盖物的配置类
                MultiPointOverlayOptions cameraOverlayOptions = new MultiPointOverlayOptions();
                //创建多个点的图标
                BitmapDescriptor cameraBitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.camera_resources);
                //给OverlayOptions设置图标
                cameraOverlayOptions.icon(cameraBitmapDescriptor);
                //设置锚点
                cameraOverlayOptions.anchor(0.5f, 0.5f);
                //添加显示，获取添加到地图上的覆盖物MultiPointOverlay的实例
                cameraMultiOverlay = mMap.addMultiPointOverlay(cameraOverlayOptions);
                //创建添加的点，以及点上显示的图标。在创建MultiPointItem对象是是必须赋予其位置信息
                List<MultiPointItem> allWhartList = new ArrayList<>();
                if (allCameraList != null) {
                    for (AllCameraInfo CameraInfo : allCameraList) {
                        double lat = CameraInfo.getLat();
                        double lng = CameraInfo.getLng();
                        LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, new LatLng(lat, lng));
                        MultiPointItem multiPointItem = new MultiPointItem(desLatLng);
                        multiPointItem.setTitle("摄像头");
                        multiPointItem.setSnippet(CameraInfo.getCameraName());
                        allWhartList.add(multiPointItem);
                    }
                    cameraMultiOverlay.setItems(allWhartList);
                    cameraMultiOverlay.setEnable(true);
                    Log.d("NearbyFragment", "添加摄像头覆盖物执行------------");
                }else{
                    Log.d("NearbyFragment", "摄像头数组集合空------------");
                }
            }
        });
    }


    /**
     * Supplies a whole custom window; getInfoWindow never returns null here, so the null from
     * getInfoContents does not come into play.
     */
    public class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindow == null) {
                infoWindow = LayoutInflater.from(mFragContext).
                        inflate(R.layout.custom_info_window, null);
            }
            render(marker, infoWindow);
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        /**
         * Reads the ship id as the text after the full-width colon on the snippet's first line, so
         * shipId：123 gives 123, and shows lines two to four as content. The snippet needs at least
         * four CRLF lines, as built by addCoverMyIcon. A window for any other id is made
         * invisible.
         */
        public void render(Marker marker, View view) {
            currentMark = marker;
            String shipId = currentMark.getSnippet().split("\r\n")[0].split("：")[1];
            String[] tempContent = currentMark.getSnippet().split("\r\n");
            String mContent = tempContent[1] + "\r\n" + tempContent[2] + "\r\n" + tempContent[3];
            Log.d("NearbyFragment", "点击船舶的shipId为------------" + shipId);
            Log.d("NearbyFragment", "我的shipId为------------" + mShipId);
            if (!shipId.equals(mShipId)) {
                Log.d("NearbyFragment", "执行了点击别人的船------------");
                view.setVisibility(View.INVISIBLE);
            } else {
                Log.d("NearbyFragment", "执行了点击我的船------------");
                TextView tv_title = ((TextView) view.findViewById(R.id.tv_title));
                TextView tv_snippet = ((TextView) view.findViewById(R.id.tv_snippet));
                ImageView iv_more = (ImageView) view.findViewById(R.id.iv_more);
                String showName = currentMark.getTitle();
                String snippet = currentMark.getSnippet();
                tv_title.setText(showName);
                tv_snippet.setText(mContent);
                view.setVisibility(View.VISIBLE);

                Log.d("NearbyFragment", "snippet为--------------" + snippet);
                // Each render sets a new listener on the shared view. The detail screen receives
                // the fields last written by iniNearbyBoatData, not values read from this marker.
                iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mFragContext, DetailBoatActivity.class);
                        intent.putExtra("cbsbh", mCbsbh);
                        intent.putExtra("lat", myShipCurrentLatitude);
                        intent.putExtra("lng", myShipCurrentLongitude);
                        intent.putExtra("heading", heading);
                        intent.putExtra("time", time);
                        startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * Receives every fix from the location client; only the first non-null fix has its address
     * shown in a toast.
     */
    public class MyLocationListion implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (isFirstLocation) {
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    String address = aMapLocation.getAddress();
                    Toast.makeText(mFragContext, "" + address, Toast.LENGTH_SHORT).show();
                    isFirstLocation = false;
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The map view receives the fragment's lifecycle calls here and in onPause,
        // onSaveInstanceState and onDestroy.
        mMapView.onResume();
        // 先移除已排队的任务，避免与onCreate中投递的重复
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(refreshRunnable);
        // Reposting restarts both timers from zero, so the first tick after resuming comes a full
        // interval later.
        handler.postDelayed(runnable, 5*60*1000);
        handler.postDelayed(refreshRunnable, 30*1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Removing both loops means no timed fetch or redraw runs while the fragment is paused.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("NearbyFragment", "NearbyFragment被销毁了");
        mMapView.onDestroy();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Draws one marker per nearby vessel, each from a bitmap rendered with that vessel's name and
     * heading, and then draws the own vessel last.
     */
    class AddCoverIcon implements Runnable {
        private BitmapDescriptor otherBoatBitmapDescriptor;
        private List<NearbyShipInfo.OtherBoatBean> boatInfos;

        AddCoverIcon(List<NearbyShipInfo.OtherBoatBean> nearbyBoatInfos) {
            // Copies the list, so clearing runNearbyBoatInfos on zoom-out cannot change it during
            // the loop.
            boatInfos = new ArrayList<>(nearbyBoatInfos);
            runNearbyBoatInfos = nearbyBoatInfos;
        }

        @Override
        public void run() {
            for (int i = 0; i < boatInfos.size(); i++) {
                NearbyShipInfo.OtherBoatBean otherBoatBean = boatInfos.get(i);
                double lat1 = otherBoatBean.getLat();
                double lng1 = otherBoatBean.getLng();
                String ship_id1 = otherBoatBean.getShip_id();
                String show_name = otherBoatBean.getShow_name();
                float heading = (float) otherBoatBean.getHeading();
                String time = nearShipInfos.getTime();
                otherDiscernName = show_name;
                LatLng latLng = new LatLng(lat1, lng1);
                LatLng desLatLng = LatLngCovertUtils.covertGpsLatToGaoDe(mFragContext, latLng);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(desLatLng);
                otherBoatBitmapFromXml = createBoatBitmapFromXml(otherDiscernName, heading);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(otherBoatBitmapFromXml));
                markerOption.anchor(0f, 0.5f);
                markerOption.setFlat(true);
                marker = mMap.addMarker(markerOption);
            }
            System.gc();
            // The own vessel is drawn after the others, from nearShipInfos as it stands at this
            // point.
            addCoverMyIcon(nearShipInfos);
        }
    }

    /**
     * Plots each fleet position as an untitled point of a single-icon multi-point overlay;
     * positions are used as received, without the conversion the other layers apply.
     */
    class AddHeatmapArea implements Runnable {
        List<AllBoatPostion> shipInfo;

        AddHeatmapArea(List<AllBoatPostion> shipInfo) {
            this.shipInfo = shipInfo;
        }

        @Override
        public void run() {
            //创建多点覆盖物的配置类
            MultiPointOverlayOptions allBoatoverlayOptions = new MultiPointOverlayOptions();
            //创建多个点的图标
            BitmapDescriptor allBoatbitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.test);
            //给OverlayOptions设置图标
            allBoatoverlayOptions.icon(allBoatbitmapDescriptor);
            //设置锚点
            allBoatoverlayOptions.anchor(0.5f, 0.5f);
            //添加显示，获取添加到地图上的覆盖物MultiPointOverlay的实例
            allBoatMultiPointOverlay = mMap.addMultiPointOverlay(allBoatoverlayOptions);

            try {
                //创建添加的点，以及点上显示的图标。在创建MultiPointItem对象是是必须赋予其位置信息
                List<MultiPointItem> list = new ArrayList<>();
                for (int i = 0; i < shipInfo.size(); i++) {
                    AllBoatPostion allBoatPostion = shipInfo.get(i);
                    double lat1 = allBoatPostion.getLat();
                    double lng1 = allBoatPostion.getLng();
                    LatLng latLng1 = new LatLng(lat1, lng1);
                    MultiPointItem allBoatMultiPointItem = new MultiPointItem(latLng1);
                    list.add(allBoatMultiPointItem);
                }
                if (list != null && list.size() != 0) {
                    // Zoom is checked again because it may have changed while the data was
                    // loading: above 15, the overlay stays empty and disabled. Any exception while
                    // building the points is caught and ignored.
                    if (currentZoomLevel <= 15) {
                        allBoatMultiPointOverlay.setItems(list);
                        Log.d("NearbyFragment", "热力图添加完毕");
                    } else {
                        allBoatMultiPointOverlay.setEnable(false);
                        Log.d("NearbyFragment", "取消热力图加载");
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shows each shared vessel's ship name in the grid, reuses convertView when one is offered,
     * and returns each position as its item id.
     */
    class ShareBoatGridViewAdapter extends BaseAdapter {
        private List<FriendsShareBoatInfo> listitem;//条目集合
        private Context context;//上下文

        public ShareBoatGridViewAdapter(Context context, List<FriendsShareBoatInfo> listitem) {
            this.context = context;
            this.listitem = listitem;
        }

        @Override
        public int getCount() {
            return listitem.size();
        }

        @Override
        public FriendsShareBoatInfo getItem(int position) {
            return listitem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_friends_share_boat, null);
            }
            TextView ship_name = (TextView) convertView.findViewById(R.id.tv_ship_name);
            ship_name.setText(listitem.get(position).getShip_name());
            return convertView;
        }


    }

}
