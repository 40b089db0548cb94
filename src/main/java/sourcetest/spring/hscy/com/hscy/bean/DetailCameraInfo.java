/*
 * Holds one camera's descriptive data: a name, a coordinate pair and string attributes that
 * include angles, address and expiry, each passed through a getter and setter that copy the value
 * without checks.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class DetailCameraInfo {

    private String cameraName;		//摄像头名称
    /**
     * lng and lat default to 0.0 when unset, which cannot be told apart from a real coordinate of
     * 0,0.
     */
    private double lng;              //坐标经度
    private double lat;              //坐标纬度
    private String camera_address;       //摄像头地址信息
    private String camera_type;          //摄像头类型
    /**
     * pitch, tilt and northangle are strings, so any angle math has to parse them first and cope
     * with null or non-numeric text.
     */
    private String pitch;                //俯仰角
    private String tilt;                  //平移角
    private String build_factory;          //建设单位
    /**
     * expire_date is free text, and nothing here compares it with the current date.
     */
    private String expire_date;          //有效期
    private String remark;                   //备注
    /**
     * kmdata is stored exactly as given, with no parsing.
     */
    private String kmdata;
    /**
     * ip_addr is kept as a string with no address format check.
     */
    private String ip_addr;
    private String northangle;

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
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

    public String getCamera_address() {
        return camera_address;
    }

    public void setCamera_address(String camera_address) {
        this.camera_address = camera_address;
    }

    public String getCamera_type() {
        return camera_type;
    }

    public void setCamera_type(String camera_type) {
        this.camera_type = camera_type;
    }

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public String getTilt() {
        return tilt;
    }

    public void setTilt(String tilt) {
        this.tilt = tilt;
    }

    public String getBuild_factory() {
        return build_factory;
    }

    public void setBuild_factory(String build_factory) {
        this.build_factory = build_factory;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getKmdata() {
        return kmdata;
    }

    public void setKmdata(String kmdata) {
        this.kmdata = kmdata;
    }

    public String getIp_addr() {
        return ip_addr;
    }

    public void setIp_addr(String ip_addr) {
        this.ip_addr = ip_addr;
    }

    public String getNorthangle() {
        return northangle;
    }

    public void setNorthangle(String northangle) {
        this.northangle = northangle;
    }
}
