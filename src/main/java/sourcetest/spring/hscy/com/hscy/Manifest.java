/*
 * Holds the app's custom push-message permission name as one nested string constant.
 */
package sourcetest.spring.hscy.com.hscy;

/**
 *这段代码为了 JPush消息推送 权限问题
 */
public final class Manifest {
    public static final class permission {
	public static final String JPUSH_MESSAGE = "sourcetest.spring.hscy.com.hscy.permission.JPUSH_MESSAGE";
    }
}
