/*
 * Holds one record of text fields plus a phone number and two boolean flags. Several fields
 * documented as codes have a companion field documented as the matching name, such as srzy and
 * srzymc. These pairs are set independently, so nothing keeps a code in step with its name. Every
 * value passes through plain accessors with no parsing or validation. The Strings start as null
 * and the booleans as false until their setters run.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * No constructor is declared, so the default no-argument constructor creates an instance with
 * every field unset.
 */
public class SailorInfo {
    /**
     * 流水号
     */
    private String lsh;

    /**
     * 姓名
     */
    private String name;

    /**
     * 身份证号码
     */
    private String sfzhm;

    /**
     * 服务簿号码
     */
    private String fwbhm;

    /**
     * 证书号码
     */
    private String zshm;

    /**
     * 证书验印号
     */
    private String zsysh;

    /**
     * 适任证章类代码
     */
    private String srzzldm;

    /**
     * 适任证章类名称
     */
    private String srzlmc;

    /**
     * 适任职业（按新规则,,, 9舟皮，10内河，11海员）
     */
    private String srzy;

    /**
     * 适任职业名称
     */
    private String srzymc;

    /**
     * 适任等级，1一等，2二等，3三等，4四等，5五等，6六等，7七等，8八等，90皮划艇，其他暂时为空
     */
    private String srdj;

    /**
     * 适任等级名称
     */
    private String srdjmc;

    /**
     * 适任职务,1正，2副  只当适任职业为 内河船舶值班值班水手、内河船舶值班机工时该字段才有意义
     */
    private String srzw;

    /**
     * 适任职务名称
     */
    private String srzwmc;

    /**
     * 所属单位名称
     */
    private String unitname;

    /**
     * 性别
     */
    private String xb;

    /**
     * 出生地点(码)
     */
    private String csdd;

    /**
     * 出生地点名称
     */
    private String csddmc;

    /**
     * 出生日期
     */
    private String csrq;

    /**
     * 单位代码
     */
    private String dwdm;

    /**
     * 单位名称
     */
    private String dwmc;

    /**
     * 签发机关
     */
    private String qfjg;

    /**
     * 签发公约项目
     */
    private String qfgyxm;

    /**
     * 签发日期
     */
    private String qfrq;

    /**
     * Like the described fields, this one and the other undescribed fields below are plain text,
     * null until set, with no format enforced.
     */
    private String dyrq;

    private String zhqzrq;

    private String jzrq;

    /**
     * 证书状态
     */
    private String zszt;

    /**
     * 暂停变更日期(日期)
     */
    private String ztbgrq;

    private String sfcjtk;

    private String dacf;

    /**
     * 备注
     */
    private String bz;

    /**
     * 更新标志（Y/N）
     */
    private String gxbz;

    private String mrut;

    /**
     * 信息来源
     */
    private String xxly;

    /**
     * 基本信息验收号
     */
    private String jbxxysh;

    /**
     * 增员申请验收编号
     */
    private String zyxsybz;

    /**
     * 增员申请验收日期
     */
    private String zyxsyrq;

    /**
     * 增员申请截至日期(日期)
     */
    private String zyxjzrq;

    /**
     * 换新签注验收编号
     */
    private String hxqzybz;

    /**
     * 适用范围
     */
    private String syfw;

    /**
     * 水上人员类别
     */
    private String srlb;

    /**
     * 水上人员类别名称
     */
    private String srlbmc;

    private String sxbz;


    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    /**
     * The number is kept as text, so leading zeros or letters are not lost or reformatted.
     */
    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getFwbhm() {
        return fwbhm;
    }

    public void setFwbhm(String fwbhm) {
        this.fwbhm = fwbhm;
    }

    public String getZshm() {
        return zshm;
    }

    public void setZshm(String zshm) {
        this.zshm = zshm;
    }

    public String getZsysh() {
        return zsysh;
    }

    public void setZsysh(String zsysh) {
        this.zsysh = zsysh;
    }

    public String getSrzzldm() {
        return srzzldm;
    }

    public void setSrzzldm(String srzzldm) {
        this.srzzldm = srzzldm;
    }

    public String getSrzlmc() {
        return srzlmc;
    }

    public void setSrzlmc(String srzlmc) {
        this.srzlmc = srzlmc;
    }

    /**
     * Returns the code as text, so checks against the documented values must compare strings such
     * as "10", not numbers. Any other text is returned exactly as set.
     */
    public String getSrzy() {
        return srzy;
    }

    public void setSrzy(String srzy) {
        this.srzy = srzy;
    }

    public String getSrzymc() {
        return srzymc;
    }

    public void setSrzymc(String srzymc) {
        this.srzymc = srzymc;
    }

    public String getSrdj() {
        return srdj;
    }

    /**
     * Accepts any text. The documented levels and the empty case are not enforced, and null stays
     * null rather than becoming an empty string.
     */
    public void setSrdj(String srdj) {
        this.srdj = srdj;
    }

    public String getSrdjmc() {
        return srdjmc;
    }

