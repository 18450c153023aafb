/*
 * Shows a coach's student counts and lets the coach open student lists, which require a paid board
 * unlock. initView sets up MMKV, click handling and pull-to-refresh, and initData then shows the
 * unlock text and loads the counts. loadBoard fills the four counters and updates coinCost, which
 * the unlock confirm dialog quotes. Without the "coachHasVip" flag, tapping a student list opens
 * that dialog, and confirming calls consumeCoin. A successful charge saves the new expiry and the
 * flag, so later taps open the list directly.
 */
package com.obmevia.yoga.features.coach;

import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentPrivateManageBinding;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.coach.CoachBoardVo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.tencent.mmkv.MMKV;

import app.common.UserStatistics;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class PrivateManageFragment extends TitleBarFragment<FragmentPrivateManageBinding> implements View.OnClickListener {

    private MMKV mmkv;
    /**
     * Price shown in the confirm dialog; 400 is used until loadBoard replaces it with the server's
     * getNum().
     */
    private int coinCost = 400;
    /**
     * Kept so the cancel action and a successful charge can close the same dialog.
     */
    private BasePopupView popup;

    public static PrivateManageFragment newInstance() {
        return new PrivateManageFragment();
    }

    @Override
    protected void initData() {
        // Runs after initView has assigned mmkv, which refreshExpireText reads.
        refreshExpireText();
        loadBoard(true);
    }

    private void refreshExpireText() {
        if (mmkv.decodeBool("coachHasVip")) {
            // The stored expiry is in seconds and is multiplied by 1000 into milliseconds before
            // formatting.
            binding.tvDate.setText(String.format("私教看板权限有效期至：%1$s", DateUtils.formatIsoDate(MMKV.defaultMMKV().decodeLong("coachExpiredTime") * 1000)));
        } else {
            binding.tvDate.setText("N币购买解锁看板权限：");
        }
    }

    @Override
    protected void initView() {
        mmkv = MMKV.defaultMMKV();
        binding.ly1.setOnClickListener(this);
        binding.ly2.setOnClickListener(this);
        binding.ly3.setOnClickListener(this);
        binding.tvAppoint.setOnClickListener(this);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        // Pull-to-refresh reloads without the loading dialog, because the refresh header already
        // shows progress.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadBoard(false);
    }

    @Override
    public void onClick(View v) {
        // Returns early when the fragment has no activity, since the handlers below need
        // requireActivity().
        if (getActivity() == null) {
            return;
        }
        // Each tile sends its own statistics code (8, 9, 10) and opens the student list with type
        // 1, 2 or 3; the appointment text sends 11.
        if (!ClickThrottle.isFastClick()) {
            if (v == binding.ly1) {
                UserStatistics.sendStatistics(8);
                openStudentList(1);
            } else if (v == binding.ly2) {
                UserStatistics.sendStatistics(9);
                openStudentList(2);
            } else if (v == binding.ly3) {
                UserStatistics.sendStatistics(10);
                openStudentList(3);
            } else if (v == binding.tvAppoint) {
                UserStatistics.sendStatistics(11);
                WeekTimetableActivity.start(requireActivity());
            }
        }
    }

    private void openStudentList(int type) {
        // Without the cached unlock flag the confirm dialog is shown instead; the flag is checked
        // locally, with no request.
        if (!mmkv.decodeBool("coachHasVip")) {
            showConsumeDialog();
        } else {
            StudentListActivity.start(requireActivity(), type);
        }
    }

    private void showConsumeDialog() {
        // Confirm runs consumeCoin and cancel runs dismissPopup; the dialog text formats coinCost
        // as a whole number, e.g. 400 gives "确认消耗400N币/月…".
        popup = new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示"
                        , String.format(Locale.CANADA, "确认消耗%1$dN币/月开通解锁看板详情", coinCost)
                        , getString(R.string.cancel)
                        , getString(R.string.affirm)
                        , this::consumeCoin
                        , this::dismissPopup, false);
        popup.show();
    }

    private void dismissPopup() {
        // The dialog is shown before this runs, so popup is set by then.
        popup.dismiss();
    }

    public void consumeCoin() {
        showLoading();
        // On success the dialog is closed and the returned expiry is stored in the same seconds
        // form that refreshExpireText multiplies by 1000.
        RetrofitUtil.getInstance().getProxy(IAiService.class)
                .useNCoin1(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<Long>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<Long> resp) {
                        dismissLoading();
                        // A reply that is not successful only dismisses the loading dialog and
                        // leaves the dialog and flag unchanged.
                        if (resp.success()) {
                            if (popup != null && popup.isShow()) {
                                popup.dismiss();
                            }
                            mmkv.encode("coachExpiredTime", resp.getData().longValue());
                            mmkv.encode("coachHasVip", true);
                            refreshExpireText();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Only ApiException errors give feedback: code 5031 opens the wallet with
                        // the R.string.full_coin toast, others toast their message, and other
                        // errors only dismiss loading.
                        if (e instanceof ApiException) {
                            if (((ApiException) e).getErrCode() == 5031) {
                                WalletActivity.start(requireActivity());
                                ToastUtil.showRes(R.string.full_coin);
                            } else {
                                ToastUtil.show(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public void loadBoard(boolean showLoad) {
        // Only the first load from initData shows the loading dialog.
        if (showLoad) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getCoachBoard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<CoachBoardVo>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<CoachBoardVo> resp) {
                        dismissLoading();
                        // The reply can arrive after the view is gone, so binding is checked
                        // before views are touched.
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh();
                        if (resp.getData() != null) {
                            // Updating the price here means a dialog opened after this load quotes
                            // the server value.
                            coinCost = resp.getData().getNum();
                            binding.tv1.setText(resp.getData().getNotExpireNum() + "人");
                            binding.tv2.setText(resp.getData().getRunOutNum() + "人");
                            binding.tv3.setText(resp.getData().getExpireNum() + "人");
                            binding.tv4.setText(resp.getData().getActiveNum() + "人");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (binding == null) return;
                        // Passing false ends the pull-to-refresh as failed, and the error message
                        // is then shown.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
