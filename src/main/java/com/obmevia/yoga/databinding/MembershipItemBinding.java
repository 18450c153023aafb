/*
 * Holds typed references to the views of the membership_item layout, so callers can reach them
 * without further id lookups. A binding comes from inflate, which inflates the layout and passes
 * its root to bind, or from calling bind directly on a root that is already inflated. bind looks
 * up each required child in a fixed order and throws NullPointerException naming the first id that
 * is not found. Otherwise it returns a binding whose final fields are all set, with viewBg
 * pointing at the root view itself.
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

public final class MembershipItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUnlimited;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvActivate;

  @NonNull
  public final ShapeTextView tvAgree;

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

  @NonNull
  public final ShapeConstraintLayout viewBg;

  private MembershipItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivUnlimited, @NonNull TextView tv1,
      @NonNull ShapeTextView tvActivate, @NonNull ShapeTextView tvAgree, @NonNull TextView tvBrand,
      @NonNull ShapeTextView tvCard, @NonNull TextView tvDuration, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle, @NonNull ShapeConstraintLayout viewBg) {
    this.rootView = rootView;
    this.ivUnlimited = ivUnlimited;
    this.tv1 = tv1;
    this.tvActivate = tvActivate;
    this.tvAgree = tvAgree;
    this.tvBrand = tvBrand;
    this.tvCard = tvCard;
    this.tvDuration = tvDuration;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, with attach
    // false, so the returned view is the layout's own root and not the parent. Attaching is done
    // by hand below, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.membership_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivUnlimited;
      AppCompatImageView ivUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimited == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvActivate;
      ShapeTextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ShapeTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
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

      // viewBg is not looked up by id. It is the root cast again, so viewBg and getRoot() return
      // the same object, and a root of any other type makes the cast throw ClassCastException.
      ShapeConstraintLayout viewBg = (ShapeConstraintLayout) rootView;

      return new MembershipItemBinding((ShapeConstraintLayout) rootView, ivUnlimited, tv1,
          tvActivate, tvAgree, tvBrand, tvCard, tvDuration, tvTimes, tvTitle, viewBg);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if
    // ivUnlimited, tv1, tvActivate and tvAgree were found but tvBrand was not, the message names
    // tvBrand's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
