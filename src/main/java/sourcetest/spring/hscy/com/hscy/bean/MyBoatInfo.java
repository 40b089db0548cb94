/*
 * Holds sixty text values, each in its own private String field that is read through one getter
 * and written through one setter, with no other logic. A caller creates an instance with the
 * implicit no-argument constructor and fills whichever values it has through the setters, in any
 * order, since no method reads or changes any field but its own. Every value left unset reads back
 * as null.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * No constructor, equals, hashCode or toString is declared, so Object's versions apply. Two
 * instances holding identical values are unequal and hash differently, which matters if instances
 * are put in sets or used as map keys.
 */
public class MyBoatInfo {
    /**
     * Each field is non-final and starts as null, and none is computed from another, so setting
     * one never affects the rest. Because every value is a String, anything a caller treats as a
     * number is compared as text: "10".compareTo("9") is negative, so numeric sorting or
     * arithmetic needs parsing first.
     */
    private String CBDJH1;
    private String CBSHB1;
    private String ZWCM1;
    private String YWCM1;
    private String YZWCM1;
    private String CCDJH1;
    private String YCBDJH1;
    private String CJDJH1;
    private String CBHH1;
    private String IMOBH1;
    private String HCNHCBZ1;
    private String HX1;
    private String HQDM1;
    private String CJGDM1;
    private String YCJG1;
    private String CTCLDM1;
    private String CBZLZWMC1;
    private String CBZLDM1;
    private String CBJZ1;
    private String JCRQ1;
    private String GJRQ1;
    private String ZCC1;
    private String ZCDD1;
    private String GJDD1;
    private String CBCD1;
    private String CBXK1;
    private String CBXS1;
    private String ZD1;
    private String JD1;
    private String ZZZD1;
    private String ZJZLDM1;
    private String ZJSL1;
    private String ZJGL1;
    private String TJQZLDM1;
    private String TJQSL1;
    /**
     * No field is volatile and no accessor is synchronized, so an instance filled in one thread
     * and read in another relies on the hand-off itself, such as a lock or a concurrent queue, to
     * make the written values visible.
     */
    private String XJMZCS1;
    private String HDKFDJ1;
    private String ZXGX1;
    private String XW1;
    private String CW1;
    private String KW1;
    private String BZ1;
    private String MMSI1;
    private String CBSYR1;
    private String PHONE1;
    private String CBGLR1;
    private String CBJYR1;
    private String YWZCDD1;
    private String YWGJDD1;
    private String YWZCC1;
    private String DYQBZ1;
    private String GZBZ1;
    private String BGBZ1;
    private String LZBZ1;
    private String FKBZ1;
    private String GJZSYXQ1;
    private String ZDPYZSYXQ1;
    private String GJZSQSYXQ1;
    private String ICKH1;
    private String YZXRQ1;

    /**
     * Returns the stored reference unchanged, or null if setCBDJH1 was never called; since String
     * is immutable, a caller holding the result cannot alter this object through it.
     */
    public String getCBDJH1() {
        return CBDJH1;
    }

    /**
     * Stores the argument exactly as given, with no trimming, format or length check, and accepts
     * null or empty text. A second call replaces the first value, so only the last write is kept.
     */
    public void setCBDJH1(String CBDJH1) {
        this.CBDJH1 = CBDJH1;
    }

    /**
     * The name after get or set starts with two capitals, so java.beans.Introspector keeps it
     * unchanged as the property name, here CBSHB1, the same as the field. Renaming only one of a
     * getter and setter splits it into separate read-only and write-only properties.
     */
    public String getCBSHB1() {
        return CBSHB1;
    }

    public void setCBSHB1(String CBSHB1) {
        this.CBSHB1 = CBSHB1;
    }

    public String getZWCM1() {
        return ZWCM1;
    }

    public void setZWCM1(String ZWCM1) {
        this.ZWCM1 = ZWCM1;
    }

    public String getYWCM1() {
        return YWCM1;
    }

    public void setYWCM1(String YWCM1) {
        this.YWCM1 = YWCM1;
    }

    public String getYZWCM1() {
        return YZWCM1;
    }

    public void setYZWCM1(String YZWCM1) {
        this.YZWCM1 = YZWCM1;
    }

    public String getCCDJH1() {
        return CCDJH1;
    }

    public void setCCDJH1(String CCDJH1) {
        this.CCDJH1 = CCDJH1;
    }

    public String getYCBDJH1() {
        return YCBDJH1;
    }

    public void setYCBDJH1(String YCBDJH1) {
        this.YCBDJH1 = YCBDJH1;
    }

    public String getCJDJH1() {
        return CJDJH1;
    }

    public void setCJDJH1(String CJDJH1) {
        this.CJDJH1 = CJDJH1;
    }

