/*
 * Plays a cached demonstration video beside the live camera and scores the user's pose during the
 * action window, which runs from startSec to endSec of the video. Player progress events move
 * progressMs forward and count countdown down about once a second while inside the window. The
 * camera callback turns each step of that countdown into one sample: a score in scoreList,
 * per-point angles added to progressA to progressC, and on the UI thread the progress bars, a
 * snapshot upload and voice cues. These fields are written from the camera callback and read on
 * the UI thread. When playback ends, or when back is pressed after the window, submitResult packs
 * the samples into an AiResultModel for the listener.
 */
package com.obmevia.yoga.features.ai;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Bundle;
import android.view.View;

import com.valmedor.instance.Injector;
import com.valmedor.yogasdk.view.CameraView;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentAiImageBinding;
import com.obmevia.yoga.net.model.ai.ActionDesVo;
import com.obmevia.yoga.net.model.ai.ActionVo;
import com.obmevia.yoga.net.model.ai.AiResultModel;
import com.qiniu.android.utils.StringUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import app.common.PoseCuePlayer;
import app.common.ScoreIconResolver;
import common.ViewCapture;

import app.guide.GuidePlayerManager;
import app.guide.PlayerCompletionListener;

import app.pose.check.PoseScorer;

import app.storage.CacheFiles;
import app.storage.ClickThrottle;

import upload.QiniuUploader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

import yoga.pose.PoseFrame;

public class TeachingImageFragment extends TitleBarFragment<FragmentAiImageBinding> implements View.OnClickListener {

    private ActionVo action;
    private TXVodPlayer player;

    private String videoUrl;
    private ResultListener resultListener;
    private AiResultModel resultModel;

    /**
     * startSec and endSec are positions in the video in seconds; totalCount and countdown default
     * to 20 and are replaced by the window length when the window is valid.
     */
    private int startSec, endSec, actionId, totalCount = 20, repCount;
    private int countdown = 20;
    /**
     * Last accepted playback position in milliseconds; it both gates camera analysis and sets the
     * reported duration.
     */
    private int progressMs = 0;
    /**
     * Alternates between 0 and 1 so that only every second camera frame is run through the
     * detector.
     */
    private int frameToggle = 0;
    private long lastDurationMs = 0;
    private List<ActionDesVo> actionDescs;
    private boolean detected = false;
    private String actionCode;

    private double scoreFirst = 0;
    private double scoreSecond = 0;
    private double scoreThird = 0;
    /**
     * Running sums of each point's angle divided by totalCount, so after all samples they hold the
     * average angle per point.
     */
    private double progressA = 0;
    private double progressB = 0;
    private double progressC = 0;

    private final List<Double> scoreList = new ArrayList<>();
    private final List<String> imageList = new ArrayList<>();

    public static TeachingImageFragment newInstance(ActionVo action) {
        TeachingImageFragment fragment = new TeachingImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            action = (ActionVo) getArguments().getSerializable("model");
        }
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (action == null) return;
        videoUrl = action.getVideoUrl();
        startSec = action.getStartSec();
        endSec = action.getEndSec();
        actionId = action.getActionId();
        actionDescs = action.getActionDescs();

        // For example, startSec 10 and endSec 40 give 30 countdown steps and 30 expected samples;
        // an empty or reversed window keeps 20.
        if (endSec > startSec) {
            countdown = endSec - startSec;
            totalCount = countdown;
        }
        actionCode = ScoreIconResolver.getPoseName(actionId);
        binding.progressBar.setProgress(0);

