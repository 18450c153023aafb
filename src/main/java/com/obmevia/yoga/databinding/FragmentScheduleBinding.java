/*
 * Holds typed references to the root and the thirteen child views of the schedule layout, among
 * them two constraint containers, a list inside a pull-to-refresh container, several shape views
 * and a week view. The inflate overloads inflate the layout and hand its root to bind, and bind
 * can also be called directly on a root inflated elsewhere. bind resolves the children by id in
 * field order and stops at the first one that is absent, turning that id into a resource name for
 * the exception message. Only when every lookup succeeds is the root cast and an instance built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.booking.view.BookWeekView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final ShapeTextView myCourse;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView tvAffirm;

  @NonNull
  public final ShapeView tvBg;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ShapeTextView tvHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BookWeekView weekView;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clDialog, @NonNull AppCompatImageView ivTop,
      @NonNull ShapeTextView myCourse, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeTextView tvAffirm,
      @NonNull ShapeView tvBg, @NonNull TextView tvEmpty, @NonNull ShapeTextView tvHint,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle, @NonNull BookWeekView weekView) {
    this.rootView = rootView;
    this.cl = cl;
    this.clDialog = clDialog;
    this.ivTop = ivTop;
    this.myCourse = myCourse;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAffirm = tvAffirm;
    this.tvBg = tvBg;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so only the explicit addView below
    // attaches the root; a null parent with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      // ViewBindings.findChildViewById searches the root's children and not the root itself, so
      // every id checked in this block must belong to a descendant view.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.myCourse;
      ShapeTextView myCourse = ViewBindings.findChildViewById(rootView, id);
      if (myCourse == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      ShapeTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ShapeView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      ShapeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weekView;
      BookWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have returned views; the cast throws
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, cl, clDialog, ivTop, myCourse,
          recyclerView, refreshLayout, tvAffirm, tvBg, tvEmpty, tvHint, tvLocation, tvTitle,
          weekView);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if tv_hint is absent, every earlier view was found, the later ids were never tried,
    // and the message names the tv_hint resource, such as "com.obmevia.yoga:id/tv_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
