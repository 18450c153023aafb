/*
 * Inflates or wraps the layout and collects sixteen child views, among them a RecyclerView, a
 * TitleBar from the com.hjq.bar library, three radio buttons with a radio group, and many text
 * views. inflate always passes the new root to bind. bind finds each id by its own lookup from the
 * root, in alphabetical order of id, and fails on the first one missing. Only after all lookups
 * does bind cast the root to LinearLayout.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.bar.TitleBar;

/**
 * Holds typed references to the views of R.layout.activity_admin, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivityAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view with the cl_top id of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clTop;

  /**
   * rbDate and the three buttons below are each looked up separately from the root, so bind does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rbDate;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMon;

  @NonNull
  public final RadioButton rbYear;

  /**
   * bind only finds this view; nothing here sets its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * TitleBar comes from the com.hjq.bar library, so that library must be on the classpath for this
   * class to load.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityAdminBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTop,
      @NonNull RadioGroup rbDate, @NonNull RadioButton rbDay, @NonNull RadioButton rbMon,
      @NonNull RadioButton rbYear, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvBrand, @NonNull TextView tvEmpty, @NonNull TextView tvEndTime,
      @NonNull TextView tvFilter, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvRank, @NonNull TextView tvStartTime, @NonNull TextView tvTime) {
    // Stores the views exactly as bind found them, with no further checks.
    this.rootView = rootView;
    this.clTop = clTop;
    this.rbDate = rbDate;
    this.rbDay = rbDay;
    this.rbMon = rbMon;
    this.rbYear = rbYear;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvBrand = tvBrand;
    this.tvEmpty = tvEmpty;
    this.tvEndTime = tvEndTime;
    this.tvFilter = tvFilter;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRank = tvRank;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the root stays unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first id checked; if several ids are missing, the one earliest in this order is named.
      id = R.id.cl_top;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.rb_date;
      RadioGroup rbDate = ViewBindings.findChildViewById(rootView, id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_mon;
      RadioButton rbMon = ViewBindings.findChildViewById(rootView, id);
      if (rbMon == null) {
        break missingId;
      }

      id = R.id.rb_year;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById searches the root's descendants, so an id carried only by the root
      // itself is not found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityAdminBinding((LinearLayout) rootView, clTop, rbDate, rbDay, rbMon, rbYear,
          recyclerView, titleBar, tvBrand, tvEmpty, tvEndTime, tvFilter, tvName, tvNumber, tvRank,
          tvStartTime, tvTime);
    }
    // Turns the failing id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one id even when later ones are also missing, because the lookups stopped
    // at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
