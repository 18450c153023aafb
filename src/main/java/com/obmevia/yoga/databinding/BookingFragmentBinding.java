/*
 * Binds the booking_fragment layout to typed view references, so callers reach each child through
 * a field instead of repeated id lookups. Both inflate overloads funnel into bind. bind resolves
 * twenty child ids against the inflated root and then passes them, with the root, to the private
 * constructor. If any id cannot be found, bind throws before an instance exists, so a returned
 * BookingFragmentBinding holds a non-null reference in every field. The fields are final and set
 * once, so they keep the views that were present when bind ran.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.booking.view.BookWeekView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one final reference per required child view plus the root; instances come only from bind,
 * since the constructor is private.
 */
public final class BookingFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clCity;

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
  public final AppCompatTextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ShapeTextView tv3;

  @NonNull
  public final ShapeTextView tv4;

  @NonNull
  public final ShapeTextView tvAffirm;

  @NonNull
  public final ShapeTextView tvBg;

  @NonNull
  public final ShapeTextView tvBg1;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ShapeTextView tvHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BookWeekView weekView;

  /**
   * Stores the references exactly as bind resolved them and does no checks of its own, relying on
   * bind to have rejected nulls. The argument order must match the call in bind; several
   * neighbouring parameters share the ShapeTextView type, so a swap would still compile.
   */
  private BookingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clDialog,
      @NonNull AppCompatImageView ivTop, @NonNull ShapeTextView myCourse,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tv1, @NonNull TextView tv2, @NonNull ShapeTextView tv3,
      @NonNull ShapeTextView tv4, @NonNull ShapeTextView tvAffirm, @NonNull ShapeTextView tvBg,
      @NonNull ShapeTextView tvBg1, @NonNull TextView tvEmpty, @NonNull ShapeTextView tvHint,
      @NonNull TextView tvLocation, @NonNull ShapeTextView tvSearch, @NonNull TextView tvTitle,
      @NonNull BookWeekView weekView) {
    this.rootView = rootView;
    this.cl = cl;
    this.clCity = clCity;
    this.clDialog = clDialog;
    this.ivTop = ivTop;
    this.myCourse = myCourse;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAffirm = tvAffirm;
    this.tvBg = tvBg;
    this.tvBg1 = tvBg1;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.tvLocation = tvLocation;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.weekView = weekView;
  }

  /**
   * Satisfies ViewBinding with the covariant ConstraintLayout type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is available: the root is inflated without parent layout
   * parameters and left detached.
   */
  @NonNull
  public static BookingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root's layout parameters are generated from it.
   * Attaching is left false there and done separately with addView when attachToParent is true.
   * Passing true with a null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static BookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order. rootView must be a ConstraintLayout
   * because the successful path casts it; any other root type ends in ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static BookingFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed; reaching the return inside the block skips that code.
    missingId: {
      // Assigning id before each lookup keeps the report accurate: if cl and cl_city are found but
      // cl_dialog is not, id holds R.id.cl_dialog when the break happens.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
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

      id = R.id.my_course;
      ShapeTextView myCourse = ViewBindings.findChildViewById(rootView, id);
      if (myCourse == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      ShapeTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      ShapeTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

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

      id = R.id.tv_bg1;
      ShapeTextView tvBg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBg1 == null) {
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

      id = R.id.tv_search;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.week_view;
      BookWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // All twenty lookups have succeeded by this point, so every constructor argument is
      // non-null; the root itself is cast, not looked up.
      return new BookingFragmentBinding((ConstraintLayout) rootView, cl, clCity, clDialog, ivTop,
          myCourse, recyclerView, refreshLayout, tv1, tv2, tv3, tv4, tvAffirm, tvBg, tvBg1,
          tvEmpty, tvHint, tvLocation, tvSearch, tvTitle, weekView);
    }
    // Converts the failing numeric id into its resource name so the message names the view; for
    // example, the id for week_view yields a name ending in id/week_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
