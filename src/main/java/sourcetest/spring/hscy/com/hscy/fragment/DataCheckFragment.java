/*
 * Shows one ship's inspection certificate details, fetched as JSON from a server, with
 * pull-to-refresh to fetch again. onCreate starts the first request and onCreateView inflates and
 * binds the views. The response is parsed into boatCheckInfo and written to the text views by
 * showInfo. The parsed object outlives the view, so onResume redraws it when the view is rebuilt,
 * and onDestroyView cancels pending requests tagged with this fragment and unbinds the views.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.BoatCheckInfo;

public class DataCheckFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private ProgressDialog progressDialog;
    /**
     * Each flag silences only the first outcome of its own kind, and the two are independent: if
     * the first request fails and the next one succeeds, neither shows a toast, and only later
     * outcomes do.
     */
    private Boolean isFirstInError = true;
    private Boolean isFirstInSuccess = true;
    private BoatCheckInfo boatCheckInfo;
    @Bind(R.id.tv_Certname)
    TextView tvCertname;
    @Bind(R.id.tv_Shipname)
    TextView tvShipname;
    @Bind(R.id.tv_Awarddate)
    TextView tvAwarddate;
    @Bind(R.id.tv_Usefuldate)
    TextView tvUsefuldate;
    @Bind(R.id.tv_Certunit)
    TextView tvCertunit;
    @Bind(R.id.tv_Inspcode)
    TextView tvInspcode;
    @Bind(R.id.sf_check_year)
    SwipeRefreshLayout sfCheckYear;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, so recreating only the view does not refetch; later
        // fetches come from pull-to-refresh.
        iniData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_data_check, null);
        ButterKnife.bind(this, view);
        sfCheckYear.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The fragment itself is the listener, so each pull gesture goes through onRefresh into
        // iniData.
        sfCheckYear.setOnRefreshListener(this);
        return view;
    }

    private void iniData() {
        // Posts the ship name from mainActivity.cn_name and tags the request with this fragment,
        // so onDestroyView can cancel it by that tag.
        OkGo.post("http://203.0.113.10:9999/SeaProject/jyzsMsg")
                .tag(this)
                .params("shipName", mainActivity.cn_name)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DataCheckFragment", "请求成功--------------");
                        Log.d("DataCheckFragment", "返回的结果是--------------" + s);
                        // The refresh spinner is stopped before parsing, so it stops even if
                        // fromJson then throws.
                        sfCheckYear.setRefreshing(false);
                        Gson gson = new Gson();
                        boatCheckInfo = gson.fromJson(s, BoatCheckInfo.class);
                        // showInfo skips drawing when Gson yields null, leaving the previous text
                        // in the views.
                        showInfo();
                        if (isFirstInSuccess) {
                            isFirstInSuccess = false;
                        } else {
                            Toast.makeText(mFragContext, "刷新成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        sfCheckYear.setRefreshing(false);
                        if (isFirstInError) {
                            isFirstInError = false;
                        } else {
                            Toast.makeText(mFragContext, "获取数据失败,请重试!", Toast.LENGTH_SHORT).show();
                        }
                        Log.d("DataCheckFragment", "请求网络失败--------------" + e);
                    }
                });
    }

    @Override
    public void onRefresh() {
        iniData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws data kept from an earlier response into the views bound in the latest
        // onCreateView.
        if (boatCheckInfo != null) {
            showInfo();
        }
    }

    private void showInfo() {
        if (boatCheckInfo != null) {
            tvCertname.setText(boatCheckInfo.getCertname());
            tvShipname.setText(boatCheckInfo.getShipname());
            tvAwarddate.setText(boatCheckInfo.getAwarddate());
            tvUsefuldate.setText(boatCheckInfo.getUsefuldate());
            tvCertunit.setText(boatCheckInfo.getCertunit());
            tvInspcode.setText(boatCheckInfo.getInspcode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DataCheckFragment", "DataCheckFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag keeps a late response from reaching the callbacks after the views are
        // unbound and nulled below.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }

}
