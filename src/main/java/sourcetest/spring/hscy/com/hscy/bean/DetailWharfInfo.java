/*
 * Holds one wharf record with a name, coordinates, address and region, manager contact strings, a
 * cargo type and three integer capacity figures, each behind a getter and setter with no checks.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class DetailWharfInfo {

    private String wharfName;		//码头名称

    /**
     * Unset coordinates read as 0.0, the same as a real point at 0,0.
     */
    private double lng;     //经度
    private double lat;     //纬度
    private String wharf_address;     //码头地址
    private String region;    //行政区域
    private String mgr_name;  //班长姓名
    private String mgr_duty; //职责
    /**
     * mgr_phone and mgr_mobile are separate strings, and neither setter touches the other.
     */
    private String mgr_phone;
    private String mgr_mobile;
    private String remark; //备注
    /**
     * cargo_type is free text with no fixed set of values enforced here.
     */
    private String cargo_type; //	装卸货类别
    /**
     * berth_count, berth_ton and elevating_capacity are primitive ints, so they read 0 when unset
     * and a real zero looks the same; no range check stops negative values.
     */
    private int berth_count;  //泊位数量
    private int berth_ton;  //泊位数吨
    /**
     * These values are int, so a caller that computes a number above 2147483647 in int arithmetic
     * wraps around before it reaches the setter.
     */
    private int elevating_capacity; //装卸能力



    public String getWharfName() {
        return wharfName;
    }

    public void setWharfName(String wharfName) {
        this.wharfName = wharfName;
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

    public String getWharf_address() {
        return wharf_address;
    }

    public void setWharf_address(String wharf_address) {
        this.wharf_address = wharf_address;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getMgr_name() {
        return mgr_name;
    }

    public void setMgr_name(String mgr_name) {
        this.mgr_name = mgr_name;
    }

    public String getMgr_duty() {
        return mgr_duty;
    }

    public void setMgr_duty(String mgr_duty) {
        this.mgr_duty = mgr_duty;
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

    public String getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    public int getBerth_count() {
        return berth_count;
    }

    public void setBerth_count(int berth_count) {
        this.berth_count = berth_count;
    }

    public int getBerth_ton() {
        return berth_ton;
    }

    public void setBerth_ton(int berth_ton) {
        this.berth_ton = berth_ton;
    }

    public int getElevating_capacity() {
        return elevating_capacity;
    }

    public void setElevating_capacity(int elevating_capacity) {
        this.elevating_capacity = elevating_capacity;
    }
}
