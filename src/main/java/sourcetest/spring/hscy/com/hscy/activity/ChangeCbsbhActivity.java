/*
 * Hosts two ship lists in a ViewPager: one page for ships linked to the user and one for ships
 * that friends have shared. Tapping either header calls setTabSelection, which moves the pager and
 * shows that header's indicator bar. The menu's share item reads the selection held by the
 * linked-ships fragment. If a ship is chosen, it opens ShareBoatToFriendsActivity with that ship's
 * id, name and number.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.fragment.FriendRelationShipFragment;
import sourcetest.spring.hscy.com.hscy.fragment.MyRelationShipFragment;

/**
 * 船舶管理：关联船舶、好友分享的船舶，可将选中的船舶分享给好友
 */
public class ChangeCbsbhActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Page 0 is the linked-ships fragment and page 1 the friends' shared ships, matching the order
     * in which they are added to the adapter's list.
     */
    private ViewPager vp_change_cbsbh;
    /**
     * Indicator bars under the two headers; after each setTabSelection call exactly one of them is
     * visible.
     */
    private TextView tv_cbsbh_choice1;
    private TextView tv_cbsbh_choice2;
    /**
     * Kept so the share menu item can read the ship currently chosen on page 0.
     */
    private MyRelationShipFragment myRelationShipFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_cbsbh);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        vp_change_cbsbh = (ViewPager) findViewById(R.id.vp_change_cbsbh);
        tv_cbsbh_choice1 = (TextView) findViewById(R.id.tv_cbsbh_choice1);
        tv_cbsbh_choice2 = (TextView) findViewById(R.id.tv_cbsbh_choice2);
        LinearLayout ll_my_relation_ship = (LinearLayout) findViewById(R.id.ll_my_relation_ship);
        LinearLayout ll_friend_relation_ship = (LinearLayout) findViewById(R.id.ll_friend_relation_ship);
        // The activity listens for clicks on both headers, and onClick tells them apart by view
        // id.
        ll_my_relation_ship.setOnClickListener(this);
        ll_friend_relation_ship.setOnClickListener(this);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        myRelationShipFragment = new MyRelationShipFragment();//关联船舶
        fragmentList.add(myRelationShipFragment);
        fragmentList.add(new FriendRelationShipFragment());//好友分享
        // The adapter keeps the list it is given, so its pages are the same fragment instances
        // created here.
        vp_change_cbsbh.setAdapter(new CbsbhFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Starts on page 0 with only the first bar visible.
        setTabSelection(0);
    }

    /**
     * Fragment的适配器
     */
    class CbsbhFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages in position order; getItem and getCount read straight from this list.
         */
        private ArrayList<Fragment> list;

        public CbsbhFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two headers fall through with no effect.
        switch (v.getId()) {
            case R.id.ll_my_relation_ship:
                setTabSelection(0);
                break;
            case R.id.ll_friend_relation_ship:
                setTabSelection(1);
                break;
        }
    }

    //切换页面并显示对应的指示条
    private void setTabSelection(int index) {
        // Indicator visibility is changed only here, so a page change made any other way leaves
        // the bars as they were.
        vp_change_cbsbh.setCurrentItem(index);
        // INVISIBLE, unlike GONE, keeps the hidden bar's space, so the header row does not shift
        // when switching.
        tv_cbsbh_choice1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tv_cbsbh_choice2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    //菜单布局
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu, which holds the it_share_boat item handled
        // below.
        getMenuInflater().inflate(R.menu.menu_activity_change_cbsbh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Reads the linked-ships fragment even when page 1 is showing, so only a ship chosen
            // there can be shared.
            case R.id.it_share_boat:
                //分享关联船舶中选中的船舶
                if (myRelationShipFragment.currentChoiceShip_id == null) {
                    // A null ship id means no ship has been chosen, and no screen is opened.
                    Toast.makeText(ChangeCbsbhActivity.this, "请先选择船舶", Toast.LENGTH_SHORT).show();
                } else {
                    Intent shareIntent = new Intent(ChangeCbsbhActivity.this, ShareBoatToFriendsActivity.class);
                    // The receiving activity has to read these exact extra keys, with their
                    // spelling as written here.
                    shareIntent.putExtra("currentChoiceShip_id", myRelationShipFragment.currentChoiceShip_id);
                    shareIntent.putExtra("currentChoicShip_name", myRelationShipFragment.currentChoicShip_name);
                    shareIntent.putExtra("currentChoicCbsbh", myRelationShipFragment.currentChoicCbsbh);
                    startActivity(shareIntent);
                }
                break;
        }
        // Every item, handled or not, still goes to the superclass, whose result is returned.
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
