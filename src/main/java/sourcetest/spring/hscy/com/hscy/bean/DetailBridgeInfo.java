/*
 * Holds descriptive data for one bridge: a name, a coordinate pair and a set of string attributes,
 * each read and written through a getter and setter that only copy the value. Numeric-looking
 * values such as counts, water levels, height and length are kept as strings, so nothing here
 * parses or validates them, and callers must handle null or non-numeric text.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class DetailBridgeInfo {

    /**
     * Property names mix camelCase (bridgeName) with underscore style (bridge_address), and the
     * getters keep the underscore, as in getBridge_address, so renaming a field means renaming its
     * accessors to match.
     */
    private String bridgeName;       //桥梁名称

    /**
     * As primitive doubles, lng and lat read as 0.0 when never set, so an unset position cannot be
     * told apart from a real point at 0,0.
     */
    private double lng;        //桥梁经度
    private double lat;        //桥梁纬度
    private String bridge_address;        //桥梁地址
    private String bridge_type;        //桥梁类型
    /**
     * Stored as text, so a value like "12" is never checked to be a count, and it has to be parsed
     * wherever arithmetic is needed.
     */
    private String hole_count;       //桥梁孔数
    private String pier_count;        //桥梁墩数量
    /**
     * Both water levels are strings, so comparing them as text gives the wrong order; for example
     * "10" sorts before "9".
     */
    private String max_waterlevel;         // 最高水位 m
    private String min_waterlevel;         //最低水位 m
    private String net_height;         //桥梁净高
    private String bridge_len;         //桥梁长度
    /**
     * build_time and use_year are plain strings with no date format enforced here.
     */
    private String build_time;         //建设时间
    private String use_year;         //使用年
    private String use_state;         //使用状态
    private String mgr_name;         //管理人
    private String mgr_depart;         //管理单位
    /**
     * mgr_phone and mgr_mobile are separate fields with separate accessors, so setting one leaves
     * the other unchanged.
     */
    private String mgr_phone;         //管理电话
    private String mgr_mobile;         //管理电话
    private String remark;         //备注

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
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

    public String getBridge_address() {
        return bridge_address;
    }

    public void setBridge_address(String bridge_address) {
        this.bridge_address = bridge_address;
    }

    public String getBridge_type() {
        return bridge_type;
    }

    public void setBridge_type(String bridge_type) {
        this.bridge_type = bridge_type;
    }

    public String getHole_count() {
        return hole_count;
    }

    public void setHole_count(String hole_count) {
        this.hole_count = hole_count;
    }

    public String getPier_count() {
        return pier_count;
    }

    public void setPier_count(String pier_count) {
        this.pier_count = pier_count;
    }

    public String getMax_waterlevel() {
        return max_waterlevel;
    }

    public void setMax_waterlevel(String max_waterlevel) {
        this.max_waterlevel = max_waterlevel;
    }

    public String getMin_waterlevel() {
        return min_waterlevel;
    }

    public void setMin_waterlevel(String min_waterlevel) {
        this.min_waterlevel = min_waterlevel;
    }

    public String getNet_height() {
        return net_height;
    }

    public void setNet_height(String net_height) {
        this.net_height = net_height;
    }

    public String getBridge_len() {
        return bridge_len;
    }

    public void setBridge_len(String bridge_len) {
        this.bridge_len = bridge_len;
    }

    public String getBuild_time() {
        return build_time;
    }

    public void setBuild_time(String build_time) {
        this.build_time = build_time;
    }

    public String getUse_year() {
        return use_year;
    }

    public void setUse_year(String use_year) {
        this.use_year = use_year;
    }

    public String getUse_state() {
        return use_state;
    }

    public void setUse_state(String use_state) {
        this.use_state = use_state;
    }

    public String getMgr_name() {
        return mgr_name;
    }

    public void setMgr_name(String mgr_name) {
        this.mgr_name = mgr_name;
    }

    public String getMgr_depart() {
        return mgr_depart;
    }

    public void setMgr_depart(String mgr_depart) {
        this.mgr_depart = mgr_depart;
    }

    public String getMgr_phone() {
        return mgr_phone;
    }

    public void setMgr_phone(String mgr_phone) {
        this.mgr_phone = mgr_phone;
    }

    public String getMgr_mobile() {
        return mgr_mobile;
    }

    public void setMgr_mobile(String mgr_mobile) {
        this.mgr_mobile = mgr_mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
