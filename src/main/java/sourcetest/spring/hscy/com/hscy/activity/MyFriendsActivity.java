/*
 * Shows the friends of the phone number stored under "acc", loaded by a POST request and parsed
 * with Gson into a ListView adapter. onCreate starts the first load, and a swipe on the
 * SwipeRefreshLayout repeats it through onRefresh. A row's delete icon opens a confirm dialog that
 * posts the friend's number; when the reply's state is true, deleteRefreshList fetches the list
 * again. Every request is tagged with the activity, so onDestroy can cancel all of them at once.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import sourcetest.spring.hscy.com.hscy.bean.DeleteFriendInfo;

/**
 * The activity is its own refresh listener, so pulling the list down calls onRefresh.
 */
public class MyFriendsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read once in onCreate and sent as cyPhoneNum with every request.
     */
    private String phoneNumber;
    private SharedPreferences mSharedPreferences;
    @Bind(R.id.lv_my_friend_list)
    ListView lvMyFriendList;
    @Bind(R.id.sf_help_law)
    SwipeRefreshLayout sfHelpLaw;
    /**
     * Stays true until the first successful load in getFriendsList, which shows no toast; later
     * successes there show a refresh toast. deleteRefreshList never reads or changes it.
     */
    private Boolean isFirstInSuccess=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        // This must follow setContentView so the bound views exist; lvMyFriendList and sfHelpLaw
        // are null until this runs.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mSharedPreferences=getApplicationContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        phoneNumber=mSharedPreferences.getString("acc","");
        //刷新
        sfHelpLaw.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        sfHelpLaw.setOnRefreshListener(this);
        // The initial load, which clears isFirstInSuccess silently if it succeeds.
        getFriendsList();
    }
    //上传获取好友列表
    private void getFriendsList(){
        OkGo.post("http://203.0.113.10:9999/SeaProject/getFriendsMsg")//
                .tag(this)//
                .params("cyPhoneNum",phoneNumber)
                .cacheKey("cacheKey")//
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("MyFriendsActivity","获取好友列表请求成功--------------");
                Log.d("MyFriendsActivity","返回的结果是--------------"+s);
                // The spinner is stopped before parsing, so it also stops when the body parses to
                // null.
                sfHelpLaw.setRefreshing(false);
                Gson gson=new Gson();
                // Gson returns null for an empty body; in that case a failure toast is shown and
                // the current adapter stays in place.
                List<AllFriendsListInfo> allFriendsList=gson.fromJson(s,new TypeToken<List<AllFriendsListInfo>>(){}.getType());
                if(allFriendsList==null){
                    Toast.makeText(getApplicationContext(),"获取数据失败，请重试！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // For an empty list the ListView is made invisible, but a new, empty adapter is
                // still set below.
                if(allFriendsList.size()!=0){
                    lvMyFriendList.setVisibility(View.VISIBLE);
                }
                else{
                    lvMyFriendList.setVisibility(View.INVISIBLE);
                }
                // A new adapter is built on every load instead of updating the data of the old
                // one.
                FriendsListAdaptor allFriendsAdaptor=new FriendsListAdaptor(allFriendsList);
                lvMyFriendList.setAdapter(allFriendsAdaptor);
                // Example: the load from onCreate succeeds and sets this to false with no toast; a
                // later pull-to-refresh success then shows the refresh toast.
                if(isFirstInSuccess){
                    isFirstInSuccess=false;
                }
                else {
                    Toast.makeText(getApplicationContext(),"刷新成功",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Stops the spinner here as well, so a failed pull does not leave it spinning.
                sfHelpLaw.setRefreshing(false);
                Log.d("MyFriendsActivity","获取好友列表请求网络失败--------------"+e);
                Toast.makeText(getApplicationContext(),"获取数据失败，请重试！",Toast.LENGTH_SHORT).show();
            }

        });
    }
    //好友列表适配器
    public class FriendsListAdaptor extends BaseAdapter{
        /**
         * Keeps the list it was built with; ListView positions index into it directly.
         */
        private List<AllFriendsListInfo> tempFriendsInfo;
        FriendsListAdaptor(List<AllFriendsListInfo> allFriendsList){
            this.tempFriendsInfo=allFriendsList;
        }
        @Override
        public int getCount() {
            return tempFriendsInfo.size();
        }
        @Override
        public AllFriendsListInfo getItem(int position) {
            return tempFriendsInfo.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the rows carry no id of their own.
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            // A new row is inflated and its child views are cached in a ViewHolder stored as the
            // row's tag; a recycled row reuses that holder and skips the lookups.
            if(convertView==null) {
                convertView = View.inflate(MyFriendsActivity.this, R.layout.item_my_friends_list, null);
                holder=new ViewHolder();
                holder.friend_head=(ImageView)convertView.findViewById(R.id.iv_friend_head_item);
                holder.friend_phone=(TextView)convertView.findViewById(R.id.tv_item_friend_phone);
                holder.friend_name=(TextView)convertView.findViewById(R.id.tv_item_friend_name);
                holder.delete_item =(ImageView) convertView.findViewById(R.id.iv_delete_item);
                convertView.setTag(holder);
            }
            //通过getTag()得到holder对象设置数据
            else {
                holder=(ViewHolder)convertView.getTag();
            }
            holder.friend_phone.setText(getItem(position).getPhoneNum());
            holder.friend_name.setText(getItem(position).getName());
            // The listener is set again on every bind and replaces the one from the row's previous
            // position, so the captured position matches the item shown.
            holder.delete_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(MyFriendsActivity.this);
                    builder.setMessage("确定删除该好友？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletes by the phone number at the captured position in this
                                    // adapter's list. The list is not changed locally; it is
                                    // reloaded only after the server reports success.
                                    uploadeDeleteFriendInfo(tempFriendsInfo.get(position).getPhoneNum());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                // Cancel only closes the dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.create().show();
                }
            });
            return convertView;
        }
    }

    /**
     * One holder per inflated row, attached to the row with setTag.
     */
    public class ViewHolder{
        public ImageView delete_item;
        public TextView friend_phone;
        public TextView friend_name;
        public ImageView friend_head;
    }
    /**
     * Reloads the list after a successful delete with the same request as getFriendsList. It does
     * not stop the refresh spinner, show the refresh toast or change isFirstInSuccess.
     */
    private void deleteRefreshList(){
        OkGo.post("http://203.0.113.10:9999/SeaProject/getFriendsMsg")//
                .tag(this)//
                .params("cyPhoneNum",phoneNumber)
                .cacheKey("cacheKey")//
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("MyFriendsActivity","获取好友列表请求成功--------------");
                Log.d("MyFriendsActivity","返回的结果是--------------"+s);
                Gson gson=new Gson();
                List<AllFriendsListInfo> allFriendsList=gson.fromJson(s,new TypeToken<List<AllFriendsListInfo>>(){}.getType());
                if(allFriendsList==null){
                    Toast.makeText(getApplicationContext(),"获取数据失败，请重试！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(allFriendsList.size()!=0){
                    lvMyFriendList.setVisibility(View.VISIBLE);
                }
                else{
                    lvMyFriendList.setVisibility(View.INVISIBLE);
                }
                FriendsListAdaptor allFriendsAdaptor=new FriendsListAdaptor(allFriendsList);
                lvMyFriendList.setAdapter(allFriendsAdaptor);

            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.d("MyFriendsActivity","获取好友列表请求网络失败--------------"+e);
                Toast.makeText(getApplicationContext(),"获取数据失败，请重试！",Toast.LENGTH_SHORT).show();
            }

        });
    }
    //上传删除好友
    private void uploadeDeleteFriendInfo(String friendPhone){
        // Sends both the owner's number and the friend's number.
        OkGo.post("http://203.0.113.10:9999/SeaProject/deleteFriendsMsg")//
                .tag(this)//
                .params("cyPhoneNum",phoneNumber)
                .params("friendsPhoneNum",friendPhone)
                .cacheKey("cacheKey")//
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("MyFriendsActivity","删除好友请求成功--------------");
                Log.d("MyFriendsActivity","返回的结果是--------------"+s);
                Gson mGson=new Gson();
                DeleteFriendInfo mDeleteFriendInfo=mGson.fromJson(s,DeleteFriendInfo.class);
                // Success needs a parsed reply whose state is true; a null parse or a false state
                // counts as a failure and leaves the list as it is.
                if(mDeleteFriendInfo!=null&&mDeleteFriendInfo.isState()){
                    Toast.makeText(getApplicationContext(),"删除好友成功",Toast.LENGTH_SHORT).show();
                    // The list is reloaded only now, so the removed row disappears after the
                    // server confirms the delete.
                    deleteRefreshList();
                }
                else{
                    Toast.makeText(getApplicationContext(),"删除好友失败",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(getApplicationContext(),"删除好友失败，请重试！",Toast.LENGTH_SHORT).show();
                Log.d("MyFriendsActivity","删除好友请求网络失败--------------"+e);
            }

        });
    }

    @Override
    public void onRefresh() {
        // Repeats the initial load. Its success shows the refresh toast unless no earlier load has
        // succeeded.
        getFriendsList();
    }
    //菜单布局
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_my_friends, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result = false;
        // home calls finish and, having no break, falls through to default, so the superclass
        // handler supplies the result. add_friends opens FriendsAddActivity and reports the item
        // as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
            default:
                result =super.onOptionsItemSelected(item);
                break;
            case R.id.add_friends:
                Intent FriendsAddIntent=new Intent(MyFriendsActivity.this,FriendsAddActivity.class);
                startActivity(FriendsAddIntent);
                result=true;
                break;
        }
        return result;
    }
    @Override
    public void onResume() {
        // The Umeng onResume call here pairs with onPause below to time how long this screen is
        // shown.
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Ends the Umeng timing that onResume started.
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending requests tagged with this activity, from getFriendsList,
        // deleteRefreshList and uploadeDeleteFriendInfo.
        OkGo.getInstance().cancelTag(this);
    }
}
