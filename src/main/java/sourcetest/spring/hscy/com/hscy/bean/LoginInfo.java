/*
 * Holds the login reply: ship identity, display text, cbsbh, a ship name and a position. Success
 * is decided by comparing the ship_id text, not by a boolean field.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 登录返回的信息，ship_id为"false"时表示登录失败，show_name为失败原因
 */
public class LoginInfo {
    private String ship_id;
    private String show_name;
    private String cbsbh;
    /**
     * lng and lat are 0.0 until set, so a missing position cannot be told apart from a fix at 0,0.
     */
    private double lng;
    private double lat;
    private String cn_name;

    public String getShip_id() {
        return ship_id;
    }

    public void setShip_id(String ship_id) {
        this.ship_id = ship_id;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getCbsbh() {
        return cbsbh;
    }

    public void setCbsbh(String cbsbh) {
        this.cbsbh = cbsbh;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }
}
