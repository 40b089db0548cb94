package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 桥梁信息（附近页面只声明了这个字段，未使用）
 */
public class BridgeInfo {
}
