package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 法规内容
 */
public class LawContent {
}
