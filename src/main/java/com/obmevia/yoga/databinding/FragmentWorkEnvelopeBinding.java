/*
 * Binds the work envelope layout, whose root is a calendar layout around a calendar view, three
 * images, two dividers, a nested scroll view, a list and several text views. A binding is created
 * either through inflate, which calls bind, or by calling bind on an existing root. bind uses the
 * root itself as the calendarLayout field and looks up each of the fourteen other views by id in
 * field order. It throws with the resource name of the first view it does not find, so a returned
 * object never holds a null view.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentWorkEnvelopeBinding implements ViewBinding {
  @NonNull
  private final CalendarLayout rootView;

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

  @NonNull
  public final NestedScrollView llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView tvYearMonth;

  private FragmentWorkEnvelopeBinding(@NonNull CalendarLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivRight, @NonNull View line, @NonNull View line2,
      @NonNull NestedScrollView llBottom, @NonNull RecyclerView recyclerView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvEmpty,
      @NonNull TextView tvTotalTimes, @NonNull TextView tvYearMonth) {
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
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvEmpty = tvEmpty;
    this.tvTotalTimes = tvTotalTimes;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public CalendarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params without attaching the
    // view; the explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast, since findChildViewById only searches below the root. This
      // runs before any lookup, so a root that is not a CalendarLayout fails with
      // ClassCastException rather than with the missing-view exception.
      CalendarLayout calendarLayout = (CalendarLayout) rootView;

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
      // Both dividers are typed as plain View, so their lookups succeed for any view class
      // carrying these ids.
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
      NestedScrollView llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; rootView and calendarLayout receive
      // the same cast root, so getRoot() and calendarLayout return the same view.
      return new FragmentWorkEnvelopeBinding((CalendarLayout) rootView, calendarLayout, calendarView,
          ivLeft, ivRefresh, ivRight, line, line2, llBottom, recyclerView, tv1, tv2, tv3, tvEmpty,
          tvTotalTimes, tvYearMonth);
    }
    // id keeps the value assigned just before the failing lookup. For example, if tv_2 is missing,
    // tv_1 and everything before it were found, tv_3 onward was never checked, and the message
    // ends with a name such as "com.obmevia.yoga:id/tv_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
