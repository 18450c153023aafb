/*
 * Gives typed access to the five required children of the admin_detail_item2 layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks each child up, and then
 * either returns a binding or throws an exception naming the first id it could not find. getRoot
 * returns the same root that bind received.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.CompletedView;
import com.hjq.shape.view.ShapeView;

public final class AdminDetailItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompletedView progress;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeView view;

  /**
   * The constructor is private, so an instance exists only after bind has checked that every child
   * is non-null.
   */
  private AdminDetailItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CompletedView progress, @NonNull TextView tvMoney, @NonNull TextView tvProTitle,
      @NonNull TextView tvTitle, @NonNull ShapeView view) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvMoney = tvMoney;
    this.tvProTitle = tvProTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while leaving
    // attachment to the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.admin_detail_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminDetailItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id that failed;
      // lookups run top to bottom, so if both tvMoney and view are absent the message names
      // tvMoney.
      id = R.id.progress;
      CompletedView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvProTitle;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdminDetailItem2Binding((ConstraintLayout) rootView, progress, tvMoney,
          tvProTitle, tvTitle, view);
    }
    // getResourceName turns the stored integer into the package-qualified entry name, such as one
    // ending in id/progress, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
