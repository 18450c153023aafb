/*
 * Lists messages with a title, time, content, icon and an unread red dot. Tapping a row first
 * opens the page that matches the message type. If the message is still unread, it then sends a
 * read request, and on success the adapter flips the item's read flag and rebinds that row so the
 * dot disappears.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.MessageItemBinding;
import com.obmevia.yoga.features.me.MembershipActivity;
import com.obmevia.yoga.features.me.UnionPassCardActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.live.Message;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

import app.storage.DateUtils;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 消息适配器
 */
public class MessageItemAdapter extends AppAdapter<Message> {

    public MessageItemAdapter(Context context) {
        super(context);
    }

    /**
     * Sets the read flag only when the server reports success. A failed request shows the error
     * text in a toast and leaves the flag unset, so the next tap tries again.
     */
    private void markAsRead(Message msg, int position) {
        RetrofitUtil.getInstance().getProxy(IUserService.class).readMessage(msg.getMsgId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // A response without success is ignored, and the message stays unread.
                        if (response.success()) {
                            msg.setIsRead(1);
                            // The position is the one captured when the row was bound. Rebinding
                            // it re-evaluates isRead and hides the red dot.
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(
                MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class MessageViewHolder extends ViewHolder {

        private final MessageItemBinding binding;

        public MessageViewHolder(MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(Message message, int position, View v) {
            // 按消息类型跳转到对应页面
            if (message.getType() == 107 ||
                    message.getType() == 112 ||
                    message.getType() == 113) {
                UnionPassCardActivity.start(getContext(), false);
            }
            else if (message.getType() == 108 ||
                    message.getType() == 114 ||
                    message.getType() == 115 ||
                    message.getType() == 116) {
                MembershipActivity.start(getContext());
            }

            // Navigation happens before this check, so read messages still open their page; only
            // the network call is skipped.
            if (message.isRead()) return;
            markAsRead(message, position);
        }

        @Override
        public void bind(int position) {
            Message messageInfo = getItem(position);

            if (messageInfo != null) {
                binding.tvTitle.setText(messageInfo.getTitle());
                binding.tvTime.setText(DateUtils.formatMonthDayTimeDash(messageInfo.getTime()));
                binding.tvContent.setText(messageInfo.getContent());
                // Glide is given the application context, so the load follows the application's
                // lifecycle rather than a screen's. The image is decoded at 100 by 100 pixels, and
                // the logo shows until it loads.
                Glide.with(YogaApp.getInstance()).load(messageInfo.getTitleIcon())
                        .placeholder(R.drawable.logo).override(100, 100).into(binding.ivImg);
                binding.tvRed.setVisibility(messageInfo.isRead() ? View.GONE : View.VISIBLE);
                // The bind-time position is captured and later passed to markAsRead for the row
                // refresh.
                binding.getRoot().setOnClickListener(v -> onItemClick(messageInfo, position, v));
            }
        }
    }
}
