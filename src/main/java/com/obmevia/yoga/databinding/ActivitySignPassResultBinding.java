/*
 * Gives typed access to an AppCompatImageView and five TextViews inside
 * R.layout.activity_sign_pass_result. Callers either inflate the layout, which hands the new tree
 * to bind, or call bind on a tree they already hold. bind looks up iv_head, tv_brand, tv_card,
 * tv_confirm, tv_name and tv_success in that order and builds the binding only if none is missing.
 * Otherwise it throws NullPointerException naming the first absent id.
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
 * Holds typed references to the views of R.layout.activity_sign_pass_result, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivitySignPassResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so a plain ImageView with id iv_head fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivitySignPassResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull TextView tvBrand, @NonNull TextView tvCard,
      @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvBrand = tvBrand;
    this.tvCard = tvCard;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPassResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignPassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_pass_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed bind leaves the root in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignPassResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      // findChildViewById searches below rootView, so a match may sit at any depth, but the root
      // itself is never matched.
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Five TextViews share a type here; only the ids decide which field each view lands in.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivitySignPassResultBinding((LinearLayout) rootView, ivHead, tvBrand, tvCard,
          tvConfirm, tvName, tvSuccess);
    }
    // id is the last value assigned before the break: with tv_card missing it is R.id.tv_card, and
    // tv_confirm, tv_name and tv_success are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
