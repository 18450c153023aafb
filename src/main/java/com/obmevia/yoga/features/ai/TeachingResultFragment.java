/*
 * Shows a pose-practice result, submits its score to the server, and uses the camera to let the
 * user raise an arm to pick what comes next. initView reads the AiResultModel and wires the
 * countdown bar and camera. initData derives average, count and total scores and posts
 * submitResult after 500 ms. bindResult then fills the text, radar and progress rows, and starts
 * the countdown either at once or after an audio clip. Camera frames update passSide, while
 * dialogDismissed and the last leftAngle/rightAngle are shared with the countdown. When the
 * countdown reaches 0, passSide decides whether the listener gets the current action or the next
 * one.
 */
package com.obmevia.yoga.features.ai;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valmedor.instance.Injector;
import com.valmedor.yogasdk.view.CameraView;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.AiDiscernResultBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.model.ai.ActionDesVo;
import com.obmevia.yoga.net.model.ai.ActionVo;
import com.obmevia.yoga.net.model.ai.AiResultModel;
import com.obmevia.yoga.net.model.ai.AiResultVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.common.ScoreIconResolver;
import common.ViewCapture;

import app.guide.GuidePlayerManager;

import app.storage.DisplayUtils;

import app.pose.check.PoseScorer;

import yoga.pose.PoseFrame;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

public class TeachingResultFragment extends TitleBarFragment<AiDiscernResultBinding> {


    /**
     * Inserts the bitmap into the media store under the current millisecond time as its title, and
     * shows one toast when a URL comes back and another when it is empty.
     */
    public static void saveBitmap(Bitmap bitmap) {
        String fileName = String.valueOf(System.currentTimeMillis());
        String url = MediaStore.Images.Media.insertImage(YogaApp.getInstance().getContentResolver(),bitmap,fileName+"","");
        if (!TextUtils.isEmpty(url)){
            ToastUtil.show(2131886995);
        }else {
            ToastUtil.show(2131886994);
        }
    }

    /**
     * Per-point progress values, each capped at 100 in initData, shown in the progress rows by
     * bindResult.
     */
    public int score1, score2, score3;

    private AiResultVo result;

    /**
     * avgScore, countScore and baseScore are the three radar axes; totalScore is the value sent to
     * the server, truncated to int.
     */
    private double avgScore, countScore, baseScore, totalScore;

    private ActionListener actionListener;

    public interface ActionListener {
        void onAction(ActionVo vo);
    }

    private int actionId;

    private int duration;

    private String images;

    private DisposableObserver<HttpResponse<AiResultVo>> submitObserver;

    private AiResultModel model;

    private List<ActionDesVo> actionDes;
    RoundedCorners cornerTransform;


    // only every second camera frame is analysed
    private int frameToggle = 0;
    /**
     * Angles from the previous analysed frame, so a side passes only after two analysed frames in
     * a row at 90 or more.
     */
    private double leftAngle = 0.00, rightAngle = 0.00;

    /**
     * Set once the countdown reaches 0; after that, camera frames are ignored.
     */
    private boolean dialogDismissed = false;

    // 0: no one passed; 1: left; 2: right
    private int passSide = 0;


