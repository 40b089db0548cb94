/*
 * Robolectric tests of NearbyFragment's map on MainActivity. They read markers, multi-point
 * overlays, polygons and texts straight from the fragment's AMap, and some private fields through
 * ReflectionHelpers. Most tests call open first, so the start's resource lists are loaded, and
 * then zoomToMyBoat to bring up the four resource layers and the user's boat. Positions are
 * compared after converting the server's GPS coordinates with LatLngCovertUtils, within a
 * tolerance of 1e-5 degrees. The last three tests build the detail activities directly and swap
 * server endpoints, restoring them in finally.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.ReplacementServer;
import server.Ship;
import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.BridgeDetailActivity;
import sourcetest.spring.hscy.com.hscy.activity.CameraDetailActivity;
import sourcetest.spring.hscy.com.hscy.activity.DetailBoatActivity;
import sourcetest.spring.hscy.com.hscy.activity.MainActivity;
import sourcetest.spring.hscy.com.hscy.activity.MarkerPointDetailActivity;
import sourcetest.spring.hscy.com.hscy.activity.NearbyResourcesSearchActivity;
import sourcetest.spring.hscy.com.hscy.activity.WharfDetailActivity;
import sourcetest.spring.hscy.com.hscy.bean.FriendsShareBoatInfo;
import sourcetest.spring.hscy.com.hscy.bean.ResourcesVagueSearchInfo;
import sourcetest.spring.hscy.com.hscy.utils.LatLngCovertUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.FAILING;
import static sourcetest.spring.hscy.com.hscy.Jobs.boatInfoWithoutWeights;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;
import static sourcetest.spring.hscy.com.hscy.Jobs.fragment;
import static sourcetest.spring.hscy.com.hscy.Jobs.heldByAccounts;
import static sourcetest.spring.hscy.com.hscy.Jobs.loggedIn;
import static sourcetest.spring.hscy.com.hscy.Jobs.register;
import static sourcetest.spring.hscy.com.hscy.Jobs.server;
import static sourcetest.spring.hscy.com.hscy.Jobs.startMain;
import static sourcetest.spring.hscy.com.hscy.Jobs.text;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitFor;
import static sourcetest.spring.hscy.com.hscy.Jobs.waitForToast;

/** The 附近 tab, logged in as 张三 (ship 1001 苏镇货1234 at 谏壁), on a 1080x1920 phone, against the replacement server. */
@RunWith(HscyTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NearbyJobsTest {

    /**
     * open sets these three fields, and the test methods read them afterwards.
     */
    private MainActivity main;
    private NearbyFragment nearby;
    private AMap map;

    private void open() {
        // The default user's account already exists on the replacement server, so no register call
        // is needed.
        open("13800000001");
    }

    /** MainActivity on its 附近 tab, once the map resources and limit ranges of the start have arrived. */
    private void open(String phone) {
        loggedIn(phone, "123456");
        main = startMain(new Intent());
        nearby = fragment(main, NearbyFragment.class);
        map = nearby.mMap;
        // Each list is null until its answer has been handled. Equal sizes mean a polygon was
        // built for every limit range.
        waitFor(() -> {
            List<?> ranges = ReflectionHelpers.getField(nearby, "prohibitAreaBean");
            List<?> areas = ReflectionHelpers.getField(nearby, "prohibitedAreaLatLngList");
            return ReflectionHelpers.getField(nearby, "allBridgeInfo") != null && ReflectionHelpers.getField(nearby, "allWharfList") != null
                    && ReflectionHelpers.getField(nearby, "allCameraInfo") != null && ReflectionHelpers.getField(nearby, "markerLocationList") != null
                    && ranges != null && areas.size() == ranges.size();
        });
    }

    /** Taps 定位 and waits until the resources and my boat (drawn after the boats around it) are on the map. */
    private void zoomToMyBoat() {
        click(nearby.getView(), R.id.iv_location);
        // The zoom from the 定位 tap and the boat positions arrive asynchronously, so the test waits
        // for all five layers.
        waitFor(() -> overlay("桥梁") != null && overlay("码头") != null && overlay("摄像头") != null && overlay("标记点") != null
                && myBoat() != null);
    }

    private Marker myBoat() {
        // This returns null while the user's boat has no marker, which zoomToMyBoat relies on.
        for (Marker marker : map.getMapScreenMarkers()) {
            if ("苏镇货1234".equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /** The non-empty multi-point overlay whose points carry this title (null: the all-boats layer). */
    private MultiPointOverlay overlay(String title) {
        for (MultiPointOverlay overlay : map.getMultiPointOverlays()) {
            List<MultiPointItem> items = overlay.getItems();
            // Empty overlays are skipped. A null title matches the overlay whose first item has no
            // title, and a non-null title is compared with equals.
            if (!items.isEmpty() && (title == null ? items.get(0).getTitle() == null : title.equals(items.get(0).getTitle()))) {
                return overlay;
            }
        }
        return null;
    }

    private static LatLng onMap(double lat, double lng) {
        // The server's ship positions are GPS coordinates, and the map works in the converted
        // ones, so expected positions go through the same conversion.
        return LatLngCovertUtils.covertGpsLatToGaoDe(RuntimeEnvironment.getApplication(), new LatLng(lat, lng));
    }

    private static boolean at(LatLng place, LatLng expected) {
        // 1e-5 degrees of latitude is about 1.1 m.
        return Math.abs(place.latitude - expected.latitude) < 1e-5 && Math.abs(place.longitude - expected.longitude) < 1e-5;
    }

    @Test
    public void myBoatAndTheBoatsAroundItAreOnTheMapAndMyBoatShowsItsDetails() {
        open();
        zoomToMyBoat();
        Ship mine = server().accounts.shipById("1001");
        // The 定位 tap centres the camera on ship 1001 at zoom 18.
        assertTrue(at(map.getCameraPosition().target, onMap(mine.lat, mine.lng)));
        assertEquals(18f, map.getCameraPosition().zoom, 0f);
        // Ships 1003 and 1006 lie near ship 1001. Each of them must have some marker at its
        // converted position.
        for (String id : new String[]{"1003", "1006"}) {
            Ship near = server().accounts.shipById(id);
            boolean shown = false;
            for (Marker marker : map.getMapScreenMarkers()) {
                shown |= at(marker.getPosition(), onMap(near.lat, near.lng));
            }
            assertTrue(id, shown);
        }

        View window = nearby.getView().findViewById(R.id.map);
        Marker myMarker = myBoat();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker != myMarker) {
                map.clickMarker(marker);
            }
        }
        // Tapping the other boats opens no info window, so tv_title is still absent from the map
        // view.
        assertNull(window.findViewById(R.id.tv_title));
        map.clickMarker(myMarker);
        assertEquals("苏镇货1234", text(window, R.id.tv_title));
        // The snippet lines are joined with \r\n, and the time part is matched loosely.
        assertTrue(text(window, R.id.tv_snippet).matches("船舶识别号：CN20130101234\r\n航行速度：5.6km/h\r\n时间：.+"));
        click(window, R.id.iv_more);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailBoatActivity.class.getName(), started.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DetailBoatActivity.class, started).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_ship_name).equals("苏镇货1234"));
        assertEquals("413812340", text(root, R.id.tv_mmsi));
        // The length is shown with two spaces before the unit.
        assertEquals("45.8  m", text(root, R.id.tv_long));
        assertEquals("2017-06-15 10:23:45", text(root, R.id.tv_updata_time));
    }

    @Test
    public void allBoatsAreShownAtZoom15OrBelow() {
        open();
        int ships = server().accounts.ships.size();
        // Before the zoom, every ship is in the titleless overlay. At zoom 18 that layer is
        // removed, and zooming out to 12 brings it back as the only overlay.
        waitFor(() -> overlay(null) != null && overlay(null).getItems().size() == ships);
        zoomToMyBoat();
        assertNull(overlay(null));
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
        waitFor(() -> overlay(null) != null && overlay(null).getItems().size() == ships);
        assertEquals(1, map.getMultiPointOverlays().size());
    }

    @Test
    public void theHalfMinuteRefreshLeavesAllBoatsShownBetweenZoom14And15() {
        open();
        int ships = server().accounts.ships.size();
        zoomToMyBoat();
        map.moveCamera(CameraUpdateFactory.zoomTo(14.5f));
        waitFor(() -> overlay(null) != null && overlay(null).getItems().size() == ships);
        // Setting the last camera move to 0 makes it look long past, so the refresh that runs over
        // these 30 looper seconds acts as if the map were idle.
        ReflectionHelpers.setField(nearby, "lastMoveMillisTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(overlay(null) != null && overlay(null).getItems().size() == ships);
    }

    @Test
    public void allBoatsStayHiddenWhenTheHeatmapSettingIsOff() {
        // a fresh user with ship 1001: the server's heat-map setting (off) does not switch the saved setting back on
        register("13900000501", "123456", "CN20130101234");
        // commit writes the setting before the screen is started, so the fragment reads it as off.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("HeatmapState", false).commit();
        open("13900000501");
        zoomToMyBoat();
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
        // lastZoomLevel reaching 12 shows that the fragment has handled the zoom. Only after that
        // is the empty overlay list meaningful.
        waitFor(() -> nearby.lastZoomLevel == 12f);
        assertTrue(map.getMultiPointOverlays().isEmpty());
    }

    @Test
    public void mapResourcesOpenTheirDetailsFromTheServer() {
        open();
        zoomToMyBoat();
        // Each row pairs a resource layer's title with the detail screen that its points open.
        Object[][] kinds = {{"桥梁", BridgeDetailActivity.class}, {"码头", WharfDetailActivity.class},
                {"摄像头", CameraDetailActivity.class}, {"标记点", MarkerPointDetailActivity.class}};
        for (Object[] kind : kinds) {
            MultiPointItem item = overlay((String) kind[0]).getItems().get(0);
            map.clickMultiPoint(item);
            Intent started = shadowOf(main).getNextStartedActivity();
            Class<? extends Activity> type = ((Class<?>) kind[1]).asSubclass(Activity.class);
            assertEquals(type.getName(), started.getComponent().getClassName());
            View root = Robolectric.buildActivity(type, started).setup().get().getWindow().getDecorView();
            // The first comma-separated field of a point's snippet is the name. For 标记点 points,
            // the second field is the type shown on the detail screen.
            String name = item.getSnippet().split(",")[0];
            waitFor(() -> text(root, R.id.tv_name).equals(name));
            if (type != MarkerPointDetailActivity.class) {
                assertEquals("暂无数据", text(root, R.id.tv_remark));
            } else {
                assertEquals(item.getSnippet().split(",")[1], text(root, R.id.tv_type));
            }
        }
    }

    @Test
    public void limitRangesNearTheBoatAreDrawnWithTheirText() {
        open();
        zoomToMyBoat();
        // Two limit ranges lie near the boat, each drawn as a polygon with its label. The first
        // polygon has five points.
        waitFor(() -> map.getPolygons().size() == 2 && map.getTexts().size() == 2);
        Set<String> texts = new HashSet<>();
        for (Text text : map.getTexts()) {
            texts.add(text.getText());
        }
        assertEquals(new HashSet<>(Arrays.asList("禁航区", "限速区")), texts);
        assertEquals(5, map.getPolygons().get(0).getPoints().size());
    }

    @Test
    public void searchingAResourceMovesTheMapToIt() {
        open();
        click(nearby.getView(), R.id.et_pic_search);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NearbyResourcesSearchActivity.class.getName(), started.intent.getComponent().getClassName());
        NearbyResourcesSearchActivity search = Robolectric.buildActivity(NearbyResourcesSearchActivity.class, started.intent).setup().get();

        ((EditText) search.findViewById(R.id.et_real_search)).setText("谏壁");
        ListView found = (ListView) search.findViewById(R.id.lv_bridge_search);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        Set<String> types = new HashSet<>();
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            types.add(((ResourcesVagueSearchInfo) found.getAdapter().getItem(i)).getType());
        }
        assertTrue(types.containsAll(Arrays.asList("桥梁", "码头", "摄像头", "地点标注", "禁航区", "限速区")));

        // The bridge tab lists bridges only, under its own title.
        click(search.getWindow().getDecorView(), R.id.ll_bridge);
        ListView bridges = (ListView) search.findViewById(R.id.lv_single_res_search);
        waitFor(() -> bridges.getAdapter() != null && bridges.getAdapter().getCount() > 0);
        assertEquals("附近桥梁：", text(search.getWindow().getDecorView(), R.id.tv_single_title));
        // Choosing a bridge finishes the search with a result. Passing that result back moves the
        // map to the bridge's converted position at zoom 19.
        bridges.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(at(map.getCameraPosition().target, onMap(32.008717, 119.576973)));
        assertEquals(19f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void friendsBoatsListTheSharedBoatsAndGoToOne() {
        open();
        click(nearby.getView(), R.id.rl_friends_boat);
        assertEquals(View.VISIBLE, nearby.getView().findViewById(R.id.ll_friends_boat_hide).getVisibility());
        GridView boats = (GridView) nearby.getView().findViewById(R.id.gv_friends_boat_list);
        waitFor(() -> boats.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < boats.getAdapter().getCount(); i++) {
            names.add(((FriendsShareBoatInfo) boats.getAdapter().getItem(i)).getShip_name());
        }
        // Ship 1002 is the only boat shared with this user.
        assertEquals(Collections.singletonList("苏镇货2356"), names);

        boats.performItemClick(null, 0, 0);
        Ship shared = server().accounts.shipById("1002");
        // Choosing the shared boat moves the camera to it at zoom 18 and hides the panel again as
        // INVISIBLE, not GONE.
        waitFor(() -> at(map.getCameraPosition().target, onMap(shared.lat, shared.lng)));
        assertEquals(18f, map.getCameraPosition().zoom, 0f);
        assertEquals(View.INVISIBLE, nearby.getView().findViewById(R.id.ll_friends_boat_hide).getVisibility());
    }

    @Test
    public void theMapTypeSwitchChangesTheMapAndItsLabel() {
        open();
        click(nearby.getView(), R.id.rl_change_map);
        // Each tap flips the map type, and the label names the type the next tap will switch to.
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals("2D", text(nearby.getView(), R.id.tv_change_map_text));
        click(nearby.getView(), R.id.rl_change_map);
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
        assertEquals("卫星", text(nearby.getView(), R.id.tv_change_map_text));
    }

    @Test
    public void onlyTheFirstGpsFixIsToasted() {
        open();
        // Counts are compared with this baseline, so toasts shown by the start are not counted.
        int toasts = ShadowToast.shownToastCount();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.17122);
        fix.setLongitude(119.56521);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager gps = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
        gps.simulateLocation(fix);
        // isFirstLocation turns false once the first fix has been handled.
        waitFor(() -> !nearby.isFirstLocation);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // 60_000_000_000 ns is 60 s, so the second fix carries a later elapsed time than the
        // first.
        fix.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + 60_000_000_000L);
        gps.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void anEmptyBridgeReplyLeavesTheDetailsAsTheyAre() {
        // The endpoint answers with an empty body. The log line shows that the success path ran,
        // and the name shown stays as it was.
        ReplacementServer.Endpoint old = server().on("getBridgeInfo", request -> "");
        try {
            Intent intent = new Intent().putExtra("bridgeName", "谏壁大桥");
            BridgeDetailActivity detail = Robolectric.buildActivity(BridgeDetailActivity.class, intent).setup().get();
            View root = detail.getWindow().getDecorView();
            String shown = text(root, R.id.tv_name);
            waitFor(() -> ShadowLog.getLogsForTag("BridgeDetailActivity").stream()
                    .anyMatch(log -> log.msg.startsWith("桥梁详细信息请求成功")));
            assertEquals(shown, text(root, R.id.tv_name));
            assertFalse(detail.isFinishing());
        } finally {
            server().on("getBridgeInfo", old);
        }
    }

    @Test
    public void boatDetailsWithoutWeightsShowNoInformationAndAFailedLoadIsTold() {
        Intent boat = new Intent().putExtra("cbsbh", "CN20130101234");
        // The endpoint without weights is in place until the FAILING swap below, and the one
        // returned here is restored in finally.
        ReplacementServer.Endpoint old = boatInfoWithoutWeights();
        try {
            View root = Robolectric.buildActivity(DetailBoatActivity.class, boat).setup().get().getWindow().getDecorView();
            waitFor(() -> text(root, R.id.tv_ship_name).equals("苏镇货1234"));
            assertEquals("暂无数据", text(root, R.id.tv_max_weight));
            assertEquals("暂无数据", text(root, R.id.tv_dead_weight));
            assertEquals("暂无数据", text(root, R.id.tv_holding_weight));

            server().on("boatInfo", FAILING);
            // A failed boatInfo request is reported with a toast.
            Robolectric.buildActivity(DetailBoatActivity.class, boat).setup();
            waitForToast("获取数据失败，请重试！");
        } finally {
            server().on("boatInfo", old);
        }
    }

    @Test
    public void boatDetailsLeftBeforeTheAnswerAreLeftAlone() {
        // heldByAccounts returns the endpoint it replaced. The finally block restores it.
        ReplacementServer.Endpoint old = heldByAccounts("boatInfo");
        try {
            ActivityController<DetailBoatActivity> detail;
            // The activity is set up and destroyed while the lock on server().accounts is held, so
            // the held answer cannot come before destroy.
            synchronized (server().accounts) {
                detail = Robolectric.buildActivity(DetailBoatActivity.class, new Intent().putExtra("cbsbh", "CN20130101234")).setup();
                detail.pause().stop().destroy();
            }
            // One second of wall-clock time gives the late answer time to be handled. The ship
            // name must stay empty after it.
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals("", text(detail.get().getWindow().getDecorView(), R.id.tv_ship_name));
        } finally {
            server().on("boatInfo", old);
        }
    }
}
