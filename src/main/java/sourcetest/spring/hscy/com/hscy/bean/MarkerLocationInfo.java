/*
 * Holds one labelled point: a name, a resType string, and latitude and longitude as doubles.
 * resType is free text, so matching it against a kind needs exact, case-sensitive text.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 地点标注
 */
public class MarkerLocationInfo {
    private String name;
    private String resType;
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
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
