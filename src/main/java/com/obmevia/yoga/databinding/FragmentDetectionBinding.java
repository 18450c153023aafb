/*
 * Wraps the views of the fragment_detection layout, a camera view, an overlay and several image,
 * text and background views, in typed fields. The inflate overloads create the tree and delegate
 * to bind. bind resolves the nine child ids in the order written and builds the holder only when
 * all are found. The first missing one is reported by resource name in a NullPointerException.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.yogasdk.view.CameraView;
import com.valmedor.yogasdk.view.OverlayView;
import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentDetectionBinding implements ViewBinding {
  /**
   * Private, and the same object that bind received; getRoot is the public way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final AppCompatImageView ivDetection;

  @NonNull
  public final AppCompatImageView ivPass;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  /**
   * Only bind calls this, after all nine child views have been found.
   */
  private FragmentDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull FrameLayout flGuide,
      @NonNull AppCompatImageView ivDetection, @NonNull AppCompatImageView ivPass,
      @NonNull OverlayView overlayView, @NonNull TextView tvBack, @NonNull ShapeTextView tvNext,
      @NonNull View viewBg, @NonNull View viewBg2) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flGuide = flGuide;
    this.ivDetection = ivDetection;
    this.ivPass = ivPass;
    this.overlayView = overlayView;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; a true value is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Because each id is assigned before its lookup, a break always carries the id of the view
    // that failed.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.flGuide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.ivDetection;
      AppCompatImageView ivDetection = ViewBindings.findChildViewById(rootView, id);
      if (ivDetection == null) {
        break missingId;
      }

      id = R.id.ivPass;
      AppCompatImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      // The ids mix naming styles (tvBack versus tv_next, viewBg versus view_bg2) while the fields
      // all use camel case; renaming an id in the layout means matching the R.id name used here.
      id = R.id.overlay_view;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // viewBg and viewBg2 are plain View, so they match whatever view class carries those ids.
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDetectionBinding((ConstraintLayout) rootView, cameraView, flGuide,
          ivDetection, ivPass, overlayView, tvBack, tvNext, viewBg, viewBg2);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
