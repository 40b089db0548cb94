/*
 * Lists ships that friends have shared with the account stored under "acc", with pull-to-refresh
 * and delete per row. onCreate reads the phone number, and onCreateView sets up the refresh
 * control and list and then posts getShareShips. Its success callback parses a JSON array and
 * replaces the RecyclerView adapter. Deleting asks for confirmation, posts delRelationShip with
 * the ship id, and reloads the list when the reply's state is true. Both requests are tagged with
 * this fragment so onDestroyView can cancel pending ones before their callbacks touch the
 * discarded views.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import sourcetest.spring.hscy.com.hscy.activity.DetailFriendsShareBoatActivity;
import sourcetest.spring.hscy.com.hscy.bean.DeleteRelativeBoatInfo;
import sourcetest.spring.hscy.com.hscy.bean.FriendsShareBoatInfo;

public class FriendRelationShipFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Empty string when no "acc" entry exists; it is then sent as the phoneNum parameter
     * unchanged.
     */
    private String phoneNumber;//手机号
    private SharedPreferences mSharedPreferences;
    private RecyclerView friends_share_boats;//好友分享船舶recyclerview
    /**
     * Replaced on every successful load. The row click handler reads it by position, as well as
     * the adapter's own list.
     */
    private List<FriendsShareBoatInfo> friendsShareBoatInfo;
    /**
     * Suppresses the refresh toast for the first successful load only. Errors leave it unchanged,
     * so a failed first load does not use it up.
     */
    private Boolean isFirstInSuccess = true;//是否是第一次初始化成功
    private SwipeRefreshLayout sf_friends_boat;//刷新船舶控件

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MODE_PRIVATE keeps the "config" preferences file readable only by this app.
        mSharedPreferences = getActivity().getSharedPreferences("config", getActivity().MODE_PRIVATE);
        phoneNumber = mSharedPreferences.getString("acc", "");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike DataSearchFragment, a new view is inflated on every call, so each view
        // re-creation also triggers a new request below.
        View inflate = View.inflate(getActivity(), R.layout.fragment_friends_relation_ship,null);
        friends_share_boats = (RecyclerView) inflate.findViewById(R.id.rv_frends_share_boats);
        //设置刷新控件的颜色
        sf_friends_boat = (SwipeRefreshLayout) inflate.findViewById(R.id.sf_friends_boat);
        sf_friends_boat.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull gesture calls onRefresh, which repeats the same request as the initial load.
        sf_friends_boat.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置滚动方式为纵向滚动
        friends_share_boats.setLayoutManager(linearLayoutManager);//给RecyclerView设置布局管理器
        friends_share_boats.setItemAnimator(new DefaultItemAnimator());
        getFriendsRelativeBoats();
        return inflate;
    }

    /**
     * 获取好友分享的相关船舶
     */
    private void getFriendsRelativeBoats() {
        // tag(this) lets cancelTag in onDestroyView drop this request. The cacheKey string is the
        // same one uploadeDeleteBoatInfo uses.
        OkGo.post("http://203.0.113.10:9999/SeaProject/getShareShips")
                .tag(this)
                .params("phoneNum",phoneNumber)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {
                                 Log.d("FriendRelationShip", "获取好友分享的船舶请求成功--------------");
                                 Log.d("FriendRelationShip", "返回的结果是--------------" + s);
                                 Gson gson = new Gson();
                                 // The anonymous TypeToken subclass keeps the generic element
                                 // type, which List.class alone would lose, so Gson builds
                                 // FriendsShareBoatInfo objects. An array of two objects gives a
                                 // two-row list; "[]" gives an empty list and no rows.
                                 friendsShareBoatInfo = gson.fromJson(s, new TypeToken<List<FriendsShareBoatInfo>>() {}.getType());
                                 // A new adapter per load replaces all old rows at once rather
                                 // than diffing them.
                                 CycleViewAdapter cycleViewAdapter = new CycleViewAdapter(friendsShareBoatInfo);
                                 friends_share_boats.setAdapter(cycleViewAdapter);
                                 // Stops the spinner whether the load came from a pull or from
                                 // onCreateView.
                                 sf_friends_boat.setRefreshing(false);
                                 // Trace: the first success sets the flag false with no toast, and
                                 // each later success, from a pull or after a delete, shows the
                                 // refresh toast.
                                 if(isFirstInSuccess){
                                     isFirstInSuccess = false;
                                 }else{
                                     Toast.makeText(getContext(), "刷新成功", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 Log.d("FriendRelationShip", "获取好友分享的船舶请求网络失败--------------");
                                 sf_friends_boat.setRefreshing(false);
                                 Toast.makeText(getContext(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
                             }
                         }
                );
    }

    /**
     * 下拉时候调用的方法
     */
    @Override
    public void onRefresh() {
        getFriendsRelativeBoats();
    }

    /**
     * Shows ship names from the list passed in, which is the same object friendsShareBoatInfo held
     * when this adapter was created.
     */
    class CycleViewAdapter extends RecyclerView.Adapter<CycleViewAdapter.MyViewHolder> {
        private List<FriendsShareBoatInfo> list;
        CycleViewAdapter(List<FriendsShareBoatInfo> list) {
            this.list = list;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // gives the row its layout params.
            return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_all_boats, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Every row shows the same fixed icon; only the name varies by position.
            holder.tv_boat_name.setText(list.get(position).getShip_name());
            holder.iv_boat_icon.setImageResource(R.drawable.boat_item_select);
            // Opens the detail screen with the row's cbsbh and ship id, looked up by the position
            // captured when this row was bound.
            holder.tv_boat_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到详情界面
                    Intent intent = new Intent(getActivity(), DetailFriendsShareBoatActivity.class);
                    intent.putExtra("cbsbh", friendsShareBoatInfo.get(position).getCbsbh());
                    intent.putExtra("shipId", friendsShareBoatInfo.get(position).getShip_id());
                    startActivity(intent);
                }
            });
            // Deletion waits for the positive button. The negative button only dismisses the
            // dialog.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Dialog创建警告框
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("确定删除该船舶？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //确定删除关联船舶
                                    uploadeDeleteBoatInfo(list.get(position).getShip_id());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //取消删除
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // getButton returns a button only after show(), so the colour is set after the
                    // dialog is displayed.
                    Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setTextColor(Color.parseColor("#11BBD2"));
                }
            });
        }
        @Override
        public int getItemCount() {
            return list.size();
        }
        /**
         * Looks up the row's child views once per inflated row so binding a recycled row needs no
         * further findViewById calls.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_boat_name;
            ImageView iv_boat_icon;
            ImageView iv_delete;
            LinearLayout ll_item_boat;
            public MyViewHolder(View itemView) {
                super(itemView);
                ll_item_boat = (LinearLayout) itemView.findViewById(R.id.ll_item_all_boat);
                tv_boat_name = (TextView) itemView.findViewById(R.id.tv_Boat_name);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
                iv_boat_icon = (ImageView) itemView.findViewById(R.id.iv_boat_icon);
            }
        }
    }
    /**
     * 上传删除关联船舶信息
     */
    private void uploadeDeleteBoatInfo(String ship_id) {
        // Sends both the account number and the ship id, with the same tag and cache key as the
        // list request.
        OkGo.post("http://203.0.113.10:9999/SeaProject/delRelationShip")
                .tag(this)
                .params("phoneNum",phoneNumber)
                .params("shipid",ship_id)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {
                                 Log.d("FriendRelationShip", "删除关联的船舶请求成功--------------");
                                 Log.d("FriendRelationShip", "返回的结果是--------------" + s);
                                 Gson gson = new Gson();
                                 // The reply is a single object with a boolean state and a reason
                                 // text shown to the user in both branches.
                                 DeleteRelativeBoatInfo deleteRelativeBoatInfo = gson.fromJson(s, DeleteRelativeBoatInfo.class);
                                 // Trace of a successful delete: the reason is shown, the list is
                                 // reloaded, and since isFirstInSuccess is already false, a
                                 // refresh toast follows.
                                 if(deleteRelativeBoatInfo.isState()){//删除关联船舶成功，刷新界面
                                     Toast.makeText(getContext(),deleteRelativeBoatInfo.getReason(), Toast.LENGTH_SHORT).show();
                                     getFriendsRelativeBoats();
                                 }else{
                                     Toast.makeText(getContext(),deleteRelativeBoatInfo.getReason(), Toast.LENGTH_SHORT).show();
                                 }
                             }
                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 // A network failure leaves the list unchanged; the user has to
                                 // retry the delete.
                                 super.onError(call, response, e);
                                 Log.d("FriendRelationShip", "删除关联的船舶请求网络失败--------------");
                                 Toast.makeText(getContext(), "删除关联船舶失败，请重试！", Toast.LENGTH_SHORT).show();
                             }
                         }
                );

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels every pending request tagged with this fragment, so no callback runs against the
        // discarded RecyclerView and refresh control.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("FriendRelationShip", "FriendRelationShip被销毁了");
    }

}