    private void setupCamera() {
        MMKV base_mmkv = MMKV.mmkvWithID("base_id");
        // If the flag is false, both the camera and the overlay switch to facing 0; if it is true,
        // the views keep their default facing.
        Boolean ignoreBackCamera = base_mmkv.decodeBool("ai_back_camera");
        if (!ignoreBackCamera) {
            binding.cameraView.setCameraFacing(0);
            binding.overlayView.setCameraFacing(0);
        }

        binding.cameraView.setEventListener(new CameraView.EventListener() {
            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                binding.overlayView.requestLayout(width, height);
            }

            private void updateAngles(double left, double right) {
                // Checks the new angles against the previous frame's angles before storing them.
                // Example: previous left 95, now left 100 and right 40, so passSide becomes 1. The
                // right branch also captures clResult at scale 1.0 and saves it to the gallery.
                if (left > right && left >= 90 && leftAngle >= 90) {
                    passSide = 1;
                    binding.ivLeftPass.setVisibility(View.VISIBLE);
                } else if (right > left && right >= 90 && rightAngle >= 90) {
                    passSide = 2;
                    binding.ivRightPass.setVisibility(View.VISIBLE);
                    Bitmap bitmap = ViewCapture.capture(binding.clResult, 1.0F);
                    saveBitmap(bitmap);
                }
                leftAngle = left;
                rightAngle = right;
            }

            @Override
            public void onImageAvailable2(Image image) {
                // Stops analysing once a side has passed or the dialog is gone, so passSide is set
                // at most once.
                if (dialogDismissed || passSide != 0)
                    return;

                // The toggle alternates 1, 0, 1, 0, so only every second frame reaches detection.
                frameToggle = (frameToggle + 1) % 2;
                if (frameToggle != 0) {
                    return;
                }

                try {
                    Bitmap current_bitmap = Injector.getImageHelper().toBitmap(image, binding.cameraView.getImgReaderSize());
                    PoseFrame front = Injector.getPoseDetector().detect(current_bitmap);
                    PoseScorer poseScorerLeft = Injector.getPoseScorer("RaiseLeftArm");
                    PoseScorer poseScorerRight = Injector.getPoseScorer("RaiseRightArm");
                    poseScorerLeft.update(front);
                    poseScorerRight.update(front);
                    double angleLeft = poseScorerLeft.getAngles().get(0);
                    double angleRight = poseScorerRight.getAngles().get(0);
                    // The comparison is posted to the UI thread because it changes views and
                    // fields that the countdown also reads there.
                    requireActivity().runOnUiThread(() -> updateAngles(angleLeft, angleRight));
                } catch (NullPointerException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onCountdownProgress(int progress) {
        // At 0 the dialog closes, which also stops frame analysis. A left pass repeats the current
        // action; a right pass or no pass moves to the next one. At 50 the dialog first appears.
        if (getActivity() != null && progress == 0) {
            dialogDismissed = true;
            binding.clDialog.setVisibility(View.GONE);
            if (passSide == 1) {
                notifyCurrentAction();
            } else {
                notifyNextAction();
            }
        } else if (progress == 50) {
            binding.clDialog.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClicked(View view) {
        if (getActivity() == null) {
            return;
        } else {
            // Posts an empty AiResultEvent before finishing the activity.
            LiveEventBus.get("AiResultEvent").post("");
            getActivity().finish();
            return;
        }
    }

    /**
     * Called when the audio clip in bindResult ends; it skips the countdown if the fragment is
     * detached.
     */
    private void onCountdownDone() {
        if (getActivity() == null) {
            return;
        }
        startCountdown();
    }

    public static TeachingResultFragment newInstance(AiResultModel model) {
        TeachingResultFragment fragment = new TeachingResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Enabling the camera only here means pose detection starts after the server result arrives.
     * The progress rows are filled only for 2 or 3 descriptions, and with 2 the third row is
     * hidden. When finishAll is 1 the countdown starts at once; when it is 0 the clip plays first;
     * any other value starts nothing.
     */
    private void bindResult(AiResultVo vo) {
        binding.cameraView.permissionGranted();
        this.result = vo;
        if (!TextUtils.isEmpty(vo.getMaxGrands())) {
            binding.tvMaxScore.setText(Html.fromHtml(String.format(getString(2131886684), vo.getMaxGrands())));
        }
        binding.tvCurScore.setText(vo.getGrands());
        binding.ivPass.setImageResource(vo.isHasPass() ? 2131230851 : 2131230850);
        Glide.with(this).load(vo.getHighImg()).placeholder(2131230895).transform(new CenterCrop(), cornerTransform).into(binding.ivHighlight);
        binding.radarView.setVisibility(View.VISIBLE);
        binding.radarView.setValuePaintColor(getResources().getColor(vo.isHasPass() ? 2131099795 : 2131100570));
        double[] data = new double[]{avgScore, countScore, baseScore};
        binding.radarView.setData(data);
        if (actionDes != null) {
            if (actionDes.size() == 2) {
                binding.progress3.setVisibility(View.INVISIBLE);
                binding.tvPro3.setVisibility(View.INVISIBLE);
                binding.tvProScore3.setVisibility(View.INVISIBLE);
                binding.tvPro1.setText(actionDes.get(0).getPointDesc());
                binding.tvPro2.setText(actionDes.get(1).getPointDesc());
                binding.tvProScore1.setText(String.format(getString(2131887135), score1));
                binding.tvProScore2.setText(String.format(getString(2131887135), score2));
                binding.progress1.setProgress(score1);
                binding.progress2.setProgress(score2);
            } else if(actionDes.size() == 3){
                binding.tvPro1.setText(actionDes.get(0).getPointDesc());
                binding.tvPro2.setText(actionDes.get(1).getPointDesc());
                binding.tvPro3.setText(actionDes.get(2).getPointDesc());
                binding.tvProScore1.setText(String.format(getString(2131887135), score1));
                binding.tvProScore2.setText(String.format(getString(2131887135), score2));
                binding.tvProScore3.setText(String.format(getString(2131887135), score3));
                binding.progress1.setProgress(score1);
                binding.progress2.setProgress(score2);
                binding.progress3.setProgress(score3);
            }
        }
        if (vo.getCurAction() != null) {
            binding.tvAction.setText(String.format(getString(2131886134), vo.getCurAction().getName()));
        }
        if (vo.getFinishAll() == 1) {
            binding.tvNext.setText(2131886926);
            ToastUtil.show(2131887110);
            startCountdown();
        } else if (vo.getFinishAll() == 0) {
            if (vo.getNextAction() != null) {
                binding.tvNext.setText(String.format(getString(2131886928), vo.getNextAction().getName()));
            }
            GuidePlayerManager.getInstance().play("Link4.mp3", () -> {
                onCountdownDone();
            });
        }
    }

    private void startCountdown() {
        binding.progressBar1.setVisibility(View.VISIBLE);
        // Each run is set to 10; onCountdownProgress reacts at 50 and at 0.
        binding.progressBar1.setTimes(10);
        binding.progressBar1.start();
    }

    private void notifyCurrentAction() {
        // Requires a result with a current action and an attached context; otherwise nothing is
        // sent.
        if (result == null || result.getCurAction() == null || getContext() == null) {
            return;
        }
        if (actionListener != null) {
            actionListener.onAction(result.getCurAction());
        }
    }

    private void notifyNextAction() {
        if (result == null) {
            return;
        }
        // When everything is finished and there is an action group, the countdown bar is only
        // hidden and the listener is not called.
        if (result.getFinishAll() == 1 && result.getActionGroupVo() != null) {
            binding.progressBar1.setVisibility(View.INVISIBLE);
        } else if (result.getFinishAll() == 0 && result.getNextAction() != null) {
            if (actionListener != null) {
                actionListener.onAction(result.getNextAction());
            }
        }
    }

    public void submitResult() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IAiService.class).submitAiData(actionId, images, (int) totalScore, duration)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(submitObserver = new DisposableObserver<HttpResponse<AiResultVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<AiResultVo> response) {
                        dismissLoading();
                        if (response.getData() != null) {
                            bindResult(response.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        // Returns early if initView found no model. An empty or null score list also returns
        // before submitResult, so nothing is submitted.
        if (model == null) {
            return;
        }
        actionId = model.actionId;
        duration = model.duration;
        images = model.images;
        List<Double> scoreList = model.scoreList;
        actionDes = model.actionDes;
        // Caps at 100 and otherwise truncates, for example 120.5 gives 100 and 87.9 gives 87.
        score1 = model.progressA > 100 ? 100 : (int) model.progressA;
        score2 = model.progressB > 100 ? 100 : (int) model.progressB;
        score3 = model.progressC > 100 ? 100 : (int) model.progressC;
        if (scoreList == null || scoreList.isEmpty()) {
            return;
        }
        baseScore = ScoreIconResolver.getScoreThreshold(actionId);
        int highCount = 0;
        double totalScoreValue = 0;
        // Example: scores 90, 80 and 88 sum to 258, giving an average of 86. Two of them are above
        // 85, so countScore is 30 + 2 × 3.5 = 37. totalScore is 86 × 0.7 + 37 × 0.3 = 71.3, which
        // is sent as 71.
        for (Double score : scoreList) {
            totalScoreValue += score;
            if (score > 85) {
                highCount++;
            }
        }
        avgScore = totalScoreValue / scoreList.size();

        countScore = 30 + highCount * 3.5;

        totalScore = avgScore * 0.7 + countScore * 0.3;
        binding.clResult.postDelayed(this::submitResult, 500);

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // initData depends on this model; without arguments it stays null and initData does
            // nothing.
            model = (AiResultModel) getArguments().getSerializable("model");
        }

        cornerTransform = new RoundedCorners(DisplayUtils.dpToPx(YogaApp.getInstance(), YogaApp.getInstance().getResources().getDimension(2131165441)));
        binding.progressBar1.setProgressColor(getResources().getColor(2131099742));
        binding.progressBar1.setCountdownProgressListener(this::onCountdownProgress);
        binding.ivBack.setOnClickListener(this::onBackClicked);

        setupCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (submitObserver != null) {
            submitObserver.dispose();
        }
        GuidePlayerManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.cameraView.onResume();
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    public void setOnImageListener(ActionListener listener) {
        actionListener = listener;
    }
}