    public String getCBHH1() {
        return CBHH1;
    }

    public void setCBHH1(String CBHH1) {
        this.CBHH1 = CBHH1;
    }

    public String getIMOBH1() {
        return IMOBH1;
    }

    public void setIMOBH1(String IMOBH1) {
        this.IMOBH1 = IMOBH1;
    }

    public String getHCNHCBZ1() {
        return HCNHCBZ1;
    }

    public void setHCNHCBZ1(String HCNHCBZ1) {
        this.HCNHCBZ1 = HCNHCBZ1;
    }

    public String getHX1() {
        return HX1;
    }

    public void setHX1(String HX1) {
        this.HX1 = HX1;
    }

    public String getHQDM1() {
        return HQDM1;
    }

    public void setHQDM1(String HQDM1) {
        this.HQDM1 = HQDM1;
    }

    public String getCJGDM1() {
        return CJGDM1;
    }

    public void setCJGDM1(String CJGDM1) {
        this.CJGDM1 = CJGDM1;
    }

    public String getYCJG1() {
        return YCJG1;
    }

    public void setYCJG1(String YCJG1) {
        this.YCJG1 = YCJG1;
    }

    public String getCTCLDM1() {
        return CTCLDM1;
    }

    public void setCTCLDM1(String CTCLDM1) {
        this.CTCLDM1 = CTCLDM1;
    }

    public String getCBZLZWMC1() {
        return CBZLZWMC1;
    }

    public void setCBZLZWMC1(String CBZLZWMC1) {
        this.CBZLZWMC1 = CBZLZWMC1;
    }

    public String getCBZLDM1() {
        return CBZLDM1;
    }

    public void setCBZLDM1(String CBZLDM1) {
        this.CBZLDM1 = CBZLDM1;
    }

    public String getCBJZ1() {
        return CBJZ1;
    }

    public void setCBJZ1(String CBJZ1) {
        this.CBJZ1 = CBJZ1;
    }

    public String getJCRQ1() {
        return JCRQ1;
    }

    public void setJCRQ1(String JCRQ1) {
        this.JCRQ1 = JCRQ1;
    }

    public String getGJRQ1() {
        return GJRQ1;
    }

    public void setGJRQ1(String GJRQ1) {
        this.GJRQ1 = GJRQ1;
    }

    public String getZCC1() {
        return ZCC1;
    }

    public void setZCC1(String ZCC1) {
        this.ZCC1 = ZCC1;
    }

    public String getZCDD1() {
        return ZCDD1;
    }

    public void setZCDD1(String ZCDD1) {
        this.ZCDD1 = ZCDD1;
    }

    public String getGJDD1() {
        return GJDD1;
    }

    public void setGJDD1(String GJDD1) {
        this.GJDD1 = GJDD1;
    }

    public String getCBCD1() {
        return CBCD1;
    }

    public void setCBCD1(String CBCD1) {
        this.CBCD1 = CBCD1;
    }

    public String getCBXK1() {
        return CBXK1;
    }

    public void setCBXK1(String CBXK1) {
        this.CBXK1 = CBXK1;
    }

    public String getCBXS1() {
        return CBXS1;
    }

    public void setCBXS1(String CBXS1) {
        this.CBXS1 = CBXS1;
    }

    public String getZD1() {
        return ZD1;
    }

    public void setZD1(String ZD1) {
        this.ZD1 = ZD1;
    }

    public String getJD1() {
        return JD1;
    }

    public void setJD1(String JD1) {
        this.JD1 = JD1;
    }

    public String getZZZD1() {
        return ZZZD1;
    }

    public void setZZZD1(String ZZZD1) {
        this.ZZZD1 = ZZZD1;
    }

    public String getZJZLDM1() {
        return ZJZLDM1;
    }

    public void setZJZLDM1(String ZJZLDM1) {
        this.ZJZLDM1 = ZJZLDM1;
    }

    public String getZJSL1() {
        return ZJSL1;
    }

    public void setZJSL1(String ZJSL1) {
        this.ZJSL1 = ZJSL1;
    }

    public String getZJGL1() {
        return ZJGL1;
    }

    public void setZJGL1(String ZJGL1) {
        this.ZJGL1 = ZJGL1;
    }

    public String getTJQZLDM1() {
        return TJQZLDM1;
    }

    public void setTJQZLDM1(String TJQZLDM1) {
        this.TJQZLDM1 = TJQZLDM1;
    }

    public String getTJQSL1() {
        return TJQSL1;
    }

    public void setTJQSL1(String TJQSL1) {
        this.TJQSL1 = TJQSL1;
    }

    public String getXJMZCS1() {
        return XJMZCS1;
    }

