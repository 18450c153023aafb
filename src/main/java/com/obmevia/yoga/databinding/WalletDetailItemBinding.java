/*
 * Binds the wallet_detail_item layout to four TextViews under a LinearLayout root. inflate builds
 * the tree from the layout, adds it to parent only on request, and then always passes the root to
 * bind. bind checks each id in turn and builds the binding once every view is found. bind can also
 * be called directly on a view inflated elsewhere.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.wallet_detail_item, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class WalletDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private WalletDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber,
      @NonNull TextView tvSn, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvSn = tvSn;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout; any other root class would have thrown a
    // ClassCastException in bind.
    return rootView;
  }

  @NonNull
  public static WalletDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception comes after the root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static WalletDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_number;
      // The view's class is taken from the variable type; a view with this id that is not a
      // TextView throws a ClassCastException on this assignment.
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new WalletDetailItemBinding((LinearLayout) rootView, tvNumber, tvSn, tvTime, tvTitle);
    }
    // Only a break lands here, leaving in id the first of tv_number, tv_sn, tv_time and tv_title
    // that was not found. If tv_sn is missing, the message names tv_sn even when tv_time is
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout edit that drops one of these ids surfaces only at run
    // time, when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
