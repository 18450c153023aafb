/*
 * Inflates the fragment_online_courses layout and exposes its image views, text views and the
 * ShapeView as typed fields. inflate builds the view tree and passes the root to bind. bind looks
 * up twelve children by id in a fixed order and casts the root to SmartRefreshLayout. It returns a
 * binding only when all twelve are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOnlineCoursesBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView ivAi;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final AppCompatImageView ivVideo;

  /**
   * Not a separate child: holds the same instance as rootView, obtained by casting the root in
   * bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAi1;

  @NonNull
  public final TextView tvAi2;

  @NonNull
  public final TextView tvVideo1;

  @NonNull
  public final TextView tvVideo2;

  @NonNull
  public final ShapeView view;

  private FragmentOnlineCoursesBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
      @NonNull AppCompatImageView ivAi, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivNew, @NonNull AppCompatImageView ivVideo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tv1, @NonNull TextView tvAi1,
      @NonNull TextView tvAi2, @NonNull TextView tvVideo1, @NonNull TextView tvVideo2,
      @NonNull ShapeView view) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAi = ivAi;
    this.ivBg = ivBg;
    this.ivNew = ivNew;
    this.ivVideo = ivVideo;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
    this.tvAi1 = tvAi1;
    this.tvAi2 = tvAi2;
    this.tvVideo1 = tvVideo1;
    this.tvVideo2 = tvVideo2;
    this.view = view;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the inflated root; after inflate(inflater) it has no parent yet.
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params; the explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCoursesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw after it; since lookups stop at the
    // first null, only one absent id is reported even if several are missing.
    missingId: {
      id = R.id.iv_1;
      // findChildViewById searches the children below rootView, not rootView itself.
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      AppCompatImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_new;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps its last value, and a root that is not a
      // SmartRefreshLayout throws ClassCastException instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_ai_1;
      TextView tvAi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAi1 == null) {
        break missingId;
      }

      id = R.id.tv_ai_2;
      TextView tvAi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAi2 == null) {
        break missingId;
      }

      id = R.id.tv_video_1;
      TextView tvVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo1 == null) {
        break missingId;
      }

      id = R.id.tv_video_2;
      TextView tvVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo2 == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout.
      return new FragmentOnlineCoursesBinding((SmartRefreshLayout) rootView, iv1, iv2, ivAi, ivBg,
          ivNew, ivVideo, refreshLayout, tv1, tvAi1, tvAi2, tvVideo1, tvVideo2, view);
    }
    // Example: with iv_1 found and iv_2 absent, id still holds R.id.iv_2, so the message ends with
    // that entry's full resource name and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
