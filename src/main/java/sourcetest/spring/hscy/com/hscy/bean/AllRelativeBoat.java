/*
 * Holds one linked ship as three Strings: ship_id, ship_name and cbsbh. The id stays text, so
 * callers compare it with equals rather than as a number.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 关联船舶列表中的一项
 */
public class AllRelativeBoat {
    private String ship_id;
    private String ship_name;
    private String cbsbh;

    public String getShip_id() {
        return ship_id;
    }

    public void setShip_id(String ship_id) {
        this.ship_id = ship_id;
    }

    public String getShip_name() {
        return ship_name;
    }

    public void setShip_name(String ship_name) {
        this.ship_name = ship_name;
    }

    public String getCbsbh() {
        return cbsbh;
    }

    public void setCbsbh(String cbsbh) {
        this.cbsbh = cbsbh;
    }
}
