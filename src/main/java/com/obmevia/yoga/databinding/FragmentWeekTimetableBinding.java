/*
 * Gives typed access to the week timetable layout, whose root is itself the pull-to-refresh
 * container, holding a day view, a week view, two constraint containers, two images, a divider and
 * several text views. inflate creates the layout and delegates to bind. bind checks each child id
 * in turn and takes the refresh container from the root by casting rather than by lookup. If any
 * lookup fails, it throws with the name of the first missing id. One SmartRefreshLayout object
 * therefore backs both getRoot and the refreshLayout field.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.booking.view.BookWeekView;
import com.obmevia.yoga.features.coach.view.DayView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWeekTimetableBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final DayView dayView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView tvAffirm;

  @NonNull
  public final ShapeTextView tvBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvVenue;

  @NonNull
  public final BookWeekView weekView;

  private FragmentWeekTimetableBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clDialog, @NonNull DayView dayView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTop, @NonNull View line,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeTextView tvAffirm,
      @NonNull ShapeTextView tvBg, @NonNull TextView tvTitle, @NonNull ShapeTextView tvVenue,
      @NonNull BookWeekView weekView) {
    this.rootView = rootView;
    this.cl = cl;
    this.clDialog = clDialog;
    this.dayView = dayView;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.tvAffirm = tvAffirm;
    this.tvBg = tvBg;
    this.tvTitle = tvTitle;
    this.tvVenue = tvVenue;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens solely through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_week_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.dayView;
      DayView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any view class carrying this id passes the lookup, and no cast
      // can fail.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById only walks the root's descendants, so the refresh container, being the
      // root, is cast instead of looked up. A root of any other type throws ClassCastException
      // here, before the lookups that follow run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_affirm;
      ShapeTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ShapeTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = 2131297352;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      ShapeTextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.weekView;
      BookWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // This cast repeats the one made for refreshLayout, so rootView and refreshLayout end up
      // holding the same reference.
      return new FragmentWeekTimetableBinding((SmartRefreshLayout) rootView, cl, clDialog, dayView,
          ivBack, ivTop, line, refreshLayout, tvAffirm, tvBg, tvTitle, tvVenue, weekView);
    }
    // id holds whatever it was set to just before the break. For example, if tv_venue is missing,
    // cl through tv_bg and the title view were all found, weekView was never checked, and the
    // message names the tv_venue resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
