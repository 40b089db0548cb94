/*
 * Carries one ship certificate record as seven strings behind plain getters and setters with no
 * checks, so each field stays null until it is set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class BoatCheckInfo {
    private String Inspcode;
    private String Certname;    //	"适航证书"
    private String Shipname;
    /**
     * Dates are kept as raw strings, so no date format is parsed or checked here.
     */
    private String Awarddate;   //发证日期
    private String Usefuldate;  //有效日期
    private String Certunit;	//	"湖北省地方海事局"
    private String Inspunit;


    public String getInspcode() {
        return Inspcode;
    }

    /**
     * The missing this prefix still writes the field only because the parameter inspcode differs
     * in case from Inspcode, and the other setters here rely on the same difference.
     */
    public void setInspcode(String inspcode) {
        Inspcode = inspcode;
    }

    public String getCertname() {
        return Certname;
    }

    public void setCertname(String certname) {
        Certname = certname;
    }

    public String getShipname() {
        return Shipname;
    }

    public void setShipname(String shipname) {
        Shipname = shipname;
    }

    public String getAwarddate() {
        return Awarddate;
    }

    public void setAwarddate(String awarddate) {
        Awarddate = awarddate;
    }

    public String getUsefuldate() {
        return Usefuldate;
    }

    public void setUsefuldate(String usefuldate) {
        Usefuldate = usefuldate;
    }

    public String getCertunit() {
        return Certunit;
    }

    public void setCertunit(String certunit) {
        Certunit = certunit;
    }

    public String getInspunit() {
        return Inspunit;
    }

    public void setInspunit(String inspunit) {
        Inspunit = inspunit;
    }
}
