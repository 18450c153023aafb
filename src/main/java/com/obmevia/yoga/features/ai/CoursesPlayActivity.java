/*
 * Plays one video course from the VideoCourseVo passed under the "model" extra, using a Tencent
 * VOD player that is created in onCreate and driven through its event listener. Play events update
 * the loading spinner, the seek bar, the time labels and the replay and error controls. For a
 * course not yet bought, progress reaching 300 latches trialLimitReached, pauses playback and
 * opens a purchase dialog. Confirming that dialog spends coins through IAiService, marks the
 * course bought, resumes playback and posts BuySuccessEvent. The playing, ended and
 * trialLimitReached flags are shared between the click handler, the player callbacks and the
 * purchase result.
 */
package com.obmevia.yoga.features.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityReplayBinding;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.ai.VideoCourseVo;
import com.gyf.immersionbar.BarHide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CoursesPlayActivity extends TitleBarActivity<ActivityReplayBinding>
        implements View.OnClickListener {

    /**
     * Kept so a successful purchase can dismiss the dialog, which is built with autoDismiss off
     * and so stays open while the request runs.
     */
    private BasePopupView buyDialog;
    private TXVodPlayer player;
    private VideoCourseVo videoCourse;
    /**
     * Tracks whether playback should be running; the pause button, pausePlayback and a successful
     * purchase set it, and it decides which icon pauseIv shows.
     */
    private boolean playing = true;
    /**
     * Set by the end event and cleared on replay; while it is set the pause button does nothing.
     */
    private boolean ended = false;

    /**
     * Last duration reported by progress events, so the seek bar max and end label are rewritten
     * only when the duration changes.
     */
    private long duration = 0;

    private void setSeekBarMax(int time){
        binding.seekBar.setMax(time);
    }

    private void setSeekBarProgress(int progress){
        binding.seekBar.setProgress(progress);
    }

    /**
     * Latched once an unbought course reaches progress 300; after that the trial check stops
     * firing and the pause button is ignored, and no shown code clears it.
     */
    private boolean trialLimitReached = false;

    /**
     * The course travels as a Parcelable extra under "model", the same key initView reads back.
     */
    public static void start(Context context, VideoCourseVo courses) {
        Intent intent = new Intent(context,CoursesPlayActivity.class);
        intent.putExtra("model",courses);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Null when the caller passed no extra; initData returns early in that case.
        videoCourse = getIntent().getParcelableExtra("model");
        binding.courseNameTv.setOnClickListener(this);
        binding.pauseIv.setOnClickListener(this);
        binding.videoView.setOnClickListener(this);
        binding.ivFinish.setOnClickListener(this);
        binding.tvError.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (videoCourse==null)return;
        binding.llTop.setAlpha(1f);
        binding.llBottom.setAlpha(1f);
        binding.courseNameTv.setText(videoCourse.getMainTitle());
        // Unbought courses show the trial label and start with seeking disabled, but the
        // begin-play event later enables the seek bar for every course, so the clamp in
        // onStopTrackingTouch is what keeps trial users inside the limit.
        binding.tvTrySee.setVisibility(videoCourse.isHasBuy()?View.INVISIBLE:View.VISIBLE);
        if(!videoCourse.isHasBuy()) {
            setSeekBarEnabled(false);
        }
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
                    // Seeks only when the drag ends; for an unbought course a release at or past
                    // 300 is clamped, e.g. dropping at 450 seeks to 300, and the next progress
                    // event then trips the trial limit.
                    if (!videoCourse.isHasBuy() && seekBar.getProgress() >= 300)  {
                        player.seek(300);
                    } else {
                        player.seek(seekBar.getProgress());
                    }
                }
            }
        });
        // Reports entry into this course to the server; the result is not used.
        recordVideoEntry();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // startPlayer reads binding and videoCourse, so it runs only after super.onCreate.
        startPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player before releasing the video view it renders into.
        player.stopPlay(true);
        binding.videoView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle drops rapid repeat taps before any branch runs.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.courseNameTv) {
            //必须完全显示才可点击
            if (binding.llTop.getAlpha() == 0f) {
                return;
            }
            finish();
        } else if (v == binding.pauseIv) {
            if (ended) {
                return;
            }
            //必须完全显示才可点击
            if (binding.llTop.getAlpha() == 0f || trialLimitReached) {
                return;
            }
            // Pause and resume reuse this activity's own onPause and onResume overrides, which
            // pause or resume the player; onResume also hides the system bars again.
            if (playing) {
                playing = false;
                onPause();
            } else {
                playing = true;
                onResume();
            }
            binding.pauseIv.setImageResource(playing ? R.drawable.pause : R.drawable.play);
        } else if (v == binding.videoView) {
            // Tapping the video fades both control bars in or out over 200 ms, and the title and
            // pause handlers check llTop's alpha, so controls that are faded out cannot be
            // clicked.
            if (binding.llTop.getAlpha() == 0) {
                binding.llTop.animate().alpha(1f).setDuration(200).start();
                binding.llBottom.animate().alpha(1f).setDuration(200).start();
            } else {
                binding.llTop.animate().alpha(0f).setDuration(200).start();
                binding.llBottom.animate().alpha(0f).setDuration(200).start();
            }
        } else if (v == binding.ivFinish || v == binding.tvError) {
            // The replay icon and the network error label both restart the course from its URL and
            // clear ended, so the pause button works again.
            binding.ivFinish.setVisibility(View.GONE);
            if (player != null) {
                ended = false;
                player.startPlay(videoCourse.getVideoUrl());
            }
        }
    }

    //视屏播放器初始化
    private void startPlayer() {
        player = new TXVodPlayer(this);
        player.setPlayerView(binding.videoView);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // Only the event codes handled below change the UI; any other code is ignored.
                if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    binding.progressBar.setVisibility(View.GONE);
                    //error
                    binding.tvError.setVisibility(View.GONE);
                    binding.ivFinish.setVisibility(View.GONE);
                    // Enables seeking on every playback start, including after a replay, which
                    // undoes the disable from initData or from the end event.
                    setSeekBarEnabled(true);
                } else if (i == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else if (i == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {
                    binding.progressBar.setVisibility(View.GONE);
                } else if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    // Duration and progress are ints taken from the event bundle in the same units
                    // as the seek bar, so they go straight into setMax and setProgress.
                    int playDuration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                    if (duration!=playDuration)
                    {
                        duration = playDuration;
                        setSeekBarMax(playDuration);
                        binding.timeEndTv.setText(DateUtils.formatHourMinuteSecond(playDuration));
                    }
                    int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    setSeekBarProgress(progress);
                    binding.timeTv.setText(DateUtils.formatHourMinuteSecond(progress));
                    // The trial check runs only for unbought courses and only until the limit
                    // latches, so the dialog opens once: progress 299 passes through, while 300
                    // pauses playback and opens the dialog.
                    if (videoCourse.isHasBuy()) {
                        return;
                    }
                    if (trialLimitReached) {
                        return;
                    }
                    if (progress >= 300) {
                        trialLimitReached = true;
                        pausePlayback();
                        showBuyDialog();
                    }
                } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // Marks the end and disables seeking until the next begin event; ivFinish
                    // offers a replay.
                    ended = true;
                    binding.ivFinish.setVisibility(View.VISIBLE);
                    setSeekBarEnabled(false);
                } else if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    binding.tvError.setVisibility(View.VISIBLE);
                } else if (i == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                    binding.pauseIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
        // The spinner is shown before playback starts and hidden by the begin or loading-end
        // event.
        binding.progressBar.setVisibility(View.VISIBLE);
        player.startPlay(videoCourse.getVideoUrl());
    }

    private void showBuyDialog() {
        if (videoCourse == null) {
            return;
        }
        // The dialog cannot be closed by back or outside taps and does not close on its own
        // buttons, so the user either buys (purchaseCourse) or leaves (finish); the course price
        // is formatted into the unlock message.
        buyDialog = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .hasStatusBar(false)
                .asConfirm(getString(R.string.trial_complete), String.format(getString(R.string.unlock_full_course_consume), videoCourse.getPrice()), getString(R.string.exit),
                        getString(R.string.buy_course), this::purchaseCourse, this::finish, false, R.layout.xpopup_with_confirm_cancel)
                .show();
    }

    /**
     * Spends coins on this course through useNCoin with the course's vsId and 1; the loading
     * indicator is dismissed on both the success and the error path.
     */
    public void purchaseCourse() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IAiService.class)
                .useNCoin(videoCourse.getVsId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        dismissLoading();
                        // An unsuccessful response leaves the dialog open, so the user can try
                        // again or exit.
                        if (!response.success()) {
                            return;
                        }
                        if (buyDialog!=null&&buyDialog.isShow()) {
                            buyDialog.dismiss();
                        }
                        // Other screens observing BuySuccessEvent, such as the course list with
                        // its coin balance, use this post to refresh.
                        LiveEventBus.get("BuySuccessEvent").post("");
                        // Once the course is marked bought, later progress events skip the trial
                        // check and onStopTrackingTouch can seek past 300.
                        videoCourse.setHasBuy(true);
                        playing = true;
                        onResume();
                        binding.tvTrySee.setVisibility(View.INVISIBLE);
                        binding.pauseIv.setImageResource(R.drawable.pause);
                        ToastUtil.show(R.string.unlock_success);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (e instanceof ApiException) {
                            // Error code 5031 opens WalletActivity with the ai_credit_no_enough
                            // message, other ApiExceptions show the server message, and any other
                            // error only clears the loading state.
                            if(((ApiException) e).getErrCode() == 5031) {
                                WalletActivity.start(CoursesPlayActivity.this);
                                ToastUtil.show(R.string.ai_credit_no_enough);
                            } else{
                                ToastUtil.showMessage(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The response and any error are both discarded.
     */
    public void recordVideoEntry() {
        RetrofitUtil.getInstance().getProxy(IAiService.class)
                .enterVideoRecording(videoCourse.getVsId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {}
                    @Override
                    public void onError(@NonNull Throwable e) {}

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called at the trial limit; it sets playing to false so the toggle state and the play icon
     * match the paused player.
     */
    private void pausePlayback() {
        playing = false;
        onPause();
        binding.pauseIv.setImageResource(R.drawable.play);
    }

    private void setSeekBarEnabled(boolean enable) {
        binding.seekBar.setEnabled(enable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the system bars again each time onResume runs, including the direct calls from the
        // pause button and from a successful purchase.
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

}
