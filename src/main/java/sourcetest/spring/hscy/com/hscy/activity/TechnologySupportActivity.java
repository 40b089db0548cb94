/*
 * Shows the static technical support page from its layout, with a toolbar back arrow that closes
 * it and analytics calls on resume and pause.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * 技术支持
 */
public class TechnologySupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology_support);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the title so the toolbar shows only what the layout defines.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The back arrow closes the page.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //统计时长
    @Override
    public void onResume() {
        super.onResume();
        // Must pair with MobclickAgent.onPause, or the analytics session for this page is never
        // closed.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
