package sourcetest.spring.hscy.com.hscy.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import sourcetest.spring.hscy.com.hscy.HscyTestRunner;
import sourcetest.spring.hscy.com.hscy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sourcetest.spring.hscy.com.hscy.Jobs.click;

@RunWith(HscyTestRunner.class)
public class DatePickActivityTest {

    @Test
    public void handsBackThePickedDateWithAOneBasedMonth() {
        Activity activity = Robolectric.setupActivity(DatePickActivity.class);
        ((DatePicker) activity.findViewById(R.id.dp_date)).updateDate(2017, 0, 31);
        click(activity.getWindow().getDecorView(), R.id.bt_date_ok);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2017, result.getIntExtra("year", 0));
        assertEquals(1, result.getIntExtra("month", 0));
        assertEquals(31, result.getIntExtra("dayOfMonth", 0));
    }
}
