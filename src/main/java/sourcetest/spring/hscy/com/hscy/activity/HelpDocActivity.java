/*
 * Shows help questions and their answers in one list: frequently asked questions first, then all
 * questions, each group under a heading row. onCreate starts two independent GET requests, and
 * each fills its own list. Every reply calls showQuestions, which rebuilds the rows from both
 * lists and sets a new adapter, so the order holds whichever reply arrives first. Heading rows are
 * HelpQuestion objects with no answer, and the adapter hides the answer view for them.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * 帮助文档：常见问题和全部问题
 */
public class HelpDocActivity extends AppCompatActivity {

    /**
     * 一条问题及其解答；answer为null时该行是分组标题
     */
    static class HelpQuestion {
        /**
         * Gson fills these by field name, so the server's JSON must use the keys question and
         * answer.
         */
        String question;
        String answer;
    }

    private ListView lv_help_doc;
    /**
     * Filled only by the FAQ request; it stays empty until that request succeeds, and its heading
     * is left out while it is empty.
     */
    private List<HelpQuestion> faqList = new ArrayList<>();
    private List<HelpQuestion> allQuestionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_doc);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        lv_help_doc = (ListView) findViewById(R.id.lv_help_doc);
        // The two calls do not wait for each other; the list is shown after the first reply and
        // rebuilt after the second.
        getQuestions("http://203.0.113.10:9999/SeaProject/getFAQs", faqList);
        getQuestions("http://203.0.113.10:9999/SeaProject/getQuestions", allQuestionList);
    }

    /**
     * 获取问题列表，结果放入list后刷新界面
     */
    private void getQuestions(String url, final List<HelpQuestion> list) {
        // Both URLs share the same tag and "cacheKey"; the target list is passed in so that one
        // method serves both requests.
        OkGo.get(url)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("HelpDocActivity", "获取帮助文档请求成功--------------");
                        Log.d("HelpDocActivity", "返回的结果是--------------" + s);
                        List<HelpQuestion> questions = new Gson().fromJson(s, new TypeToken<List<HelpQuestion>>() {
                        }.getType());
                        // Replaces the list rather than appending to it, so a repeated reply does
                        // not duplicate questions.
                        list.clear();
                        list.addAll(questions);
                        showQuestions();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(HelpDocActivity.this, "获取帮助文档失败，请重试！", Toast.LENGTH_SHORT).show();
                        Log.d("HelpDocActivity", "获取帮助文档请求网络失败--------------" + e);
                    }
                });
    }

    //常见问题在前，全部问题在后
    private void showQuestions() {
        // For example, 2 FAQs and 3 questions give 7 rows: heading, 2 FAQs, heading, 3 questions.
        // If only the questions have arrived so far, there are 4 rows.
        List<HelpQuestion> rows = new ArrayList<>();
        if (faqList.size() != 0) {
            rows.add(sectionTitle("常见问题"));
            rows.addAll(faqList);
        }
        if (allQuestionList.size() != 0) {
            rows.add(sectionTitle("全部问题"));
            rows.addAll(allQuestionList);
        }
        // A new adapter is set each time, because rows is a fresh list that the old adapter does
        // not hold.
        lv_help_doc.setAdapter(new HelpDocAdaptor(rows));
    }

    /**
     * Leaves answer null, which is what marks the row as a heading in getView.
     */
    private HelpQuestion sectionTitle(String title) {
        HelpQuestion helpQuestion = new HelpQuestion();
        helpQuestion.question = title;
        return helpQuestion;
    }

    /**
     * Holds the two text views of a row so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView question;
        public TextView answer;
    }

    public class HelpDocAdaptor extends BaseAdapter {
        private List<HelpQuestion> rows;

        HelpDocAdaptor(List<HelpQuestion> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public HelpQuestion getItem(int i) {
            return rows.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates only when the ListView offers no recycled row; otherwise the holder stored
            // in the view's tag is reused.
            if (view == null) {
                view = View.inflate(HelpDocActivity.this, R.layout.item_help_doc, null);
                holder = new ViewHolder();
                holder.question = (TextView) view.findViewById(R.id.tv_help_question);
                holder.answer = (TextView) view.findViewById(R.id.tv_help_answer);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.question.setText(getItem(i).question);
            // Any null answer, whether a heading or a fetched question, hides the answer view. The
            // else branch must set VISIBLE again because a recycled row may have been hidden
            // before.
            if (getItem(i).answer == null) {
                holder.answer.setVisibility(View.GONE);
            } else {
                holder.answer.setVisibility(View.VISIBLE);
                holder.answer.setText(getItem(i).answer);
            }
            return view;
        }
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
