/*
 * Joins a NIM chat room for a live class, turns incoming room messages into ChatRoomListener
 * callbacks, sends the class's own messages, and animates notices for arriving members. Nothing is
 * received until observeMessages(true) registers the observer, and nothing stops until
 * observeMessages(false) unregisters it. A failed entry schedules one delayed rejoin on the
 * handler. Member-in events append nicknames to memberNicks, and showNextNotice drains them one at
 * a time through a shared AnimatorSet. exitRoom clears roomId, cancels the animation and drops
 * pending handler posts.
 */
package com.obmevia.yoga.features.live.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.features.im.MessageHelper;
import com.obmevia.yoga.features.im.extension.FinishLiveAttachment;
import com.obmevia.yoga.features.im.extension.LiveLikeAttachment;
import com.obmevia.yoga.features.im.extension.LiveRoomNumAttachment;
import com.obmevia.yoga.features.im.extension.LiveTimeRankingAttachment;
import com.obmevia.yoga.features.im.extension.RobotMessageAttachment;
import com.obmevia.yoga.net.model.live.LiveRanking;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间管理类
 */
public class LiveChatRoomManager {
    /**
     * Room currently joined. It is null after exitRoom, which is what stops a pending rejoinRoom
     * from entering again.
     */
    private String roomId;
    /**
     * Built lazily by the first showNextNotice call and reused for every later notice, so it stays
     * bound to the TextView passed in that first call.
     */
    private AnimatorSet animatorSet;
    /**
     * Queue filled by messageObserver and consumed from the end by showNextNotice. Member exits do
     * not remove names; only a finished notice does.
     */
    private final List<String> memberNicks = new ArrayList<>();//记录进入的用户
    /**
     * Callbacks are skipped while this is null, but member-in nicknames are still queued.
     */
    private ChatRoomListener listener;
    /**
     * Dispatches each message by attachment type, and the first matching branch wins. A message
     * without a recognised custom attachment is handled as plain text.
     */
    private final Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages != null && !messages.isEmpty()) {
                for (ChatRoomMessage msg : messages) {
                    MsgAttachment attachment = msg.getAttachment();
                    if (attachment instanceof ChatRoomNotificationAttachment) {
                        ChatRoomNotificationAttachment tip = (ChatRoomNotificationAttachment) attachment;
                        if (tip.getType() == NotificationType.ChatRoomMemberIn) {
                            // The name is queued before the listener is told, so a listener that
                            // calls showNextNotice from onMemberIn already finds the new name.
                            memberNicks.add(tip.getOperatorNick());
                            if (listener != null) {
                                listener.onMemberIn(tip.getOperator(), tip.getOperatorNick());
                            }
                        } else if (tip.getType() == NotificationType.ChatRoomMemberExit) {
                            if (listener != null) {
                                listener.onMemberExit(tip.getOperator(), tip.getOperatorNick());
                            }
                        }
                    } else if (attachment instanceof FinishLiveAttachment) {
                        if (listener != null) {
                            listener.onFinishLive();
                        }
                    } else if (attachment instanceof LiveLikeAttachment) {
                        if (listener != null) {
                            listener.onLike();
                        }
                    } else if (attachment instanceof LiveRoomNumAttachment) {
                        ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();
                        int totalUserNum = ((LiveRoomNumAttachment) attachment).getTotalUserNum();
                        // Room count, ranking and robot messages are forwarded only when the
                        // message carries a chat room extension, even though the values come from
                        // the attachment.
                        if (listener != null && extension != null) {
                            listener.onRoomNum(totalUserNum);
                        }
                    } else if (attachment instanceof LiveTimeRankingAttachment) {
                        ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();
                        LiveTimeRankingAttachment rankingAttachment = (LiveTimeRankingAttachment) attachment;
                        int totalGroup = rankingAttachment.getTotalGroup();
                        int currentGroup = rankingAttachment.getCurrentGroup();
                        int batchId = rankingAttachment.getBatchId();
                        List<LiveRanking> rankingList = rankingAttachment.getRankingList();
                        if (listener != null && extension != null) {
                            listener.onRankingUpdate(totalGroup, currentGroup, batchId, rankingList);
                        }
                    } else if (attachment instanceof RobotMessageAttachment) {
                        ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();
                        RobotMessageAttachment rattachment = (RobotMessageAttachment) attachment;
                        String nickname = rattachment.getNickname();
                        String robotMsgStr = rattachment.getMsg();
                        // Robot messages with empty text are skipped entirely, even when a
                        // listener is set.
                        if (TextUtils.isEmpty(robotMsgStr)) {
                            continue;
                        }
                        if (listener != null && extension != null) {
                            listener.onMessage(false, nickname, robotMsgStr);
                        }
                    } else {
                        //普通消息
                        if (!TextUtils.isEmpty(msg.getContent()) && listener != null
                                && msg.getChatRoomMessageExtension() != null) {
                            listener.onMessage(false, msg.getChatRoomMessageExtension().getSenderNick(),
                                    msg.getContent());
                        }
                    }
                }
            }
        }
    };
    /**********************
     * 房间管理
     **********************/
    int retryCount = 1;
    /**
     * Bound to the Looper of the thread that constructs the manager, so the delayed rejoin runs on
     * that thread.
     */
    private final Handler handler = new Handler();

    /**
     * 重新加入
     * @param roomId 房间ID
     */
    private void rejoinRoom(String roomId) {
        // This checks the field rather than the argument. If exitRoom ran during the 5 s delay,
        // roomId is null and nothing is re-entered.
        if (!TextUtils.isEmpty(this.roomId)) {
            enterRoom(roomId);
        }
    }

    private void scheduleRejoin(String roomId) {
        // On the first failure, retryCount goes from 1 to 0 and a rejoin is posted 5000 ms later.
        // If that rejoin also fails, retryCount is already 0 and no further attempt follows.
        if (retryCount > 0) {
            retryCount--;
            handler.postDelayed(() -> rejoinRoom(roomId), 5000);
        }
    }

    /**
     * 加入房间
     * @param roomId 房间ID
     */
    public void enterRoom(String roomId) {
        // Stored before the request so that rejoinRoom's check passes while this attempt is in
        // flight.
        this.roomId = roomId;
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // Avatar and nickname come from MMKV's default store, and sendTextMsg reads the same
        // "userName" key for its local echo.
        data.setAvatar(MMKV.defaultMMKV().decodeString("portrait"));//头像
        data.setNick(MMKV.defaultMMKV().decodeString("userName"));//昵称
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 5) // 进入聊天室
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData data) {
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure and exception both draw on the same single retry budget.
                        scheduleRejoin(roomId);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        scheduleRejoin(roomId);
                    }
                });
    }

    /**
     * 退出房间
     * @param roomId 房间ID
     */
    public void exitRoom(String roomId) {
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId); // 退出聊天室
        // Clearing the field turns any rejoin that still runs into a no-op.
        this.roomId = null;
        cancelAnimation();
        // A null token removes every pending callback and message, including a scheduled rejoin.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 观察消息
     * @param register 是否注册
     */
    public void observeMessages(boolean register) {
        // The same observer instance is passed for both true and false, so unregistering matches
        // the earlier registration.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
    }

    /**********************
     * 消息发送
     **********************/
    public void sendDurationMsg(String roomId, long duration) {
        // Fire-and-forget: all three callbacks are empty, so a failed send is neither retried nor
        // reported.
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(MessageHelper.createRoomDurationMsg(roomId, duration, 5), false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * 发送结束直播消息
     * @param roomId 房间ID
     */
    public void sendFinishLiveMsg(String roomId) {
        // As with sendDurationMsg, the result is ignored. The flag passed to sendMessage here is
        // true rather than false.
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(MessageHelper.createFinishLiveMsg(roomId), true)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * 发送点赞消息
     * @param roomId 房间ID
     */
    public void sendLiveLikeMsg(String roomId, long duration) {
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(MessageHelper.createLiveLikeMsg(roomId, duration), true)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * 发送文本消息
     * @param roomId 房间ID
     * @param text 文本内容
     */
    public void sendTextMsg(String roomId, final String text) {
        // Unlike the other senders, a successful send echoes the text to the listener as self,
        // using the local nickname from MMKV. A failed send shows nothing.
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(MessageHelper.createLiveTextMsg(roomId, text), false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (listener != null) {
                            listener.onMessage(true,
                                    MMKV.defaultMMKV().decodeString("userName"), text);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**********************
     * UI相关
     **********************/
    public interface ChatRoomListener {
        /**
         * 有观众进入直播室
         * @param operId 观众ID
         * @param nickName 观众名称
         */
        void onMemberIn(String operId, String nickName);

        /**
         * 有观众出直播室
         * @param operId 观众ID
         * @param nickName 观众名称
         */
        void onMemberExit(String operId, String nickName);

        /**
         * 结束课程
         */
        void onFinishLive();

        /**
         * 收到点赞
         */
        void onLike();

        /**
         * 直播间人数统计
         * @param totalUserNum 在线观众人数
         */
        void onRoomNum(int totalUserNum);

        /**
         * 更新排行榜
         * @param totalGroup 分组总数
         * @param currentGroup 当前分组
         * @param batchId 批次
         * @param rankingList 排行榜个人数据
         */
        void onRankingUpdate(int totalGroup, int currentGroup, int batchId, List<LiveRanking> rankingList);

        /**
         * 收到了消息
         * @param self 是否是自己发送的消息
         * @param nickname 昵称
         * @param text 文本内容
         */
        void onMessage(boolean self, String nickname, String text);
    }

    /**
     * 设置直播间监听器
     */
    public void setListener(ChatRoomListener listener) {
        // Replaces any earlier listener. Passing null silences all callbacks without unregistering
        // the observer.
        this.listener = listener;
    }

    /**
     * 开始显示动画
     */
    public void showNextNotice(TextView tvNotice) {
        // Returns when nothing is queued, which is also how the chain started from onAnimationEnd
        // comes to an end.
        if (tvNotice == null || memberNicks.isEmpty()) {
            return;
        }
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            ObjectAnimator translationAnimator =
                    ObjectAnimator.ofFloat(tvNotice, "translationX", -tvNotice.getMaxWidth(), 0, 0, 0);
            translationAnimator.setDuration(1100);
            tvNotice.setPivotX(0);
            tvNotice.setPivotY(tvNotice.getHeight() / 2);
            translationAnimator.setInterpolator(new AccelerateInterpolator());
            ObjectAnimator alphaAnimator =
                    ObjectAnimator.ofFloat(tvNotice, "alpha", 1.0f, 0.8f, 0.0f);
            // The fade runs after the slide, so each notice lasts about 6100 ms (1100 + 5000)
            // before the next can begin.
            alphaAnimator.setDuration(5000);
            animatorSet.playSequentially(translationAnimator, alphaAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                // Position of the nickname on screen, kept from start to end of one run.
                int index;

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    tvNotice.setVisibility(View.VISIBLE);
                    // The newest arrival is shown first, and the index stays valid because the
                    // observer only appends. Example: with [A, B] it shows B at index 1. If C
                    // arrives meanwhile, the list becomes [A, B, C]. Removing index 1 then leaves
                    // [A, C], and C shows next.
                    index = memberNicks.size() - 1;
                    tvNotice.setText(String.format(YogaApp.getInstance().getString(R.string.enter_notice), memberNicks.get(index)));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tvNotice.setVisibility(View.INVISIBLE);
                    memberNicks.remove(index);
                    // Chains to the next queued name. With an empty list, showNextNotice returns
                    // and the notice stays hidden.
                    showNextNotice(tvNotice);
                }
            });
        }

        // A call while a notice is playing does nothing, because the new name waits for the
        // running chain to reach it.
        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        if (animatorSet != null) {
            // Cancelling also delivers onAnimationEnd, so the nickname on screen is removed from
            // the queue.
            animatorSet.cancel();
        }
    }
}
