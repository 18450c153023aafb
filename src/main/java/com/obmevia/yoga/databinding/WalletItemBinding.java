/*
 * Binds the wallet_item layout, whose root is itself a ShapeLinearLayout. inflate turns the layout
 * into views and passes the root to bind. bind finds tv_content and tv_prices under that root and
 * constructs the binding only if both are present.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds typed references to the views of R.layout.wallet_item, whose root must be a
 * ShapeLinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrices;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private WalletItemBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvPrices) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPrices = tvPrices;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // The return type is ShapeLinearLayout, so callers get the library type without casting. bind
    // already cast the root, and would have thrown a ClassCastException for any other root class.
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing view throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_content;
      // The lookup covers the views under rootView; the TextView type comes from the variable, and
      // a view of another class would throw on this assignment.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new WalletItemBinding((ShapeLinearLayout) rootView, tvContent, tvPrices);
    }
    // id is the first id that failed, so with both views gone only tv_content is named, in the
    // form package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to handle it; a layout missing an id fails the first
    // time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
