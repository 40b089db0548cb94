/*
 * Describes one map marker with a title, a type, free-text details and a coordinate pair, plus
 * adding person, unit and date strings and a guid string, all through plain getters and setters.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class DetailMarkerPointInfo {
    private String markerTitle;
    private String markerType;
    private String details;
    /**
     * The longitude field here is lon, not lng as in the other detail beans, so its accessors are
     * getLon and setLon.
     */
    private double lon;
    private double lat;
    private String addPerson;
    private String addUnit;
    private String addDate;
    /**
     * guid is a plain string, and nothing here generates it or checks that it is unique.
     */
    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMarkerType() {
        return markerType;
    }

    /**
     * The parameter is named type but sets markerType, so the value still reads back through
     * getMarkerType.
     */
    public void setMarkerType(String type) {
        this.markerType = type;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddPerson() {
        return addPerson;
    }

    public void setAddPerson(String addPerson) {
        this.addPerson = addPerson;
    }

    public String getAddUnit() {
        return addUnit;
    }

    public void setAddUnit(String addUnit) {
        this.addUnit = addUnit;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getMarkerTitle() {
        return markerTitle;
    }

    public void setMarkerTitle(String markerTitle) {
        this.markerTitle = markerTitle;
    }

}
