/*
 * Binds the activity_card_feed layout to typed final fields. The layout is a NestedScrollView root
 * holding an info panel, back and avatar images, two AspectRatioImageView backgrounds, a progress
 * bar, a RecyclerView, and text and ShapeTextView labels. The no-parent inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind. bind resolves
 * seventeen children in declaration order and constructs the binding only when every lookup
 * succeeds. A missing child stops the scan at once, so the exception names the earliest absent ID
 * in that order.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCardFeedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout clInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AspectRatioImageView ivBg;

  @NonNull
  public final AspectRatioImageView ivBg2;

  @NonNull
  public final ShapeImageView ivHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view; bind
   * assigns it from the root view itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ShapeTextView tvLv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvShare;

  @NonNull
  public final TextView tvTimes;

  private ActivityCardFeedBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeConstraintLayout clInfo, @NonNull AppCompatImageView ivBack,
      @NonNull AspectRatioImageView ivBg, @NonNull AspectRatioImageView ivBg2,
      @NonNull ShapeImageView ivHead, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvHint, @NonNull ShapeTextView tvLv, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull ShapeTextView tvShare, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivHead = ivHead;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvHint = tvHint;
    this.tvLv = tvLv;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShare = tvShare;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Attaching by hand
    // afterwards keeps that return value the same whether or not attachToParent is set. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_card_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardFeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes id before its lookup, so a break leaves id at the view that failed. For
    // example, if iv_bg2 is absent, cl_info through iv_bg have already been found, the message
    // reports iv_bg2, and later views such as tv_1 are never searched.
    missingId: {
      id = R.id.cl_info;
      ShapeConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AspectRatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      AspectRatioImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it needs no lookup or null check. This cast throws
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      ShapeTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The first two NestedScrollView arguments, the cast rootView and scrollView, are the same
      // instance.
      return new ActivityCardFeedBinding((NestedScrollView) rootView, clInfo, ivBack, ivBg, ivBg2,
          ivHead, progressBar, recyclerView, scrollView, tv1, tv2, tv3, tv4, tvHint, tvLv, tvName,
          tvNum, tvShare, tvTimes);
    }
    // The ID held in id is resolved to its package:id/name form only on this failure path, so a
    // successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
