/*
 * Shows the ships linked to the account's phone number and lets the user add a ship, pick one,
 * switch to it or delete one. Each action is a POST to the server. onCreate reads the phone number
 * and the ship in use from the "config" preferences. onCreateView wires the two buttons, sets up
 * the list and starts the first fetch. Each success callback parses the JSON reply with Gson and
 * then rebuilds the list, shows a dialog or shows a toast. The adapter writes the currentChoice
 * fields when a row is bound or tapped, onClick reads currentChoiceShip_id, and onDestroyView
 * cancels every request tagged with this fragment.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.activity.LoginActivity;
import sourcetest.spring.hscy.com.hscy.bean.AddCbsbhInfo;
import sourcetest.spring.hscy.com.hscy.bean.AllRelativeBoat;
import sourcetest.spring.hscy.com.hscy.bean.ChangeRelatedBoatInfo;
import sourcetest.spring.hscy.com.hscy.bean.DeleteRelativeBoatInfo;

public class MyRelationShipFragment extends Fragment implements View.OnClickListener {
    private RecyclerView rv_all_boats;
    private static final String TAG = "ChangeCbsbhActivity";
    private SharedPreferences mSharedPreferences;
    private String phoneNumber;
    /**
     * Ship id in use when the fragment was created. The adapter uses it to pick the first
     * highlighted row and to refuse deleting that row.
     */
    private String mShip_id;
    private EditText et_ship_id;
    /**
     * Stays null until the adapter binds a row matching the ship in use or the user taps a row.
     * The change button checks for null before sending a request.
     */
    public String currentChoiceShip_id;
    private String deleteCurrentChoiceShip_id;
    /**
     * Set together with currentChoiceShip_id from the same row, so all three describe one ship.
     */
    public String currentChoicShip_name;
    public String currentChoicCbsbh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only once here, so later changes to these preferences show up only when the
        // fragment is created again. A missing key gives an empty string rather than null, so the
        // adapter's mShip_id.equals calls do not throw.
        mSharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        phoneNumber = mSharedPreferences.getString("acc", "");
        mShip_id = mSharedPreferences.getString("Ship_id", "");
        Log.d(TAG, "拿到的手机号是--------------" + phoneNumber);
        Log.d(TAG, "拿到的mShip_id是--------------" + mShip_id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to its
        // container.
        View view = View.inflate(getActivity(), R.layout.fragment_my_relation_ship, null);
        rv_all_boats = (RecyclerView) view.findViewById(R.id.rv_all_boats);
        et_ship_id = (EditText) view.findViewById(R.id.et_ship_id);
        TextView tv_add_shipid = (TextView) view.findViewById(R.id.tv_add_shipid);
        Button bt_change_shipid = (Button) view.findViewById(R.id.bt_change_shipid);
        // Both views route to this fragment's onClick, which tells them apart by view id.
        bt_change_shipid.setOnClickListener(this);
        tv_add_shipid.setOnClickListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()); //创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
        rv_all_boats.setLayoutManager(linearLayoutManager); //设置布局管理器
        rv_all_boats.setItemAnimator(new DefaultItemAnimator());

        // The list is fetched every time the view is created. It is fetched again after a
        // confirmed add and after a successful delete.
        getMyRelativeBoats();
        return view;
    }

    /**
     * Posts the phone number and expects a JSON array of ships. Every successful reply installs a
     * new adapter, so the adapter's selection state (isFirstClick and the remembered icons) starts
     * over on each reload.
     */
    private void getMyRelativeBoats() {
        OkGo.post("http://203.0.113.10:9999/SeaProject/getRelationShips")
                .tag(this)
                .params("phoneNum", phoneNumber)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "获取所有关联船舶号请求成功--------------");
                        Log.d(TAG, "返回的结果是--------------" + s);
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<AllRelativeBoat>, which erasure would otherwise lose. Without it
                        // Gson could not build AllRelativeBoat objects for the elements.
                        Type listType = new TypeToken<List<AllRelativeBoat>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<AllRelativeBoat> list = gson.fromJson(s, listType);

                        // Replacing the adapter redraws the whole list instead of updating rows in
                        // place.
                        CycleViewAdapter cycleViewAdapter = new CycleViewAdapter(list);
                        rv_all_boats.setAdapter(cycleViewAdapter);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d(TAG, "获取所有关联船舶号请求网络失败--------------");
                        // On a network error the list shown before stays in place; only a toast is
                        // added.
                        Toast.makeText(getContext(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels pending requests tagged with this fragment, so their callbacks do not touch
        // views or a context that are gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_shipid:
                //添加关联的船舶
                String newShipId = et_ship_id.getText().toString().trim();
                if (TextUtils.isEmpty(newShipId)) {
                    Toast.makeText(getContext(), "请输入船舶识别号！", Toast.LENGTH_SHORT).show();
                } else {
                    addNewCbsbh(newShipId);
                }
                break;
            case R.id.bt_change_shipid:
                //更新关联的船舶
                if (currentChoiceShip_id == null) {
                    Toast.makeText(getContext(), "请先选择船舶", Toast.LENGTH_SHORT).show();
                } else {
                    updateCbsbh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the phone number and the typed ship id, then parses the reply into AddCbsbhInfo. When
     * state is true a confirm dialog is shown. When it is false the server's reason is shown as a
     * toast and the input is left as typed.
     */
    private void addNewCbsbh(final String newShipId) {
        OkGo.post("http://203.0.113.10:9999/SeaProject/addRelationShip")
                .tag(this)
                .params("phoneNum", phoneNumber)
                .params("cbsbh", newShipId)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "添加关联的船舶请求成功--------------");
                        Log.d(TAG, "返回的结果是--------------" + s);
                        final AddCbsbhInfo addCbsbhInfo = new Gson().fromJson(s, AddCbsbhInfo.class);
                        if (addCbsbhInfo.isState()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage("添加成功。")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The list is reloaded and the input cleared only
                                            // after the user confirms the dialog, not as soon as
                                            // the reply arrives.
                                            getMyRelativeBoats();
                                            et_ship_id.setText("");
                                        }
                                    });
                            builder.create().show();
                        } else {
                            Toast.makeText(getContext(), addCbsbhInfo.getReason(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d(TAG, "添加关联的船舶请求网络失败--------------");
                        Toast.makeText(getContext(), "添加关联船舶失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts the selected ship id as the account's new ship. On success the user must log in again,
     * so the confirm handler leaves the current screens instead of refreshing the list.
     */
    private void updateCbsbh() {
        OkGo.post("http://203.0.113.10:9999/SeaProject/changeRelationShip")
                .tag(this)
                .params("phoneNum", phoneNumber)
                .params("shipid", currentChoiceShip_id)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "更新关联的船舶请求成功--------------");
                        Log.d(TAG, "返回的结果是--------------" + s);
                        final ChangeRelatedBoatInfo changeRelatedBoatInfo = new Gson().fromJson(s, ChangeRelatedBoatInfo.class);
                        if (changeRelatedBoatInfo.isState()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage("更改成功，请重新登录。")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Finishes the host activity, sends the close
                                            // broadcast so a receiver for that action can close as
                                            // well, then opens LoginActivity.
                                            getActivity().finish();
                                            //创建一个Action
                                            Intent intent = new Intent("com.tbs.hscy.CLOSE_MAINACTIVITY");
                                            //发送广播
                                            getActivity().sendBroadcast(intent);
                                            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                                            loginIntent.putExtra("", "1");
                                            startActivity(loginIntent);
                                        }
                                    });
                            builder.create().show();
                        } else {
                            Toast.makeText(getContext(), changeRelatedBoatInfo.getReason(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d(TAG, "更新关联的船舶请求网络失败--------------");
                        Toast.makeText(getContext(), "更新关联船舶失败，请重试！...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts the ship id of the row whose delete icon was tapped. Both outcomes show the server's
     * reason, but only a successful delete reloads the list.
     */
    private void uploadeDeleteBoatInfo(String ship_id) {
        OkGo.post("http://203.0.113.10:9999/SeaProject/delRelationShip")
                .tag(this)
                .params("phoneNum", phoneNumber)
                .params("shipid", ship_id)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "删除关联的船舶请求成功--------------");
                        Log.d(TAG, "返回的结果是--------------" + s);
                        final DeleteRelativeBoatInfo deleteRelativeBoatInfo = new Gson().fromJson(s, DeleteRelativeBoatInfo.class);
                        if (deleteRelativeBoatInfo.isState()) {
                            Toast.makeText(getContext(), deleteRelativeBoatInfo.getReason(), Toast.LENGTH_SHORT).show();
                            getMyRelativeBoats();
                        } else {
                            Toast.makeText(getContext(), deleteRelativeBoatInfo.getReason(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d(TAG, "删除关联的船舶请求网络失败--------------");
                        Toast.makeText(getContext(), "删除关联船舶失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Draws one row per linked ship with a selected or plain boat icon. It tracks the highlight
     * through the ImageView that shows it, not through a position.
     */
    class CycleViewAdapter extends RecyclerView.Adapter<CycleViewAdapter.MyViewHolder> {
        /**
         * Owned by this adapter for its lifetime; a reload builds a new adapter rather than
         * changing this list.
         */
        private List<AllRelativeBoat> list;
        /**
         * Icon of the row highlighted most recently, either at bind time or by a tap, so the next
         * tap can reset it.
         */
        private ImageView last_rb_select;
        /**
         * Icon of a row highlighted during binding, reset once on the first tap.
         */
        private ImageView begin_rb_select;
        /**
         * Before the first tap, rows are matched against mShip_id; after it, they are matched
         * against currentChoiceShip_id.
         */
        private boolean isFirstClick = true;

        CycleViewAdapter(List<AllRelativeBoat> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_all_boats, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv_boat_name.setText(list.get(position).getShip_name());
            // For example, with mShip_id "A" and rows A and B, binding A highlights it and fills
            // the currentChoice fields with A. Tapping B clears A's icon, sets isFirstClick to
            // false and highlights B. Rows bound after that are compared with "B".
            if (isFirstClick ? mShip_id.equals(list.get(position).getShip_id()) : list.get(position).getShip_id().equals(currentChoiceShip_id)) {
                holder.iv_boat_icon.setImageResource(R.drawable.boat_item_select);
                begin_rb_select = holder.iv_boat_icon;
                last_rb_select = holder.iv_boat_icon;
                // Binding a matching row also selects it, so the change button works without a tap
                // and then sends the ship already in use.
                currentChoiceShip_id = list.get(position).getShip_id();
                currentChoicShip_name = list.get(position).getShip_name();
                currentChoicCbsbh = list.get(position).getCbsbh();
            } else {
                holder.iv_boat_icon.setImageResource(R.drawable.boat_item);
            }
            // Only the name text reacts to taps; tapping elsewhere in the row does not select it.
            holder.tv_boat_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentChoiceShip_id = list.get(position).getShip_id();
                    currentChoicShip_name = list.get(position).getShip_name();
                    currentChoicCbsbh = list.get(position).getCbsbh();
                    // The first tap resets the bind-time highlight once and then switches matching
                    // to currentChoiceShip_id for good.
                    if (isFirstClick) {
                        if (begin_rb_select != null) {
                            begin_rb_select.setImageResource(R.drawable.boat_item);
                        }
                        isFirstClick = false;
                    }
                    // Resets the previous highlight before marking this row, so at most one icon
                    // set by a tap shows as selected.
                    if (last_rb_select != null) {
                        last_rb_select.setImageResource(R.drawable.boat_item);
                    }
                    holder.iv_boat_icon.setImageResource(R.drawable.boat_item_select);
                    last_rb_select = holder.iv_boat_icon;
                }
            });
            // The confirm dialog is built first but shown only when the row is not the ship in
            // use. The check uses mShip_id, not the current choice, so a row that is selected but
            // not in use can still be deleted.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("确定删除该船舶？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reads the ship id from the captured position when the user
                                    // confirms, then sends the delete request.
                                    uploadeDeleteBoatInfo(list.get(position).getShip_id());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    if (mShip_id.equals(list.get(position).getShip_id())) {
                        Toast.makeText(getContext(), "不能删除当前正在使用的船舶！", Toast.LENGTH_SHORT).show();
                    } else {
                        builder.create().show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count equals the number of ships parsed from the last reply.
            return list.size();
        }

        /**
         * Looks up the row's views once per inflated item so that binding only sets their content.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs when the fragment itself is destroyed, which happens after onDestroyView.
        Log.d("HelpLawsFragment", "HelpLawsFragment被销毁了");
    }

}
