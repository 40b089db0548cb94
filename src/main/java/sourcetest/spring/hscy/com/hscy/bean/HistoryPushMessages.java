/*
 * Wraps a list of pushed message records, where each record, the nested ELECMSGRESULTBean, carries
 * seven string fields: an id, a rule type, id and name, a send time, content and an open state.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryPushMessages {

    /**
     * The list is a public field and also has accessors, so code can replace it either way; the
     * setter stores the given list reference itself, so later changes to that list show through
     * here.
     */
    public List<ELECMSGRESULTBean> ELEC_MSG_RESULT;

    public List<ELECMSGRESULTBean> getELEC_MSG_RESULT() {
        return ELEC_MSG_RESULT;
    }

    public void setELEC_MSG_RESULT(List<ELECMSGRESULTBean> ELEC_MSG_RESULT) {
        this.ELEC_MSG_RESULT = ELEC_MSG_RESULT;
    }

    /**
     * Because it is static, the nested class is created without an outer instance, and because it
     * is Serializable with only String fields, its instances can go through Java serialization.
     */
    public static class ELECMSGRESULTBean implements Serializable {

        private String EMP_ID;
        private String RULE_TYPE;
        private String RULE_ID;
        private String RULE_NAME;
        private String SEND_TIME;
        private String MSG_CONTENT;
        private String OPEN_STATE;

        public String getEMP_ID() {
            return EMP_ID;
        }

        public void setEMP_ID(String EMP_ID) {
            this.EMP_ID = EMP_ID;
        }

        public String getRULE_TYPE() {
            return RULE_TYPE;
        }

        public void setRULE_TYPE(String RULE_TYPE) {
            this.RULE_TYPE = RULE_TYPE;
        }

        public String getRULE_ID() {
            return RULE_ID;
        }

        public void setRULE_ID(String RULE_ID) {
            this.RULE_ID = RULE_ID;
        }

        public String getRULE_NAME() {
            return RULE_NAME;
        }

        public void setRULE_NAME(String RULE_NAME) {
            this.RULE_NAME = RULE_NAME;
        }

        public String getSEND_TIME() {
            return SEND_TIME;
        }

        public void setSEND_TIME(String SEND_TIME) {
            this.SEND_TIME = SEND_TIME;
        }

        public String getMSG_CONTENT() {
            return MSG_CONTENT;
        }

        public void setMSG_CONTENT(String MSG_CONTENT) {
            this.MSG_CONTENT = MSG_CONTENT;
        }

        public String getOPEN_STATE() {
            return OPEN_STATE;
        }

        public void setOPEN_STATE(String OPEN_STATE) {
            this.OPEN_STATE = OPEN_STATE;
        }
    }
}
