/*
 * Holds one ship's latitude and longitude as doubles; both read 0.0 until set, which looks like a
 * real coordinate.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 所有船舶的位置
 */
public class AllBoatPostion {
    private double lat;
    private double lng;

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
