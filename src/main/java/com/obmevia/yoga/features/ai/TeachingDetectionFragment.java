/*
 * Runs a camera pose check: camera frames are sampled, converted to a PoseFrame, scored by the
 * TPose scorer, and the score is handled on the UI thread. Scoring is ignored while the flGuide
 * overlay is visible, and tvNext hides that overlay and starts the guide audio. Two processed
 * scores in a row of 90 or more show ivPass and notify the OnDetectionListener once. Camera
 * permission is checked first, and requested through a confirm popup if missing, before the camera
 * view is told it may open.
 */
package com.obmevia.yoga.features.ai;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.view.View;

import androidx.annotation.NonNull;

import com.valmedor.instance.Injector;
import com.valmedor.yogasdk.view.CameraView;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentDetectionBinding;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.common.PermissionHelper;

import app.guide.GuidePlayerManager;

import app.storage.ClickThrottle;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import toast.ToastUtil;

import yoga.pose.PoseFrame;

import app.pose.check.PoseScorer;

public class TeachingDetectionFragment extends TitleBarFragment<FragmentDetectionBinding>
        implements View.OnClickListener {

    public static TeachingDetectionFragment newInstance() {
        return new TeachingDetectionFragment();
    }

    public interface OnDetectionListener {
        void onDetected();
    }

    /**
     * Alternates 1, 0, 1, 0 as frames arrive, and only frames where it is 0 are analysed, which
     * halves the detection work.
     */
    private int frameParity = 0;

    private OnDetectionListener detectionListener;
    /**
     * Score of the previous processed frame, compared with the current one so that a single high
     * frame is not enough to pass.
     */
    private double score = 0.0;
    /**
     * Latch so the pass icon and the listener fire only once per fragment instance.
     */
    private boolean passed = false;

    @Override
    protected void initView() {
        binding.tvBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Unless the MMKV flag ai_back_camera is set (a missing value reads as false), the camera
        // and the overlay both switch to the front lens, so the overlay is drawn for the same
        // facing.
        if (!MMKV.mmkvWithID("base_id").decodeBool("ai_back_camera")) {
            binding.cameraView.setCameraFacing(CameraCharacteristics.LENS_FACING_FRONT);
            binding.overlayView.setCameraFacing(CameraCharacteristics.LENS_FACING_FRONT);
        }
        checkCameraPermission();
        binding.cameraView.setEventListener(new CameraView.EventListener() {

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                // Keeps the overlay sized to the camera surface so that drawn points line up with
                // the preview.
                binding.overlayView.requestLayout(width, height);
            }

            @Override
            public void onImageAvailable2(Image image) {
                frameParity = (frameParity + 1) % 2;

                if (frameParity == 0) {
                    try {
                        // This runs in the camera callback; a NullPointerException anywhere in
                        // conversion, detection or scoring drops only this frame.
                        Bitmap frame = Injector.getImageHelper().toBitmap(image, binding.cameraView.getImgReaderSize());
                        PoseFrame poseFrame = Injector.getPoseDetector().detect(frame);
                        PoseScorer scorer = Injector.getPoseScorer("TPose");
                        scorer.update(poseFrame);
                        double score = scorer.getScore();
                        // The fragment may have been detached while the frame was processed, and
                        // the result is then discarded.
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(() -> onScore(score));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            private void onScore(double score) {
                // While the guide is showing, scores are dropped and the stored previous score is
                // not updated.
                if (binding.flGuide.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Example: processed scores 88, 92, 95 pass at 95 because the stored 92 and the
                // new 95 are both at least 90, while 92, 80, 95 does not pass at 95.
                if (TeachingDetectionFragment.this.score >= 90 && score >= 90) {
                    if (passed) {
                        return;
                    }
                    binding.ivPass.setVisibility(View.VISIBLE);
                    if (detectionListener != null) {
                        detectionListener.onDetected();
                    }
                    passed = true;
                }
                // Stored after the check so the next frame compares against this one; the
                // parameter shadows the field, which is why the qualified name is used.
                TeachingDetectionFragment.this.score = score;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null || ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.tvBack) {
            getActivity().finish();
        } else if (v == binding.tvNext) {
            // Hiding the guide is what lets scoring start, and it also plays the Standard.m4a
            // guide audio with no completion callback.
            if (binding.flGuide.getVisibility() == View.VISIBLE) {
                binding.flGuide.setVisibility(View.GONE);
                GuidePlayerManager.getInstance().play("Standard.m4a", null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the camera view; onPause forwards pause the same way.
        binding.cameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.cameraView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the guide audio player started from tvNext.
        GuidePlayerManager.getInstance().release();
    }

    private void checkCameraPermission() {
        if (!XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA)) {
            // The confirm button of the explanation popup starts the permission request;
            // cancelling leaves the camera unopened.
            new XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true)
                    .asConfirm("\u83b7\u53d6\u76f8\u673a\u6743\u9650",
                            "\u5141\u8bb8\u5e94\u7528\u4f7f\u7528\u76f8\u673a\uff0c\u5e94\u7528\u4e8eAI\u62cd\u6444\u8bc6\u522b\u529f\u80fd",
                            this::requestCameraPermission)
                    .show();
        } else {
            binding.cameraView.permissionGranted();
        }
    }

    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // A permanent denial shows PermissionHelper's dialog with the camera
                        // permission text, while an ordinary denial only shows a toast.
                        if (doNotAskAgain) {
                            PermissionHelper.showPermissionDialog(getContext(), getString(R.string.request_camera_permission), permissions);
                        } else {
                            ToastUtil.show(R.string.request_camera_permission_failed);
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Only a full grant opens the camera through permissionGranted.
                        if (allGranted) {
                            binding.cameraView.permissionGranted();
                        } else {
                            ToastUtil.show(R.string.request_camera_permission_failed);
                        }
                    }
                });
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one; with no listener set, a
     * pass only shows ivPass.
     */
    public void setOnDetectionListener(OnDetectionListener detectionListener) {
        this.detectionListener = detectionListener;
    }
}
