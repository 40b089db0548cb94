/*
 * Checks that a string is exactly 11 digits starting with 1; null gives false instead of an
 * exception.
 */
package sourcetest.spring.hscy.com.hscy.utils;

import java.util.regex.Pattern;

/**
 * 字符串格式校验
 */
public class StringCheckUtils {
    /**
     * 大陆手机号：1开头的11位数字
     */
    private static final Pattern TELEPHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isTelephone(String phoneNum) {
        return phoneNum != null && TELEPHONE.matcher(phoneNum).matches();
    }
}
