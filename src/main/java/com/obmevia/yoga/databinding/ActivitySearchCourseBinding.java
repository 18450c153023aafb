/*
 * Gives typed access to the activity_search_course layout, which holds an input field, a cancel
 * label, a week view, a list, an empty-state label and a name label, all under a ConstraintLayout
 * root. inflate produces the tree and passes it to bind. bind checks seven required ids one after
 * another and constructs the holder only if every lookup succeeds. Callers use getRoot as the view
 * to display.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.booking.view.BookWeekView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySearchCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ShapeEditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView selectName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final BookWeekView weekView;

  private ActivitySearchCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ShapeEditText etInput,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView selectName,
      @NonNull TextView tvCancel, @NonNull TextView tvEmpty, @NonNull BookWeekView weekView) {
    this.rootView = rootView;
    this.cl = cl;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.selectName = selectName;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller becomes responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; with true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCourseBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share id, which always holds the id currently being searched, so the first
    // null result breaks out with that id intact for the error message.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.etInput;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_name;
      ShapeTextView selectName = ViewBindings.findChildViewById(rootView, id);
      if (selectName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.weekView;
      // BookWeekView is the last lookup, so the holder is built only after it too is found.
      BookWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; the cl field is a
      // separate child ConstraintLayout found by R.id.cl.
      return new ActivitySearchCourseBinding((ConstraintLayout) rootView, cl, etInput,
          recyclerView, selectName, tvCancel, tvEmpty, weekView);
    }
    // The resource name replaces the bare int so a failed bind reports something like the name of
    // tv_cancel rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
