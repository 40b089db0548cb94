/*
 * Drives a resend-code button through a countdown. On each tick it makes the TextView unclickable,
 * shows the remaining whole seconds with the first two characters in red, and sets the disabled
 * background. When the countdown finishes it restores the prompt text, clickability and the
 * enabled background.
 */
package sourcetest.spring.hscy.com.hscy.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * 倒计时工具类
 *
 */
public class CountDownTimerUtils extends CountDownTimer  {

    /**
     * The one view this timer updates; it must stay valid until onFinish runs.
     */
    private TextView mTextView;

    /**
     *
     * @param textView
     * @param millisInFuture 发送的总时间数 毫秒为单位
     * @param countDownInterval 每次跳转的时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    /**
     * Seconds come from integer division, so 59 999 ms shows "59秒后可重新发送" and 999 ms shows
     * "0秒后可重新发送".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //设置不可点击
        mTextView.setClickable(false);
        //设置倒计时的时间
        mTextView.setText(millisUntilFinished/1000 + "秒后可重新发送");
        //设置背景
        mTextView.setBackgroundResource(R.drawable.shape_get_verify_unuseful);
        // The plain text just set is read back so that a span can be laid over it, and the view's
        // text is then replaced.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());   //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        /**
         * public void setSpan(Object what, int start, int end, int flags) {
         * 主要是start跟end，start是起始位置,无论中英文，都算一个。
         * 从0开始算起,end指的是结束的位置，跟start一样，
         * 如果要对全部文字进行效果处理，则start为0,end为Button.getText().toString().length()
         *
         *     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE 　　顾头顾尾，就是不包含头和尾。
         　　Spanned.SPAN_INCLUSIVE_EXCLUSIVE 　　顾头不顾尾，就是包含头不包含尾。
         　　Spanned.SPAN_EXCLUSIVE_INCLUSIVE 　　顾尾不顾头，就是包含尾不包含头。
         　　Spanned.SPAN_INCLUSIVE_INCLUSIVE   　　顾头顾尾，就是全部包含。
         *
         */
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // With a span over 0 to 2, "59秒…" turns "59" red, but a single-digit count like "9秒…"
        // turns "9秒" red.
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Ending the countdown undoes every onTick change, so the button can start a new timer.
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.shape_get_verify_useful);
    }
}
