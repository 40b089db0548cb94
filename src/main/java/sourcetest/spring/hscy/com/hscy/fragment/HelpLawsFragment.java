/*
 * Fetches law titles as JSON over HTTP with OkGo, parses them with Gson into LawTitle objects and
 * lists their names in a ListView. The request starts in onCreate and again on each
 * pull-to-refresh. Its callback stores the result in lawTitleList and puts a fresh adapter on the
 * list, while onCreateView reattaches an adapter when the view is rebuilt. Tapping a row opens
 * DetailLawActivity with that row's law name as the "title" extra. Two flags keep the first answer
 * quiet and make later answers show a toast.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.DetailLawActivity;
import sourcetest.spring.hscy.com.hscy.bean.LawTitle;

//法律法规
public class HelpLawsFragment extends BaseFragment implements AdapterView.OnItemClickListener ,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Caches a row's title TextView in the row's tag so a recycled row skips findViewById.
     */
    public class ViewHolder{
        public TextView law_title;
    }
    @Bind(R.id.sf_help_law)
    SwipeRefreshLayout sfHelpLaw;
    private ListView lv_laws;
    /**
     * Null until the first non-null parse; rows in the ListView are indexed the same as this list,
     * which onItemClick relies on.
     */
    private List<LawTitle> lawTitleList;

    /**
     * Both start true and the first answer, success or failure, clears both, so every later answer
     * of either kind shows a toast.
     */
    private Boolean isFirstInError = true;
    private Boolean isFirstInSuccess=true;

    /**
     * Shows each LawTitle's name in list order; it keeps the list it is given, and a new adapter
     * is made whenever the list is replaced.
     */
    public class SimpleLawTitleAdaptor extends BaseAdapter {
        private List<LawTitle> title;
        SimpleLawTitleAdaptor(List<LawTitle> title){
            this.title=title;
        }

        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public String getItem(int i) {
            // Returns the law name rather than the LawTitle, so getView can set it as text
            // directly.
            return title.get(i).getLawName();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A null view means there is no row to recycle, so one is inflated and given a holder;
            // otherwise the holder stored in its tag is reused.
            if (view==null){
                view = View.inflate(mFragContext, R.layout.item_help_law_title,null);
                holder = new ViewHolder();
                holder.law_title= (TextView) view.findViewById(R.id.tv_law_title);
                view.setTag(holder);
            }else {
                holder  = (ViewHolder) view.getTag();
            }
            holder.law_title.setText(getItem(i));
            return view;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting the request here, before any view exists, lets it run while the layout is being
        // built.
        iniData();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.fragment_help_laws, null);
        lv_laws = (ListView)inflate.findViewById(R.id.lv_laws);
        lv_laws.setOnItemClickListener(this);
        // A view made again for this fragment shows the list already loaded.
        if (lawTitleList != null) {
            lv_laws.setAdapter(new SimpleLawTitleAdaptor(lawTitleList));
        }
        // Must come before the next line: bind fills sfHelpLaw, which is null until then.
        ButterKnife.bind(this,inflate);
        sfHelpLaw.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        sfHelpLaw.setOnRefreshListener(this);
        return inflate;
    }

    /**
     * Called from onCreate before any view exists and again from onRefresh. The callbacks run on
     * the main thread after onCreateView, and onCreateView shows a list already loaded.
     */
    private void iniData() {
        String url = "http://203.0.113.1:9999/SeaProject/getLaws";
        // The request is tagged with this fragment and cached under a fixed key in OkGo's DEFAULT
        // cache mode.
        OkGo.get(url)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("HelpLawsFragment", "获取法规请求成功--------------");
                        Log.d("HelpLawsFragment", "返回的结果是--------------" + s);

                        //解析得到Json数据，将数据跟界面进行绑定
                        Gson gson = new Gson();
                        //创建TypeToken
                        TypeToken<List<LawTitle>> typeToken = new TypeToken<List<LawTitle>>(){};
                        // Gson returns null for an empty body: that is a failure, and the list shown stays.
                        List<LawTitle> laws = gson.fromJson(s,typeToken.getType());
                        if (laws == null) {
                            // Passing through onError applies the failure rule: if nothing has
                            // answered yet, the empty body stays silent and clears both flags.
                            onError(call, response, new Exception("no data"));
                            return;
                        }
                        lawTitleList = laws;

                        Log.d("HelpLawsFragment", "返回的结果是数量为--------------" + lawTitleList.size());
                        // A new adapter over the new list replaces the old one, so the rows and
                        // lawTitleList stay in step.
                        lv_laws.setAdapter(new SimpleLawTitleAdaptor(lawTitleList));

                        // The first answer is the initial load from onCreate and shows no toast;
                        // every later success comes from a pull-to-refresh and shows "刷新成功".
                        if(isFirstInSuccess ){
                            isFirstInSuccess = false;
                            isFirstInError = false;
                        }else {
                            Toast.makeText(mFragContext,"刷新成功",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same rule for failures: a failed initial load stays silent and every
                        // later failure toasts.
                        if(isFirstInError){
                            isFirstInError = false;
                            isFirstInSuccess = false;
                        }else {
                            Toast.makeText(mFragContext,"获取法规失败，请重试！",Toast.LENGTH_SHORT).show();
                        }
                        Log.d("HelpLawsFragment", "获取法规请求网络失败--------------" + e);
                    }
                });
    }





    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent detailLawIntent = new Intent(mFragContext, DetailLawActivity.class);
        // Position i indexes lawTitleList directly, matching the adapter built over the same list.
        String title = lawTitleList.get(i).getLawName();
        detailLawIntent.putExtra("title",title);
        startActivity(detailLawIntent);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets sfHelpLaw back to null; lawTitleList survives, so a rebuilt view shows it
        // again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off at once: execute returns without waiting, so the answer
        // arrives later through the callbacks.
        iniData();
        sfHelpLaw.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("HelpLawsFragment", "HelpLawsFragment被销毁了");
    }
}
