/*
 * Wraps the views of the fragment_ai_image layout in typed fields, including SDK camera and
 * overlay views, custom progress views and a TXCloudVideoView. inflate builds the tree, optionally
 * attaches it to a parent, then hands it to bind. bind looks up the fifteen child ids in a fixed
 * order and creates the holder only when all of them are present. Otherwise it throws a
 * NullPointerException for the first id that was not found.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.yogasdk.view.CaOverlayView;
import com.valmedor.yogasdk.view.CameraView;
import com.valmedor.yogasdk.view.OverlayView;
import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.CircularProgressView;
import com.obmevia.yoga.customview.HorizontalProgressBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentAiImageBinding implements ViewBinding {
  /**
   * The root is the same object passed to bind; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ShapeConstraintLayout clProgress;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CaOverlayView ivResult;

  @NonNull
  public final OverlayView overlayView;

  /**
   * progress1, progress2 and progress3 share a type but each is resolved by its own id, so the
   * layout must define all three.
   */
  @NonNull
  public final CircularProgressView progress1;

  @NonNull
  public final CircularProgressView progress2;

  @NonNull
  public final CircularProgressView progress3;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final ShapeTextView tvCountDown;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final View viewBg2;

  /**
   * Private: every instance comes from bind with fully resolved, non-null views.
   */
  private FragmentAiImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull ShapeConstraintLayout clProgress,
      @NonNull AppCompatImageView ivBack, @NonNull CaOverlayView ivResult,
      @NonNull OverlayView overlayView, @NonNull CircularProgressView progress1,
      @NonNull CircularProgressView progress2, @NonNull CircularProgressView progress3,
      @NonNull HorizontalProgressBar progressBar, @NonNull TextView tvAction1,
      @NonNull TextView tvAction2, @NonNull TextView tvAction3, @NonNull ShapeTextView tvCountDown,
      @NonNull TXCloudVideoView videoView, @NonNull View viewBg2) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.clProgress = clProgress;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.overlayView = overlayView;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progressBar = progressBar;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvCountDown = tvCountDown;
    this.videoView = videoView;
    this.viewBg2 = viewBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it provide layout params without attaching; attaching happens
    // only in the next step.
    View root = inflater.inflate(R.layout.fragment_ai_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiImageBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either through the return at its end or through a break that leaves id set
    // to the missing view's id.
    missingId: {
      id = R.id.cameraView;
      // The generic lookup casts to the declared type without checking it, so a different class
      // under cameraView throws ClassCastException at this assignment instead of the missing-id
      // exception.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ShapeConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      CaOverlayView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progress1;
      CircularProgressView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      CircularProgressView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      CircularProgressView progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      ShapeTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A missing videoView is reported even though every earlier view was found, because the
      // lookups check presence one at a time and stop at the first miss.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      // Declared as a plain View, so any view class under view_bg2 satisfies this lookup.
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentAiImageBinding((ConstraintLayout) rootView, cameraView, clProgress, ivBack,
          ivResult, overlayView, progress1, progress2, progress3, progressBar, tvAction1, tvAction2,
          tvAction3, tvCountDown, videoView, viewBg2);
    }
    // Turns the numeric id into its resource name, such as com.obmevia.yoga:id/videoView, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