        // Two descriptions hide the third bar and label; any count other than two or three leaves
        // the labels unchanged.
        if (actionDescs != null && actionDescs.size() == 2) {
            binding.progress3.setVisibility(View.INVISIBLE);
            binding.tvAction3.setVisibility(View.INVISIBLE);
            binding.tvAction1.setText(actionDescs.get(0).getPointDesc());
            binding.tvAction2.setText(actionDescs.get(1).getPointDesc());
        } else if (actionDescs != null && actionDescs.size() == 3) {
            binding.tvAction1.setText(actionDescs.get(0).getPointDesc());
            binding.tvAction2.setText(actionDescs.get(1).getPointDesc());
            binding.tvAction3.setText(actionDescs.get(2).getPointDesc());
        }
        resultModel = new AiResultModel();
        setupCamera();
        setupPlayer();
    }

    private void setupCamera() {
        MMKV mmkv = MMKV.mmkvWithID("base_id");
        boolean backCamera = mmkv.decodeBool("ai_back_camera");
        // Facing 0 is applied to all three views together unless the stored preference asks for
        // the back camera.
        if (!backCamera) {
            binding.cameraView.setCameraFacing(0);
            binding.overlayView.setCameraFacing(0);
            binding.ivResult.setCameraFacing(0);
        }
        binding.cameraView.setEventListener(new CameraView.EventListener() {
            @Override
            public void onSurfaceSizeChanged(int w, int h) {
                binding.overlayView.requestLayout(w, h);
            }

            @Override
            public void onImageAvailable2(Image image) {
                // Frames outside the action window are ignored, so the detector only runs while
                // the user should be holding the pose.
                if (progressMs / 1000 >= startSec && progressMs / 1000 <= endSec) {
                    // Only every second camera frame is analysed
                    frameToggle = (frameToggle + 1) % 2;
                    if (frameToggle == 0) {
                        try {
                            Bitmap bitmap = Injector.getImageHelper().toBitmap(image, binding.cameraView.getImgReaderSize());
                            PoseFrame poseFrame = Injector.getPoseDetector().detect(bitmap);
                            // The pose counts as detected only when the frame score is above
                            // 0.599; otherwise the score and angles recorded for this sample are
                            // 0.
                            detected = poseFrame.getScore() > 0.599;
                            boolean isFinished = repCount >= totalCount;
                            // Passes true once all samples are taken or no pose is found, and the
                            // overlay then draws with flags 0.
                            binding.overlayView.isTraColor(isFinished || !detected);
                            PoseScorer scorer = Injector.getPoseScorer(actionCode);
                            scorer.update(poseFrame);
                            double score = detected ? scorer.getScore() : 0;
                            List<Double> angles = scorer.getAngles();
                            int flags = scorer.getFlags();
                            binding.overlayView.drawResult(poseFrame, isFinished || !detected ? 0 : flags);

                            // nowCount rises by one each time the player ticks countdown down, so
                            // repCount makes every countdown step record exactly one sample,
                            // however many frames arrive during that step.
                            int nowCount = totalCount - countdown;
                            if (repCount == nowCount) return;
                            repCount = nowCount;
                            scoreList.add(score);

                            // Angle progress is only accumulated when the scorer returns at least
                            // two angles; a third angle feeds progressC.
                            if (angles.size() > 1) {
                                scoreFirst = detected ? angles.get(0) : 0;
                                scoreSecond = detected ? angles.get(1) : 0;
                                progressA += scoreFirst / totalCount;
                                progressB += scoreSecond / totalCount;

                                if (angles.size() == 3) {
                                    scoreThird = detected ? angles.get(2) : 0;
                                    progressC += scoreThird / totalCount;
                                }
                            }

                            if (getActivity() == null) return;
                            // View updates must happen on the UI thread, and the camera callback
                            // is not guaranteed to be on it, so they are posted with the values of
                            // this sample.
                            getActivity().runOnUiThread(() -> showResult(nowCount, poseFrame, flags, angles));

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            private void showResult(int nowCount,
                                    PoseFrame poseFrame,
                                    int flags,
                                    List<Double> angles) {
                // The sums are truncated to whole numbers for the bars; for example, 30 samples of
                // 90 degrees fill progressA to 90.
                binding.progress1.setProgress((int) progressA);
                binding.progress2.setProgress((int) progressB);
                binding.progress3.setProgress((int) progressC);

                // Snapshot and voice feedback only at these repetitions
                if (nowCount == 2 || nowCount == 8 || nowCount == 14) {
                    if (nowCount == 8) {
                        // At the eighth sample the pose is drawn over the last camera bitmap, and
                        // that view is captured as a full-quality JPEG and uploaded; the URL
                        // reaches imageList only if the upload succeeds.
                        binding.ivResult.drawResult(poseFrame, Injector.getImageHelper().getLastBitmap(),
                                !detected, detected ? flags : 0);
                        Bitmap playerLayoutBitmap =
                                ViewCapture.capture(binding.ivResult, 1.0f);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        playerLayoutBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        uploadFrame(byteArray);
                    }
                    // Voice cues need real angles, so an undetected pose gets no cue.
                    if (!detected) return;

                    // All angles at 85 or above play set Y and all below 70 play set X; otherwise
                    // the weakest point picks set A, B or C. For example, angles [92, 64, 88] pick
                    // index 1 and call playCueSetB with false, because 64 is below 70.
                    if (Collections.min(angles) >= 85.0) {
                        PoseCuePlayer.playCueSetY(actionId);
                    } else if (Collections.max(angles) < 70.0) {
                        PoseCuePlayer.playCueSetX(actionId);
                    } else {
                        double min = Collections.min(angles);
                        int index = angles.indexOf(min);
                        if (index == 0) {
                            PoseCuePlayer.playCueSetA(actionId, min >= 70.0);
                        } else if (index == 1) {
                            PoseCuePlayer.playCueSetB(actionId, min >= 70.0);
                        } else if (index == 2) {
                            PoseCuePlayer.playCueSetC(actionId, min >= 70.0);
                        }
                    }
                }
            }
        });
        // Starts the camera preview; frames then arrive in onImageAvailable2.
        binding.cameraView.permissionGranted();
    }

    private void setupPlayer() {
        player = new TXVodPlayer(requireContext());
        player.setPlayerView(binding.videoView);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    int durationMs = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    // The progress bar markers and maximum are reset only when the reported
                    // duration changes, with startSec and endSec converted to milliseconds to
                    // match.
                    if (lastDurationMs != durationMs) {
                        lastDurationMs = durationMs;
                        binding.progressBar.setStartLineProgress(startSec * 1000);
                        binding.progressBar.setEndLineProgress(endSec * 1000);
                        binding.progressBar.setMax(durationMs);
                    }
                    int playMs = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                    // A progress event at the very end is skipped; PLAY_EVT_PLAY_END submits the
                    // result instead.
                    if (playMs == durationMs) {
                        return;
                    }
                    // Events are accepted only after playback has moved more than 800 ms, so
                    // countdown drops about once per second of video.
                    if (playMs - progressMs > 800) {
                        progressMs = playMs;
                        binding.progressBar.setProgress(progressMs);
                        if (progressMs/1000 >= startSec && progressMs/1000 <= endSec) {
                            if (countdown > 0) {
                                binding.tvCountDown.setVisibility(View.VISIBLE);
                                binding.tvCountDown.setText(String.valueOf(countdown));
                            } else {
                                binding.tvCountDown.setVisibility(View.INVISIBLE);
                            }
                            // Countdown 1 is the last step, so the finish sound and toast play
                            // just before the countdown reaches zero and hides.
                            if (countdown == 1) {
                                GuidePlayerManager.getInstance().play("Finish.m4a", null);
                                ToastUtil.showToast(R.string.action_finished);
                            }
                            if (countdown > 0) {
                                countdown--;
                            }
                        } else {
                            binding.tvCountDown.setVisibility(View.INVISIBLE);
                            // Exactly four seconds before the window the start sound plays, and
                            // its completion callback reveals the progress panel.
                            if (progressMs/1000 + 4 == startSec) {
                                GuidePlayerManager.getInstance().play("Start.m4a", progressCallback);
                                ToastUtil.showToast(String.format(Locale.US,
                                        getString(R.string.start_action_hint), 20));
                            }
                        }
                    }
                } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    submitResult();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        playVideo(videoUrl);
    }

    /**
     * Called when the start sound finishes, so the per-point progress bars only appear once the
     * user has been told to begin.
     */
    PlayerCompletionListener progressCallback = this::showProgressBar;

    private void showProgressBar() {
        binding.clProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null || ClickThrottle.isFastClick()) return;
        GuidePlayerManager.getInstance().release();
        // Back after the window has passed stops playback and submits what was recorded; back
        // before or during the window leaves without a result.
        if (progressMs / 1000 > endSec) {
            if (player != null) {
                player.stopPlay(false);
            }
            submitResult();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        player.stopPlay(true);
        binding.videoView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
        binding.cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
        binding.cameraView.onResume();
    }

    private void playVideo(String videoUrl) {
        // Playback always uses the local cache path derived from the URL, never the URL itself.
        String cacheFilePath = CacheFiles.getCacheFilePath(getContext(), videoUrl);
        File file = new File(cacheFilePath);
        player.startPlay(file.getPath());
    }

    private void submitResult() {
        if (resultModel == null) resultModel = new AiResultModel();
        resultModel.actionId = actionId;
        resultModel.duration = (progressMs / 1000);
        // Snapshot URLs are stored as one comma-separated string; an empty list gives an empty
        // string.
        String images = StringUtils.join(imageList.toArray(new String[]{}), ",");
        resultModel.images = images;
        resultModel.scoreList = scoreList;
        resultModel.actionDes = actionDescs;

        resultModel.progressA = progressA;
        resultModel.progressB = progressB;
        resultModel.progressC = progressC;
        // With no listener attached, the result is built but not delivered.
        if (resultListener != null) {
            resultListener.onResult(resultModel);
        }
    }

    private void uploadFrame(byte[] data) {
        QiniuUploader.getInstance().upload(data, new QiniuUploader.UploadListener() {
            @Override
            public void onSuccess(String imageUrl) {
                imageList.add(imageUrl);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void setOnResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public interface ResultListener {
        void onResult(AiResultModel model);
    }
}
