/*
 * Holds a camera's name and map coordinates. The name is null and both coordinates are 0.0 until
 * set, and latitude and longitude are not range-checked.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 地图上的摄像头资源
 */
public class AllCameraInfo {
    private String cameraName;
    private double lat;
    private double lng;

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
