/*
 * Holds a wharf's name and map coordinates as plain fields. An unset instance has a null name and
 * a 0.0, 0.0 position, and no range checks apply.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 地图上的码头资源
 */
public class AllWharfInfo {
    private String wharfName;
    private double lat;
    private double lng;

    public String getWharfName() {
        return wharfName;
    }

    public void setWharfName(String wharfName) {
        this.wharfName = wharfName;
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
