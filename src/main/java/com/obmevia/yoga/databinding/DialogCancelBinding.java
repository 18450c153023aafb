/*
 * Binds a cancel-confirmation dialog layout to typed fields: a title, body text, affirm and cancel
 * buttons, and a shaped background container. inflate builds the tree and calls bind, which takes
 * clBg from the root itself and looks up the other five views below it in order. If one is absent
 * it throws with the name of the first such view. clBg and rootView end up as the same
 * FrameLayout, so changes made through clBg also show on the view getRoot returns.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as the root; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout clBg;

  @NonNull
  public final ShapeTextView tvAffirm;

  @NonNull
  public final ShapeConstraintLayout tvBg;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCancelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clBg,
      @NonNull ShapeTextView tvAffirm, @NonNull ShapeConstraintLayout tvBg,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.tvAffirm = tvAffirm;
    this.tvBg = tvBg;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is not searched for but cast directly, so a root that is not a FrameLayout throws
      // ClassCastException before any ID check runs.
      FrameLayout clBg = (FrameLayout) rootView;

      id = R.id.tvAffirm;
      ShapeTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tvBg;
      ShapeConstraintLayout tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvTitle is checked last, so when several views are missing the message names the earliest
      // in this order; for example, it names tvAffirm over tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCancelBinding((FrameLayout) rootView, clBg, tvAffirm, tvBg, tvCancel,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
