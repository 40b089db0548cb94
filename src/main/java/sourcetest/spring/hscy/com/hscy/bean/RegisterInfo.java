/*
 * Holds the reply to registration: two boolean flags and a Reason string with plain getters and
 * setters; Reason is null and both flags are false until set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 注册的返回结果
 */
public class RegisterInfo {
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
