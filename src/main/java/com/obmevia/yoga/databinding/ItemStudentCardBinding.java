/*
 * Wraps the item_student_card layout and exposes its eight child views as typed public fields.
 * Callers get an instance from inflate, which inflates the layout and passes the root to bind, or
 * from bind itself with a view they already hold. bind looks the children up by id in a fixed
 * order and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemStudentCardBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView ivUnlimited;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final ShapeTextView tvCard;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can build an instance, and only after every lookup has succeeded; each
   * field is set once here and never changes.
   */
  private ItemStudentCardBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView ivUnlimited,
      @NonNull TextView tv1, @NonNull TextView tvBrand, @NonNull ShapeTextView tvCard,
      @NonNull TextView tvDuration, @NonNull TextView tvTimes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivUnlimited = ivUnlimited;
    this.tv1 = tv1;
    this.tvBrand = tvBrand;
    this.tvCard = tvCard;
    this.tvDuration = tvDuration;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below, so the
    // same root view reaches bind either way. If attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_student_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block and falls through to the throw; the return at its end is the
    // only other exit. For example, if iv1, ivUnlimited and tv1 are found but tvBrand is not, id
    // still holds R.id.tvBrand, so the message names that resource.
    missingId: {
      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_unlimited;
      AppCompatImageView ivUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimited == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCard;
      ShapeTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ShapeConstraintLayout, even when every
      // child was found.
      return new ItemStudentCardBinding((ShapeConstraintLayout) rootView, iv1, ivUnlimited, tv1,
          tvBrand, tvCard, tvDuration, tvTimes, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
