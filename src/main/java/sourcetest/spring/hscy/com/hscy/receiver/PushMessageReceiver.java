/*
 * Turns a pushed message into a screen. onReceive takes the pushed text from the extra that
 * matches the broadcast action and picks a target activity by keywords in that text. It starts
 * that activity in a new task, then calls setPushStateByContent, which posts the same text to the
 * server with OkGo and only logs the JSON answer. Custom messages open a screen only when they
 * mention a friend request or a share, while opened notifications with any other text open
 * MainActivity on its push page.
 */
package sourcetest.spring.hscy.com.hscy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sourcetest.spring.hscy.com.hscy.activity.MainActivity;
import sourcetest.spring.hscy.com.hscy.activity.PushAddFriendActivity;
import sourcetest.spring.hscy.com.hscy.activity.PushShareBoatActivity;
import sourcetest.spring.hscy.com.hscy.bean.UpLoadReadStateByContent;

/**
 * 推送消息接收：好友请求、船舶分享弹出对应的对话框，其他通知点击后进入推送消息页
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        String content;
        // Custom messages carry their text in EXTRA_MESSAGE and opened notifications carry it in
        // EXTRA_ALERT; any other action is ignored here.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            //自定义消息
            content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            //用户点击了通知
            content = bundle.getString(JPushInterface.EXTRA_ALERT);
        } else {
            return;
        }
        Log.d("PushMessageReceiver", "接收到的推送内容为--------------" + content);
        // A push without text opens no screen and sends no read-state request.
        if (content == null) {
            return;
        }

        Intent startIntent;
        // Keyword order matters: a text containing both 好友 and 分享 opens the friend request dialog.
        // Both dialogs get the whole pushed text under msgContent.
        if (content.contains("好友")) {
            //好友请求
            startIntent = new Intent(context, PushAddFriendActivity.class);
            startIntent.putExtra("msgContent", content);
        } else if (content.contains("分享")) {
            //船舶分享
            startIntent = new Intent(context, PushShareBoatActivity.class);
            startIntent.putExtra("msgContent", content);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            //其他通知进入推送消息页
            startIntent = new Intent(context, MainActivity.class);
            // Text with neither keyword opens MainActivity only when the user tapped a
            // notification, and the switchPage extra asks it for the push page.
            startIntent.putExtra("switchPage", "push");
        } else {
            // A custom message with neither keyword is dropped, so it is neither shown nor marked
            // read.
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an activity.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);

        //标记该消息为已读
        setPushStateByContent(content);
    }

    /**
     * 根据推送内容设置消息为已读
     */
    private void setPushStateByContent(String content) {
        // The server finds the message by its text. The tag ties the request to this receiver
        // instance, and since the answer is only logged, a success or failure changes nothing on
        // screen.
        OkGo.post("http://203.0.113.10:9999/SeaProject/setPushStatebyContent")
                .tag(this)
                .params("content", content)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PushMessageReceiver", "设置推送消息已读请求成功--------------");
                        Log.d("PushMessageReceiver", "返回的结果是--------------" + s);
                        // The answer is parsed as JSON into UpLoadReadStateByContent and only its
                        // state flag is logged.
                        UpLoadReadStateByContent upLoadReadStateByContent = new Gson().fromJson(s, UpLoadReadStateByContent.class);
                        Log.d("PushMessageReceiver", "设置已读状态为--------------" + upLoadReadStateByContent.isState());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("PushMessageReceiver", "设置推送消息已读请求网络失败--------------" + e);
                    }
                });
    }
}
