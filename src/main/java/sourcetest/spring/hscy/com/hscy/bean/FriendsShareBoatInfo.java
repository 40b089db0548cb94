/*
 * Carries one shared-ship entry: ship id and name, a cbsbh string, an integer isselect, and
 * source, sharephone, whetheraccept and crewphonenum strings, all through plain getters and
 * setters.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class FriendsShareBoatInfo {
    private String ship_id;
    private String ship_name;
    private String cbsbh;
    /**
     * isselect is an int rather than a boolean, no allowed values are enforced, and it reads 0
     * until set.
     */
    private int isselect;
    private String source;
    private String sharephone;
    /**
     * whetheraccept is kept as a string, so any yes or no test has to compare text, and null means
     * it was never set.
     */
    private String whetheraccept;
    private String crewphonenum;

    public String getCrewphonenum() {
        return crewphonenum;
    }

    public void setCrewphonenum(String crewphonenum) {
        this.crewphonenum = crewphonenum;
    }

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

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSharephone() {
        return sharephone;
    }

    public void setSharephone(String sharephone) {
        this.sharephone = sharephone;
    }

    public String getWhetheraccept() {
        return whetheraccept;
    }

    public void setWhetheraccept(String whetheraccept) {
        this.whetheraccept = whetheraccept;
    }
}