    public void setSrdjmc(String srdjmc) {
        this.srdjmc = srdjmc;
    }

    public String getSrzw() {
        return srzw;
    }

    /**
     * Stores the value whatever srzy holds, because the dependency on srzy described on the field
     * is not checked. Readers must test srzy themselves before trusting this value.
     */
    public void setSrzw(String srzw) {
        this.srzw = srzw;
    }

    public String getSrzwmc() {
        return srzwmc;
    }

    public void setSrzwmc(String srzwmc) {
        this.srzwmc = srzwmc;
    }


    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getCsdd() {
        return csdd;
    }

    public void setCsdd(String csdd) {
        this.csdd = csdd;
    }

    public String getCsddmc() {
        return csddmc;
    }

    public void setCsddmc(String csddmc) {
        this.csddmc = csddmc;
    }

    /**
     * The date is stored as given with no parsing, so its format is whatever the setter received.
     */
    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getQfjg() {
        return qfjg;
    }

    public void setQfjg(String qfjg) {
        this.qfjg = qfjg;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getQfgyxm() {
        return qfgyxm;
    }

    public void setQfgyxm(String qfgyxm) {
        this.qfgyxm = qfgyxm;
    }

    public String getQfrq() {
        return qfrq;
    }

    public void setQfrq(String qfrq) {
        this.qfrq = qfrq;
    }

    public String getDyrq() {
        return dyrq;
    }

    public void setDyrq(String dyrq) {
        this.dyrq = dyrq;
    }

    public String getJzrq() {
        return jzrq;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public String getZhqzrq() {
        return zhqzrq;
    }

    public void setZhqzrq(String zhqzrq) {
        this.zhqzrq = zhqzrq;
    }

    public String getZszt() {
        return zszt;
    }

    public void setZszt(String zszt) {
        this.zszt = zszt;
    }

    public String getZtbgrq() {
        return ztbgrq;
    }

    public void setZtbgrq(String ztbgrq) {
        this.ztbgrq = ztbgrq;
    }

    public String getDacf() {
        return dacf;
    }

    public void setDacf(String dacf) {
        this.dacf = dacf;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getGxbz() {
        return gxbz;
    }

    /**
     * Takes any text, not only Y or N, and performs no boolean conversion. Compare with equals,
     * since case and spacing are kept.
     */
    public void setGxbz(String gxbz) {
        this.gxbz = gxbz;
    }

    public String getMrut() {
        return mrut;
    }

    public void setMrut(String mrut) {
        this.mrut = mrut;
    }

    public String getXxly() {
        return xxly;
    }

    public void setXxly(String xxly) {
        this.xxly = xxly;
    }

    public String getJbxxysh() {
        return jbxxysh;
    }

    public void setJbxxysh(String jbxxysh) {
        this.jbxxysh = jbxxysh;
    }

    public String getZyxsybz() {
        return zyxsybz;
    }

    public void setZyxsybz(String zyxsybz) {
        this.zyxsybz = zyxsybz;
    }

    public String getZyxsyrq() {
        return zyxsyrq;
    }

    public void setZyxsyrq(String zyxsyrq) {
        this.zyxsyrq = zyxsyrq;
    }

    public String getZyxjzrq() {
        return zyxjzrq;
    }

    public void setZyxjzrq(String zyxjzrq) {
        this.zyxjzrq = zyxjzrq;
    }

    public String getHxqzybz() {
        return hxqzybz;
    }

    public void setHxqzybz(String hxqzybz) {
        this.hxqzybz = hxqzybz;
    }

    public String getSyfw() {
        return syfw;
    }

    public void setSyfw(String syfw) {
        this.syfw = syfw;
    }

    public String getSrlb() {
        return srlb;
    }

    public void setSrlb(String srlb) {
        this.srlb = srlb;
    }

    public String getSrlbmc() {
        return srlbmc;
    }

    public void setSrlbmc(String srlbmc) {
        this.srlbmc = srlbmc;
    }

    public String getSxbz() {
        return sxbz;
    }

    public void setSxbz(String sxbz) {
        this.sxbz = sxbz;
    }

    public String getSfcjtk() {
        return sfcjtk;
    }

    public void setSfcjtk(String sfcjtk) {
        this.sfcjtk = sfcjtk;
    }

    /**
     * These three fields have no initialisers, so phoneNum starts as null and both flags start as
     * false.
     */
    private String phoneNum;
    private boolean openRLT;
    private boolean receivePushMsg;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * The boolean getters use the is prefix, so their JavaBeans properties are openRLT and
     * receivePushMsg.
     */
    public boolean isOpenRLT() {
        return openRLT;
    }

    public void setOpenRLT(boolean openRLT) {
        this.openRLT = openRLT;
    }

    public boolean isReceivePushMsg() {
        return receivePushMsg;
    }

    /**
     * The flag is a primitive boolean, so a flag that was never set cannot be told apart from one
     * set to false.
     */
    public void setReceivePushMsg(boolean receivePushMsg) {
        this.receivePushMsg = receivePushMsg;
    }
}
