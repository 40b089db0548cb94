/*
 * Holds three lists of area-rule records, plus three nested record classes. Each record's fields
 * carry a rule's name, type, alarm level, time window, area as JSON and WKT text, an enable flag,
 * warning and violation message settings, and create/update audit data. Every member is a plain
 * field with an accessor pair: callers fill objects through the setters and read them back through
 * the getters, with no validation, defaults or derived values anywhere. The nested classes are
 * static and share no state with the outer object, so records can be built without an outer
 * instance.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.util.List;

/**
 * A new instance has all three list fields null until a setter runs, so readers of any getter must
 * handle null as well as an empty list.
 */
public class ProhibiteAreaInfo {

    /**
     * Declared with element type ELECNAVIGATIONLIMITRANGEBean and starts out null.
     */
    private List<ELECNAVIGATIONLIMITRANGEBean> ELEC_NAVIGATION_LIMIT_RANGE;
    /**
     * Its declared element type is ELECNAVIGATIONLIMITRANGEBean, not the
     * ELECPROHIBITIEDANCHORRANGEBean class defined below, though the raw accessors let any list be
     * stored here.
     */
    private List<ELECNAVIGATIONLIMITRANGEBean> ELEC_PROHIBITIED_ANCHOR_RANGE;
    /**
     * Its declared element type is also ELECNAVIGATIONLIMITRANGEBean, not the nested
     * ELECSPEEDLIMITRANGEBean class, and the raw setter lets any list be stored here.
     */
    private List<ELECNAVIGATIONLIMITRANGEBean> ELEC_SPEED_LIMIT_RANGE;

    /**
     * Returns the stored reference itself as a raw List, so element reads are unchecked casts, and
     * changes a caller makes to the list are seen by this object.
     */
    public List getELEC_NAVIGATION_LIMIT_RANGE() {
        return ELEC_NAVIGATION_LIMIT_RANGE;
    }

    /**
     * Stores the given reference without copying or checking it, and null replaces any earlier
     * list. Because the parameter is a raw List, the compiler does not check that its elements are
     * ELECNAVIGATIONLIMITRANGEBean.
     */
    public void setELEC_NAVIGATION_LIMIT_RANGE(List ELEC_NAVIGATION_LIMIT_RANGE) {
        this.ELEC_NAVIGATION_LIMIT_RANGE = ELEC_NAVIGATION_LIMIT_RANGE;
    }

    /**
     * Returns the shared reference, or null if the setter never ran.
     */
    public List getELEC_PROHIBITIED_ANCHOR_RANGE() {
        return ELEC_PROHIBITIED_ANCHOR_RANGE;
    }

    /**
     * Stores the reference as given, and any element type passes because the parameter is raw.
     */
    public void setELEC_PROHIBITIED_ANCHOR_RANGE(List ELEC_PROHIBITIED_ANCHOR_RANGE) {
        this.ELEC_PROHIBITIED_ANCHOR_RANGE = ELEC_PROHIBITIED_ANCHOR_RANGE;
    }

    /**
     * Returns the shared reference, or null if the setter never ran.
     */
    public List getELEC_SPEED_LIMIT_RANGE() {
        return ELEC_SPEED_LIMIT_RANGE;
    }

    /**
     * Stores the reference as given. Nothing here requires the elements to be
     * ELECSPEEDLIMITRANGEBean.
     */
    public void setELEC_SPEED_LIMIT_RANGE(List ELEC_SPEED_LIMIT_RANGE) {
        this.ELEC_SPEED_LIMIT_RANGE = ELEC_SPEED_LIMIT_RANGE;
    }

    /**
     * Record for one rule keyed by ESLR_ID, carrying MAX_SPEED where the other two record classes
     * carry SHIP_TYPE. None of the outer list fields is declared with this class as its element
     * type.
     */
    public static class ELECSPEEDLIMITRANGEBean {

