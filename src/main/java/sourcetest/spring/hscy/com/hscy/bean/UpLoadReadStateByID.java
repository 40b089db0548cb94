/*
 * Holds a boolean State, a boolean ReturnValue and a String Reason, each passed through plain
 * accessors without checks. Both flags start false and Reason null until set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class UpLoadReadStateByID {

    private boolean State;
    private boolean ReturnValue;
    private String Reason;

    public boolean isState() {
        return State;
    }

    public void setState(boolean State) {
        this.State = State;
    }

    public boolean isReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(boolean ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
