/*
 * Holds one hit from a fuzzy resource search: a name, two separate text fields resType and type,
 * and a position. The two type fields are independent Strings and nothing here links one to the
 * other; lat and lng read 0.0 until set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 资源模糊查询结果
 */
public class ResourcesVagueSearchInfo {
    private String name;
    private String resType;
    private String type;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
