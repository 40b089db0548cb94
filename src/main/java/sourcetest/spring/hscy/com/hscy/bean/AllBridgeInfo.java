/*
 * Holds a bridge's name and its coordinates for placing on a map. The name is null and both
 * doubles are 0.0 until set, and no range check is made on latitude or longitude.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 地图上的桥梁资源
 */
public class AllBridgeInfo {
    private String bridgeName;
    private double lat;
    private double lng;

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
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
