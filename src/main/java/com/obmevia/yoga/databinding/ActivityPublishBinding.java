package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llLiveInfo;

  @NonNull
  public final AppCompatImageView switchCam;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final ShapeTextView tvRestart;

  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameContainer, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llLiveInfo, @NonNull AppCompatImageView switchCam,
      @NonNull TextView tvErrorHint, @NonNull ShapeTextView tvRestart,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivClose = ivClose;
    this.llLiveInfo = llLiveInfo;
    this.switchCam = switchCam;
    this.tvErrorHint = tvErrorHint;
    this.tvRestart = tvRestart;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only then added to the parent when asked. This way bind
    // works on the layout's root in both cases, never on the parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child id is present.
      RelativeLayout frameContainer = (RelativeLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_live_info;
      LinearLayout llLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLiveInfo == null) {
        break missingId;
      }

      // This id is spelled switchCam, unlike the underscore style of the others, and must match
      // the layout exactly or the lookup returns null.
      id = R.id.switchCam;
      AppCompatImageView switchCam = ViewBindings.findChildViewById(rootView, id);
      if (switchCam == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      ShapeTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The declared type fixes what the generic lookup must return; a different view under
      // video_view fails on this assignment with a ClassCastException.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every @NonNull field is filled; the root
      // is cast a second time here for the rootView field.
      return new ActivityPublishBinding((RelativeLayout) rootView, frameContainer, ivClose,
          llLiveInfo, switchCam, tvErrorHint, tvRestart, videoView);
    }
    // Only a break reaches this line, and id then holds the id whose lookup returned null, for
    // example tv_restart when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
