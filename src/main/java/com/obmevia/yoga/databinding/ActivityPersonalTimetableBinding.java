package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.booking.view.PCBookWeekView;
import com.obmevia.yoga.features.coach.view.DayView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPersonalTimetableBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final DayView dayView;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvVenue;

  @NonNull
  public final PCBookWeekView weekView;

  private ActivityPersonalTimetableBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull DayView dayView, @NonNull View line, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvVenue,
      @NonNull PCBookWeekView weekView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvVenue = tvVenue;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is always the layout's own root; it is added to the
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTimetableBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run day_view, line, title_bar, tv_venue, week_view; the first null among them
    // decides which id the exception names.
    missingId: {
      id = R.id.day_view;
      // findChildViewById is generic, so a view of another type under this id surfaces as a
      // ClassCastException on this assignment, not as a missing view.
      DayView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root itself. The cast throws
      // ClassCastException for any other root type, and does so before title_bar and the later
      // children are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      ShapeTextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.week_view;
      PCBookWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      return new ActivityPersonalTimetableBinding((SmartRefreshLayout) rootView, dayView, line,
          refreshLayout, titleBar, tvVenue, weekView);
    }
    // Reached only through a break, so id still holds the last id tried, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
