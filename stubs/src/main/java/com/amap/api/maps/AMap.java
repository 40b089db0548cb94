/*
 * Stand-in for the AMap 3D map SDK (a renderer): the map controller. Nothing is drawn; the map
 * keeps what is added to it (markers, texts, polygons, multi-point overlays) and its listeners,
 * moves its camera and reports each move to the camera-change listener. A tap is handed to the
 * listeners with clickMarker / clickMultiPoint (taps and touches on the map itself are not made
 * here, so their listeners and the my-location layer are not kept); a marker's info window
 * (the InfoWindowAdapter's view) is shown as a child of the TextureMapView, as the SDK does only
 * for a marker that has a title or a snippet.
 * Overlays may be added and cleared from any thread, as the SDK allows; views are touched on
 * the main thread.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** The camera before any move: Beijing, zoom level 10. */
    private static final CameraPosition DEFAULT_CAMERA =
            new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final TextureMapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Text> texts = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<MultiPointOverlay> multiPointOverlays = new CopyOnWriteArrayList<>();

    private volatile CameraPosition camera = DEFAULT_CAMERA;
    private int mapType = MAP_TYPE_NORMAL;

    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMultiPointClickListener multiPointClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    /** The marker whose info window is shown, and that window; touched on the main thread only. */
    private Marker infoWindowMarker;
    private View infoWindowView;

    AMap(TextureMapView mapView) {
        this.mapView = mapView;
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition position = update.apply(camera);
        camera = position;
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(position);
            listener.onCameraChangeFinish(position);
        }
    }

    public Projection getProjection() {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width == 0 || height == 0) {
            DisplayMetrics dm = mapView.getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        return new Projection(camera, width, height);
    }

    // ---- settings

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    // ---- listeners

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        this.multiPointClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    // ---- overlays

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Text addText(TextOptions options) {
        Text text = new Text(this, options);
        texts.add(text);
        return text;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        return polygon;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MultiPointOverlay(options);
        multiPointOverlays.add(overlay);
        return overlay;
    }

    /** The markers on the map (all of them: nothing is off screen here). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Text> getTexts() {
        return new ArrayList<>(texts);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public List<MultiPointOverlay> getMultiPointOverlays() {
        return new ArrayList<>(multiPointOverlays);
    }

    public void clear() {
        markers.clear();
        texts.clear();
        polygons.clear();
        multiPointOverlays.clear();
        onMainThread(new Runnable() {
            @Override
            public void run() {
                removeInfoWindow();
            }
        });
    }

    /** The my-location layer is not drawn here, so keeping it or not makes no difference. */
    public void clear(boolean isKeepMyLocationOverlay) {
        clear();
    }

    /** Called by Marker, Text and Polygon's remove(). */
    public void removeOverlay(Object overlay) {
        if (overlay instanceof Marker) {
            markers.remove(overlay);
            hideInfoWindow((Marker) overlay);
        } else if (overlay instanceof Text) {
            texts.remove(overlay);
        } else if (overlay instanceof Polygon) {
            polygons.remove(overlay);
        }
    }

    // ---- taps and the info window

    /**
     * A tap on a marker: the marker-click listener is called; unless it returns true, the marker's
     * info window is shown. Returns the listener's answer (false without a listener). Main thread.
     */
    public boolean clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        showInfoWindow(marker);
        return false;
    }

    /** A tap on a point of a multi-point overlay: returns the listener's answer (false without one). */
    public boolean clickMultiPoint(MultiPointItem item) {
        return multiPointClickListener != null && multiPointClickListener.onPointClick(item);
    }

    /** Called by Marker.hideInfoWindow(). */
    public void hideInfoWindow(final Marker marker) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (infoWindowMarker == marker) {
                    removeInfoWindow();
                }
            }
        });
    }

    private void showInfoWindow(Marker marker) {
        removeInfoWindow();
        if (infoWindowAdapter == null || (marker.getTitle() == null && marker.getSnippet() == null)) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindowMarker = marker;
        infoWindowView = view;
    }

    private void removeInfoWindow() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
        }
        infoWindowMarker = null;
        infoWindowView = null;
    }

    private void onMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
