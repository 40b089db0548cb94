/*
 * Holds a boolean State, a String ReturnValue and a String Reason, each passed through plain
 * accessors without checks. State starts false and the Strings null until set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class UpLoadReadStateByContent {

    private boolean State;
    private String ReturnValue;
    private String Reason;

    public boolean isState() {
        return State;
    }

    public void setState(boolean State) {
        this.State = State;
    }

    public String isReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(String ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
