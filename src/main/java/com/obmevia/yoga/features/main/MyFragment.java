/*
 * Builds the "my" screen: a header with the avatar, name, ID and training totals, a week grid of
 * check-in days, and a grid of menu labels whose entries depend on flags cached in MMKV. initView
 * wires the views and adapters, and initData reads MMKV, builds the menu, then loads the score and
 * the message list. onResume re-reads the profile, reloads the red dots, and reloads messages only
 * when the messages entry was the last menu tap. The camera permission flow ends either in the QR
 * scanner, through scanLauncher and handleScanResult, or in a live push through startLive. Every
 * network call follows RxJava: it runs on io and delivers on the main thread.
 */
package com.obmevia.yoga.features.main;

import android.Manifest;
import android.text.Html;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentMyBinding;
import com.obmevia.yoga.features.administrator.ManagementSystemActivity;
import com.obmevia.yoga.features.live.push.PublishActivity;
import com.obmevia.yoga.features.me.CardFeedActivity;
import com.obmevia.yoga.features.me.IncomeActivity;
import com.obmevia.yoga.features.me.MembershipActivity;
import com.obmevia.yoga.features.me.MessagesActivity;
import com.obmevia.yoga.features.me.RecordActivity;
import com.obmevia.yoga.features.me.SalesActivity;
import com.obmevia.yoga.features.me.ScanActivity;
import com.obmevia.yoga.features.me.SettingsActivity;
import com.obmevia.yoga.features.me.SignInPassResultActivity;
import com.obmevia.yoga.features.me.SignInResultActivity;
import com.obmevia.yoga.features.me.UnionPassCardActivity;
import com.obmevia.yoga.features.me.UserInfoActivity;
import com.obmevia.yoga.features.me.VenueQRActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.features.me.adapter.MyCommonAdapter;
import com.obmevia.yoga.features.me.adapter.WeekItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.live.LivePushVo;
import com.obmevia.yoga.net.model.live.Message;
import com.obmevia.yoga.net.model.me.UserScoreVo;
import com.obmevia.yoga.net.model.user.RedVo;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.tencent.mmkv.MMKV;

import app.common.PermissionHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.storage.ClickThrottle;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.hjq.permissions.OnPermissionCallback;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 *
 * 我的界面
 */
public class MyFragment extends TitleBarFragment<FragmentMyBinding> implements View.OnClickListener {

    /**
     * Read in onResume and in the red-dot callback, so those paths rely on initData having
     * assigned it first.
     */
    private MMKV mmkv;
    private WeekItemAdapter weekAdapter;
    private MyCommonAdapter commonAdapter;
    /**
     * Rebuilt from zero by every loadMessages call and pushed to the adapter as the badge of menu
     * position 3.
     */
    private int unreadCount = 0;
    /**
     * Set only when the messages entry is tapped and cleared on any other menu tap, so onResume
     * refetches messages only after returning from that screen.
     */
    private boolean needRefreshMessages = false;

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered while the fragment is being created, not later from a click.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(
            new ScanContract(),
            this::handleScanResult
    );

    @Override
    protected void initView() {
        binding.ivHead.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvLive.setOnClickListener(this);
        binding.tvClockDay.setOnClickListener(this);
        binding.llCard.setOnClickListener(this);
        binding.ivFeed.setOnClickListener(this);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Pull-to-refresh is switched on and off by the scroll position, so it does not fight with
        // scrolling the content.
        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged);