        /**
         * Kept as text. Nothing here enforces that it is unique or non-null.
         */
        private String ESLR_ID;
        private String NAME;
        private String RULE_TYPE;
        private String ALARM_LEVEL;
        /**
         * ALL_TIME_LIMIT, START_TIME and END_TIME are independent strings. No code here relates
         * them or parses the times, so whoever reads a time window must do its own parsing and
         * checks.
         */
        private String ALL_TIME_LIMIT;
        private String START_TIME;
        private String END_TIME;
        /**
         * An int, so a record whose speed is never set reads as 0, and a caller cannot tell "not
         * set" from a real zero.
         */
        private int MAX_SPEED;//最大航速
        /**
         * RANGE_JSON and RANGE_WKT both hold the area as text and are stored separately. Setting
         * one never updates the other, so the two can disagree.
         */
        private String RANGE_JSON;
        private String RANGE_WKT;
        /**
         * ENABLED and the SEND_ and PUSH_ message switches are Strings, not booleans, so which
         * values count as on is decided by whoever reads them.
         */
        private String ENABLED;
        private String SEND_WARN_MSG;
        private String PUSH_WARN_MSG;
        private String WARN_MSG_CONTENT;
        /**
         * Like MAX_SPEED, this reads as 0 when never set.
         */
        private int WARN_DISTANCE;
        private String SEND_VIOLATION_MSG;
        private String PUSH_VIOLATION_MSG;
        private String VIOLATION_MSG_CONTENT;
        private String ANIMATION;
        private String REMARK;
        private String CREATE_USER;
        private String CREATE_UNIT;
        /**
         * The audit times are plain strings with no format enforced here.
         */
        private String CREATE_TIME;
        private String UPDATE_USER;
        private String UPDATE_UNIT;
        private String UPDATE_TIME;

        public String getESLR_ID() {
            return ESLR_ID;
        }

