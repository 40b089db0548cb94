/*
 * Returns "暂无数据" for a null or empty string, otherwise the string unchanged.
 */
package sourcetest.spring.hscy.com.hscy.utils;

import android.text.TextUtils;

public class MyTextUtils {
    public static String textEmptyStateCovert(String str){
        // A string of only spaces is not empty here and is returned unchanged.
        if (TextUtils.isEmpty(str)){
            return "暂无数据";
        }else {
            return str;
        }
    }
}