        // Seven columns, so seven day entries from the score response fill one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7,
                GridLayoutManager.VERTICAL, false);
        binding.rvWeek.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off so the grid moves with the outer NestedScrollView instead of
        // scrolling on its own.
        binding.rvWeek.setNestedScrollingEnabled(false);
        weekAdapter = new WeekItemAdapter(getContext());
        binding.rvWeek.setAdapter(weekAdapter);

        // Menu labels are laid out four to a row.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        binding.rvCommon.setLayoutManager(gridLayoutManager2);
        commonAdapter = new MyCommonAdapter(getContext());
        commonAdapter.setOnItemClickListener(this::onCommonItemClick);
        binding.rvCommon.setAdapter(commonAdapter);

    }

    @Override
    protected void initData() {
        mmkv = MMKV.defaultMMKV();

        // A missing MMKV boolean reads as false, so the feed icon stays hidden unless the flag was
        // stored as true.
        binding.ivFeed.setVisibility(mmkv.decodeBool("giftValue") ? View.VISIBLE : View.GONE);

        // The first five labels keep fixed positions, and other code relies on them: index 0 is
        // the card package, which gets the red dot, and index 3 is messages, which gets the unread
        // badge.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.card_package));
        list.add(getString(R.string.balance));
        list.add(getString(R.string.scanning));
        list.add(getString(R.string.msg));
        list.add(getString(R.string.setting));
        // A coach with identity 1 or 3 gets revenue then admin, a non-coach with 1 or 3 gets only
        // admin, and a coach with any other identity gets only revenue. For example, a coach with
        // identity 2 ends up with six labels before the QR and sales checks.
        if (mmkv.decodeBool("isCoach")
                && (mmkv.decodeInt("myIdentity") == 3 || mmkv.decodeInt("myIdentity") == 1)) {
            list.add(getString(R.string.tv_revenue_management));
            list.add(getString(R.string.admin));
        } else if (mmkv.decodeInt("myIdentity") == 3 || mmkv.decodeInt("myIdentity") == 1) {
            list.add(getString(R.string.admin));
        } else if (mmkv.decodeBool("isCoach")) {
            list.add(getString(R.string.tv_revenue_management));
        }
        if (mmkv.decodeInt("curatorId") > 0)
            list.add(getString(R.string.tv_center_qr));
        if (mmkv.decodeLong("saleId") > 0)
            list.add(getString(R.string.tv_sales));

        commonAdapter.setData(list);
        // The live button is shown for identities 2 and 3. For any other value it keeps the
        // visibility set in the layout.
        if (mmkv.decodeInt("myIdentity") == 3 ||
                mmkv.decodeInt("myIdentity") == 2) {
            binding.tvLive.setVisibility(View.VISIBLE);
        }

        loadMyScore(true);
        loadMessages();
    }

    /**
     * Counts unread messages and shows the count as a badge on the messages entry. On error the
     * callback does nothing, so the badge keeps its last value even though the counter has already
     * been reset.
     */
    private void loadMessages() {
        unreadCount = 0;
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getMessageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<Message>>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<Message>> listHttpResponse) {
                        // A null or empty list means no unread messages. Otherwise each unread
                        // entry adds one: five messages with two read give a badge of 3.
                        if (listHttpResponse.getData() != null && !listHttpResponse.getData().isEmpty()) {
                            for (Message message : listHttpResponse.getData()) {
                                if (!message.isRead()) {
                                    unreadCount ++;
                                }
                            }
                        } else {
                            unreadCount = 0;
                        }
                        if (commonAdapter != null) {
                            commonAdapter.setBadgeCount(unreadCount);
                            // Only position 3 is redrawn, because the messages label always sits
                            // there.
                            commonAdapter.notifyItemChanged(3);
                        }

                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * isShow chooses the blocking loader. Pull-to-refresh passes false because the refresh header
     * already shows progress.
     */
    private void loadMyScore(boolean isShow) {
        if (isShow)
            showLoading();
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getMyScore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<UserScoreVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The loader is dismissed before the binding check, so it closes even when
                        // the view is gone.
                        dismissLoading();
                        if (binding == null)
                            return;
                        // Passing false ends the refresh header in its failed state.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showRes(R.string.load_fail);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<UserScoreVo> userScoreVoHttpResponse) {
                        dismissLoading();
                        if (binding == null)
                            return;
                        binding.refreshLayout.finishRefresh();
                        // A response that failed or has no data only ends the refresh and leaves
                        // the shown numbers as they were.
                        if (userScoreVoHttpResponse.success() && userScoreVoHttpResponse.getData() != null) {
                            bindScore(userScoreVoHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            initStatusBar();
        }
    }

    /**
     * The tapped label's text is compared against the string resources to pick a screen, so the
     * menu works by label rather than by position. needRefreshMessages is cleared first, even when
     * the tap is throttled.
     */
    private void onCommonItemClick(RecyclerView parent, View itemView, int position) {
        needRefreshMessages = false;
        if (getContext() == null || ClickThrottle.isFastClick())
            return;
        String item = commonAdapter.getItem(position);
        if (item.equals(getString(R.string.card_package))) {
            MembershipActivity.start(getContext());
        } else if (item.equals(getString(R.string.balance))) {
            WalletActivity.start(getContext());
        } else if (item.equals(getString(R.string.scanning))) {
            checkCameraAndScan();
        } else if (item.equals(getString(R.string.msg))) {
            needRefreshMessages = true;
            MessagesActivity.start(getContext());
        } else if (item.equals(getString(R.string.setting))) {
            SettingsActivity.start(getContext());
        } else if (item.equals(getString(R.string.tv_revenue_management))) {
            IncomeActivity.start(getContext());
        } else if (item.equals(getString(R.string.admin))) {
            ManagementSystemActivity.start(getContext());
        } else if (item.equals(getString(R.string.tv_center_qr))) {
            VenueQRActivity.start(getContext());
        } else if (item.equals(getString(R.string.tv_sales))) {
            SalesActivity.start(getContext());
        }
    }

    private void checkCameraAndScan() {
        // Without camera permission, a confirm popup explains why it is needed and only its
        // confirm button starts the system request. With permission the scanner opens at once.
        if (!XXPermissions.isGranted(requireContext(),
                Manifest.permission.CAMERA)) {
            // 未授权
            new XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true)
                    .asConfirm("获取相机权限",
                            "允许应用使用相机，应用于扫码签到",
                            this::requestCameraPermission)
                    .show();
        } else {
            launchScanner();
        }
    }

    private void requestCameraPermission() {
        // 再次弹出系统的权限请求
        requestCameraOrAudio(false);
    }

    /**
     * With isCamera true, camera and record-audio are both requested and a full grant starts a
     * live push. With false, only the camera is asked for and a grant opens the scanner.
     */
    private void requestCameraOrAudio(boolean isCamera) {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(isCamera ? Manifest.permission.RECORD_AUDIO : Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> list, boolean all) {
                        // When the callback's flag is set, a dialog lists the refused permissions,
                        // with text chosen by isCamera. Otherwise only a short failure toast is
                        // shown.
                        if (all) {
                            PermissionHelper.showPermissionDialog(getContext(),
                                    isCamera ? getString(R.string.com_live_audio_permission_denied) :
                                            getString(R.string.com_live_camera_permission_denied), list);
                        } else {
                            ToastUtil.showRes(R.string.request_per_fail);
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> list, boolean all) {
                        // A partial grant is treated as a failure, and nothing is started.
                        if (all) {
                            if (isCamera) {
                               startLive();
                            } else {
                                launchScanner();
                            }
                        } else {
                            ToastUtil.showRes(R.string.request_per_fail);
                        }
                    }
                });
    }

    /**
     * Asks the server to start a live session and opens the publisher screen with the returned
     * push data. On error the exception message is shown as a toast.
     */
    private void startLive() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .startLive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<LivePushVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<LivePushVo> livePushVoHttpResponse) {
                        dismissLoading();
                        // Without data or without a context nothing opens, and the loader has
                        // already been dismissed.
                        if (livePushVoHttpResponse.getData() != null) {
                            if (getContext() != null) {
                                PublishActivity.start(getContext(), livePushVoHttpResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void launchScanner() {
        ScanOptions options = new ScanOptions();
        // Scanning runs in the app's own capture activity, with the orientation fixed and a beep
        // on each successful read.
        options.setCaptureActivity(ScanActivity.class);
        options.setOrientationLocked(true);
        options.setBeepEnabled(true);
        scanLauncher.launch(options);
    }

    private void handleScanResult(ScanIntentResult result) {
        // Null contents mean the scan was cancelled, and then nothing is shown.
        if (result.getContents() != null) {
            // The venue number is whatever follows the marker. For example, "...yoga_now_venue=42"
            // splits into a prefix and "42", which gives venue 42, while "...yoga_now_venue=42&x"
            // fails to parse and shows the invalid-code toast.
            try {
                if (result.getContents().contains("yoga_now_venue=")) {
                    int curatorId = Integer.parseInt(result.getContents().split("_now_venue=")[1]);
                    SignInResultActivity.start(getContext(), curatorId);
                } else if (result.getContents().contains("yoga_now_class_pass_venue=")) {
                    int curatorId = Integer.parseInt(result.getContents().split("_now_class_pass_venue=")[1]);
                    SignInPassResultActivity.start(getContext(), curatorId);
                } else {
                    ToastUtil.showRes(R.string.qr_invalid);
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // So is a marker without a venue number after it.
                ToastUtil.showRes(R.string.qr_invalid);
            }
        }
    }

    /**
     * Taps are ignored without a context or when they come too quickly after the last one. Both
     * day views open the same record screen.
     */
    @Override
    public void onClick(View v) {
        if (getContext() == null || ClickThrottle.isFastClick())
            return;
        if (v == binding.ivHead) {
            UserInfoActivity.start(getContext());
        } else if (v == binding.llCard) {
            UnionPassCardActivity.start(getContext(), false);
        } else if (v == binding.tvLive) {
            // true selects the live-push permission path, which covers camera and microphone.
            requestCameraOrAudio(true);
        }  else if (v == binding.tvDay || v == binding.tvClockDay) {
            RecordActivity.start(getContext());
        } else if (v == binding.ivFeed) {
            CardFeedActivity.start(getContext());
        }
    }

    /**
     * Lays out under the status bar and uses dark status-bar icons. It is reapplied each time the
     * fragment is shown.
     */
    private void initStatusBar() {
        getImmersionBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
    }

    private void bindScore(UserScoreVo vo) {
        // Integer division truncates, so a total of 150 shows as 2.
        binding.tvMinutes.setText(String.valueOf(vo.getTotalDuration() / 60L));
        binding.trainingDays.setText(String.valueOf(vo.getTotalDayNum()));
        binding.continuousDay.setText(String.valueOf(vo.getContinuousDay()));

        // 打卡日期
        int clockDay = 0;
        // A null or empty day list leaves the week grid unchanged and counts zero check-in days.
        if (vo.getDayList() != null && vo.getDayList().size() > 0) {
            weekAdapter.setData(vo.getDayList());
            for (int i = 0; i < vo.getDayList().size(); i++) {
                if (vo.getDayList().get(i).isHasFinish()) {
                    clockDay ++;
                }
            }
        }
        // The resource is formatted with the count and parsed as HTML. Locale.US keeps the digits
        // ASCII: three finished days fill the placeholder with 3.
        binding.tvClockDay.setText(Html.fromHtml(String.format(Locale.US,
                getString(R.string.this_week_check_days), clockDay)));
    }

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    private void onScrollChanged(NestedScrollView scrollView, int scrollX,
                                 int scrollY, int oldScrollX, int oldScrollY) {
        // Refresh is allowed only at scrollY 0, so a downward drag inside scrolled content scrolls
        // back up instead of refreshing.
        binding.refreshLayout.setEnableRefresh(scrollY == 0);
    }

    /**
     * 响应下拉刷新事件
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        loadMyScore(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not go through onVisibilityChanged here, so the status bar
        // is reapplied on this path too.
        if (!hidden) {
            initStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is re-read from MMKV on every resume, so changes saved by other screens
        // appear on return.
        refreshUserInfo();
        loadRedDot();
        if (needRefreshMessages) {
            loadMessages();
        }
    }

    /**
     * Fetches red-dot flags and applies them in three places: the feed dot, the card-package entry
     * at position 0, and tab 3 of MainActivity, which is badged when either flag is set. Errors
     * are ignored.
     */
    public void loadRedDot() {
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .queryRedDot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<RedVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<RedVo> redVoHttpResponse) {
                        if (redVoHttpResponse.getData() != null) {
                            if (binding != null)
                                binding.tvDot.setVisibility(mmkv.decodeBool("giftValue") && redVoHttpResponse.getData().isGiftRedBot() ? View.VISIBLE : View.GONE);
                            commonAdapter.setShowDot(redVoHttpResponse.getData().isCardBagRedBot());
                            commonAdapter.notifyItemChanged(0);
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).setTabBadge(3,
                                        redVoHttpResponse.getData().isGiftRedBot() || redVoHttpResponse.getData().isCardBagRedBot());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills the header from MMKV: the avatar through Glide, decoded at 200x200 and cropped to a
     * circle, the VIP mark (INVISIBLE keeps its space), the name and the formatted account ID.
     */
    public void refreshUserInfo() {
        // Loading with the application instance ties the image request to the app lifecycle rather
        // than this fragment.
        Glide.with(YogaApp.getInstance())
                .load(mmkv.decodeString("portrait"))
                .override(200, 200)
                .circleCrop()
                .into(binding.ivHead);
        binding.ivVip.setVisibility(mmkv.decodeBool("isVip") ? View.VISIBLE : View.INVISIBLE);
        binding.name.setText(mmkv.decodeString("userName"));
        binding.id.setText(String.format(getString(R.string.fitness_account_id),
                mmkv.decodeInt("moveId")));
    }
}
