/*
 * Fetches a list of pop-up promotions, turns each into a CommonDialogFragment, and shows them one
 * at a time in list order. loadPopups starts the request; the response fills dialogQueue and calls
 * showNext, which takes the queue head and attaches a listener whose close callback calls showNext
 * again, so closing one dialog shows the next. Tapping a dialog's image runs handleRedirect
 * instead, which opens a screen without advancing the queue; a later loadPopups call resumes with
 * the remaining dialogs. dismissCurrent cancels both the request and the visible dialog.
 */
package com.obmevia.yoga.features.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obmevia.yoga.features.ai.AiActivity;
import com.obmevia.yoga.features.ai.CoursesVideoActivity;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.CardFeedActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.features.photo.SeoLinkActivity;
import com.obmevia.yoga.features.vip.VipCenterActivity;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.ActivityDialogVo;

import app.common.UserStatistics;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommonControlManager {

    private final Context context;
    /**
     * Stays null until a response with at least one item arrives; while null, loadPopups makes a
     * network request, and once set it only replays what is left.
     */
    private List<DialogFragment> dialogQueue;// 对话框队列
    /**
     * Subscription of the pending pop-up request, kept so disposeRequest can cancel it.
     */
    private Disposable disposable;

    public CommonControlManager(Context context) {
        this.context = context;
    }

    private void handleRedirect(ActivityDialogVo dialogVo) {
        if (dialogVo == null || context == null) {
            return;
        }
        // Codes that match no case do nothing. Codes 1 to 4 share one branch passing live tab 0,
        // while 5 and 6 pass 1 and 2.
        switch (dialogVo.getRedirect()) {
            case "1":
            case "2":
            case "3":
            case "4":
                context.startActivity(new Intent(context, MainActivity.class).putExtra("key_live_tab", 0));
                break;
            case "5":
                context.startActivity(new Intent(context, MainActivity.class).putExtra("key_live_tab", 1));
                break;
            case "6":
                context.startActivity(new Intent(context, MainActivity.class).putExtra("key_live_tab", 2));
                break;
            case "7":
                context.startActivity(new Intent(context, MainActivity.class).putExtra("key_booking_tab", 1));
                break;
            case "8":
                // Codes 8 and 11 first open the main screen with the AI tab extra and then start a
                // second activity on top of it.
                context.startActivity(new Intent(context, MainActivity.class).putExtra("key_ai_tab", 1));
                CoursesVideoActivity.start(context);
                break;
            case "9":
                // 会员中心
                VipCenterActivity.start(context);
                break;
            case "10":
                // 我的钱包
                WalletActivity.start(context);
                break;
            case "11":
                context.startActivity(new Intent(context, MainActivity.class).putExtra("key_ai_tab", 1));
                AiActivity.start(context);
                break;
            case "12":
                SeoLinkActivity.start(context);
                break;
            case "13":
                CardFeedActivity.start(context);
                break;
            case "99":
                // webview
                UserStatistics.sendStatistics(2);
                AgentWebActivity.start(context, dialogVo.getRedirectUri());
                break;
        }
    }

    private void showNext() {
        // Only one dialog shows at a time: if the current one is still showing, the call returns
        // and the queue is untouched.
        if (currentDialog != null && currentDialog.getDialog() != null && currentDialog.getDialog().isShowing()) {
            // 正在弹框
            return;
        }
        if (dialogQueue == null || dialogQueue.isEmpty()) {
            return;
        }
        currentDialog = dialogQueue.remove(0);
        ActivityDialogListener listener = new ActivityDialogListener() {
            @Override
            public void onActivityDialog(ActivityDialogVo dialogVo) {
                handleRedirect(dialogVo);
            }

            @Override
            public void onClose() {
                // onClose is reached from the close button only; dismissal by an image tap or by
                // dismissCurrent does not call it.
                showNext();
            }
        };
        if (currentDialog instanceof CommonDialogFragment) {
            ((CommonDialogFragment) currentDialog).setListener(listener);
        }
        if (context != null && context instanceof FragmentActivity) {
            if (currentDialog instanceof CommonDialogFragment) {
                ((CommonDialogFragment) currentDialog).showAllowingStateLoss(((FragmentActivity) context).getSupportFragmentManager(), "");
            }
        }
    }

    private void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Last dialog taken from the queue; it stays set after it closes, and showNext checks its
     * Dialog to decide whether one is still on screen.
     */
    private DialogFragment currentDialog;

    public void loadPopups() {
        if (dialogQueue != null) {
            showNext();
            return;
        }
        // Cancels any earlier request so at most one fetch is pending.
        disposeRequest();

        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getPopWindow()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<ActivityDialogVo>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<ActivityDialogVo>> response) {
                        // A failed or empty response leaves dialogQueue as it was, so while it is
                        // still null the next loadPopups fetches again.
                        if (!response.success() || response.getData() == null || response.getData().isEmpty()) {
                            return;
                        }
                        if (dialogQueue == null) {
                            dialogQueue = new ArrayList<>();
                        }
                        dialogQueue.clear();
                        for (ActivityDialogVo vo : response.getData()) {
                            CommonDialogFragment dialog = CommonDialogFragment.newInstance(vo);
                            dialogQueue.add(dialog);
                        }

                        showNext();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void dismissCurrent() {
        disposeRequest();
        // Cancelling closes the dialog without the close button, so onClose is not called and the
        // rest of the queue waits for the next loadPopups.
        if (currentDialog != null && currentDialog.getDialog() != null && currentDialog.getDialog().isShowing()) {
            currentDialog.getDialog().cancel();
        }
    }

}
