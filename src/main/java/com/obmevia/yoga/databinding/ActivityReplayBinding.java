/*
 * Inflates the activity_replay layout and holds direct references to its RelativeLayout root and
 * twelve child views, among them a TXCloudVideoView, a SeekBar, a ProgressBar and several text and
 * image views. Both inflate overloads end in bind, the one place that looks the children up, and
 * callers that already hold an inflated view can call bind directly. Every reference is final and
 * set once in the private constructor. A binding therefore either has all twelve views or is never
 * created, because bind throws when any id is absent.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityReplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final AppCompatImageView ivFinish;

  @NonNull
  public final ShapeLinearLayout llBottom;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final AppCompatImageView pauseIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeEndTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTrySee;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Only bind calls this constructor, after it has checked that each argument is non-null. The
   * argument order must match the call in bind, because several parameters share a type and a swap
   * would still compile.
   */
  private ActivityReplayBinding(@NonNull RelativeLayout rootView, @NonNull TextView courseNameTv,
      @NonNull AppCompatImageView ivFinish, @NonNull ShapeLinearLayout llBottom,
      @NonNull ShapeLinearLayout llTop, @NonNull AppCompatImageView pauseIv,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar, @NonNull TextView timeEndTv,
      @NonNull TextView timeTv, @NonNull TextView tvError, @NonNull TextView tvTrySee,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.courseNameTv = courseNameTv;
    this.ivFinish = ivFinish;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.pauseIv = pauseIv;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.timeEndTv = timeEndTv;
    this.timeTv = timeTv;
    this.tvError = tvError;
    this.tvTrySee = tvTrySee;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater only uses parent to build layout
    // parameters and returns the layout root itself. Attaching is done by hand below so that bind
    // runs on that root rather than on the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_replay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each check assigns id before searching, so on a break id still holds the id that failed. The
    // checks run in field order and only the first missing view is reported; if ll_top and
    // video_view are both absent, the block breaks at ll_top and video_view is never searched.
    missingId: {
      id = R.id.course_name_tv;
      // findChildViewById searches the views under rootView. A view with this id but of another
      // type fails with a ClassCastException at this assignment instead of reaching the missing-id
      // path.
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ShapeLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ShapeLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pause_iv;
      AppCompatImageView pauseIv = ViewBindings.findChildViewById(rootView, id);
      if (pauseIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time_end_tv;
      TextView timeEndTv = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_try_see;
      TextView tvTrySee = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySee == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws a ClassCastException
      // after all children were found.
      return new ActivityReplayBinding((RelativeLayout) rootView, courseNameTv, ivFinish, llBottom,
          llTop, pauseIv, progressBar, seekBar, timeEndTv, timeTv, tvError, tvTrySee, videoView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
