/*
 * Carries a list of flat records whose details, including money, dates and age, are kept as
 * unparsed Strings in upper-case fields ending in 1. The wrapper holds only the list reference,
 * which is reachable both through the public field and through the accessor pair. Records are
 * filled and read one field at a time through setters and getters that store and return values
 * unchanged. No value is checked, converted or copied, and anything not set stays null.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested record type implements Serializable, and this wrapper does not.
 */
public class PunishStrictInfo {

    /**
     * The field is public and also sits behind accessors, so both routes see one list. It is null
     * until assigned.
     */
    public List<ShipXZCFMsgModelBean> ShipXZCFMsgModel;

    /**
     * Returns the same list instance, so edits made through the result alter this object.
     */
    public List<ShipXZCFMsgModelBean> getShipXZCFMsgModel() {
        return ShipXZCFMsgModel;
    }

    /**
     * Keeps the passed reference, including null, without copying it.
     */
    public void setShipXZCFMsgModel(List<ShipXZCFMsgModelBean> ShipXZCFMsgModel) {
        this.ShipXZCFMsgModel = ShipXZCFMsgModel;
    }

    /**
     * A static nested record made only of String fields. With no declared serialVersionUID, its
     * serialized form is tied to the current field set, so changing the fields breaks reading of
     * older serialized records.
     */
    public static class ShipXZCFMsgModelBean implements Serializable {

        /**
         * Names are fully upper case, so JavaBeans decapitalisation leaves them unchanged. For
         * example, getCASEDESC1 maps to the property CASEDESC1, which matches the field name
         * exactly.
         */
        private String CASEDESC1;
        private String CLIENT1;
        /**
         * This date and the later date-time are raw text. Comparing or sorting them is string
         * comparison unless the caller parses them.
         */
        private String CASEDATE1;
        private String SHIPNAME1;
        private String ACTIONNAME1;
        private String ACTIONDESC1;
        private String ILLEGALADDRID1;
        /**
         * The amount is text, so arithmetic needs the caller to parse it, and malformed values are
         * stored as given.
         */
        private String PUNISHMONEY1;
        private String EXECUTECODENUM1;
        private String LINKPHONE1;
        private String PUNISHITEM1;
        private String SHIPPORT1;
        private String CLERK11;
        private String CLERK21;
        private String RECORDER1;
        private String CLIENTSEXID1;
        private String LAWITEM1;
        /**
         * The age is text, so numeric checks or comparisons need parsing by the caller.
         */
        private String CLIENTAGE1;
        private String CLIENTADDR1;
        private String CASECODE1;
        private String DUTY1;
        private String ILLEGALDATETIME1;
        private String CASENO1;
        private String ORGNAME1;
        private String CAPTAIN1;

        public String getCASEDESC1() {
            return CASEDESC1;
        }

        public void setCASEDESC1(String CASEDESC1) {
            this.CASEDESC1 = CASEDESC1;
        }

        public String getCLIENT1() {
            return CLIENT1;
        }

        public void setCLIENT1(String CLIENT1) {
            this.CLIENT1 = CLIENT1;
        }

        public String getCASEDATE1() {
            return CASEDATE1;
        }

        public void setCASEDATE1(String CASEDATE1) {
            this.CASEDATE1 = CASEDATE1;
        }

        public String getSHIPNAME1() {
            return SHIPNAME1;
        }

        public void setSHIPNAME1(String SHIPNAME1) {
            this.SHIPNAME1 = SHIPNAME1;
        }

        public String getACTIONNAME1() {
            return ACTIONNAME1;
        }

        public void setACTIONNAME1(String ACTIONNAME1) {
            this.ACTIONNAME1 = ACTIONNAME1;
        }

        public String getACTIONDESC1() {
            return ACTIONDESC1;
        }

        public void setACTIONDESC1(String ACTIONDESC1) {
            this.ACTIONDESC1 = ACTIONDESC1;
        }

