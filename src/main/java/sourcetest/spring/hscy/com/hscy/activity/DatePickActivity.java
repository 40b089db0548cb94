/*
 * Lets the user pick a date and hands it back to the caller through setResult, with the month
 * shifted to run from 1 to 12.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.umeng.analytics.MobclickAgent;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * 日期选择：返回year、month(1-12)、dayOfMonth
 */
public class DatePickActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read only when the confirm button is pressed, so the returned date is whatever the picker
     * shows at that moment.
     */
    private DatePicker dp_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_pick);
        dp_date = (DatePicker) findViewById(R.id.dp_date);
        Button bt_date_ok = (Button) findViewById(R.id.bt_date_ok);
        bt_date_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_date_ok:
                Intent intent = new Intent();
                // Picking 5 March returns that year, month 3 (getMonth gives 2) and dayOfMonth 5.
                intent.putExtra("year", dp_date.getYear());
                //DatePicker的月份从0开始，返回时加1
                intent.putExtra("month", dp_date.getMonth() + 1);
                intent.putExtra("dayOfMonth", dp_date.getDayOfMonth());
                // RESULT_OK with these extras reaches the caller's onActivityResult; leaving with
                // Back sends no date.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    //统计时长
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
