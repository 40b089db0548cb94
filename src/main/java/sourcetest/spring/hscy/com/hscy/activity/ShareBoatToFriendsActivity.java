/*
 * Lets the logged-in user pick a friend to share the chosen ship with. onCreate reads the account
 * number "acc" from the "config" preferences and the ship's id, name and cbsbh from the launching
 * intent, then posts getFriendsMsg. The JSON array in the reply is parsed into allFriendsList and
 * shown through FriendsListAdaptor. Tapping a row takes that friend's phone number from
 * allFriendsList and posts shareShipMessageToFriends with both numbers and the three ship values,
 * then reports the result in a toast. Requests still pending under this activity's tag are
 * cancelled in onDestroy.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.AllFriendsListInfo;
import sourcetest.spring.hscy.com.hscy.bean.SendShareRequestInfo;

public class ShareBoatToFriendsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_share_boat_list) ListView lvShareBoatList;
    private SharedPreferences mSharedPreferences;
    /**
     * Empty string when no "acc" is stored; it is then posted as-is as cyPhoneNum in both
     * requests.
     */
    private String phoneNumber;
    /**
     * The three ship values come from intent extras and are null for any extra the launcher did
     * not put.
     */
    private String currentChoiceShip_id;
    private String currentChoicShip_name;
    private String currentChoicCbsbh;
    /**
     * Set only by the getFriendsList callback. onItemClick indexes it by row position, which lines
     * up because the adapter shows this same list in order.
     */
    private List<AllFriendsListInfo> allFriendsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_boat_to_friends);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //添加默认的返回图标
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        //----------------------------------------------------------------------------初始化配置变量
        mSharedPreferences = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // The same preferences file and key are read on every create, so a change of account shows
        // up the next time the screen opens.
        phoneNumber = mSharedPreferences.getString("acc", "");
        //用于传当前船舶的值---------------------------------------------------------------------------------
        Intent intent = getIntent();
        currentChoiceShip_id = intent.getStringExtra("currentChoiceShip_id");
        currentChoicShip_name = intent.getStringExtra("currentChoicShip_name");
        currentChoicCbsbh = intent.getStringExtra("currentChoicCbsbh");
        // The listener is attached before any data arrives; rows exist only once the callback sets
        // the adapter.
        lvShareBoatList.setOnItemClickListener(this);
        //获取好友列表
        getFriendsList();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();//结束Activity退出此页面
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder{
        public TextView friend_phone;
        public TextView friend_name;
        public ImageView friend_head;
    }
    //好友列表适配器
    public class FriendsListAdaptor extends BaseAdapter {
        /**
         * Keeps the list it was built with by reference, which is allFriendsList itself, so
         * adapter positions match onItemClick's lookup.
         */
        private List<AllFriendsListInfo>  tempFriendsInfo;
        FriendsListAdaptor( List<AllFriendsListInfo> tempFriendsInfos){
            tempFriendsInfo = tempFriendsInfos;
        }
        @Override
        public int getCount() {
            return tempFriendsInfo.size();
        }

        @Override
        public AllFriendsListInfo getItem(int i) {
            return tempFriendsInfo.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; otherwise its holder comes
            // back from the tag.
            if(view==null){
                view=View.inflate(ShareBoatToFriendsActivity.this, R.layout.item_share_to_friends_list, null);
                holder=new ViewHolder();
                holder.friend_head=(ImageView)view.findViewById(R.id.iv_friend_head_item);
                holder.friend_phone=(TextView)view.findViewById(R.id.tv_item_friend_phone);
                holder.friend_name=(TextView)view.findViewById(R.id.tv_item_friend_name);
                view.setTag(holder);
            }else{
                holder=(ViewHolder)view.getTag();
            }
            // Both texts are set on every call, so a recycled row never keeps the previous
            // friend's phone number or name.
            holder.friend_phone.setText(getItem(i).getPhoneNum());
            holder.friend_name.setText(getItem(i).getName());
            return view;
        }
    }

    //listview item点击事件，选择分享
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //获取当前选择的电话号码
        String friendPhoneNum = allFriendsList.get(i).getPhoneNum();
        //发送分享请求
        sendShareRequest(friendPhoneNum);
    }
    //发送分享请求
    private void sendShareRequest(String friendPhoneNum) {
        // Each tap posts a new request, so tapping the same row twice sends two shares.
        OkGo.post("http://203.0.113.1:9999/SeaProject/shareShipMessageToFriends")//请求的网址
                .tag(this)//对于每一个请求的标示
                .params("cyPhoneNum", phoneNumber)
                .params("sharePhoneNum", friendPhoneNum)
                .params("shipName", currentChoicShip_name)
                .params("cbsbh", currentChoicCbsbh)
                .params("shipId", currentChoiceShip_id)//当前船舶id
                .cacheKey("cacheKey")//缓存的key
                .cacheMode(CacheMode.DEFAULT)//缓存模式
                .execute(new StringCallback() {//访问数据得到结果
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("ShareBoatToFriends","发送分享船舶申请请求成功--------------");
                        Log.d("ShareBoatToFriends","返回的结果是--------------"+s);
                        SendShareRequestInfo sendShareRequestInfo = new Gson().fromJson(s, SendShareRequestInfo.class);
                        // Handles a body that Gson parses to null, such as an empty string, before
                        // isState is read.
                        if (sendShareRequestInfo == null) {
                            Toast.makeText(ShareBoatToFriendsActivity.this,"分享船舶失败，请重试！",Toast.LENGTH_SHORT).show();
                        }else if (sendShareRequestInfo.isState()==true) { //取得后判断状态
                            // A true state only means the request was accepted; the friend still
                            // has to confirm the share.
                            Toast.makeText(ShareBoatToFriendsActivity.this,"分享船舶成功，请等待对方确认...",Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(ShareBoatToFriendsActivity.this,sendShareRequestInfo.getReason(),Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(ShareBoatToFriendsActivity.this,"分享船舶失败，请重试！",Toast.LENGTH_SHORT).show();
                        Log.d("ShareBoatToFriends", "发送分享船舶请求网络失败--------------"+e);
                    }
                });
    }
    //获取好友列表
    private void getFriendsList() {
        OkGo.post("http://203.0.113.1:9999/SeaProject/getFriendsMsg")//请求的网址
                .tag(this)//对于每一个请求的标示
                .params("cyPhoneNum", phoneNumber)//参数
                .cacheKey("cacheKey")//缓存的key
                .cacheMode(CacheMode.DEFAULT)//缓存模式
                .execute(new StringCallback() {//访问数据得到结果
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("ShareBoatToFriends","获取好友列表请求成功--------------");
                        Log.d("ShareBoatToFriends","返回的结果是--------------"+s);
                        // The TypeToken gives Gson the element type; a reply whose top level is
                        // not a JSON array makes Gson throw instead of returning a list.
                        allFriendsList = new Gson().fromJson(s, new TypeToken< List<AllFriendsListInfo>>(){}.getType());
                        if (allFriendsList == null) {
                            Toast.makeText(ShareBoatToFriendsActivity.this,"获取数据失败，请重试！",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An empty list hides the view with INVISIBLE, which still takes up layout
                        // space, and the empty adapter is still set below.
                        if(allFriendsList.size()!=0){
                            lvShareBoatList.setVisibility(View.VISIBLE);
                        }else {
                            lvShareBoatList.setVisibility(View.INVISIBLE);
                        }
                        // Each successful reply builds a new adapter over the freshly parsed list.
                        ShareBoatToFriendsActivity.FriendsListAdaptor allFriendsAdaptor = new ShareBoatToFriendsActivity.FriendsListAdaptor(allFriendsList);
                        lvShareBoatList.setAdapter(allFriendsAdaptor);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("ShareBoatToFriends", "获取好友列表请求网络失败--------------"+e);
                        // On failure no adapter is set, so the list stays empty and allFriendsList
                        // keeps its earlier value.
                        Toast.makeText(ShareBoatToFriendsActivity.this,"获取数据失败，请重试！",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Cancels requests started with tag(this) that are still in flight, covering both the
        // friend-list post and any share posts.
        OkGo.getInstance().cancelTag(this);
    }
}
