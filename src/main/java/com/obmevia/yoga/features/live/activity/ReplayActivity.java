/*
 * Plays a recorded video from a URL passed in the intent, with a seek bar, a pause toggle and a
 * replay option. The player is created in onCreate, where loading begins with the spinner shown.
 * SDK events then drive the spinner, the error label, the replay icon and the seek bar range and
 * position. The top and bottom control bars start transparent, and tapping the video fades them in
 * or out. The back and pause buttons ignore taps while the bars are fully transparent. When a
 * "pid" extra is present, a playback record request is also sent and its response is ignored.
 */
package com.obmevia.yoga.features.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityReplayBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.gyf.immersionbar.BarHide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReplayActivity  extends TitleBarActivity<ActivityReplayBinding> implements View.OnClickListener {

    /**
     * Set by both launch methods. It is used for the first start and again for every replay.
     */
    private String videoUrl;
    /**
     * Present only through launchWithPid, and it alone decides whether the playback record request
     * is sent.
     */
    private String pid;

    private TXVodPlayer player;
    /**
     * The viewer's intended state, separate from the lifecycle. onResume resumes only when this is
     * true, so a video paused by the viewer stays paused after the app returns from the
     * background.
     */
    private boolean playing = true;
    /**
     * Set by the play-end event and cleared on replay. While it is true the pause toggle is
     * ignored.
     */
    private boolean finished = false;

    /**
     * Last total length reported by a progress event. It lets the seek bar maximum and end label
     * update only when the length changes.
     */
    private long duration = 0;

    @Override
    protected void initView() {
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        videoUrl = getIntent().getStringExtra("videoUrl");
        pid = getIntent().getStringExtra("pid");
        String title = getIntent().getStringExtra("title");
        binding.courseNameTv.setText(title);
        binding.courseNameTv.setOnClickListener(this);
        binding.pauseIv.setOnClickListener(this);
        binding.videoView.setOnClickListener(this);
        binding.ivFinish.setOnClickListener(this);
        binding.tvError.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Without a URL the method returns early, which leaves the control bars at their layout
        // alpha and the seek bar without a listener.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // Zero alpha is the hidden state that onClick tests for, so the controls start hidden.
        binding.llTop.setAlpha(0);
        binding.llBottom.setAlpha(0);
        binding.seekBar.setProgress(0);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Seeks only when the drag ends, not at every step. The bar's range comes from
                    // the same progress event values, so the bar position maps directly to the
                    // seek target.
                    player.seek(seekBar.getProgress());
                }
            }
        });

        // Without a pid no playback record is sent.
        if (!TextUtils.isEmpty(pid)) {
            loadPlaybackRecord();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        // Playback starts here, before initData runs its URL check.
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onPause, this assumes the player was created.
        player.stopPlay(true);
        binding.videoView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != player && playing) {
            player.resume();
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // The back, pause and video taps all test for an alpha of exactly 0. A bar in the middle
        // of fading still counts as visible.
        if (view == binding.courseNameTv) { // back
            if (binding.llTop.getAlpha() == 0) {
                return;
            }
            finish();
        } else if (view == binding.pauseIv && !finished) { // toggle playback
            if (binding.llTop.getAlpha() == 0) {
                return;
            }
            // The flag is updated before onPause or onResume is called, because onResume resumes
            // the player only when playing is true. Calling the lifecycle methods also runs their
            // super implementations.
            if (playing) {
                playing = false;
                onPause();
            } else {
                playing = true;
                onResume();
            }
            // The icon follows the new state: bg_pause while playing and bg_play while paused.
            binding.pauseIv.setImageResource(playing ? R.drawable.bg_pause : R.drawable.bg_play);
        } else if (view == binding.videoView) { // show/hide controls
            if (binding.llTop.getAlpha() == 0) {
                binding.llTop.animate().alpha(1).setDuration(200).start();
                binding.llBottom.animate().alpha(1).setDuration(200).start();
            } else {
                binding.llTop.animate().alpha(0).setDuration(200).start();
                binding.llBottom.animate().alpha(0).setDuration(200).start();
            }
        } else if (view == binding.ivFinish || view == binding.tvError) {
            binding.ivFinish.setVisibility(View.GONE);
            if (player != null) {
                // Replay restarts from the beginning through startPlay, and clearing finished
                // makes the pause toggle work again. The error label is hidden by the play-begin
                // event, not here.
                finished = false;
                player.startPlay(videoUrl);
            }
        }

    }

    private void initPlayer() {
        player = new TXVodPlayer(this);
        player.setPlayerView(binding.videoView);
        // 1: 按视频分辨率适配
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {  // 视频播放开始
                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvError.setVisibility(View.GONE);
                    binding.ivFinish.setVisibility(View.GONE);

                    // The seek bar is enabled at each play begin and disabled at play end, so
                    // dragging works only while there is a video to seek in.
                    setSeekBarEnabled(true);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) { // 视频播放loading
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else if (event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) { // 视频加载结束
                    binding.progressBar.setVisibility(View.GONE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) { // 视频播放进度
                    // For example, a first event with total 600 sets the bar maximum and end label
                    // to 600 once. Later events with the same total only move the bar and the
                    // current time label.
                    int progress = bundle.getInt("EVT_PLAY_DURATION");
                    if (duration != progress) {
                        duration = progress;
                        setSeekBarMax(progress);
                        binding.timeEndTv.setText(DateUtils.formatHourMinuteSecond(progress));
                    }

                    int currentPlay = bundle.getInt("EVT_PLAY_PROGRESS");
                    setSeekBarProgress(currentPlay);
                    binding.timeTv.setText(DateUtils.formatHourMinuteSecond(currentPlay));
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) { // 视频播放结束
                    finished = true;
                    binding.ivFinish.setVisibility(View.VISIBLE);
                    setSeekBarEnabled(false);
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) { // 网络断连
                    // Only the error label appears. Tapping it takes the same replay path as the
                    // finish icon.
                    binding.tvError.setVisibility(View.VISIBLE);
                } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) { // 视频加载完成
                    // The pause button stays hidden until the video reports it is prepared.
                    binding.pauseIv.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

        // The spinner is shown before the first start, and the play-begin or loading-end event
        // hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        player.startPlay(videoUrl);
    }

    private void setSeekBarEnabled(boolean enabled) {
        binding.seekBar.setEnabled(enabled);
    }

    private void setSeekBarMax(int max) {
        binding.seekBar.setMax(max);
    }

    private void setSeekBarProgress(int progress) {
        binding.seekBar.setProgress(progress);
    }

    /**
     * Opens the replay without a pid, so no playback record request is made.
     */
    public static void launch(Context context, String videoUrl, String title) {
        Intent intent = new Intent(context, ReplayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void launchWithPid(Context context, String videoUrl, String pid, String title) {
        Intent intent = new Intent(context, ReplayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("pid", pid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Sends the record request in the background. The response and any error are both ignored, so
     * playback does not depend on it.
     */
    public void loadPlaybackRecord() {
        RetrofitUtil.getInstance()
                .getProxy(ILiveService.class)
                .playbackRecord(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse result) {
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
