/*
 * Binds the vip_top_view layout. inflate builds the view tree and passes its root to bind. bind
 * looks up the two TextViews under that root and constructs the binding only when both exist.
 * getRoot returns the root typed as a LinearLayout.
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
 * Holds typed references to the views of R.layout.vip_top_view, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class VipTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private VipTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvButton,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // bind cast this root, so a layout whose root is not a LinearLayout already failed there with
    // a ClassCastException.
    return rootView;
  }

  @NonNull
  public static VipTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no parent layout params and still has to be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after addView, so on a missing view the root stays attached to parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static VipTopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_button;
      // Lookups run in field order, so tv_button is checked before tv_date.
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new VipTopViewBinding((LinearLayout) rootView, tvButton, tvDate);
    }
    // id still holds the id that failed. With both views missing, the message reads "Missing
    // required view with ID: package:id/tv_button", because tv_button is looked up first and the
    // search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked; callers do not catch it, so a layout without either id stops
    // the app at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
