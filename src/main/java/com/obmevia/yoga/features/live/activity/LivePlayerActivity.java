/*
 * Plays a live stream for one show and handles the viewer leaving it. The activity builds a
 * TXLivePlayer in onCreate, then fetches the show's details from ILiveService. When they arrive,
 * liveInfo is stored and playback starts from its pull URL. The viewer can leave through a
 * confirmation dialog, and a "CloseLiveEvent" carrying this show's id opens a dialog of a
 * different type. Confirming either dialog stops playback, opens LiveResultActivity with the same
 * showId and finishes. Player events toggle the progress spinner, and a disconnect reveals a reset
 * button that restarts the same URL.
 */
package com.obmevia.yoga.features.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityLivePlayerBinding;
import com.obmevia.yoga.features.booking.CancelDialogFragment;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.live.LiveDetailInfoVo;
import com.gyf.immersionbar.BarHide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import app.storage.ClickThrottle;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 观看直播
 */
public class LivePlayerActivity extends TitleBarActivity<ActivityLivePlayerBinding> implements View.OnClickListener {

    /**
     * Show identifier read from the "showId" extra, defaulting to 0 when absent. It is used for
     * the detail request, for matching close events and for the result screen.
     */
    private long showId;

    /**
     * Created once in onCreate and never reassigned, so the pause and resume calls assume it
     * exists.
     */
    private TXLivePlayer player;
    /**
     * Stays null until the detail request returns data, and handleClose uses that to choose
     * between finishing at once and asking for confirmation.
     */
    private LiveDetailInfoVo liveInfo;
    /**
     * Set once a close event matches this show, so a later disconnect no longer offers the reset
     * button.
     */
    private boolean closed = false;

    @Override
    protected void initView() {
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        // The key must match the one written by launch.
        showId = getIntent().getLongExtra("showId", 0);

        binding.ivClose1.setOnClickListener(this);
        binding.ivReport.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
    }

    private void initPlayer() {
        player = new TXLivePlayer(this);
        player.setPlayerView(binding.videoView);
        TXLivePlayConfig config = new TXLivePlayConfig();
        // Allows up to three reconnect attempts, spaced by the interval of 20, before the SDK
        // gives up and reports the disconnect error handled below.
        config.setConnectRetryCount(3);
        config.setConnectRetryInterval(20);
        config.setAutoAdjustCacheTime(true);
        // The minimum and maximum are both 1, which pins the auto-adjusted cache to a single
        // value.
        config.setMinAutoAdjustCacheTime(1f);
        config.setMaxAutoAdjustCacheTime(1f);
        player.setConfig(config);
        // 1: 按视频分辨率适配
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                // Event 2001 and the loading event both show the spinner, and the play-begin event
                // hides it.
                if (event == 2001) {
                    // 已连接服务器
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    // 视频播放loading
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    // 视频播放开始
                    binding.progressBar.setVisibility(View.GONE);
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT && !closed) {
                    // 网络断连，且经多次重连抢救无效，可以放弃治疗，更多重试请自行重启播放
                    binding.progressBar.setVisibility(View.GONE);
                    // The reset button appears only after the SDK's own retries fail, and only
                    // while the show has not been closed.
                    binding.tvReset.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    private void onLiveClosed(String livingShowId) {
        // The event payload is compared as a string, so showId 42 matches only the payload "42".
        // Events for other shows are ignored.
        if (livingShowId.equals(String.valueOf(showId))) {
            closed = true;
            // Dialog type 8 is used for a close event, unlike the 7 used when the viewer taps
            // close. Both dialogs confirm through cancelLive.
            showCancelDialog(8);
        }
    }

    private void loadLiveInfo() {
        // The spinner is dismissed in both onNext and onError, so it never outlives the request.
        showLoading();
        RetrofitUtil.getInstance()
                .getProxy(ILiveService.class)
                .queryLiveInfo(showId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<LiveDetailInfoVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<LiveDetailInfoVo> result) {
                        dismissLoading();
                        // No data, or an activity already finishing, leaves liveInfo null, so
                        // nothing plays and close simply finishes.
                        if (result.getData() == null || isFinishing() || isDestroyed()) {
                            return;
                        }

                        liveInfo = result.getData();
                        startPlayback();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // Only ApiException errors produce a toast. Code 5079 maps to a fixed
                        // string resource and any other code shows the server message. Other
                        // throwables are dropped silently.
                        if (e instanceof ApiException) {
                            ApiException apiEx = (ApiException) e;
                            if (apiEx.getErrCode() == 5079) {
                                ToastUtil.showToastRes(R.string.error_hint_live_not_open_still);
                            } else {
                                ToastUtil.showToast(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showCancelDialog(int dialogType) {
        CancelDialogFragment dialog = CancelDialogFragment.newInstance();
        dialog.setDialogType(dialogType);
        // Whatever the dialog type, confirming runs cancelLive.
        dialog.setOnAffirmListener(LivePlayerActivity.this::cancelLive);
        dialog.show(getSupportFragmentManager(), "CancelDialogFragment");
    }

    public static void launch(Context context, long showId) {
        Intent intent = new Intent(context, LivePlayerActivity.class);
        context.startActivity(intent.putExtra("showId", showId));
    }

    /**
     * LiveResultActivity receives the same showId.
     */
    private void cancelLive() {
        // The stream is stopped and the video view released, then the viewer's result opens (its
        // closeLive call tells the server the viewer left) and the activity closes.
        stopPlayback();
        startActivity(new Intent(this, LiveResultActivity.class).putExtra("showId", showId));
        finish();
    }

    public void startPlayback() {
        // Both guards must hold, so a reset tap before the details load does nothing.
        if (player != null && liveInfo != null) {
            // 1: FLV 直播流
            player.startPlay(liveInfo.getPullUrl(), 1);
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stopPlay(true);
            binding.videoView.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen awake while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        // The player must exist before the detail response arrives, because startPlayback only
        // starts when player is non-null.
        initPlayer();
        loadLiveInfo();
        // The observer is tied to this activity as lifecycle owner, so it is dropped when the
        // activity is destroyed.
        LiveEventBus.get("CloseLiveEvent", String.class)
                .observe(LivePlayerActivity.this, this::onLiveClosed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after cancelLive has already stopped playback, so the stream can be stopped twice.
        stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
    }


    @Override
    protected void initData() {
        // The report button is shown only for one specific stored app_channel value and stays in
        // its layout state otherwise.
        if ("huawei".equals(MMKV.defaultMMKV().decodeString("app_channel"))) {
            binding.ivReport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any button is handled.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        if (view == binding.tvReset) {
            // The button hides itself and the same pull URL is restarted, which needs liveInfo to
            // be loaded.
            binding.tvReset.setVisibility(View.GONE);
            startPlayback();
        } else if (view == binding.ivClose1) {
            handleClose();
        } else if (view == binding.ivReport) {
            ReportActivity.start(this);
        }
    }

    private void handleClose() {
        if (liveInfo == null) {
            finish();
        } else {
            showCancelDialog(7);
        }
    }
}
