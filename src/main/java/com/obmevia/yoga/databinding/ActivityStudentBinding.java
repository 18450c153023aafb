/*
 * Binds the student screen's layout to typed fields: a title bar, a radio group with two radio
 * buttons, a recycler view, two text views and a plain view. inflate creates the tree from the
 * layout resource and passes it to bind. bind looks up eight views by id and throws at the first
 * one absent. Otherwise the private constructor stores them alongside the ConstraintLayout root.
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
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;

/**
 * All fields are final and assigned only in the constructor, so they keep pointing at the views
 * found at bind time.
 */
public final class ActivityStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRadioButton rb1;

  @NonNull
  public final ShapeRadioButton rb2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeRadioGroup rgName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tv1;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View viewBg;

  /**
   * Reachable only through bind, after every argument has been found non-null.
   */
  private ActivityStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeRadioButton rb1,
      @NonNull ShapeRadioButton rb2, @NonNull RecyclerView recyclerView,
      @NonNull ShapeRadioGroup rgName, @NonNull TitleBar titleBar, @NonNull ShapeTextView tv1,
      @NonNull TextView tvEmpty, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.recyclerView = recyclerView;
    this.rgName = rgName;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvEmpty = tvEmpty;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in field order, rb1 through viewBg. For example, if rb1 and rb2 exist but
    // recyclerView does not, the block exits at the third check with id set to R.id.recyclerView.
    missingId: {
      id = R.id.rb1;
      ShapeRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      ShapeRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_name;
      ShapeRadioGroup rgName = ViewBindings.findChildViewById(rootView, id);
      if (rgName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      ShapeTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Runs only once all eight views are found; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ActivityStudentBinding((ConstraintLayout) rootView, rb1, rb2, recyclerView, rgName,
          titleBar, tv1, tvEmpty, viewBg);
    }
    // The exception carries the resource name of the first absent view rather than its number, so
    // the message points at the layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
