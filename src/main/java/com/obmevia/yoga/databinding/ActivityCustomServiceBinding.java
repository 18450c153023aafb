/*
 * Binds the activity_custom_service layout to typed fields for two AppCompatImageView views and
 * three text views. Instances come from inflate, which inflates the layout and passes the root to
 * bind, or from bind directly. bind finds all five ids under the root before constructing, and
 * getRoot returns that root.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.activity_custom_service, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivityCustomServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy1;

  @NonNull
  public final AppCompatImageView ivCopy2;

  @NonNull
  public final TextView tvEmail;

  /**
   * Its id R.id.tvQA, unlike the others here, has no underscore. The field name follows the id as
   * written.
   */
  @NonNull
  public final TextView tvQA;

  @NonNull
  public final TextView tvTencent;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityCustomServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCopy1, @NonNull AppCompatImageView ivCopy2,
      @NonNull TextView tvEmail, @NonNull TextView tvQA, @NonNull TextView tvTencent) {
    this.rootView = rootView;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.tvEmail = tvEmail;
    this.tvQA = tvQA;
    this.tvTencent = tvTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_service, parent, false);
    if (attachToParent) {
      // addView on parent happens before bind, so on a missing id the inflated root stays attached
      // to parent when the exception leaves.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these blocks decides which id the message names when several are missing;
      // iv_copy1 is reported before iv_copy2.
      id = R.id.iv_copy1;
      AppCompatImageView ivCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy1 == null) {
        break missingId;
      }

      id = R.id.iv_copy2;
      AppCompatImageView ivCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvQA;
      TextView tvQA = ViewBindings.findChildViewById(rootView, id);
      if (tvQA == null) {
        break missingId;
      }

      id = R.id.tv_tencent;
      TextView tvTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityCustomServiceBinding((LinearLayout) rootView, ivCopy1, ivCopy2, tvEmail,
          tvQA, tvTencent);
    }
    // Reached only through a break, so id always holds one of the five R.id values assigned above
    // and getResourceName has a known resource to name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
