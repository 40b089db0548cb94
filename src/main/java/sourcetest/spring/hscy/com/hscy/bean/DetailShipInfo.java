/*
 * Holds one ship's detailed record, with every field a String behind a plain getter and setter.
 * Numbers such as weights and dimensions therefore arrive as text, and any arithmetic or
 * comparison needs the caller to parse them and cope with null or non-numeric values. No field is
 * checked or converted here.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 船舶详细信息，宽度、长度、型深以厘米为单位的字符串
 */
public class DetailShipInfo {
    private String ship_type;
    /**
     * No unit is recorded for the three weight fields; they are held as received.
     */
    private String dead_weight;
    /**
     * Width, length and depth are text, so "100" sorts before "20"; compare them only after
     * parsing.
     */
    private String width;
    private String cbsbh;
    private String length;
    /**
     * cn_name and en_name are kept separately; either may be null while the other is set.
     */
    private String cn_name;
    private String depth;
    private String en_name;
    /**
     * telephone is text, so a leading zero or plus sign is preserved.
     */
    private String telephone;
    private String ycjg;
    private String owner;
    /**
     * mmsi is a String as well, so no digit count is enforced here.
     */
    private String mmsi;
    private String max_weight;
    private String holding_weight;

    public String getShip_type() {
        return ship_type;
    }

    public void setShip_type(String ship_type) {
        this.ship_type = ship_type;
    }

    public String getDead_weight() {
        return dead_weight;
    }

    public void setDead_weight(String dead_weight) {
        this.dead_weight = dead_weight;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getCbsbh() {
        return cbsbh;
    }

    public void setCbsbh(String cbsbh) {
        this.cbsbh = cbsbh;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getYcjg() {
        return ycjg;
    }

    public void setYcjg(String ycjg) {
        this.ycjg = ycjg;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getMax_weight() {
        return max_weight;
    }

    public void setMax_weight(String max_weight) {
        this.max_weight = max_weight;
    }

    public String getHolding_weight() {
        return holding_weight;
    }

    public void setHolding_weight(String holding_weight) {
        this.holding_weight = holding_weight;
    }
}
