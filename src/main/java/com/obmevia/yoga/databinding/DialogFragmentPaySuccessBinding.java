/*
 * Binds a payment-success dialog layout, exposing its button and shaped inner layout as fields.
 * Inflation hands the new root to bind, which looks up btn and then ll below it. If both are
 * present, bind wraps them with the root cast to FrameLayout; otherwise it throws, naming the
 * first missing view.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogFragmentPaySuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final ShapeLinearLayout ll;

  private DialogFragmentPaySuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btn, @NonNull ShapeLinearLayout ll) {
    this.rootView = rootView;
    this.btn = btn;
    this.ll = ll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it;
    // addView below adds it when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaySuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      ShapeTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ll;
      ShapeLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Because of this cast, a root of any type other than FrameLayout fails with
      // ClassCastException even after both lookups succeed.
      return new DialogFragmentPaySuccessBinding((FrameLayout) rootView, btn, ll);
    }
    // Reached only after a break, so id names btn if btn was absent and ll otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
