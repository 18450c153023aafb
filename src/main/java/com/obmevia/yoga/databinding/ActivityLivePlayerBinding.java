/*
 * Exposes the activity_live_player layout as typed fields for two AppCompatImageView views, a
 * ProgressBar, a text view and a TXCloudVideoView, with a FrameLayout rather than a LinearLayout
 * as root. inflate creates the layout and passes it to bind. bind checks all five ids, casts the
 * root to FrameLayout and builds the object, and getRoot returns that FrameLayout.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds typed references to the views of R.layout.activity_live_player, whose root must be a
 * FrameLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivityLivePlayerBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so the layout's root element must be a FrameLayout or a subclass. getRoot
   * returns this narrower type to callers.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose1;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed with the SDK class TXCloudVideoView, so the layout must declare that class under
   * video_view or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityLivePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose1, @NonNull AppCompatImageView ivReport,
      @NonNull ProgressBar progressBar, @NonNull TextView tvReset,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.ivClose1 = ivClose1;
    this.ivReport = ivReport;
    this.progressBar = progressBar;
    this.tvReset = tvReset;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and since no parent is passed, the root's layout_ attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, iv_close1 first and video_view last. With several missing,
      // the first in this order is named.
      id = R.id.iv_close1;
      AppCompatImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // This is the last lookup, after which the root is cast to FrameLayout. A root of another
      // type throws ClassCastException instead of the message below.
      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityLivePlayerBinding((FrameLayout) rootView, ivClose1, ivReport, progressBar,
          tvReset, videoView);
    }
    // Example: with progress_bar absent, id holds R.id.progress_bar and the message ends with its
    // package-qualified name ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
