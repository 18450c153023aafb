/*
 * Runs the AI teaching session as one screen whose fragment container moves through three stages:
 * detection, then the guided image/video practice, then the result. The action to teach arrives as
 * a serialized "model" extra and is read in initView, and initData shows the detection fragment
 * only when that action is present. Each stage reports back through a listener that this activity
 * attaches, and the activity then replaces the container with the next fragment. Choosing a video
 * on the result screen goes through prepareVideoThenShow, which downloads the video into the cache
 * first when needed and then opens the practice screen again. Injector is initialised in initData
 * and released in onDestroy, so every stage runs between those two calls.
 */
package com.obmevia.yoga.features.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.valmedor.instance.Injector;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityFragmentBinding;
import com.obmevia.yoga.net.model.ai.ActionVo;
import com.obmevia.yoga.net.model.ai.AiResultModel;
import com.gyf.immersionbar.BarHide;

import download.task.DownloadListener;
import download.task.FileDownloader;

import app.storage.CacheFiles;

import toast.ToastUtil;

public class TeachingImageActivity extends TitleBarActivity<ActivityFragmentBinding> {

    /**
     * Set from the launching intent in initView; when it is null, initData shows no fragment and
     * the screen stays empty.
     */
    private ActionVo action;
    /**
     * Created lazily on the first uncached video and reused for later downloads, so onDestroy can
     * cancel all of them at once.
     */
    private FileDownloader downloader;

    public static void start(Context context, ActionVo action) {
        if (context == null) return;
        Intent intent = new Intent(context, TeachingImageActivity.class);
        intent.putExtra("model", action);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        action = (ActionVo) getIntent().getSerializableExtra("model");
    }

    public void prepareVideoThenShow(final ActionVo action, final String videoUrl) {
        // A cached video skips the download and opens the practice fragment at once, which plays
        // the file from the cache path.
        if (CacheFiles.isFileCached(videoUrl)) {
            showImageFragment(action);
            return;
        }
        if (downloader == null) {
            downloader = new FileDownloader();
        }
        downloader.start(videoUrl, CacheFiles.getVideoDir(this),
                CacheFiles.sanitizeFileName(videoUrl), new DownloadListener() {
            @Override
            public void onStart() {
                showLoadingDelayed(getString(R.string.downloading_video));
            }

            @Override
            public void onProgress(int progressPercent) {
                updateLoadingTitle(String.format(getString(
                        R.string.downloading_percent), progressPercent));
            }

            @Override
            public void onComplete() {
                dismissLoading();
                showImageFragment(action);
            }

            @Override
            public void onFailure() {
                dismissLoading();
                ToastUtil.showToast(R.string.download_failed);
                // Deletes any partly written file, so that a retry does not pass the isFileCached
                // check and play an incomplete video.
                if (CacheFiles.isFileCached(videoUrl)) {
                    CacheFiles.deleteCacheFile(YogaApp.getInstance(), videoUrl);
                }
            }
        });
    }

    /**
     * Back is swallowed; the session is left through the fragment's back icon, which either
     * finishes the activity or submits the result.
     */
    @Override
    public void onBackPressed() {
        // Do Nothing
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake for the whole camera and video session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops download callbacks from reaching a destroyed activity; Injector.release
        // pairs with Injector.init in initData.
        if (downloader != null) {
            downloader.cancelAll();
        }
        Injector.release();
    }

    @Override
    protected void initData() {
        // Must run before any fragment calls Injector for its image helper, pose detector or
        // scorer.
        Injector.init(getApplicationContext());
        if (action == null) return;
        showDetectionFragment();
    }

    private void showDetectionFragment() {
        TeachingDetectionFragment detFragment = TeachingDetectionFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction().add(binding.frameContainer.getId(), detFragment)
                .commitAllowingStateLoss();
        // The transaction is only scheduled by the commit, so the listener is attached before the
        // fragment can report a detection.
        detFragment.setOnDetectionListener(this::startTeaching);
    }

    private void startTeaching() {
        showImageFragment(action);
    }

    private void showImageFragment(ActionVo action) {
        TeachingImageFragment fragment = TeachingImageFragment.newInstance(action);
        getSupportFragmentManager()
                .beginTransaction().setCustomAnimations(R.anim.fragment_move_left_in, R.anim.fragment_move_left_out)
                .replace(binding.frameContainer.getId(), fragment)
                .commitAllowingStateLoss();
        // When the practice fragment submits its AiResultModel, the container moves on to the
        // result screen.
        fragment.setOnResultListener(this::showResultFragment);
    }

    private void showResultFragment(AiResultModel model) {
        TeachingResultFragment fragment = TeachingResultFragment.newInstance(model);
        getSupportFragmentManager()
                .beginTransaction().setCustomAnimations(R.anim.fragment_move_left_in, R.anim.fragment_move_left_out)
                .replace(binding.frameContainer.getId(), fragment)
                .commitAllowingStateLoss();
        // A video chosen on the result screen comes back through onVideoChosen, which caches the
        // video and then reopens the practice screen.
        fragment.setOnImageListener(this::onVideoChosen);
    }

    private void onVideoChosen(ActionVo action) {
        if (action == null) return;
        prepareVideoThenShow(action, action.getVideoUrl());
    }
}
