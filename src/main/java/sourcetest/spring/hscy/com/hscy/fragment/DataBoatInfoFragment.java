/*
 * Shows one boat's record as a page of text fields with pull-to-refresh. onCreate sends a POST for
 * the record before any view exists. onCreateView inflates the layout, binds the views and hooks
 * the SwipeRefreshLayout to onRefresh, which sends the same request again. Each successful reply
 * stops the spinner, is parsed by Gson into MyBoatInfo and is copied field by field into the
 * TextViews by showInfos. A failure only stops the spinner and logs. Two flags keep the first
 * success and the first failure silent, so only later outcomes show a toast.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import sourcetest.spring.hscy.com.hscy.bean.LoginInfo;
import sourcetest.spring.hscy.com.hscy.bean.MyBoatInfo;

/**
 * The fragment registers itself as the refresh listener in onCreateView, so swipe gestures arrive
 * in onRefresh.
 */
public class DataBoatInfoFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.tv_CBDJH1)
    TextView tvCBDJH1;
    @Bind(R.id.tv_CBSHB1)
    TextView tvCBSHB1;
    @Bind(R.id.tv_ZWCM1)
    TextView tvZWCM1;
    @Bind(R.id.tv_YWCM1)
    TextView tvYWCM1;
    @Bind(R.id.tv_YZWCM1)
    TextView tvYZWCM1;
    @Bind(R.id.tv_CJDJH1)
    TextView tvCJDJH1;
    @Bind(R.id.tv_YCBDJH1)
    TextView tvYCBDJH1;
    @Bind(R.id.tv_CCDJH1)
    TextView tvCCDJH1;
    @Bind(R.id.tv_CJGDM1)
    TextView tvCJGDM1;
    @Bind(R.id.tv_YCJG1)
    TextView tvYCJG1;
    @Bind(R.id.tv_CBJZ1)
    TextView tvCBJZ1;
    @Bind(R.id.tv_JCRQ1)
    TextView tvJCRQ1;
    @Bind(R.id.tv_GJRQ1)
    TextView tvGJRQ1;
    @Bind(R.id.tv_ZCC1)
    TextView tvZCC1;
    @Bind(R.id.tv_GJDD1)
    TextView tvGJDD1;
    @Bind(R.id.tv_CBCD1)
    TextView tvCBCD1;
    @Bind(R.id.tv_CBXK1)
    TextView tvCBXK1;
    @Bind(R.id.tv_CBXS1)
    TextView tvCBXS1;
    @Bind(R.id.tv_ZD1)
    TextView tvZD1;
    @Bind(R.id.tv_JD1)
    TextView tvJD1;
    @Bind(R.id.tv_ZZZD1)
    TextView tvZZZD1;
    @Bind(R.id.tv_ZJSL1)
    TextView tvZJSL1;
    @Bind(R.id.tv_ZJGL1)
    TextView tvZJGL1;
    @Bind(R.id.tv_TJQZLDM1)
    TextView tvTJQZLDM1;
    @Bind(R.id.tv_TJQSL1)
    TextView tvTJQSL1;
    @Bind(R.id.tv_XJMZCS1)
    TextView tvXJMZCS1;
    @Bind(R.id.tv_HDKFDJ1)
    TextView tvHDKFDJ1;
    @Bind(R.id.tv_ZXGX1)
    TextView tvZXGX1;
    @Bind(R.id.tv_XW1)
    TextView tvXW1;
    @Bind(R.id.tv_CW1)
    TextView tvCW1;
    @Bind(R.id.tv_KW1)
    TextView tvKW1;
    @Bind(R.id.tv_BZ1)
    TextView tvBZ1;
    @Bind(R.id.tv_MMSI1)
    TextView tvMMSI1;
    @Bind(R.id.tv_CBSYR1)
    TextView tvCBSYR1;
    @Bind(R.id.tv_CBGLR1)
    TextView tvCBGLR1;
    @Bind(R.id.tv_CBJYR1)
    TextView tvCBJYR1;
    @Bind(R.id.tv_YWZCDD1)
    TextView tvYWZCDD1;
    @Bind(R.id.tv_YWGJDD1)
    TextView tvYWGJDD1;
    @Bind(R.id.tv_YWZCC1)
    TextView tvYWZCC1;
    @Bind(R.id.tv_DYQBZ1)
    TextView tvDYQBZ1;
    @Bind(R.id.tv_GZBZ1)
    TextView tvGZBZ1;
    @Bind(R.id.tv_BGBZ1)
    TextView tvBGBZ1;
    @Bind(R.id.tv_LZBZ1)
    TextView tvLZBZ1;
    @Bind(R.id.tv_FKBZ1)
    TextView tvFKBZ1;
    @Bind(R.id.tv_GJZSYXQ1)
    TextView tvGJZSYXQ1;
    @Bind(R.id.tv_ZDPYZSYXQ1)
    TextView tvZDPYZSYXQ1;
    @Bind(R.id.tv_GJZSQSYXQ1)
    TextView tvGJZSQSYXQ1;
    @Bind(R.id.tv_ICKH1)
    TextView tvICKH1;
    @Bind(R.id.tv_YZXRQ1)
    TextView tvYZXRQ1;


    private MyBoatInfo myBoatInfo;
    /**
     * isFirstIn is cleared by the first error and isFirstInSuccess by the first success, and
     * neither affects the other. Trace: the first load fails (no toast, isFirstIn becomes false);
     * the user pulls and it succeeds (still no toast, because isFirstInSuccess was still true);
     * the next pull fails (error toast).
     */
    private Boolean isFirstIn = true;
    private Boolean isFirstInSuccess = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DataBoatInfoFragment","DataBoatInfoFragment创建成功----------");
        // The request starts here, before onCreateView has bound sfBoatInfo and the TextViews, so
        // both callbacks rely on the reply arriving after the view is built.
        iniData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_data_boat_info, null);
        ButterKnife.bind(this, view);
        // This has to come after ButterKnife.bind, because that call is what makes sfBoatInfo
        // non-null. The four colours are used for the refresh spinner.
        sfBoatInfo.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        sfBoatInfo.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void iniData() {
        // tag(this) files the request under this fragment instance, which is what onDestroyView's
        // cancelTag(this) matches. Each call, from onCreate or from onRefresh, sends a new
        // request.
        OkGo.post("http://203.0.113.10:9999/SeaProject/queryBoatInfo")
                .tag(this)
                .params("cbsbh", mainActivity.cbsbh)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    private LoginInfo loginInfo;

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DataBoatInfoFragment", "请求成功--------------");
                        // The spinner is stopped before parsing, so it clears even when the body
                        // yields no record.
                        sfBoatInfo.setRefreshing(false);
                        Gson gson = new Gson();
                        // Gson returns null for an empty body. myBoatInfo is then null, and
                        // showInfos leaves the views unchanged.
                        myBoatInfo = gson.fromJson(s, MyBoatInfo.class);
                        showInfos(DataBoatInfoFragment.this.myBoatInfo);
                        // The first success after creation fills the views silently. Every later
                        // success can only come from a pull-to-refresh, and it also shows a toast.
                        if (isFirstInSuccess) {
                            isFirstInSuccess = false;
                        } else {
                            Toast.makeText(mFragContext, "刷新成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        sfBoatInfo.setRefreshing(false);
                        // This mirrors the success path: the first failure is silent, and later
                        // ones also show a toast. The exception is logged in both cases.
                        if (isFirstIn) {
                            isFirstIn = false;
                        } else {
                            Toast.makeText(mFragContext, "获取数据失败,请重试!", Toast.LENGTH_SHORT).show();
                        }
                        Log.d("DataBoatInfoFragment", "请求网络失败--------------" + e);
                    }
                });
    }

    private void showInfos(MyBoatInfo myBoatInfo) {
        // A null record leaves whatever text the views already show.
        if (myBoatInfo != null) {
            tvCBDJH1.setText(myBoatInfo.getCBDJH1());
            tvCBSHB1.setText(myBoatInfo.getCBSHB1());
            tvZWCM1.setText(myBoatInfo.getZWCM1());
            tvYWCM1.setText(myBoatInfo.getYWCM1());
            tvYZWCM1.setText(myBoatInfo.getYZWCM1());
            tvCJDJH1.setText(myBoatInfo.getCJDJH1());
            tvYCBDJH1.setText(myBoatInfo.getYCBDJH1());
            tvCCDJH1.setText(myBoatInfo.getCCDJH1());
            tvCJGDM1.setText(myBoatInfo.getCJGDM1());
            tvYCJG1.setText(myBoatInfo.getYCJG1());
            tvCBJZ1.setText(myBoatInfo.getCBJZ1());
            tvJCRQ1.setText(myBoatInfo.getJCRQ1());
            tvGJRQ1.setText(myBoatInfo.getGJRQ1());
            tvZCC1.setText(myBoatInfo.getZCC1());
            tvGJDD1.setText(myBoatInfo.getGJDD1());
            // The raw value is divided by 100 before display. For example, 2350 is shown as "23.5
            // m". A missing or empty value is shown as nothing.
            tvCBCD1.setText(TextUtils.isEmpty(myBoatInfo.getCBCD1()) ? "" : (Double.valueOf(myBoatInfo.getCBCD1())/100.0)+"  m");
            // Same scaling as the line above. Double's string form keeps at least one decimal, so
            // 1200 shows as "12.0  m", with two spaces before the unit. A non-numeric value makes
            // Double.valueOf throw NumberFormatException.
            tvCBXK1.setText(TextUtils.isEmpty(myBoatInfo.getCBXK1()) ? "" : (Double.valueOf(myBoatInfo.getCBXK1())/100.0)+"  m");
            tvCBXS1.setText(TextUtils.isEmpty(myBoatInfo.getCBXS1()) ? "" : (Double.valueOf(myBoatInfo.getCBXS1())/100.0)+"  m");
            // These three are shown as the raw string with " t" appended, without the empty check
            // or scaling used just above. For example, 450 shows as "450 t".
            tvZD1.setText(myBoatInfo.getZD1()+" t");
            tvJD1.setText(myBoatInfo.getJD1()+" t");
            tvZZZD1.setText(myBoatInfo.getZZZD1()+" t");
            // The remaining values are set as returned. TextView.setText shows a null value as
            // empty text.
            tvZJSL1.setText(myBoatInfo.getZJSL1());
            tvZJGL1.setText(myBoatInfo.getZJGL1());
            tvTJQZLDM1.setText(myBoatInfo.getTJQZLDM1());
            tvTJQSL1.setText(myBoatInfo.getTJQSL1());
            tvXJMZCS1.setText(myBoatInfo.getXJMZCS1());
            tvHDKFDJ1.setText(myBoatInfo.getHDKFDJ1());
            tvZXGX1.setText(myBoatInfo.getZXGX1());
            tvXW1.setText(myBoatInfo.getXW1());
            tvCW1.setText(myBoatInfo.getCW1());
            tvKW1.setText(myBoatInfo.getKW1());
            tvBZ1.setText(myBoatInfo.getBZ1());
            tvMMSI1.setText(myBoatInfo.getMMSI1());
            tvCBSYR1.setText(myBoatInfo.getCBSYR1());
            tvCBGLR1.setText(myBoatInfo.getCBGLR1());
            tvCBJYR1.setText(myBoatInfo.getCBJYR1());
            tvYWZCDD1.setText(myBoatInfo.getYWZCDD1());
            tvYWGJDD1.setText(myBoatInfo.getYWGJDD1());
            tvYWZCC1.setText(myBoatInfo.getYWZCC1());
            tvDYQBZ1.setText(myBoatInfo.getDYQBZ1());
            tvGZBZ1.setText(myBoatInfo.getGZBZ1());
            tvBGBZ1.setText(myBoatInfo.getBGBZ1());
            tvLZBZ1.setText(myBoatInfo.getLZBZ1());
            tvFKBZ1.setText(myBoatInfo.getFKBZ1());
            tvGJZSYXQ1.setText(myBoatInfo.getGJZSYXQ1());
            tvZDPYZSYXQ1.setText(myBoatInfo.getZDPYZSYXQ1());
            tvGJZSQSYXQ1.setText(myBoatInfo.getGJZSQSYXQ1());
            tvICKH1.setText(myBoatInfo.getICKH1());
            tvYZXRQ1.setText(myBoatInfo.getYZXRQ1());
        }
    }

    /**
     * Declared here but bound like the other fields. It is null before onCreateView and after
     * onDestroyView.
     */
    @Bind(R.id.sf_boat_info)
    SwipeRefreshLayout sfBoatInfo;



    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DataBoatInfoFragment","DataBoatInfoFragment被销毁了--------------");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references when the view goes away, and cancels the request still in
        // flight that would fill them. The fragment itself and myBoatInfo live on until onDestroy.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        iniData();
    }


}
