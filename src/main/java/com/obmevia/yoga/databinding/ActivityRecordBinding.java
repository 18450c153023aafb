package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

/**
 * Instances come only from bind, because the constructor is private, so the sixteen non-null
 * fields are always filled together.
 */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to a different id from calendarView, calendar_layout, and checked first, so a layout
   * with neither reports calendar_layout.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Despite its ll prefix this is a NestedScrollView, so it scrolls its content and is not a
   * LinearLayout.
   */
  @NonNull
  public final NestedScrollView llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  /**
   * tv1, tv2 and tv3 are three separate ids, each looked up and required on its own.
   */
  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvYearMonth;

  private ActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivRight, @NonNull View line, @NonNull View line2,
      @NonNull NestedScrollView llBottom, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvTotalTime, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRefresh = ivRefresh;
    this.ivRight = ivRight;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvTotalTime = tvTotalTime;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to the parent afterwards only when asked,
    // so bind always receives the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order is calendar_layout, calendarView, iv_left, iv_refresh, iv_right, line, line2,
    // ll_bottom, recycler_view, title_bar, tv1, tv2, tv3, tv_total_time, tv_year_month. A missing
    // id is reported only if every earlier one was found.
    missingId: {
      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      // This id uses camelCase, calendarView, unlike its neighbours, and must be written exactly
      // so in the layout for the lookup to succeed.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      // line and line2 are typed as plain View, so any view class under these ids is accepted. The
      // other lookups narrow to a specific class and throw ClassCastException on a mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // A view under ll_bottom that is not a NestedScrollView fails on this assignment with
      // ClassCastException, not through the missing-id path.
      NestedScrollView llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose top element is not a LinearLayout still passes
      // all fifteen lookups before failing here.
      return new ActivityRecordBinding((LinearLayout) rootView, calendarLayout, calendarView,
          ivLeft, ivRefresh, ivRight, line, line2, llBottom, recyclerView, titleBar, tv1, tv2, tv3,
          tvTotalTime, tvYearMonth);
    }
    // Only the breaks above reach this point, with id set to the lookup that returned null. For
    // example, if tv_total_time is missing, the message names tv_total_time even when
    // tv_year_month is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
