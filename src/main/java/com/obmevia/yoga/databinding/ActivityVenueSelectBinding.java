/*
 * Binds five required child views of one layout with a ConstraintLayout root into final fields.
 * inflate loads the layout by a fixed id and passes its root to bind. bind checks the children in
 * order and either builds the binding or throws with the name of the first missing id. The private
 * constructor means every instance comes from bind with all fields non-null.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityVenueSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView affirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView reset;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityVenueSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView affirm, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView reset, @NonNull TitleBar titleBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.affirm = affirm;
    this.recyclerView = recyclerView;
    this.reset = reset;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVenueSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own; any attaching happens
    // in the next step.
    View root = inflater.inflate(2131492964, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVenueSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id holds the id being searched at each step, so after a break it names the view that was
      // not found.
      id = 2131296339;
      ShapeTextView affirm = ViewBindings.findChildViewById(rootView, id);
      // A null leaves the block and skips the remaining lookups, so only the first missing view is
      // reported.
      if (affirm == null) {
        break missingId;
      }

      id = 2131296924;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296927;
      ShapeTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = 2131297103;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297318;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded; a root of
      // another type throws ClassCastException here.
      return new ActivityVenueSelectBinding((ConstraintLayout) rootView, affirm, recyclerView,
          reset, titleBar, tvEmpty);
    }
    // getResourceName gives the id's package:type/name form for the message and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
