/*
 * Exposes the six required children of the admin_item layout as typed fields: one
 * AppCompatImageView and five TextViews. It follows the same inflate-then-bind path as the other
 * bindings. The one-argument inflate builds a detached tree, and the three-argument form can
 * attach it to a parent. bind checks each child in a fixed order and throws at the first missing
 * one. The root handed to bind is kept and returned unchanged by getRoot.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

public final class AdminItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRank;

  /**
   * Every argument is already checked non-null by bind, so holders can read any field without a
   * null check.
   */
  private AdminItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImg,
      @NonNull TextView tvContent, @NonNull TextView tvKey, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvKey = tvKey;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the explicit addView is what
    // attaches the tree when requested.
    View root = inflater.inflate(R.layout.admin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is iv_img while the field is ivImg, so renaming the id in the layout
      // changes this lookup, not the field name.
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only while the layout's root element stays of that
      // type.
      return new AdminItemBinding((ConstraintLayout) rootView, ivImg, tvContent, tvKey, tvName,
          tvNumber, tvRank);
    }
    // On a break, id holds the id of the first failed lookup in the fixed order, from iv_img
    // through tvRank; for example, a missing tvKey is reported even if tvRank is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
