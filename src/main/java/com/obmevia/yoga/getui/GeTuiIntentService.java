/*
 * Receives callbacks from the GeTui push SDK. Pass-through payloads are parsed as JSON, and their
 * id picks the action. For id 119 a sound is played, and for id 120 the part of detail after the
 * first dash is posted on the CloseLiveEvent bus. A tap on a notification clears the badge and
 * opens either the membership screen, when the title or content matches fixed text, or the main
 * screen.
 */
package com.obmevia.yoga.getui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.guide.GuidePlayerManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.MembershipActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */

public class GeTuiIntentService extends GTIntentService {
    public int pushCount = 0;

    /**
     * 接收服务初始化
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appId = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();

        new StringBuilder()
                .append("onReceiveMessageData -> ")
                .append("appid = ").append(appId)
                .append("\ntaskid = ").append(taskId)
                .append("\nmessageid = ").append(messageId)
                .append("\npkg = ").append(pkgName)
                .append("\ncid = ").append(clientId)
                .append("\nplayload = ").append(new String(payload));

        // The payload bytes are decoded with the default charset and must form a JSON object.
        // getIntValue yields 0 when id is absent, and 0 matches neither branch.
        JSONObject jsonObject = JSON.parseObject(new String(payload));
        int id = jsonObject.getIntValue("id");
        String detail = jsonObject.getString("detail");
        if (id == 119) {
            GuidePlayerManager.getInstance().play("sign_success.mp3", null);
        } else if (id == 120) {
            // detail is split on dashes and its second part is sent. For example, x-42 and x-42-y
            // both post 42, while x or x- returns early.
            String[] split = detail.split("-");
            if (split.length < 2 || TextUtils.isEmpty(split[1])) {
                return;
            }
            // Observers of CloseLiveEvent receive this String.
            LiveEventBus.get("CloseLiveEvent").post(split[1]);
        }
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        new StringBuilder()
                .append("onReceiveClientId -> ")
                .append("clientid = ").append(clientid);
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        new StringBuilder()
                .append("onReceiveCommandResult -> ")
                .append(cmdMessage);

        // The cast below relies on action 10010 always arriving as a BindAliasCmdMessage.
        int action = cmdMessage.getAction();
        // 绑定别名结果
        if (action == 10010) {
            BindAliasCmdMessage bindAliasCmdMessage = (BindAliasCmdMessage) cmdMessage;
            String sn = bindAliasCmdMessage.getSn();
            String code = bindAliasCmdMessage.getCode();

            new StringBuilder()
                    .append("************bind alias result sn = ").append(sn)
                    .append(", code = ").append(code);
        }
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // An arriving notification triggers no navigation; its fields are only read.
        String appId = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        new StringBuilder()
                .append("onNotificationMessageArrived -> ")
                .append("appid = ").append(appId)
                .append("\ntaskid = ").append(taskId)
                .append("\nmessageid = ").append(messageId)
                .append("\npkg = ").append(pkgName)
                .append("\ncid = ").append(clientId)
                .append("\ntitle = ").append(title)
                .append("\ncontent = ").append(content);
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appId = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        new StringBuilder()
                .append("onNotificationMessageClicked -> ")
                .append("appid = ").append(appId)
                .append("\ntaskid = ").append(taskId)
                .append("\nmessageid = ").append(messageId)
                .append("\npkg = ").append(pkgName)
                .append("\ncid = ").append(clientId)
                .append("\ntitle = ").append(title)
                .append("\ncontent = ").append(content);

        // 点击通知后重置计数器
        PushManager.getInstance().setBadgeNum(context, 0);

        // A match on the fixed title or on the content fragment opens MembershipActivity and
        // returns, so MainActivity is not also started. NEW_TASK is required because the service
        // context is not an activity.
        if (msg.getTitle().equals("激活通知") || msg.getContent().contains("获得一张礼赠卡")) {
            Intent intent = new Intent(context, MembershipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        // Fallback for every notification that the check above does not match.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
