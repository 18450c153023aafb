/*
 * Inflates or wraps the layout and checks that each required view is present before exposing it.
 * inflate hands its root to bind, which looks up the ids in a fixed order and fails on the first
 * one it cannot find, naming it in the error. Only after every lookup succeeds does bind cast the
 * root to LinearLayout, so a root of another class throws ClassCastException at that point.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.activity_account_manage, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView closeAccount;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewOpen;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityAccountManageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView closeAccount, @NonNull TextView tvName, @NonNull View viewOpen) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.closeAccount = closeAccount;
    this.tvName = tvName;
    this.viewOpen = viewOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing; checkbox is
      // checked first.
      id = R.id.checkbox;
      // If a view has this id but a different class, the generic result fails its cast at this
      // assignment with ClassCastException instead of the error below.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close_account;
      TextView closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_open;
      View viewOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewOpen == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityAccountManageBinding((LinearLayout) rootView, checkbox, closeAccount,
          tvName, viewOpen);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so a missing view crashes at bind time instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