        public void setESLR_ID(String ESLR_ID) {
            this.ESLR_ID = ESLR_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getRULE_TYPE() {
            return RULE_TYPE;
        }

        public void setRULE_TYPE(String RULE_TYPE) {
            this.RULE_TYPE = RULE_TYPE;
        }

        public String getALARM_LEVEL() {
            return ALARM_LEVEL;
        }

        public void setALARM_LEVEL(String ALARM_LEVEL) {
            this.ALARM_LEVEL = ALARM_LEVEL;
        }

        public String getALL_TIME_LIMIT() {
            return ALL_TIME_LIMIT;
        }

        public void setALL_TIME_LIMIT(String ALL_TIME_LIMIT) {
            this.ALL_TIME_LIMIT = ALL_TIME_LIMIT;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        /**
         * Returns 0 for a record whose speed was never set.
         */
        public int getMAX_SPEED() {
            return MAX_SPEED;
        }

        /**
         * Accepts any int, including negative values, because no range check happens.
         */
        public void setMAX_SPEED(int MAX_SPEED) {
            this.MAX_SPEED = MAX_SPEED;
        }

        public String getRANGE_JSON() {
            return RANGE_JSON;
        }

        public void setRANGE_JSON(String RANGE_JSON) {
            this.RANGE_JSON = RANGE_JSON;
        }

        public String getRANGE_WKT() {
            return RANGE_WKT;
        }

        public void setRANGE_WKT(String RANGE_WKT) {
            this.RANGE_WKT = RANGE_WKT;
        }

        public String getENABLED() {
            return ENABLED;
        }

        public void setENABLED(String ENABLED) {
            this.ENABLED = ENABLED;
        }

        public String getSEND_WARN_MSG() {
            return SEND_WARN_MSG;
        }

        public void setSEND_WARN_MSG(String SEND_WARN_MSG) {
            this.SEND_WARN_MSG = SEND_WARN_MSG;
        }

        /**
         * The accessor pair is named PUSH_WARN_MSG here, while the other two record classes name
         * theirs PUSH_WARM_MSG.
         */
        public String getPUSH_WARN_MSG() {
            return PUSH_WARN_MSG;
        }

        public void setPUSH_WARN_MSG(String PUSH_WARN_MSG) {
            this.PUSH_WARN_MSG = PUSH_WARN_MSG;
        }

        public String getWARN_MSG_CONTENT() {
            return WARN_MSG_CONTENT;
        }

        public void setWARN_MSG_CONTENT(String WARN_MSG_CONTENT) {
            this.WARN_MSG_CONTENT = WARN_MSG_CONTENT;
        }

        public int getWARN_DISTANCE() {
            return WARN_DISTANCE;
        }

        /**
         * No range check, so negative distances are stored as given.
         */
        public void setWARN_DISTANCE(int WARN_DISTANCE) {
            this.WARN_DISTANCE = WARN_DISTANCE;
        }

        public String getSEND_VIOLATION_MSG() {
            return SEND_VIOLATION_MSG;
        }

        public void setSEND_VIOLATION_MSG(String SEND_VIOLATION_MSG) {
            this.SEND_VIOLATION_MSG = SEND_VIOLATION_MSG;
        }

        public String getPUSH_VIOLATION_MSG() {
            return PUSH_VIOLATION_MSG;
        }

        public void setPUSH_VIOLATION_MSG(String PUSH_VIOLATION_MSG) {
            this.PUSH_VIOLATION_MSG = PUSH_VIOLATION_MSG;
        }

        public String getVIOLATION_MSG_CONTENT() {
            return VIOLATION_MSG_CONTENT;
        }

        public void setVIOLATION_MSG_CONTENT(String VIOLATION_MSG_CONTENT) {
            this.VIOLATION_MSG_CONTENT = VIOLATION_MSG_CONTENT;
        }

        public String getANIMATION() {
            return ANIMATION;
        }

        public void setANIMATION(String ANIMATION) {
            this.ANIMATION = ANIMATION;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getCREATE_USER() {
            return CREATE_USER;
        }

        public void setCREATE_USER(String CREATE_USER) {
            this.CREATE_USER = CREATE_USER;
        }

        public String getCREATE_UNIT() {
            return CREATE_UNIT;
        }

        public void setCREATE_UNIT(String CREATE_UNIT) {
            this.CREATE_UNIT = CREATE_UNIT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUPDATE_USER() {
            return UPDATE_USER;
        }

        public void setUPDATE_USER(String UPDATE_USER) {
            this.UPDATE_USER = UPDATE_USER;
        }

        public String getUPDATE_UNIT() {
            return UPDATE_UNIT;
        }

        public void setUPDATE_UNIT(String UPDATE_UNIT) {
            this.UPDATE_UNIT = UPDATE_UNIT;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }
    }

    /**
     * Record keyed by EPA_ID with the same set of fields as ELECNAVIGATIONLIMITRANGEBean below,
     * including SHIP_TYPE in place of the speed-limit record's MAX_SPEED.
     */
    public static class ELECPROHIBITIEDANCHORRANGEBean {
        private String EPA_ID;
        private String NAME;
        private String RULE_TYPE;
        private String ALARM_LEVEL;
        private String ALL_TIME_LIMIT;
        private String START_TIME;
        private String END_TIME;
        /**
         * A single String, and its contents are neither parsed nor validated here.
         */
        private String SHIP_TYPE;
        private String RANGE_JSON;
        private String RANGE_WKT;
        private String ENABLED;
        private String SEND_WARN_MSG;
        /**
         * Spelled PUSH_WARM_MSG here and in its accessors, while the speed-limit record uses
         * PUSH_WARN_MSG, so code that copies between the record kinds must map these names by
         * hand.
         */
        private String PUSH_WARM_MSG;
        private String WARN_MSG_CONTENT;
        /**
         * Defaults to 0 when never set, the same as the speed-limit record.
         */
        private int WARN_DISTANCE;
        private String SEND_VIOLATION_MSG;
        private String PUSH_VIOLATION_MSG;
        private String VIOLATION_MSG_CONTENT;
        private String ANIMATION;
        private String REMARK;
        private String CREATE_USER;
        private String CREATE_UNIT;
        private String CREATE_TIME;
        private String UPDATE_USER;
        private String UPDATE_UNIT;
        private String UPDATE_TIME;

        /**
         * Returns the identifier as stored, which is null on a fresh record.
         */
        public String getEPA_ID() {
            return EPA_ID;
        }

        public void setEPA_ID(String EPA_ID) {
            this.EPA_ID = EPA_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getRULE_TYPE() {
            return RULE_TYPE;
        }

        public void setRULE_TYPE(String RULE_TYPE) {
            this.RULE_TYPE = RULE_TYPE;
        }

        public String getALARM_LEVEL() {
            return ALARM_LEVEL;
        }

        public void setALARM_LEVEL(String ALARM_LEVEL) {
            this.ALARM_LEVEL = ALARM_LEVEL;
        }

        public String getALL_TIME_LIMIT() {
            return ALL_TIME_LIMIT;
        }

        public void setALL_TIME_LIMIT(String ALL_TIME_LIMIT) {
            this.ALL_TIME_LIMIT = ALL_TIME_LIMIT;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getSHIP_TYPE() {
            return SHIP_TYPE;
        }

        public void setSHIP_TYPE(String SHIP_TYPE) {
            this.SHIP_TYPE = SHIP_TYPE;
        }

        public String getRANGE_JSON() {
            return RANGE_JSON;
        }

        public void setRANGE_JSON(String RANGE_JSON) {
            this.RANGE_JSON = RANGE_JSON;
        }

        public String getRANGE_WKT() {
            return RANGE_WKT;
        }

        public void setRANGE_WKT(String RANGE_WKT) {
            this.RANGE_WKT = RANGE_WKT;
        }

        public String getENABLED() {
            return ENABLED;
        }

        public void setENABLED(String ENABLED) {
            this.ENABLED = ENABLED;
        }

        public String getSEND_WARN_MSG() {
            return SEND_WARN_MSG;
        }

        public void setSEND_WARN_MSG(String SEND_WARN_MSG) {
            this.SEND_WARN_MSG = SEND_WARN_MSG;
        }

        /**
         * The getter keeps the PUSH_WARM_MSG spelling, so any lookup by accessor name must use it
         * for this class.
         */
        public String getPUSH_WARM_MSG() {
            return PUSH_WARM_MSG;
        }

        public void setPUSH_WARM_MSG(String PUSH_WARM_MSG) {
            this.PUSH_WARM_MSG = PUSH_WARM_MSG;
        }

        public String getWARN_MSG_CONTENT() {
            return WARN_MSG_CONTENT;
        }

        public void setWARN_MSG_CONTENT(String WARN_MSG_CONTENT) {
            this.WARN_MSG_CONTENT = WARN_MSG_CONTENT;
        }

        public int getWARN_DISTANCE() {
            return WARN_DISTANCE;
        }

        /**
         * Stores any int without a range check.
         */
        public void setWARN_DISTANCE(int WARN_DISTANCE) {
            this.WARN_DISTANCE = WARN_DISTANCE;
        }

        public String getSEND_VIOLATION_MSG() {
            return SEND_VIOLATION_MSG;
        }

        public void setSEND_VIOLATION_MSG(String SEND_VIOLATION_MSG) {
            this.SEND_VIOLATION_MSG = SEND_VIOLATION_MSG;
        }

        public String getPUSH_VIOLATION_MSG() {
            return PUSH_VIOLATION_MSG;
        }

        public void setPUSH_VIOLATION_MSG(String PUSH_VIOLATION_MSG) {
            this.PUSH_VIOLATION_MSG = PUSH_VIOLATION_MSG;
        }

        public String getVIOLATION_MSG_CONTENT() {
            return VIOLATION_MSG_CONTENT;
        }

        public void setVIOLATION_MSG_CONTENT(String VIOLATION_MSG_CONTENT) {
            this.VIOLATION_MSG_CONTENT = VIOLATION_MSG_CONTENT;
        }

        public String getANIMATION() {
            return ANIMATION;
        }

        public void setANIMATION(String ANIMATION) {
            this.ANIMATION = ANIMATION;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getCREATE_USER() {
            return CREATE_USER;
        }

        public void setCREATE_USER(String CREATE_USER) {
            this.CREATE_USER = CREATE_USER;
        }

        public String getCREATE_UNIT() {
            return CREATE_UNIT;
        }

        public void setCREATE_UNIT(String CREATE_UNIT) {
            this.CREATE_UNIT = CREATE_UNIT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUPDATE_USER() {
            return UPDATE_USER;
        }

        public void setUPDATE_USER(String UPDATE_USER) {
            this.UPDATE_USER = UPDATE_USER;
        }

        public String getUPDATE_UNIT() {
            return UPDATE_UNIT;
        }

        public void setUPDATE_UNIT(String UPDATE_UNIT) {
            this.UPDATE_UNIT = UPDATE_UNIT;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }
    }

    /**
     * The element type declared for all three outer list fields. Its fields match the anchor-range
     * record one for one, with ENLR_ID as the key.
     */
    public static class ELECNAVIGATIONLIMITRANGEBean {

        /**
         * Kept as text, with no uniqueness or non-null rule enforced here.
         */
        private String ENLR_ID;
        private String NAME;
        private String RULE_TYPE;
        private String ALARM_LEVEL;
        private String ALL_TIME_LIMIT;
        private String START_TIME;
        private String END_TIME;
        /**
         * One String, and nothing here parses or validates it.
         */
        private String SHIP_TYPE;
        private String RANGE_JSON;
        /**
         * Kept apart from RANGE_JSON, so updating one without the other leaves the two
         * descriptions of the area out of step.
         */
        private String RANGE_WKT;
        private String ENABLED;
        private String SEND_WARN_MSG;
        /**
         * Uses the PUSH_WARM_MSG spelling, the same as the anchor-range record.
         */
        private String PUSH_WARM_MSG;
        private String WARN_MSG_CONTENT;
        /**
         * An int that reads as 0 on a record where it was never set.
         */
        private int WARN_DISTANCE;
        private String SEND_VIOLATION_MSG;
        private String PUSH_VIOLATION_MSG;
        private String VIOLATION_MSG_CONTENT;
        private String ANIMATION;
        private String REMARK;
        private String CREATE_USER;
        private String CREATE_UNIT;
        /**
         * A plain string with no enforced format, like the other audit fields.
         */
        private String CREATE_TIME;
        private String UPDATE_USER;
        private String UPDATE_UNIT;
        private String UPDATE_TIME;

        public String getENLR_ID() {
            return ENLR_ID;
        }

        public void setENLR_ID(String ENLR_ID) {
            this.ENLR_ID = ENLR_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getRULE_TYPE() {
            return RULE_TYPE;
        }

        public void setRULE_TYPE(String RULE_TYPE) {
            this.RULE_TYPE = RULE_TYPE;
        }

        public String getALARM_LEVEL() {
            return ALARM_LEVEL;
        }

        public void setALARM_LEVEL(String ALARM_LEVEL) {
            this.ALARM_LEVEL = ALARM_LEVEL;
        }

        public String getALL_TIME_LIMIT() {
            return ALL_TIME_LIMIT;
        }

        public void setALL_TIME_LIMIT(String ALL_TIME_LIMIT) {
            this.ALL_TIME_LIMIT = ALL_TIME_LIMIT;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getSHIP_TYPE() {
            return SHIP_TYPE;
        }

        public void setSHIP_TYPE(String SHIP_TYPE) {
            this.SHIP_TYPE = SHIP_TYPE;
        }

        public String getRANGE_JSON() {
            return RANGE_JSON;
        }

        public void setRANGE_JSON(String RANGE_JSON) {
            this.RANGE_JSON = RANGE_JSON;
        }

        /**
         * Returns the text as stored. No geometry is parsed or validated here.
         */
        public String getRANGE_WKT() {
            return RANGE_WKT;
        }

        public void setRANGE_WKT(String RANGE_WKT) {
            this.RANGE_WKT = RANGE_WKT;
        }

        public String getENABLED() {
            return ENABLED;
        }

        public void setENABLED(String ENABLED) {
            this.ENABLED = ENABLED;
        }

        public String getSEND_WARN_MSG() {
            return SEND_WARN_MSG;
        }

        public void setSEND_WARN_MSG(String SEND_WARN_MSG) {
            this.SEND_WARN_MSG = SEND_WARN_MSG;
        }

        public String getPUSH_WARM_MSG() {
            return PUSH_WARM_MSG;
        }

        public void setPUSH_WARM_MSG(String PUSH_WARM_MSG) {
            this.PUSH_WARM_MSG = PUSH_WARM_MSG;
        }

        public String getWARN_MSG_CONTENT() {
            return WARN_MSG_CONTENT;
        }

        public void setWARN_MSG_CONTENT(String WARN_MSG_CONTENT) {
            this.WARN_MSG_CONTENT = WARN_MSG_CONTENT;
        }

        public int getWARN_DISTANCE() {
            return WARN_DISTANCE;
        }

        /**
         * Accepts any int, zero and negative values included.
         */
        public void setWARN_DISTANCE(int WARN_DISTANCE) {
            this.WARN_DISTANCE = WARN_DISTANCE;
        }

        public String getSEND_VIOLATION_MSG() {
            return SEND_VIOLATION_MSG;
        }

        public void setSEND_VIOLATION_MSG(String SEND_VIOLATION_MSG) {
            this.SEND_VIOLATION_MSG = SEND_VIOLATION_MSG;
        }

        public String getPUSH_VIOLATION_MSG() {
            return PUSH_VIOLATION_MSG;
        }

        public void setPUSH_VIOLATION_MSG(String PUSH_VIOLATION_MSG) {
            this.PUSH_VIOLATION_MSG = PUSH_VIOLATION_MSG;
        }

        public String getVIOLATION_MSG_CONTENT() {
            return VIOLATION_MSG_CONTENT;
        }

        public void setVIOLATION_MSG_CONTENT(String VIOLATION_MSG_CONTENT) {
            this.VIOLATION_MSG_CONTENT = VIOLATION_MSG_CONTENT;
        }

        public String getANIMATION() {
            return ANIMATION;
        }

        public void setANIMATION(String ANIMATION) {
            this.ANIMATION = ANIMATION;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getCREATE_USER() {
            return CREATE_USER;
        }

        public void setCREATE_USER(String CREATE_USER) {
            this.CREATE_USER = CREATE_USER;
        }

        public String getCREATE_UNIT() {
            return CREATE_UNIT;
        }

        public void setCREATE_UNIT(String CREATE_UNIT) {
            this.CREATE_UNIT = CREATE_UNIT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUPDATE_USER() {
            return UPDATE_USER;
        }

        public void setUPDATE_USER(String UPDATE_USER) {
            this.UPDATE_USER = UPDATE_USER;
        }

        public String getUPDATE_UNIT() {
            return UPDATE_UNIT;
        }

        public void setUPDATE_UNIT(String UPDATE_UNIT) {
            this.UPDATE_UNIT = UPDATE_UNIT;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        /**
         * Like every setter in these records, it overwrites the field with no checks and no
         * notification, so the last call wins.
         */
        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }
    }
}
