/*
 * Runs a full-screen live camera broadcast. initView reads the LivePushVo that start passed under
 * the "mPushInfo" extra, and initData, which depends on that field, builds a TXLivePusher with a
 * fixed config and starts pushing if a non-empty push URL is present. The push listener hides the
 * info panel on every event and dismisses the loading indicator on the success code. On the listed
 * error codes it stops the stream and shows the panel, whose restart button calls startPush again.
 * Closing needs a confirmation dialog and a server close call, and only a server reply leads to
 * stopPush and finish.
 */
package com.obmevia.yoga.features.live.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityPublishBinding;
import com.obmevia.yoga.features.booking.CancelDialogFragment;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.model.live.LivePushVo;
import com.obmevia.yoga.net.model.live.LiveResultVo;
import com.gyf.immersionbar.BarHide;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import app.storage.ClickThrottle;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PublishActivity extends TitleBarActivity<ActivityPublishBinding> implements View.OnClickListener {

    /**
     * Set only in initData from pushInfo; it stays null when no URL was passed, which turns the
     * restart button into a no-op.
     */
    private String pushUrl;
    /**
     * Created in initPusher and reset to null by stopPush, so the lifecycle and click handlers
     * check for null before using it.
     */
    private TXLivePusher pusher;
    private LivePushVo pushInfo;
    /**
     * Limits switchCamera in startPush to the first start, so a restart after an error keeps
     * whichever camera the user last picked instead of flipping it again.
     */
    private boolean cameraSwitched;

    /**
     * 显示取消弹窗
     */
    private void showCancelDialog() {
        // Only the affirm callback leads to closeLive; until the server answers, the stream keeps
        // running.
        CancelDialogFragment fragment = CancelDialogFragment.newInstance();
        fragment.setDialogType(6);
        fragment.setOnAffirmListener(this::closeLive);
        fragment.show(getSupportFragmentManager(), CancelDialogFragment.class.getSimpleName());
    }

    /**
     * 退出activity
     */
    private void exitActivity() {
        // The pusher and camera are released before finishing; the later stopPush from onDestroy
        // does nothing because pusher is null by then.
        stopPush();
        finish();
    }

    /**
     * 初始化
     */
    private void initPusher() {
        // 创建推流器
        pusher = new TXLivePusher(this);
        TXLivePushConfig config = new TXLivePushConfig();
        config.setHomeOrientation(0);
        pusher.setRenderRotation(0);
        // 视频分辨率
        config.setVideoResolution(2);
        // 视频帧率
        config.setVideoFPS(30);
        config.setAutoAdjustBitrate(false);
        // 设置码率
        config.setVideoBitrate(1800);
        // 设置推流重连次数
        config.setConnectRetryCount(10);
        // 设置推流重连等待时间
        config.setConnectRetryInterval(30);
        // 暂停推流时的处理标志
        config.setPauseFlag(3);
        // The config is applied before the listener is attached and before startPush calls
        // startPusher.
        pusher.setConfig(config);
        // 添加推流监听
        pusher.setPushListener(new ITXLivePushListener() {

            @Override
            public void onPushEvent(int event, Bundle param) {
                // Every event hides the panel first, so after an error it stays visible only until
                // the next event arrives.
                binding.llLiveInfo.setVisibility(View.GONE);
                //推流成功
                if (event == 1002) {
                    dismissLoading();
                    ToastUtil.showToast("推流成功");
                    //推流异常
                } else if (event == -1307 || event == -1313
                        || event == -1301 || event == -1302) {
                    // Only the stream is stopped; the pusher object and camera preview are kept,
                    // so restart can call startPush on the same instance.
                    pusher.stopPusher();
                    dismissLoading();
                    binding.llLiveInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });
    }

    private void closeLive() {
        // Without push info there is no show id, so nothing is sent and the activity stays open.
        if (pushInfo == null) {
            return;
        }
        // The request runs on the io scheduler and results come back on the main thread, where
        // exitActivity touches views and the pusher.
        RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .closeLive(pushInfo.getShowId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<LiveResultVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure only the message is shown; the stream continues and the user
                        // can try to close again.
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<LiveResultVo> response) {
                        // Any response, whatever its content, stops the push and finishes the
                        // activity.
                        exitActivity();
                    }
                });
    }


    /**
     * The extra key must match the one initView reads back with getSerializableExtra.
     */
    public static void start(Context context, LivePushVo pushInfo) {
        context.startActivity(new Intent(context, PublishActivity.class)
                .putExtra("mPushInfo", pushInfo));
    }

    /**
     * Back presses are ignored, so the only way out is the close button, its dialog and a
     * successful closeLive.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initView() {
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Null when started without the extra; initData and closeLive both check for that.
        pushInfo = (LivePushVo) getIntent().getSerializableExtra("mPushInfo");
        binding.switchCam.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvRestart.setOnClickListener(this);
    }

    /**
     * 开始推流
     */
    public void startPush() {
        showLoading();
        // The preview must be started before startPusher so the camera feeds the stream;
        // switchCamera then flips from the default camera, only on the first start.
        pusher.startCameraPreview(binding.videoView);
        if (!cameraSwitched) {
            pusher.switchCamera();
            cameraSwitched = true;
        }
        // Surrounding whitespace is trimmed off the URL before it reaches the pusher.
        pusher.startPusher(pushUrl.trim());
    }

    /**
     * 停止推流
     */
    public void stopPush() {
        if (pusher != null) {
            // The listener is detached before stopping, so the callback, which uses binding and
            // pusher, is no longer registered during teardown.
            pusher.setPushListener(null);
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
            pusher = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps on any of the three buttons are dropped.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.switchCam && pusher != null) {
            pusher.switchCamera();
        } else if (v == binding.ivClose) {
            showCancelDialog();

        } else if (v == binding.tvRestart) {
            // Without a URL there is nothing to restart, and startPush would otherwise call trim
            // on null.
            if (TextUtils.isEmpty(pushUrl)) {
                return;
            }
            startPush();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display on for as long as this activity's window exists.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPush();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pusher != null) {
            // Pausing in the background follows the pause flag set in initPusher; resumePusher
            // undoes it in onResume.
            pusher.pausePusher();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pusher != null) {
            pusher.resumePusher();
        }
    }

    @Override
    protected void initData() {
        initPusher();
        // Pushing starts automatically only with a non-empty URL; otherwise the pusher exists but
        // stays idle.
        if (pushInfo != null && !TextUtils.isEmpty(pushInfo.getPushUrl())) {
            pushUrl = pushInfo.getPushUrl();
            startPush();
        }
    }
}
