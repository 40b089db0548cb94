/*
 * Hosts a five-page ViewPager whose bottom TextViews act as tabs, and reads saved ship details
 * from the "config" preferences into public fields at startup. onCreate opens page 3 when the
 * launching intent carries switchPage "push", otherwise page 0. It then reads the installed
 * version name and posts it to an update endpoint; the JSON reply toggles a new-version marker on
 * the settings fragment and, when the app is not latest, shows an upgrade dialog. A receiver on
 * the application context finishes the activity on a close broadcast and is unregistered in
 * onDestroy. The back key exits only when pressed twice within two seconds.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.CheckUpdateVersion;
import sourcetest.spring.hscy.com.hscy.fragment.BusinessFragment;
import sourcetest.spring.hscy.com.hscy.fragment.DataSearchFragment;
import sourcetest.spring.hscy.com.hscy.fragment.HelpFragment;
import sourcetest.spring.hscy.com.hscy.fragment.NearbyFragment;
import sourcetest.spring.hscy.com.hscy.fragment.PersionalFragment;
import sourcetest.spring.hscy.com.hscy.updata.DownLoadUtils;
import sourcetest.spring.hscy.com.hscy.updata.DownloadApk;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.tv_nearby)
    TextView tvNearby;
    @Bind(R.id.tv_business)
    TextView tvBusiness;
    @Bind(R.id.tv_datasearch)
    TextView tvDatasearch;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.tv_Choice1)
    TextView tvChoice1;
    @Bind(R.id.tv_Choice2)
    TextView tvChoice2;
    @Bind(R.id.tv_Choice3)
    TextView tvChoice3;
    @Bind(R.id.tv_Choice4)
    TextView tvChoice4;
    @Bind(R.id.tv_Choice5)
    TextView tvChoice5;

    private TextView tv_action_bar;
    private ViewPager vp_mian;

    FragmentManager fragmentManager;
    private BusinessFragment businessFragment;
    private DataSearchFragment dataSearchFragment;
    private NearbyFragment nearbyFragment;
    private HelpFragment helpFragment;
    private PersionalFragment persionalFragment;

    public String currentVersionName;
    public int currentVersionCode;
    /**
     * Set to true only when the update check reports that the installed version is not latest;
     * nothing here sets it back to false.
     */
    public Boolean isHaveNewVersion = false;
    public String downloadUrl;

    /**
     * These five strings come from the "config" preferences in onCreate and are the empty string
     * when a key has never been saved.
     */
    public String ship_id;
    public String cbsbh;
    public String cn_name;
    public double lng;
    public double lat;
    public String mAcc;
    public SharedPreferences mSharedPreferences;

    public double friendsBoatlng;
    public double friendsBoatlat;
    /**
     * True only when the activity was started with switchPage equal to "push".
     */
    public Boolean isSwitchToPush = false;

    public Boolean isComeToMyFriendsLocation = false;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private long clickTime = 0;
    private CloseMainActivityReceiver closeMyselfReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The layout must be set before any findViewById or ButterKnife.bind call, since every
        // view below is looked up in it.
        setContentView(R.layout.activity_main);

        //关于ActionBar
        tv_action_bar = (TextView) findViewById(R.id.tv_action_bar);

        // Fills the ten bound fields and wires the tab clicks; setTabSelection further down
        // depends on these fields, so this must run first.
        ButterKnife.bind(this);


        //初始化数据：一次性把五个fragment都在这里new出来
        ArrayList<Fragment> mMainFragments = new ArrayList<>();

        // These three are locals; only nearbyFragment and persionalFragment are kept in fields,
        // and persionalFragment is needed later by the update-check callback.
        BusinessFragment businessFragment = new BusinessFragment();
        HelpFragment helpFragment = new HelpFragment();
        DataSearchFragment dataSearchFragment = new DataSearchFragment();
        nearbyFragment = new NearbyFragment();
        persionalFragment = new PersionalFragment();

        //Fragment页面切换
        mMainFragments.add(nearbyFragment);
        // The order of these adds fixes the page index of each fragment: 0 nearby, 1 business, 2
        // data search, 3 help, 4 personal, matching the indexes used by setTabSelection.
        mMainFragments.add(businessFragment);
        mMainFragments.add(dataSearchFragment);
        mMainFragments.add(helpFragment);
        mMainFragments.add(persionalFragment);


        //Fragment联动ViewPager
        vp_mian = (ViewPager) findViewById(R.id.vp_mian);
        // The adapter keeps this list as is, so each page is always the same fragment instance
        // created above.
        MyMainFragmentPagerAdapter myFragmentPagerAdapter = new MyMainFragmentPagerAdapter(getSupportFragmentManager(), this, mMainFragments);
        vp_mian.setAdapter(myFragmentPagerAdapter);

        // With five pages, a limit of 4 on each side keeps every page alive wherever the user is,
        // so fragments are not destroyed and rebuilt when switching tabs.
        vp_mian.setOffscreenPageLimit(4);

        //从配置中读取渔船的ship_id，cbsbh，lng,lat,cn_name,mAcc等
        mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);

        try {
            // Keys are read with their stored casing ("Ship_id", "Cnname"); a mismatch in case
            // returns the empty default.
            ship_id = mSharedPreferences.getString("Ship_id", "");
            cbsbh = mSharedPreferences.getString("cbsbh", "");
            String storedLng = mSharedPreferences.getString("lng", "");
            String storedLat = mSharedPreferences.getString("lat", "");
            cn_name = mSharedPreferences.getString("Cnname", "");
            mAcc = mSharedPreferences.getString("acc", "");

            // The defaults are never null, so this check always passes; a missing or non-numeric
            // stored value makes Double.valueOf throw, the catch logs it, and lng or lat keep
            // their previous values (0.0 on a fresh start), with lat not assigned at all if lng
            // fails.
            if (storedLng != null && storedLat != null) {
                lng = Double.valueOf(storedLng);
                lat = Double.valueOf(storedLat);
            }

        } catch (Exception e) {
            Log.d("MainActivity", "MainActivity获取参数错误：--------------" + e.toString());
        }

        Log.d("MainActivity", "MainActivity接收到的参数cn_name为：--------------" + cn_name);
        Log.d("MainActivity", "MainActivity接收到的参数ship_id为：--------------" + ship_id);
        Log.d("MainActivity", "MainActivity接收到的参数cbsbh为：--------------" + cbsbh);


        fragmentManager = getSupportFragmentManager();
        // A launch from a push carries switchPage "push" and opens the help tab (index 3) instead
        // of the first tab.
        String switchPage = getIntent().getStringExtra("switchPage");
        if (switchPage != null && switchPage.equals("push")) {
            setTabSelection(3);
            isSwitchToPush = true;
        } else {
            setTabSelection(0);
        }
        Log.d("MainActivity", "接收到的switchPage是--------------" + switchPage);

        // Must run before checkVersionUpdate, which sends currentVersionName; if the package
        // lookup fails the name stays null.
        getCurrentVersion();//获取当前的版本号
        checkVersionUpdate();//检测版本更新


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tbs.hscy.CLOSE_MAINACTIVITY");
        closeMyselfReceiver = new CloseMainActivityReceiver();
        // Registered on the application context, so it has to be unregistered on that same context
        // in onDestroy, or it outlives this activity.
        getApplicationContext().registerReceiver(closeMyselfReceiver, intentFilter);//注册关闭本活动的广播
    }


    /**
     * Fragment的适配器
     */
    class MyMainFragmentPagerAdapter extends FragmentPagerAdapter {
        private Context context;
        private ArrayList<Fragment> list;

        /**
         * Only fm and list are used; the caller's list is stored directly and getCount reads its
         * current size.
         */
        public MyMainFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> list) {
            super(fm);
            this.context = context;
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet, so the instance returned is the one shown.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    /**
     * 检查版本更新，是否有最新的版本号
     */
    private void checkVersionUpdate() {
        // Tagging the request with this activity lets onDestroy cancel it by tag; the response may
        // come from the cache under the fixed key according to OkGo's default cache mode.
        OkGo.post("http://203.0.113.10:9999/SeaProject/appUpdate")
                .tag(this)
                .params("currentVersion", currentVersionName)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    // Holds the most recently parsed reply; it is replaced on each successful
                    // response.
                    private CheckUpdateVersion checkUpdateVersion;

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.d("MainActivity", "检查版本更新请求成功--------------");
                        Log.d("MainActivity", "检查版本更新返回的结果是--------------" + result);
                        //解析出url,和describation
                        checkUpdateVersion = new Gson().fromJson(result, CheckUpdateVersion.class);
                        downloadUrl = checkUpdateVersion.getUrl();
                        final String describation = checkUpdateVersion.getDescribation();
                        //是否有新版本
                        if (checkUpdateVersion.isLatest()) {
                            persionalFragment.update_new.setVisibility(View.INVISIBLE);
                        } else {
                            isHaveNewVersion = true;
                            persionalFragment.update_new.setVisibility(View.VISIBLE);
                            //Alert对话框，弹出提示
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);

                            // The dialog body is a custom view whose TextView carries the
                            // description from the server, shown together with the fixed message.
                            View update_dialog_view = View.inflate(MainActivity.this,R.layout.update_dialog_content, null);
                            TextView update_content = (TextView) update_dialog_view.findViewById(R.id.tv_update_content);
                            update_content.setText(describation);
                            alertDialogBuilder.setView(update_dialog_view);
                            alertDialogBuilder.setTitle("版本更新");
                            alertDialogBuilder
                                    .setMessage("检测到新版本，点击立即升级下载安装。")
                                    .setCancelable(true)
                                    .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // When DownLoadUtils reports canDownload, downloadUrl
                                            // is passed to DownloadApk.downloadApk; otherwise it
                                            // calls skipToDownloadManager instead.
                                            if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()){
                                                DownloadApk.downloadApk(getApplicationContext(), downloadUrl, "HSCY更新", "HSCY");
                                            }else {
                                                DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
                                            }
                                        }
                                    })
                                    .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                        // Empty handler: the button just dismisses the dialog, and
                                        // the check runs again on the next onCreate.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            // AlertDialog creates its buttons only once shown, so getButton has to
                            // come after show; the colour matches the selected-tab colour.
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#11BBD2"));

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only a toast and a log are produced; the marker and
                        // isHaveNewVersion keep their current values.
                        super.onError(call, response, e);
                        Toast.makeText(getApplicationContext(), "检查版本更新失败...", Toast.LENGTH_SHORT).show();
                        Log.d("MainActivity", "检查版本更新失败连接网络失败--------------" + e);
                    }
                });
    }

    @OnClick({R.id.tv_nearby, R.id.tv_business, R.id.tv_datasearch, R.id.tv_help, R.id.tv_my})
    @Override
    public void onClick(View view) {
        // Called both by ButterKnife's debounced listeners and as a plain OnClickListener; ids
        // other than the five tabs fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_nearby: //点击附近
                setTabSelection(0);
                break;
            case R.id.tv_business: //点击业务办理
                setTabSelection(1);
                break;
            case R.id.tv_datasearch:
                setTabSelection(2);//点击数据查询
                break;
            case R.id.tv_help://点击航行帮助
                setTabSelection(3);
                break;
            case R.id.tv_my: //点击设置
                setTabSelection(4);
                break;
        }
    }


    /**
     * Each call first resets all five tabs, then highlights one and moves the pager; an index
     * outside 0 to 4 leaves every tab grey and the page unchanged.
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清除掉上次的选中状态，避免出现两个同时被选中
        recoveryState();

        switch (index) {
            case 0:
                vp_mian.setCurrentItem(index);
                // Color.rgb(0x11, 0xBB, 0xD2) is the same colour as the "#11BBD2" used on the
                // dialog button.
                tvNearby.setTextColor(Color.rgb(0x11, 0xBB, 0xD2));
                tvNearby.setSelected(true);
                tv_action_bar.setText("附近");
                break;
            case 1:
                vp_mian.setCurrentItem(index);
                tvBusiness.setTextColor(Color.rgb(0x11, 0xBB, 0xD2));
                tvBusiness.setSelected(true);
                tv_action_bar.setText("业务办理");

                break;
            case 2:
                vp_mian.setCurrentItem(index);
                tvDatasearch.setTextColor(Color.rgb(0x11, 0xBB, 0xD2));
                tvDatasearch.setSelected(true);
                tv_action_bar.setText("数据查询");
                break;
            case 3:
                vp_mian.setCurrentItem(index);
                tvHelp.setTextColor(Color.rgb(0x11, 0xBB, 0xD2));
                tvHelp.setSelected(true);
                tv_action_bar.setText("航行帮助");
                break;
            case 4:
                vp_mian.setCurrentItem(index);
                tvMy.setTextColor(Color.rgb(0x11, 0xBB, 0xD2));
                tvMy.setSelected(true);
                tv_action_bar.setText("设置");
                break;
        }
    }

    /**
     * Resets all five tabs to unselected and grey, so at most one tab is highlighted after
     * setTabSelection.
     */
    private void recoveryState() {
        tvNearby.setSelected(false);
        tvBusiness.setSelected(false);
        tvDatasearch.setSelected(false);
        tvHelp.setSelected(false);
        tvMy.setSelected(false);

        tvNearby.setTextColor(Color.GRAY);
        tvBusiness.setTextColor(Color.GRAY);
        tvDatasearch.setTextColor(Color.GRAY);
        tvHelp.setTextColor(Color.GRAY);
        tvMy.setTextColor(Color.GRAY);
    }

    class CloseMainActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast passing the filter registered in onCreate finishes this activity,
            // whatever its extras.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // on the application context after the activity is gone.
        getApplicationContext().unregisterReceiver(closeMyselfReceiver);
        OkGo.getInstance().cancelTag(this);//取消未完成的版本检查，避免在已关闭的界面上弹出对话框
    }



    /**
     * 两次点击系统返回键退出，两次间隔不超过两秒
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, with clickTime 0 a press at 10000 ms gives 10000 > 2000, so the toast
            // shows and clickTime becomes 10000; a press at 11500 gives 1500, which is not above
            // 2000, so the activity finishes. A gap of exactly 2000 also finishes.
            if ((System.currentTimeMillis() - clickTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
                clickTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes every back press, so the default back handling never runs
            // and finish above is the only way back exits.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取当前应用的版本名称和版本号versionName，versionCode
     */
    private void getCurrentVersion() {
        PackageManager manager = getPackageManager();
        try {
            // Reads this package's own info; flag 0 requests no extra data, and only versionName
            // and versionCode are kept.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            currentVersionName = info.versionName;
            currentVersionCode = info.versionCode;
            Log.d("MainActivity", "当前versionName为----------" + currentVersionName);
            Log.d("MainActivity", "当前versionCode为----------" + currentVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause are paired with the analytics agent so it can track how long this
        // screen is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
