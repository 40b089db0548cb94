/*
 * Fetches a detail record from a server, parses the JSON body into a SailorInfo with Gson and
 * copies each of its fields into a bound TextView. The request is first sent from onCreate and
 * sent again on every pull-to-refresh, and both callbacks stop the refresh spinner. The last
 * parsed record is kept in a field so that onResume can refill a rebuilt view without another
 * request. Pending requests are cancelled by tag in onDestroyView, before the views are unbound.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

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
import sourcetest.spring.hscy.com.hscy.bean.SailorInfo;

/**
 * Registered in onCreateView as the SwipeRefreshLayout listener, so a pull-down gesture calls
 * onRefresh.
 */
public class DataSailorInfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Stays null until a response parses to a non-null object, and is overwritten by each later
     * successful parse.
     */
    private SailorInfo sailorInfo;

    @Bind({R.id.tv_lsh})
    TextView tvLsh;
    @Bind({R.id.tv_sfzhm})
    TextView tvSfzhm;
    @Bind({R.id.tv_fwbhm})
    TextView tvFwbhm;
    @Bind({R.id.tv_zshm})
    TextView tvZshm;
    @Bind({R.id.tv_zsysh})
    TextView tvZsysh;
    @Bind({R.id.tv_srzzldm})
    TextView tvSrzzldm;
    @Bind({R.id.tv_srzlmc})
    TextView tvSrzlmc;
    @Bind({R.id.tv_srzy})
    TextView tvSrzy;
    @Bind({R.id.tv_srzymc})
    TextView tvSrzymc;
    @Bind({R.id.tv_srdj})
    TextView tvSrdj;
    @Bind({R.id.tv_srdjmc})
    TextView tvSrdjmc;
    @Bind({R.id.tv_srzw})
    TextView tvSrzw;
    @Bind({R.id.tv_srzwmc})
    TextView tvSrzwmc;
    @Bind({R.id.tv_xb})
    TextView tvXb;
    @Bind({R.id.tv_csdd})
    TextView tvCsdd;
    @Bind({R.id.tv_csddmc})
    TextView tvCsddmc;
    @Bind({R.id.tv_csrq})
    TextView tvCsrq;
    @Bind({R.id.tv_dwdm})
    TextView tvDwdm;
    @Bind({R.id.tv_dwmc})
    TextView tvDwmc;
    @Bind({R.id.tv_qfjg})
    TextView tvQfjg;
    @Bind({R.id.tv_unitname})
    TextView tvUnitname;
    @Bind({R.id.tv_qfgyxm})
    TextView tvQfgyxm;
    @Bind({R.id.tv_qfrq})
    TextView tvQfrq;
    @Bind({R.id.tv_dyrq})
    TextView tvDyrq;
    @Bind({R.id.tv_jzrq})
    TextView tvJzrq;
    @Bind({R.id.tv_zhqzrq})
    TextView tvZhqzrq;
    @Bind({R.id.tv_zszt})
    TextView tvZszt;
    @Bind({R.id.tv_ztbgrq})
    TextView tvZtbgrq;
    @Bind({R.id.tv_dacf})
    TextView tvDacf;
    @Bind({R.id.tv_bz})
    TextView tvBz;
    @Bind({R.id.tv_gxbz})
    TextView tvGxbz;
    @Bind({R.id.tv_mrut})
    TextView tvMrut;
    @Bind({R.id.tv_xxly})
    TextView tvXxly;
    @Bind({R.id.tv_jbxxysh})
    TextView tvJbxxysh;
    @Bind({R.id.tv_zyxsybz})
    TextView tvZyxsybz;
    @Bind({R.id.tv_zyxsyrq})
    TextView tvZyxsyrq;
    @Bind(R.id.tv_zyxjzrq)
    TextView tvZyxjzrq;
    @Bind({R.id.tv_hxqzybz})
    TextView tvHxqzybz;
    @Bind({R.id.tv_syfw})
    TextView tvSyfw;
    @Bind({R.id.tv_srlb})
    TextView tvSrlb;
    @Bind({R.id.tv_srlbmc})
    TextView tvSrlbmc;
    @Bind({R.id.tv_sxbz})
    TextView tvSxbz;
    @Bind({R.id.tv_sfcjtk})
    TextView tvSfcjtk;
    @Bind({R.id.sf_sailor_info})
    SwipeRefreshLayout sfSailorInfo;

    /**
     * Suppresses the error toast for the first failure only: a first failure sets it to false
     * silently, and a second failure then shows the toast.
     */
    private Boolean isFirstIn = true;
    /**
     * Tracked separately from isFirstIn, so the first success never shows a toast even if a
     * failure came before it; the second and later successes do.
     */
    private Boolean isFirstInSuccess = true;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The request starts here, before onCreateView has bound the views, and the callbacks
        // write to those views.
        super.onCreate(savedInstanceState);
        iniData();
        Log.d("DataSailorInfoFragment","mainActivity.mAcc为--------------"+mainActivity.mAcc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, then ButterKnife fills every @Bind field from this view.
        View view = View.inflate(getActivity(), R.layout.fragment_data_sailor_info,null);
        ButterKnife.bind(this,view);
        //给下拉刷新加颜色
        sfSailorInfo.setColorSchemeResources(android.R.color.holo_blue_bright,android.R.color.holo_green_light,
                android.R.color.holo_orange_light,android.R.color.holo_red_light);
        sfSailorInfo.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A record from an earlier response is shown again straight away, which covers a view
        // rebuilt after onDestroyView unbound the old one.
        if (sailorInfo != null){
            showInfos();
        }
    }

    @Override
    public void onRefresh() {
        // Sends the same request as onCreate; the spinner is cleared in onSuccess or onError.
        iniData();
    }

    private void iniData(){
        // Tagging with this lets onDestroyView cancel every request this fragment started. The
        // response is cached under a fixed key in OkGo's DEFAULT mode.
        OkGo.post("http://203.0.113.10:9999/SeaProject/crewInfo")
                .tag(this)
                .params("phoneNum",mainActivity.mAcc)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("DataSailorInfoFragment","请求成功--------------");
                        Log.d("DataSailorInfoFragment","返回的结果是--------------"+s);
                        // The spinner is stopped before parsing, so it also stops when the parse
                        // yields null and the method returns early.
                        sfSailorInfo.setRefreshing(false);
                        sailorInfo = new Gson().fromJson(s,SailorInfo.class);
                        // Gson returns null for an empty body, and the views then keep their
                        // previous text.
                        if (sailorInfo == null){
                            return;
                        }
                        showInfos();
                        // First success: the flag is cleared with no toast. Every later success,
                        // such as a pull-to-refresh, shows the toast.
                        if (isFirstInSuccess){
                            isFirstInSuccess = false;
                        }else {
                            Toast.makeText(mFragContext,"刷新成功",Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The spinner is cleared on failure as well, and any existing sailorInfo
                        // and view text are left unchanged.
                        sfSailorInfo.setRefreshing(false);
                        if (isFirstIn){
                            isFirstIn = false;
                        }else {
                            Toast.makeText(mFragContext,"获取数据失败,请重试!",Toast.LENGTH_SHORT).show();
                        }
                        Log.d("DataSailorInfoFragment","请求网络失败--------------"+e);
                    }
                });
    }

    private void showInfos() {
        // Expects sailorInfo to be non-null and the views to be bound. Both callers check for null
        // first, and each view gets the getter that matches its name.
        tvLsh.setText(sailorInfo.getLsh());
        tvSfzhm.setText(sailorInfo.getSfzhm());
        tvFwbhm.setText(sailorInfo.getFwbhm());
        tvZshm.setText(sailorInfo.getZshm());
        tvZshm.setText(sailorInfo.getZshm());
        tvZsysh.setText(sailorInfo.getZsysh());
        tvSrzzldm.setText(sailorInfo.getSrzzldm());
        tvSrzlmc.setText(sailorInfo.getSrzlmc());
        tvSrzy.setText(sailorInfo.getSrzy());
        tvSrzymc.setText(sailorInfo.getSrzymc());
        tvSrdj.setText(sailorInfo.getSrdj());
        tvSrdjmc.setText(sailorInfo.getSrdjmc());
        tvSrzw.setText(sailorInfo.getSrzw());
        tvSrzwmc.setText(sailorInfo.getSrzwmc());
        tvXb.setText(sailorInfo.getXb());
        tvCsdd.setText(sailorInfo.getCsdd());
        tvCsddmc.setText(sailorInfo.getCsddmc());
        tvCsrq.setText(sailorInfo.getCsrq());
        tvDwdm.setText(sailorInfo.getDwdm());
        tvDwmc.setText(sailorInfo.getDwmc());
        tvQfjg.setText(sailorInfo.getQfjg());
        tvUnitname.setText(sailorInfo.getUnitname());
        tvQfgyxm.setText(sailorInfo.getQfgyxm());
        tvQfrq.setText(sailorInfo.getQfrq());
        tvDyrq.setText(sailorInfo.getDyrq());
        tvJzrq.setText(sailorInfo.getJzrq());
        tvZhqzrq.setText(sailorInfo.getZhqzrq());
        tvZszt.setText(sailorInfo.getZszt());
        tvZtbgrq.setText(sailorInfo.getZtbgrq());
        tvDacf.setText(sailorInfo.getDacf());
        tvBz.setText(sailorInfo.getBz());
        tvGxbz.setText(sailorInfo.getGxbz());
        tvMrut.setText(sailorInfo.getMrut());
        tvXxly.setText(sailorInfo.getXxly());
        tvJbxxysh.setText(sailorInfo.getJbxxysh());
        tvZyxsybz.setText(sailorInfo.getZyxsybz());
        tvZyxsyrq.setText(sailorInfo.getZyxsyrq());
        tvZyxjzrq.setText(sailorInfo.getZyxjzrq());
        tvHxqzybz.setText(sailorInfo.getHxqzybz());
        tvSyfw.setText(sailorInfo.getSyfw());
        tvSrlb.setText(sailorInfo.getSrlb());
        tvSrlbmc.setText(sailorInfo.getSrlbmc());
        tvSxbz.setText(sailorInfo.getSxbz());
        tvSfcjtk.setText(sailorInfo.getSfcjtk());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs a fixed tag and message only; the view teardown happens in onDestroyView.
        Log.d("DataSailorInfoFragment","DataCheckFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag first keeps late callbacks from writing to views that the unbind on
        // the next line releases.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }
}