        public String getILLEGALADDRID1() {
            return ILLEGALADDRID1;
        }

        public void setILLEGALADDRID1(String ILLEGALADDRID1) {
            this.ILLEGALADDRID1 = ILLEGALADDRID1;
        }

        public String getPUNISHMONEY1() {
            return PUNISHMONEY1;
        }

        public void setPUNISHMONEY1(String PUNISHMONEY1) {
            this.PUNISHMONEY1 = PUNISHMONEY1;
        }

        public String getEXECUTECODENUM1() {
            return EXECUTECODENUM1;
        }

        public void setEXECUTECODENUM1(String EXECUTECODENUM1) {
            this.EXECUTECODENUM1 = EXECUTECODENUM1;
        }

        public String getLINKPHONE1() {
            return LINKPHONE1;
        }

        public void setLINKPHONE1(String LINKPHONE1) {
            this.LINKPHONE1 = LINKPHONE1;
        }

        public String getPUNISHITEM1() {
            return PUNISHITEM1;
        }

        public void setPUNISHITEM1(String PUNISHITEM1) {
            this.PUNISHITEM1 = PUNISHITEM1;
        }

        public String getSHIPPORT1() {
            return SHIPPORT1;
        }

        public void setSHIPPORT1(String SHIPPORT1) {
            this.SHIPPORT1 = SHIPPORT1;
        }

        public String getCLERK11() {
            return CLERK11;
        }

        public void setCLERK11(String CLERK11) {
            this.CLERK11 = CLERK11;
        }

        public String getCLERK21() {
            return CLERK21;
        }

        public void setCLERK21(String CLERK21) {
            this.CLERK21 = CLERK21;
        }

        public String getRECORDER1() {
            return RECORDER1;
        }

        public void setRECORDER1(String RECORDER1) {
            this.RECORDER1 = RECORDER1;
        }

        public String getCLIENTSEXID1() {
            return CLIENTSEXID1;
        }

        public void setCLIENTSEXID1(String CLIENTSEXID1) {
            this.CLIENTSEXID1 = CLIENTSEXID1;
        }

        public String getLAWITEM1() {
            return LAWITEM1;
        }

        public void setLAWITEM1(String LAWITEM1) {
            this.LAWITEM1 = LAWITEM1;
        }

        public String getCLIENTAGE1() {
            return CLIENTAGE1;
        }

        public void setCLIENTAGE1(String CLIENTAGE1) {
            this.CLIENTAGE1 = CLIENTAGE1;
        }

        public String getCLIENTADDR1() {
            return CLIENTADDR1;
        }

        public void setCLIENTADDR1(String CLIENTADDR1) {
            this.CLIENTADDR1 = CLIENTADDR1;
        }

        public String getCASECODE1() {
            return CASECODE1;
        }

        public void setCASECODE1(String CASECODE1) {
            this.CASECODE1 = CASECODE1;
        }

        public String getDUTY1() {
            return DUTY1;
        }

        public void setDUTY1(String DUTY1) {
            this.DUTY1 = DUTY1;
        }

        public String getILLEGALDATETIME1() {
            return ILLEGALDATETIME1;
        }

        public void setILLEGALDATETIME1(String ILLEGALDATETIME1) {
            this.ILLEGALDATETIME1 = ILLEGALDATETIME1;
        }

        public String getCASENO1() {
            return CASENO1;
        }

        public void setCASENO1(String CASENO1) {
            this.CASENO1 = CASENO1;
        }

        public String getORGNAME1() {
            return ORGNAME1;
        }

        public void setORGNAME1(String ORGNAME1) {
            this.ORGNAME1 = ORGNAME1;
        }

        public String getCAPTAIN1() {
            return CAPTAIN1;
        }

        /**
         * Like every setter in the record, this takes null or any text without complaint and
         * replaces the previous value.
         */
        public void setCAPTAIN1(String CAPTAIN1) {
            this.CAPTAIN1 = CAPTAIN1;
        }
    }
}
