/*
 * Carries two boolean flags and a reason string, read through isState, isReturnValue and
 * getReason, and both flags are false until set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

public class ChangePassInfo {
    private boolean State;
    private boolean ReturnValue;
    private String Reason;

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }

    public boolean isReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(boolean returnValue) {
        ReturnValue = returnValue;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
