/*
 * Shows a form for publishing a message: a type chosen from a list fetched from the server, title,
 * details, contact name and phone, a start and end date, and photos. On creation it loads the type
 * list into the spinner and fills the dates with today and a date thirty days earlier. The dates
 * are changed through DatePickActivity and the photos through the picker and preview screens, and
 * all of these are reported back in onActivityResult. Submitting checks the four text fields and
 * then either posts the form with an empty picture string, or compresses each photo, uploads each
 * compressed file on its own, collects the returned URLs and posts the form once every upload
 * request has reached onSuccess. A success reply closes the screen; a failure reply shows its
 * reason.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.adaptor.PhotoAdapter;
import sourcetest.spring.hscy.com.hscy.adaptor.RecyclerItemClickListener;
import sourcetest.spring.hscy.com.hscy.bean.PublishMesStateInfo;
import sourcetest.spring.hscy.com.hscy.bean.UploadPicUrl;
import sourcetest.spring.hscy.com.hscy.view.NumberProgressBar;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布信息看板
 */

public class PublishMessagesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These widget fields are filled by ButterKnife.bind in onCreate through the generated binder
     * and are null before that call.
     */
    @Bind(R.id.sp_publish_type)
    Spinner spPublishType;
    @Bind(R.id.et_publish_title)
    EditText etPublishTitle;
    @Bind(R.id.et_publish_content)
    EditText etPublishContent;
    @Bind(R.id.et_publish_name)
    EditText etPublishName;
    @Bind(R.id.et_publish_phone)
    TextView etPublishPhone;
    @Bind(R.id.tv_publish_start_time)
    TextView tvPublishStartTime;
    @Bind(R.id.tv_publish_end_time)
    TextView tvPublishEndTime;
    @Bind(R.id.bt_publish_mes)
    Button btPublishMes;

    private RecyclerView recyclerView;
    private PhotoAdapter photoAdapter;
    /**
     * Paths of the chosen photos in display order. This same list object is passed to the adapter
     * and to the picker and preview builders, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> onLongClickListData = new ArrayList<>();

    /**
     * Label and key of the selected type; the key, not the label, is sent as messageType. Both
     * stay null until the spinner reports a selection.
     */
    private String currentChoiceType;
    private String currentChoiceTypeKey;
    /**
     * Parallel arrays built from the type response: index i holds the label shown in the spinner
     * and the key it maps to, so they are always rebuilt together at the same length.
     */
    private String[] mesTypeArray;
    private String[] mesTypeKeyArray;

    /**
     * Dates as yyyy-MM-dd text, set by achieveCurrentTime and by date pick results. The requests
     * read the text views, not these fields.
     */
    private String startTime = "";
    private String endTime = "";
    private String year;
    private String month;
    private String day;
    private String systemCurrrentTime;
    private String systemLastCurrrentTime;

    ArrayList<File> picList;
    private ProgressDialog progressDialog;
    NumberProgressBar pbProgress;

    private int curentUploadPicNum;//当前上传的图片
    private int returnedUploadPicNum;//已返回结果的图片
    /**
     * Sized to the number of selected photos. Slot uploadNumber - 1 receives the URL from the
     * upload with that sequence number. A slot stays null when its upload reported a false status.
     */
    private String[] picUrls;//按选择的顺序存放每张图片上传后的url

    private StringBuffer allPicUrl;//所有图片的url的集合字符串

    /**
     * Binds the views before any bound field is touched, then sets up the toolbar back arrow, a
     * four-column photo grid and the click listeners. After that it starts the type request and
     * fills in the default dates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_mesage);
        ButterKnife.bind(this);
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//最左侧显示的是返回图标
        getSupportActionBar().setHomeButtonEnabled(true);//设置是否监听处理home按键
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        photoAdapter=new PhotoAdapter(this,this.selectedPhotos);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(photoAdapter);
        tvPublishStartTime.setOnClickListener(this);
        tvPublishEndTime.setOnClickListener(this);
        btPublishMes.setOnClickListener(this);


        // A tap on the add cell opens the picker with the current selection preset, so earlier
        // picks stay chosen; a tap on a photo opens the preview at that position. Both screens
        // answer through onActivityResult with their library request codes.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if((photoAdapter.getItemViewType(position)==PhotoAdapter.TYPE_ADD)){
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(true)
                            .setPreviewEnabled(true)
                            .setSelected(selectedPhotos)
                            .start(PublishMessagesActivity.this);
                }else{
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(PublishMessagesActivity.this);
                }
            }

        }));

        // 选择信息类型
        spPublishType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes both arrays, which getMesType builds with the same length and order
                // as the adapter's items.
                currentChoiceType = mesTypeArray[pos];
                currentChoiceTypeKey = mesTypeKeyArray[pos];
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });

        // Asynchronous: until it succeeds the spinner has no adapter and no type key is set.
        getMesType();//获取发布信息的类型


        // Must run after bind because it writes into the two date text views.
        achieveCurrentTime();// 获取当前的时间

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar back arrow finishes the activity; the call still falls through to the
        // superclass handler, whose result is returned.
        switch (item.getItemId()) {
            //点击返回图标事件
            case android.R.id.home :
                this.finish();//还可以做一些保存的操作
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Request codes 1 and 2 tell onActivityResult which date field the picked date belongs to.
        switch (v.getId()) {
            case R.id.tv_publish_start_time://开始时间
                Intent start_date_intent = new Intent(getApplicationContext(), DatePickActivity.class);
                startActivityForResult(start_date_intent, 1);
                break;
            case R.id.tv_publish_end_time://结束时间
                Intent end_date_intent = new Intent(getApplicationContext(), DatePickActivity.class);
                startActivityForResult(end_date_intent, 2);
                break;
            case R.id.bt_publish_mes: // 用户提交发布信息
                mesUpload();
                break;
            default:
                break;
        }
    }

    /**
     * 信息发布提交
     */
    private void mesUpload() {
        // The trimmed texts are checked in the order title, details, name, phone. Only the first
        // empty one is reported, and nothing is sent. Type and dates are not checked here.
        String mesTitle = etPublishTitle.getText().toString().trim();
        String mesContent =etPublishContent.getText().toString().trim();
        String persionName = etPublishName.getText().toString().trim();
        String persionPhone =etPublishPhone.getText().toString().trim();

        if(TextUtils.isEmpty(mesTitle)){
            Toast.makeText(getApplicationContext(), "标题不能为空！", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(mesContent)){
            Toast.makeText(getApplicationContext(), "详细信息不能为空！", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(persionName)){
            Toast.makeText(getApplicationContext(), "姓名不能为空！", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(persionPhone)){
            Toast.makeText(getApplicationContext(), "手机号不能为空！", Toast.LENGTH_SHORT).show();
        }else {

            // With no photos the form is posted at once with an empty picture string. Otherwise
            // both counters, the URL slots and the joined string are reset, so every submission
            // starts a fresh round from zero.
            if(selectedPhotos.size() == 0){//如果没有选择图片
                publishMessageNoPic();
                return;
            }
            curentUploadPicNum = 0;
            returnedUploadPicNum = 0;
            picUrls = new String[selectedPhotos.size()];

            allPicUrl = new StringBuffer();

            //在发布前对图片进行压缩处理
            Luban.with(getApplicationContext())
                    .load(selectedPhotos)                     //传入要压缩的图片列表
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                            Log.d("PublishMessagesActivity", "转换开始--------------");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            Log.d("PublishMessagesActivity", "转换后的文件的大小是--------------" + file.length());

                            Log.d("PublishMessagesActivity", "转换后的文件的名称是--------------" + file.getName());
                            ArrayList<File> files = new ArrayList<File>();
                            // A one-element list matches upLoadPic's parameter, so every upload
                            // request carries exactly one file.
                            files.add(file);

                            upLoadPic(files);//上传图片
                            try {
                                Thread.sleep(100);
                            } catch(InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            Log.d("PublishMessagesActivity", "转换失败--------------");
                            // A compression failure only shows a toast and starts no upload for
                            // that photo.
                            Toast.makeText(getApplicationContext(), "图片压缩失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();    //启动压缩


        }

    }

    /**
     * 发布信息
     */
    private void publishMessage() {
        // Called only from upLoadPic once every upload has reached onSuccess; allPicUrl then holds
        // the comma-joined URLs. The form fields are read again here, so edits made during the
        // uploads are what get sent.
        Log.d("PublishMessagesActivity", "已经上传的图片路径集合为--------------" + allPicUrl.toString());
        final String mesTitle = etPublishTitle.getText().toString().trim();
        final String mesContent =etPublishContent.getText().toString().trim();//详细信息
        final String persionName = etPublishName.getText().toString().trim();//姓名
        final String persionPhone =etPublishPhone.getText().toString().trim();//手机号码
        final String upLoadAllPicUrl = allPicUrl.toString();//图片路径
        // Dates are sent as the trimmed view text; trimming removes the trailing space left by
        // achieveCurrentTime's format pattern.
        String upLoadStartTime = tvPublishStartTime.getText().toString().trim();//开始时间
        String upLoadEndTime = tvPublishEndTime.getText().toString().trim();//结束时间

        // Form POST with the same field names as publishMessageNoPic; only pictureString differs.
        OkGo.post("http://203.0.113.10:9999/SeaProject/releaseMessageToDataBase")
                .tag(this)
                .params("messageType", currentChoiceTypeKey)
                .params("messageTitle", mesTitle)
                .params("detailedDescription", mesContent)
                .params("pictureString", upLoadAllPicUrl)
                .params("releaseUser", persionName)
                .params("linkPhone", persionPhone)
                .params("startDate", upLoadStartTime)
                .params("endDate", upLoadEndTime)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.d("PublishMessagesActivity", "发布信息请求成功--------------");
                        Log.d("PublishMessagesActivity", "返回的结果是--------------" + s);
                        // The reply is parsed as JSON. State true closes the screen; otherwise the
                        // server's reason is shown and the form stays open for another try.
                        PublishMesStateInfo publishMesStateInfo = new Gson().fromJson(s, PublishMesStateInfo.class);
                        if(publishMesStateInfo.isState()){
                            Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                            PublishMessagesActivity.this.finish();
                        }else{
                            Toast.makeText(getApplicationContext(), publishMesStateInfo.getReason(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PublishMessagesActivity", "发布信息请求失败--------------" + e);
                        // The form is kept, so the user can submit again, which compresses and
                        // uploads every photo anew.
                        Toast.makeText(getApplicationContext(), "发布失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 无图片发布信息
     */
    private void publishMessageNoPic() {
        // Same request as publishMessage with pictureString empty. It does not read allPicUrl,
        // which is not set when no photos were chosen.
        final String mesTitle = etPublishTitle.getText().toString().trim();
        final String mesContent =etPublishContent.getText().toString().trim();//详细信息
        final String persionName = etPublishName.getText().toString().trim();//姓名
        final String persionPhone =etPublishPhone.getText().toString().trim();//手机号码
        String upLoadStartTime = tvPublishStartTime.getText().toString().trim();//开始时间
        String upLoadEndTime = tvPublishEndTime.getText().toString().trim();//结束时间

        OkGo.post("http://203.0.113.10:9999/SeaProject/releaseMessageToDataBase")
                .tag(this)
                .params("messageType", currentChoiceTypeKey)
                .params("messageTitle", mesTitle)
                .params("detailedDescription", mesContent)
                .params("pictureString", "")
                .params("releaseUser", persionName)
                .params("linkPhone", persionPhone)
                .params("startDate", upLoadStartTime)
                .params("endDate", upLoadEndTime)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.d("PublishMessagesActivity", "发布信息请求成功--------------");
                        Log.d("PublishMessagesActivity", "返回的结果是--------------" + s);
                        PublishMesStateInfo publishMesStateInfo = new Gson().fromJson(s, PublishMesStateInfo.class);
                        if(publishMesStateInfo.isState()){
                            Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                            PublishMessagesActivity.this.finish();
                        }else{
                            Toast.makeText(getApplicationContext(), publishMesStateInfo.getReason(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PublishMessagesActivity", "发布信息请求失败--------------" + e);
                        Toast.makeText(getApplicationContext(), "发布失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 文件夹
     */
    private static String getPath() {
        // Builds a directory path under the external storage root, ending with a slash, and
        // creates it along with any missing parents. mkdirs returns false when the directory
        // already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * 上传图片
     * @param files
     */
    public synchronized void upLoadPic(List<File> files){
        // synchronized keeps the pre-increment atomic, so each call gets a distinct sequence
        // number starting at 1. For three photos the calls get 1, 2 and 3 and write to picUrls
        // slots 0, 1 and 2.
        final int uploadNumber = ++curentUploadPicNum;//本次上传的序号
        Log.d("PublishMessagesActivity", "upLoad方法执行了--------------" + uploadNumber + "次--------");

        // Each upload shows its own dialog titled with its sequence number. The callbacks capture
        // this dialog and cancel it when the request answers.
        final ProgressDialog mProgressDialog = new ProgressDialog(this);

        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        mProgressDialog.setTitle("正在上传第 " + uploadNumber + " 张照片");

        mProgressDialog.setCancelable(true); // 设置是否可以通过点击Back键取消
        mProgressDialog.setCanceledOnTouchOutside(false); // 设置在点击Dialog外是否取消Dialog进度条

        mProgressDialog.setMessage("上传中.....");

        mProgressDialog.show();

        //upload one
        OkGo.post("http://203.0.113.10:9999/SeaProject/upLoadPic")
                .tag(this)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    // Progress is only logged; the dialog is a spinner and shows no percentage.
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        Log.d("PublishMessagesActivity", "图片上传进度--------------" + progress);
                        Log.d("PublishMessagesActivity", "图片总大小--------------" + totalSize);
                        Log.d("PublishMessagesActivity", "图片当前大小--------------" + totalSize);
                    }

                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.d("PublishMessagesActivity", "图片上传成功--------------");
                        Log.d("PublishMessagesActivity", "图片上传成功返回的结果为--------------" + s);
                        if (mProgressDialog != null){
                            mProgressDialog.cancel();
                        }
                        // A true status stores the first URL of the returned list in this upload's
                        // slot. A false status shows the server message and leaves the slot null.
                        UploadPicUrl uploadPicUrl = new Gson().fromJson(s, UploadPicUrl.class);
                        if(uploadPicUrl.isStatus()){
                            picUrls[uploadNumber - 1] = uploadPicUrl.getData().getUrllist().get(0).getPicUrl();

                            Log.d("PublishMessagesActivity", "图片上传成功返回的路径为--------------" + uploadPicUrl.getData().getUrllist().get(0).getPicUrl());
                        } else {
                            Toast.makeText(getApplicationContext(), uploadPicUrl.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // Every onSuccess counts here, whatever the status; onError does not.
                        // Publishing starts when the count reaches the number of slots. Null slots
                        // are skipped when joining, and a comma goes only before entries after the
                        // first: slots {a, null, c} give "a,c".
                        if(++returnedUploadPicNum == picUrls.length){//所有图片都返回后，按选择的顺序拼接url再发布
                            for (String picUrl : picUrls) {
                                if (picUrl != null) {
                                    allPicUrl.append(allPicUrl.length() == 0 ? picUrl : "," + picUrl);
                                }
                            }
                            publishMessage();
                        }

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // Only a toast is shown. This upload is not counted, so the count cannot
                        // reach picUrls.length in this round and the form is not posted.
                        super.onError(call, response, e);
                        Log.d("PublishMessagesActivity", "图片上传失败--------------" + e.toString());
                        if (mProgressDialog != null){
                            mProgressDialog.cancel();
                        }
                        Toast.makeText(getApplicationContext(), "图片上传失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 获取发布信息类型
     */
    private void getMesType() {
        //get data
        OkGo.get("http://203.0.113.10:9999/SeaProject/getWordTableData")
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    // Expects a JSON array of objects that each have key, value and guid.
                    // getString throws JSONException when any of these is missing, guid included
                    // even though its value is not kept. In that case the method returns before
                    // setting an adapter.
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.d("PublishMessagesActivity", "获取发布信息类型请求成功--------------");
                        Log.d("PublishMessagesActivity", "返回的结果是--------------" + s);
                        try {
                            JSONArray typeArray = new JSONArray(s);
                            mesTypeArray = new String[typeArray.length()];
                            mesTypeKeyArray = new String[typeArray.length()];
                            for(int i = 0; i < typeArray.length(); i++){
                                JSONObject jsonObject = (JSONObject)typeArray.get(i);
                                String key = jsonObject.getString("key");
                                String value = jsonObject.getString("value");
                                jsonObject.getString("guid");

                                mesTypeArray[i] = value;
                                mesTypeKeyArray[i] = key;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // The spinner shows the labels through the app's simple layout. Setting
                        // the adapter lets the spinner select an item, which fills
                        // currentChoiceType and currentChoiceTypeKey through the listener set in
                        // onCreate.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.simple, mesTypeArray);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spPublishType.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only logged: the spinner keeps no adapter and no type key is chosen.
                        Log.d("PublishMessagesActivity", "获取发布信息类型请求网络失败--------------" + e);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker and preview both return the full selection under KEY_SELECTED_PHOTOS, so the list
        // is replaced rather than appended to. Null data or a missing extra leaves it empty. A
        // result other than RESULT_OK leaves it unchanged.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE||requestCode == PhotoPreview.REQUEST_CODE)) {//选择照片的结果
            recyclerView.setVisibility(View.VISIBLE);
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }

            Log.d("PublishMessagesActivity", "添加的图片uri为--------------" + selectedPhotos.toString());

            photoAdapter.notifyDataSetChanged();
        }

        // The date screen returns year, month and dayOfMonth as int extras, each 0 if absent.
        // Month and day below 10 get a leading zero, so month 3 and day 15 become 03 and 15,
        // giving year-03-15.
        if (requestCode == 1 && resultCode == RESULT_OK) {//这是开始时间返回的结果
            int yearInt = data.getIntExtra("year", 0);
            int monthInt = data.getIntExtra("month", 0);
            int dayOfMonth = data.getIntExtra("dayOfMonth", 0);
            year = String.valueOf(yearInt);
            if (monthInt < 10) {
                month = "0" + monthInt;
            }else {
                month = String.valueOf(monthInt);
            }

            if(dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            }else {
                day = String.valueOf(dayOfMonth);
            }
            startTime = year + "-" + month +"-"+day;
            tvPublishStartTime.setText(startTime);
            Log.d("PublishMessagesActivity", "接收到的开始日期为" + startTime);
        }
        // Same formatting as the start date, written to endTime and the end view. The shared year,
        // month and day fields are overwritten on each result.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            //这是结束日期返回的数据
            int yearInt = data.getIntExtra("year", 0);
            int monthInt = data.getIntExtra("month", 0);
            int dayOfMonth = data.getIntExtra("dayOfMonth", 0);
            year = String.valueOf(yearInt);
            if (monthInt < 10) {
                month = "0" + monthInt;
            }else {
                month = String.valueOf(monthInt);
            }

            if(dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            }else {
                day = String.valueOf(dayOfMonth);
            }
            endTime = year + "-" + month +"-"+day;
            tvPublishEndTime.setText(endTime);
            Log.d("PublishMessagesActivity", "接收到的结束日期为" + endTime);

        }

    }

    /**
     * 获取系统当前的时间
     */
    private void achieveCurrentTime() {
        // Uses the device clock; the millisecond offset parsed from the string is subtracted to
        // get the earlier date.
        long totalTimeMillis = System.currentTimeMillis();//获取系统当前的时间毫秒数

        long endTimeMillis = totalTimeMillis - Long.parseLong("2592000000");//30天之前的时间

        // Formats in the default time zone. The pattern ends with a space, so both texts carry a
        // trailing space until they are trimmed at submit.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd ");

        systemCurrrentTime = df.format(new Date(totalTimeMillis));
        systemLastCurrrentTime = df.format(new Date(endTimeMillis));
        Log.e("PublishMessagesActivity", "SimpleDateFormat时间为=----------------" + systemCurrrentTime);

        // These defaults fill both date views before the user picks anything, so a submission
        // without picking still sends both dates.
        startTime = systemLastCurrrentTime;
        endTime = systemCurrrentTime;
        tvPublishStartTime.setText(startTime);
        tvPublishEndTime.setText(endTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This call and the one in onPause are kept as a pair so that the analytics agent can
        // measure time spent on this screen.
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
