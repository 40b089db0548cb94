/*
 * Shows the signed-in crew member's profile page. It loads the member's record from the server,
 * fills the name and two switches from it, and turns taps and toggles into server calls or screen
 * changes. Loading starts in onCreate through iniData and runs again on pull-to-refresh. The
 * response lands in sailorInfo, which showInfos and the logout path both read. The push and
 * heatmap switches each post their new state, and once the server confirms, copy the switch value
 * into the shared preferences taken from mainActivity.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.ChangeCbsbhActivity;
import sourcetest.spring.hscy.com.hscy.activity.ChangePassActivity;
import sourcetest.spring.hscy.com.hscy.activity.HelpDocActivity;
import sourcetest.spring.hscy.com.hscy.activity.LoginActivity;
import sourcetest.spring.hscy.com.hscy.activity.MyFriendsActivity;
import sourcetest.spring.hscy.com.hscy.activity.MyPublishedMesActivity;
import sourcetest.spring.hscy.com.hscy.activity.TechnologySupportActivity;
import sourcetest.spring.hscy.com.hscy.bean.ChangePassInfo;
import sourcetest.spring.hscy.com.hscy.bean.CheckUpdateVersion;
import sourcetest.spring.hscy.com.hscy.bean.SailorInfo;
import sourcetest.spring.hscy.com.hscy.updata.DownLoadUtils;
import sourcetest.spring.hscy.com.hscy.updata.DownloadApk;

/**
 * Acts as its own click, toggle and refresh listener, so each handler dispatches on the view id of
 * the widget that fired it.
 */
