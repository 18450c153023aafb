/*
 * Binds the activity_close_account_code layout to typed final fields. The layout is a
 * ConstraintLayout root with an AppCompatEditText, a plain View, a title bar, two text views and
 * two ShapeTextViews. Both inflate overloads end in bind. bind resolves seven children in order
 * and builds the binding only when all are found; otherwise it throws with the first missing ID.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCloseAccountCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  /**
   * This field is typed as plain View, so callers reach only View methods on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvCode;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  private ActivityCloseAccountCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull View line1, @NonNull TitleBar titleBar,
      @NonNull TextView tv1, @NonNull ShapeTextView tvCode, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.line1 = line1;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so layout params are left to whoever later adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. The addView below runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_close_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseAccountCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it at the failing view. For example, if
    // tv_code is absent, et_code through tv_1 were found, the error names tv_code, and tv_confirm
    // and tv_phone are never searched.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // This ID is read from androidx.loader's R class rather than the app's own. It is still
      // matched against views under this layout's root, like the other IDs.
      id = androidx.loader.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      ShapeTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all seven lookups succeed.
      return new ActivityCloseAccountCodeBinding((ConstraintLayout) rootView, etCode, line1,
          titleBar, tv1, tvCode, tvConfirm, tvPhone);
    }
    // getResourceName gives the failing ID's package:id/name form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
