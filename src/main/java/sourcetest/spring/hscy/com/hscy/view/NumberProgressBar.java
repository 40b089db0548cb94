/*
 * A plain View subclass with only the code constructor and the layout-inflation constructor, so it
 * draws nothing of its own.
 */
package sourcetest.spring.hscy.com.hscy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 数字进度条（发布信息页面只声明了这个字段）
 */
public class NumberProgressBar extends View {

    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
