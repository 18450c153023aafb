/*
 * Wraps the views of the feed_dialog_fragment layout in typed fields, so callers get them without
 * looking each one up. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves the thirteen child ids one after another and builds the holder only when every one is
 * found. The first missing id stops the lookups and throws with that id's resource name. A root
 * that is not a ConstraintLayout fails at the cast, and getRoot returns the view bind was given.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeTextView;

public final class FeedDialogFragmentBinding implements ViewBinding {
  /**
   * Kept private because callers reach it through getRoot, which the ViewBinding interface
   * requires; it is the object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ShapeTextView tvCheck;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final ShapeTextView tvLv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTimes;

  /**
   * Private, so bind is the only path to an instance, and bind calls this only after every
   * argument has been found non-null.
   */
  private FeedDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout llTimes,
      @NonNull ProgressBar progressBar, @NonNull TextView tv2, @NonNull ShapeTextView tvCheck,
      @NonNull TextView tvHint, @NonNull TextView tvHint1, @NonNull ShapeTextView tvLv,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
    this.ivHead = ivHead;
    this.llTimes = llTimes;
    this.progressBar = progressBar;
    this.tv2 = tv2;
    this.tvCheck = tvCheck;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvLv = tvLv;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout_ attributes get no container to resolve
    // against; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so parent here only supplies layout params and the addView below
    // does the attaching; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.feed_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so an inflated layout that lacks any required id fails here instead
    // of at first use.
    return bind(root);
  }

  @NonNull
  public static FeedDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; lookups stop at the first miss, so with tv_hint and tv_name both absent the message
    // names tv_hint.
    missingId: {
      id = R.id.close;
      // The search covers rootView's children and their descendants but not rootView itself.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_check;
      ShapeTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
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

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is some other view class; that case is
      // separate from the missing-id path below.
      return new FeedDialogFragmentBinding((ConstraintLayout) rootView, close, img, ivHead,
          llTimes, progressBar, tv2, tvCheck, tvHint, tvHint1, tvLv, tvName, tvNum, tvTimes);
    }
    // Reached only through a break, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