    public void setXJMZCS1(String XJMZCS1) {
        this.XJMZCS1 = XJMZCS1;
    }

    public String getHDKFDJ1() {
        return HDKFDJ1;
    }

    public void setHDKFDJ1(String HDKFDJ1) {
        this.HDKFDJ1 = HDKFDJ1;
    }

    public String getZXGX1() {
        return ZXGX1;
    }

    public void setZXGX1(String ZXGX1) {
        this.ZXGX1 = ZXGX1;
    }

    public String getXW1() {
        return XW1;
    }

    public void setXW1(String XW1) {
        this.XW1 = XW1;
    }

    public String getCW1() {
        return CW1;
    }

    public void setCW1(String CW1) {
        this.CW1 = CW1;
    }

    public String getKW1() {
        return KW1;
    }

    public void setKW1(String KW1) {
        this.KW1 = KW1;
    }

    public String getBZ1() {
        return BZ1;
    }

    public void setBZ1(String BZ1) {
        this.BZ1 = BZ1;
    }

    public String getMMSI1() {
        return MMSI1;
    }

    public void setMMSI1(String MMSI1) {
        this.MMSI1 = MMSI1;
    }

    /**
     * Like every other pair, this getter and setter touch only their own field and no accessor
     * calls another, so pairs can be used or removed independently of each other.
     */
    public String getCBSYR1() {
        return CBSYR1;
    }

    public void setCBSYR1(String CBSYR1) {
        this.CBSYR1 = CBSYR1;
    }

    public String getPHONE1() {
        return PHONE1;
    }

    public void setPHONE1(String PHONE1) {
        this.PHONE1 = PHONE1;
    }

    public String getCBGLR1() {
        return CBGLR1;
    }

    public void setCBGLR1(String CBGLR1) {
        this.CBGLR1 = CBGLR1;
    }

    public String getCBJYR1() {
        return CBJYR1;
    }

    public void setCBJYR1(String CBJYR1) {
        this.CBJYR1 = CBJYR1;
    }

    public String getYWZCDD1() {
        return YWZCDD1;
    }

    public void setYWZCDD1(String YWZCDD1) {
        this.YWZCDD1 = YWZCDD1;
    }

    public String getYWGJDD1() {
        return YWGJDD1;
    }

    public void setYWGJDD1(String YWGJDD1) {
        this.YWGJDD1 = YWGJDD1;
    }

    public String getYWZCC1() {
        return YWZCC1;
    }

    public void setYWZCC1(String YWZCC1) {
        this.YWZCC1 = YWZCC1;
    }

    public String getDYQBZ1() {
        return DYQBZ1;
    }

    public void setDYQBZ1(String DYQBZ1) {
        this.DYQBZ1 = DYQBZ1;
    }

    public String getGZBZ1() {
        return GZBZ1;
    }

    public void setGZBZ1(String GZBZ1) {
        this.GZBZ1 = GZBZ1;
    }

    public String getBGBZ1() {
        return BGBZ1;
    }

    public void setBGBZ1(String BGBZ1) {
        this.BGBZ1 = BGBZ1;
    }

    public String getLZBZ1() {
        return LZBZ1;
    }

    public void setLZBZ1(String LZBZ1) {
        this.LZBZ1 = LZBZ1;
    }

    public String getFKBZ1() {
        return FKBZ1;
    }

    public void setFKBZ1(String FKBZ1) {
        this.FKBZ1 = FKBZ1;
    }

    public String getGJZSYXQ1() {
        return GJZSYXQ1;
    }

    public void setGJZSYXQ1(String GJZSYXQ1) {
        this.GJZSYXQ1 = GJZSYXQ1;
    }

    public String getZDPYZSYXQ1() {
        return ZDPYZSYXQ1;
    }

    public void setZDPYZSYXQ1(String ZDPYZSYXQ1) {
        this.ZDPYZSYXQ1 = ZDPYZSYXQ1;
    }

    public String getGJZSQSYXQ1() {
        return GJZSQSYXQ1;
    }

    public void setGJZSQSYXQ1(String GJZSQSYXQ1) {
        this.GJZSQSYXQ1 = GJZSQSYXQ1;
    }

    public String getICKH1() {
        return ICKH1;
    }

    public void setICKH1(String ICKH1) {
        this.ICKH1 = ICKH1;
    }

    public String getYZXRQ1() {
        return YZXRQ1;
    }

    /**
     * The last pair follows the same pattern as all the others. A new value needs its own field,
     * getter and setter written the same way, as no list or loop elsewhere in the class names the
     * fields.
     */
    public void setYZXRQ1(String YZXRQ1) {
        this.YZXRQ1 = YZXRQ1;
    }
}
