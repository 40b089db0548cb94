/*
 * Shows the text of one regulation. The title arrives as the "title" extra, is shown at once and
 * is sent to the server as lawName. The reply is parsed as a list of LawContent, and the first
 * entry whose name equals the title supplies the body text. A failed request shows a toast and
 * leaves the body unchanged.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.LawContent;
import sourcetest.spring.hscy.com.hscy.utils.MyTextUtils;

/**
 * 法规详情：根据法规名称获取法规内容
 */
public class DetailLawActivity extends AppCompatActivity {

    private TextView tv_law_title;
    private TextView tv_law_content;
    /**
     * Read by both onCreate and the response callback, which compares each returned name against
     * it.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_law);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        tv_law_title = (TextView) findViewById(R.id.tv_law_title);
        tv_law_content = (TextView) findViewById(R.id.tv_law_content);

        //获取传递过来的法规名称
        title = getIntent().getStringExtra("title");
        // Shown before the request, so the heading appears even if the content never loads.
        tv_law_title.setText(title);
        getLawContent();
    }

    /**
     * 获取法规内容
     */
    private void getLawContent() {
        // A GET with lawName as a query parameter; like the other requests, it is tagged with this
        // activity and uses the shared "cacheKey".
        OkGo.get("http://203.0.113.10:9999/SeaProject/getLaws")
                .tag(this)
                .params("lawName", title)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DetailLawActivity", "获取法规内容请求成功--------------");
                        Log.d("DetailLawActivity", "返回的结果是--------------" + s);
                        // The anonymous TypeToken subclass keeps the List<LawContent> element type
                        // at run time, so Gson builds LawContent objects rather than maps.
                        List<LawContent> lawContentList = new Gson().fromJson(s, new TypeToken<List<LawContent>>() {
                        }.getType());
                        // Stays null if no entry matches, and that null then goes through the
                        // empty-text helper below.
                        String content = null;
                        for (LawContent lawContent : lawContentList) {
                            // Matching is exact and case-sensitive, and entries with no name are
                            // skipped. For title "A" and entries named "B", "A", "A", the second
                            // entry is used and the loop stops there.
                            if (lawContent.getLawName() != null && lawContent.getLawName().equals(title)) {
                                content = lawContent.getLawContent();
                                break;
                            }
                        }
                        // MyTextUtils.textEmptyStateCovert decides what is displayed when no
                        // matching content was found.
                        tv_law_content.setText(MyTextUtils.textEmptyStateCovert(content));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The toast asks the user to retry, and the title set in onCreate stays
                        // visible.
                        Toast.makeText(DetailLawActivity.this, "获取法规内容失败，请重试！", Toast.LENGTH_SHORT).show();
                        Log.d("DetailLawActivity", "获取法规内容请求网络失败--------------" + e);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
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
