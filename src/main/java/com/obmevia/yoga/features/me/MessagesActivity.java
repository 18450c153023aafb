/*
 * Shows the user's messages from the user service and lets the user clear them all. The first load
 * shows the loading dialog, pull-to-refresh reloads without it, and a non-empty reply replaces the
 * adapter data. The right-title action opens a confirmation dialog only when the adapter holds
 * messages; confirming sends a delete request, and a successful reply empties the adapter and
 * shows the empty view.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.features.me.adapter.MessageItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.live.Message;
import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

public class MessagesActivity extends TitleBarActivity<ActivityMessageBinding> {
    private MessageItemAdapter messageAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessagesActivity.class));
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_active_message);
        setRightTitle(R.string.action_clear_messages);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onRightClick(View view) {
        // Nothing to clear means a toast instead of the dialog, so the delete request is only sent
        // when rows are shown.
        if (messageAdapter.getData() == null || messageAdapter.getData().isEmpty()) {
            ToastUtil.showMessageRes(R.string.toast_non_clear_message_tip);
            return;
        }
        showClearDialog();
    }

    @Override
    protected void initData() {
        messageAdapter = new MessageItemAdapter(this);
        binding.recyclerView.setAdapter(messageAdapter);
        loadMessages(true);
    }

    private void loadMessages(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(IUserService.class).getMessageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<Message>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh(false);
                        // The exception message is shown directly as the toast text.
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<Message>> data) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        // An empty result only shows the empty view and does not clear the old
                        // rows. A non-empty result hides the empty view.
                        if (data.getData() == null || data.getData().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                            messageAdapter.setData(data.getData());
                        }
                    }
                });
    }

    /**
     * Callbacks first check that the activity is not finishing or destroyed, because the delete
     * request can finish after the screen has closed and the views must not be touched then.
     */
    private void clearMessages() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IUserService.class).deleteMessage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isFinishing() && !isDestroyed()) {
                            dismissLoading();
                            ToastUtil.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        if (isFinishing() || isDestroyed()) return;
                        dismissLoading();
                        // An unsuccessful reply only dismisses the loading dialog; the rows stay
                        // and no message is shown.
                        if (baseResponse.success()) {
                            if (messageAdapter != null)
                                messageAdapter.clearData();
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void showClearDialog() {
        // clearMessages runs only from the dialog's confirm button, and the popup is destroyed
        // when dismissed.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(getString(R.string.make_sure_clean_message), getString(R.string.common_clean), this::clearMessages)
                .show();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadMessages(false);
    }
}
