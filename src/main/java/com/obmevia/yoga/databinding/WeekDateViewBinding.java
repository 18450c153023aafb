/*
 * Binds the week_date_view layout. inflate builds the tree and passes the root to bind, which
 * finds tv_date and tv_week under a LinearLayout root. The binding is constructed only when both
 * TextViews are present, and getRoot returns that same root.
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
 * Holds typed references to the views of R.layout.week_date_view, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class WeekDateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private WeekDateViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // bind cast this root to LinearLayout, so a changed root class shows up there as a
    // ClassCastException.
    return rootView;
  }

  @NonNull
  public static WeekDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.week_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a failing bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static WeekDateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_date;
      // tv_date is looked up before tv_week. A view of another class under this id throws a
      // ClassCastException on this assignment rather than returning null.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new WeekDateViewBinding((LinearLayout) rootView, tvDate, tvWeek);
    }
    // The break leaves id on the missing view. If both views are missing, only tv_date is
    // reported, in the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
