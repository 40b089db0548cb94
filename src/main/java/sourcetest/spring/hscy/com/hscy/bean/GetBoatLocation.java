/*
 * Holds a ship's position as two doubles, both 0.0 until set; code shared with the lat/lng classes
 * must read getLon here.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 船舶位置（经度为lon）
 */
public class GetBoatLocation {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