public class PersionalFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the update-check response and read later by the dialog's upgrade button, so it
     * always holds the URL from the most recent successful check.
     */
    public String downloadUrl;
    private Button bt_exit;
    private LinearLayout ll_my_frinds, change_cbsbh;
    private TextView tv_name;
    private LinearLayout check_updata, change_pass;
    private Switch push_message, show_heatmap;
    private SharedPreferences mSharedPreferences;
    /**
     * Badge shown when the server reports a newer version and hidden when it reports the current
     * one as latest.
     */
    public TextView update_new;
    private int currentVersionCode;
    private String currentVersionName;
    private TextView current_version;
    private SailorInfo sailorInfo;
    private View rootView;
    private LinearLayout ll_help_doc;
    private Boolean isFirstInError = true;
    /**
     * Starts true so that the load begun in onCreate finishes silently; it flips on the first
     * success, and later successes show a toast.
     */
    private Boolean isFirstInSuccess = true;
    private LinearLayout ll_skill_support;
    private LinearLayout ll_my_published_mes;
    private SwipeRefreshLayout sf_persional;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PersionalFragment","PersionalFragment创建成功----------");
        // These values are copied once here, before onCreateView, which shows currentVersionName
        // as the version label; checkVersionUpdate also sends it.
        mSharedPreferences = mainActivity.mSharedPreferences;
        currentVersionCode = mainActivity.currentVersionCode;
        currentVersionName = mainActivity.currentVersionName;
        Log.d("PersionalFragment", "currentVersionName结果是--------------" + currentVersionName);
        // The request starts before the view exists, and its callback uses tv_name, the switches
        // and sf_persional, which onCreateView assigns.
        iniData();

    }

    /**
     * Posts the account number to the crew-info endpoint and, on success, parses the JSON into
     * sailorInfo and redraws the page; the success and error handlers both stop the refresh
     * spinner, so a pull-to-refresh ends either way.
     */
    private void iniData() {
        OkGo.post("http://203.0.113.1:9999/SeaProject/crewInfo")
                .tag(this)
                .params("phoneNum", mainActivity.mAcc)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PersionalFragment", "请求成功--------------");
                        Log.d("PersionalFragment", "返回的结果是--------------" + s);

                        // Gson maps the body onto SailorInfo; a body that is JSON null gives null,
                        // which showInfos then skips.
                        sailorInfo = new Gson().fromJson(s,
                                                SailorInfo.class);
                        showInfos();
                        sf_persional.setRefreshing(false);
                        // Example: the load from onCreate succeeds and only clears the flag, with
                        // no toast; a later pull-to-refresh that succeeds finds the flag false and
                        // shows the success toast.
                        if (isFirstInSuccess) {
                            isFirstInSuccess = false;
                        } else {
                            Toast.makeText(mFragContext, "刷新成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PersionalFragment", "请求网络失败--------------" + e);
                        sf_persional.setRefreshing(false);
                        Toast.makeText(mFragContext, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /***
     * 初始化视图并设置监听
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_persional, null);
        bt_exit = (Button) rootView.findViewById(R.id.bt_exit);
        tv_name = (TextView) rootView.findViewById(R.id.tv_persion_name);

        update_new = (TextView) rootView.findViewById(R.id.tv_update_new);
        check_updata = (LinearLayout) rootView.findViewById(R.id.ll_check_updata);
        push_message = (Switch) rootView.findViewById(R.id.s_push_message);
        show_heatmap = (Switch) rootView.findViewById(R.id.s_show_Heatmap);
        change_pass = (LinearLayout) rootView.findViewById(R.id.ll_change_pass);
        current_version = (TextView) rootView.findViewById(R.id.tv_current_version);
        change_cbsbh = (LinearLayout) rootView.findViewById(R.id.ll_change_cbsbh);
        sf_persional = (SwipeRefreshLayout) rootView.findViewById(R.id.sf_persional);
        ll_help_doc = (LinearLayout) rootView.findViewById(R.id.ll_help_doc);
        ll_my_frinds = (LinearLayout) rootView.findViewById(R.id.ll_my_frinds);
        ll_skill_support = (LinearLayout) rootView.findViewById(R.id.ll_skill_support);
        ll_my_published_mes = (LinearLayout) rootView.findViewById(R.id.ll_my_published_mes);

        sf_persional.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Prefixes the version name copied in onCreate, so a name of 1.2 is shown as v1.2.
        current_version.setText("v" + currentVersionName);

        change_cbsbh.setOnClickListener(this);
        bt_exit.setOnClickListener(this);
        check_updata.setOnClickListener(this);
        change_pass.setOnClickListener(this);
        // The switch listeners are attached here, before any data arrives, so the setChecked calls
        // in showInfos also reach onCheckedChanged.
        push_message.setOnCheckedChangeListener(this);
        show_heatmap.setOnCheckedChangeListener(this);
        sf_persional.setOnRefreshListener(this);
        ll_my_frinds.setOnClickListener(this);
        ll_help_doc.setOnClickListener(this);
        ll_skill_support.setOnClickListener(this);
        ll_my_published_mes.setOnClickListener(this);
        return rootView;
    }

    /***
     * 展示数据
     */
    private void showInfos() {
        // Guards against a null parse result; with no record, the current name and switch states
        // stay as they are.
        if (sailorInfo != null) {
            tv_name.setText(sailorInfo.getName());
            // Switch.setChecked fires onCheckedChanged whenever the new value differs from the
            // current one, so loading flags that differ from the switches posts those same flags
            // back to the server.
            push_message.setChecked(sailorInfo.isReceivePushMsg());
            show_heatmap.setChecked(sailorInfo.isOpenRLT());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("PersionalFragment", "PersionalFragment被销毁了");
    }

    @Override
    public void onClick(View v) {

        // Most rows only open their own screen; the update row and the exit button are the only
        // cases that do work here.
        switch (v.getId()) {
            case R.id.ll_change_cbsbh:
                Intent ChangeCbsbhIntent = new Intent(mFragContext, ChangeCbsbhActivity.class);
                startActivity(ChangeCbsbhIntent);
                break;
            case R.id.ll_my_frinds:
                Intent MyFriendsIntent = new Intent(mFragContext, MyFriendsActivity.class);
                startActivity(MyFriendsIntent);

                break;
            case R.id.ll_my_published_mes:
                Intent myPublishedMesIntent = new Intent(mFragContext, MyPublishedMesActivity.class);
                startActivity(myPublishedMesIntent);

                break;
            case R.id.ll_change_pass:
                Intent changePassActivityIntent = new Intent(mFragContext, ChangePassActivity.class);
                startActivity(changePassActivityIntent);
                break;
            case R.id.ll_check_updata:
                checkVersionUpdate();
                break;
            case R.id.ll_help_doc:
                Intent helpDocIntent = new Intent(mFragContext, HelpDocActivity.class);
                startActivity(helpDocIntent);
                break;
            case R.id.ll_skill_support:
                Intent technologySupportIntent = new Intent(mFragContext, TechnologySupportActivity.class);
                startActivity(technologySupportIntent);

                break;
            case R.id.bt_exit:
                JPushInterface.setAliasAndTags(mFragContext, "", null, null);
                Log.d("PersionalFragment", "setAliasAndTags取消别名成功--------------");

                // The server logout needs the phone number from sailorInfo, so it is skipped when
                // no record has arrived. The JPush reset above and the move to the login screen
                // below run regardless.
                if (sailorInfo != null) {
                    updateLoginState();
                }

                Intent loginIntent = new Intent(mFragContext, LoginActivity.class);
                loginIntent.putExtra("", "1");
                startActivity(loginIntent);
                // Finishing the host activity after starting LoginActivity removes this screen
                // from the back stack, so Back from the login screen does not return here.
                mFragContext.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Tells the server that this phone number's login state is 0. The result is only logged, and
     * the caller moves on to the login screen without waiting, so a failed call changes nothing
     * locally.
     */
    private void updateLoginState() {
        OkGo.post("http://203.0.113.1:9999/SeaProject/setLoginState")
                    .tag(this)
                    .params("phoneNum", sailorInfo.getPhoneNum())
                    .params("loginState", "0")
                    .cacheKey("cacheKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.d("PersionalFragment", "请求成功--------------");
                            Log.d("PersionalFragment", "返回的结果是--------------" + s);

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Log.d("PersionalFragment", "退出状态同步网络失败--------------" + e);

                        }
                    });
    }

    /***
     * 版本更新
     */
    private void checkVersionUpdate() {

        // Sends currentVersionName and lets the server decide; the reply's isLatest flag, not a
        // local comparison, chooses between the toast and the upgrade dialog.
        OkGo.post("http://203.0.113.1:9999/SeaProject/appUpdate")
                .tag(this)
                .params("currentVersion", currentVersionName)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    // Each check builds a new callback, so this parsed result belongs to one
                    // request only.
                    private CheckUpdateVersion checkUpdateVersion;

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("MainActivity", "检查版本更新请求成功--------------");
                        Log.d("MainActivity", "检查版本更新返回的结果是--------------" + s);
                        checkUpdateVersion = new Gson().fromJson(s, CheckUpdateVersion.class);
                        // Stored on the fragment before branching, so the positive button's
                        // listener, which runs later, can read it.
                        downloadUrl = checkUpdateVersion.getUrl();


                        String describation = checkUpdateVersion.getDescribation();
                        if (checkUpdateVersion.isLatest()) {
                            Toast.makeText(mFragContext, "当前已是新版本", Toast.LENGTH_SHORT).show();
                            update_new.setVisibility(View.INVISIBLE);

                        } else {
                            update_new.setVisibility(View.VISIBLE);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mFragContext);
                            // The server's description text fills this custom view, while the
                            // fixed message set below appears above it.
                            final View update_dialog_view = View.inflate(mFragContext, R.layout.update_dialog_content, null);
                            TextView update_content = (TextView) update_dialog_view.findViewById(R.id.tv_update_content);
                            update_content.setText(describation);
                            alertDialogBuilder.setView(update_dialog_view);
                            alertDialogBuilder.setTitle("版本更新");
                            alertDialogBuilder.setMessage("检测到新版本，点击立即升级下载安装。");
                            alertDialogBuilder.setCancelable(true);
                            alertDialogBuilder.setPositiveButton("立即升级",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // When canDownload returns true, the APK is fetched
                                            // through DownloadApk with the stored URL and fixed
                                            // title strings; otherwise skipToDownloadManager is
                                            // called instead of downloading.
                                            if (DownLoadUtils.getInstance(mFragContext).canDownload()) {
                                                DownloadApk.downloadApk(mFragContext, downloadUrl, "HSCY更新", "HSCY");
                                            } else {
                                                DownLoadUtils.getInstance(mFragContext).skipToDownloadManager();
                                            }
                                        }
                                    });
                            // The handler is empty; tapping the button still dismisses the dialog,
                            // as AlertDialog buttons do by default.
                            alertDialogBuilder.setNegativeButton("下次再说",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            // getButton returns null until the dialog has been shown, so the
                            // button colour can only be set after show().
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#11BBD2"));
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("MainActivity", "检查版本更新失败连接网络失败--------------" + e);
                        Toast.makeText(mFragContext, "检查版本更新失败...", Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /***
     * 处理Switch部件的选中事件
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The switch state maps to the string the server expects: on sends 1 and off sends 0. For
        // example, turning push off calls updataPushState with 0.
        switch (buttonView.getId()) {
            case R.id.s_push_message:
                if (isChecked) {
                    updataPushState("1");
                } else {
                    updataPushState("0");
                }
                break;
            case R.id.s_show_Heatmap:
                if (isChecked) {
                    updataHeatmapState("1");
                } else {
                    updataHeatmapState("0");
                    // The request above is asynchronous, so this read happens before any reply and
                    // reports the new, unchecked state.
                    boolean checked = show_heatmap.isChecked();
                    Log.d("PersionalFragment", "当前状态为------------" + checked);
                }

                break;
            default:
                break;
        }
    }

    /***
     * 同步本地热度图开关的设置到服务器
     */
    private void updataHeatmapState(final String openState) {

        // Posts the new flag for the account in mainActivity.mAcc. The switch has already toggled,
        // and it stays toggled if the call fails; the failure only shows a toast.
        OkGo.post("http://203.0.113.1:9999/SeaProject/switchRLT")
                .tag(this)
                .params("phoneNum", mainActivity.mAcc)
                .params("openState", openState)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PersionalFragment", "同步热力图开关状态请求成功--------------");
                        Log.d("PersionalFragment", "同步热力图开关返回的结果是--------------" + s);
                        ChangePassInfo heatMapStateResult;
                        // The reply is parsed with the ChangePassInfo bean only for its state
                        // flag; when that flag is false, nothing is saved and no message is shown.
                        heatMapStateResult = new Gson().fromJson(s, ChangePassInfo.class);
                        if (heatMapStateResult.isState()) {
                            Log.d("PersionalFragment", "HeatmapState更新成功--------------");
                            // The value saved is the switch state when the reply arrives, not the
                            // openState that was sent, so quick repeated toggles store whatever
                            // the switch shows at that moment.
                            boolean checked = show_heatmap.isChecked();
                            Log.d("PersionalFragment", "当前热力图状态为------------" + checked);
                            // commit() writes synchronously. HeatmapState is written only after
                            // the server confirms the change.
                            mSharedPreferences.edit().putBoolean("HeatmapState", checked).commit();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PersionalFragment", "同步热力图开关网络失败--------------" + e);
                        Toast.makeText(mFragContext, "操作失败，请重试！", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /***
     * 将本地的推送状态同步到服务器
     */
    private void updataPushState(final String openState) {
        // Works like updataHeatmapState for the push switch: same parameters, with the confirmed
        // value saved under PushState.
        OkGo.post("http://203.0.113.1:9999/SeaProject/switchReceivePushMsg")
                .tag(this)
                .params("phoneNum", mainActivity.mAcc)
                .params("openState", openState)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PersionalFragment", "推送开关状态请求成功--------------");
                        Log.d("PersionalFragment", "推送开关状态返回的结果是--------------" + s);
                        ChangePassInfo pushStateResult;
                        pushStateResult = new Gson().fromJson(s, ChangePassInfo.class);
                        if (pushStateResult.isState()) {
                            Log.d("PersionalFragment", "推送开关状态更新成功--------------");
                            boolean checked = push_message.isChecked();
                            Log.d("PersionalFragment", "当前推送消息状态为------------" + checked);
                            // Saved only on a confirmed reply, so a failed request leaves
                            // PushState at its previous value while the switch shows the new one.
                            mSharedPreferences.edit().putBoolean("PushState", checked).commit();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PersionalFragment", "推送开关状态同步网络失败--------------" + e);
                        Toast.makeText(mFragContext, "操作失败，请重试！", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Reuses the initial load, including its spinner handling and the success toast that
        // isFirstInSuccess allows after the first load.
        iniData();
    }
}
