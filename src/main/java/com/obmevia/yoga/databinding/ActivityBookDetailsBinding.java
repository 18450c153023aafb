/*
 * Gives typed access to the activity_book_details layout: a LinearLayout root, two
 * SubsamplingScaleImageView children and a TitleBar, each held in a final field. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order, then either builds the
 * binding or throws an exception naming the first view it could not find.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obmevia.yoga.R;
import com.hjq.bar.TitleBar;

public final class ActivityBookDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final SubsamplingScaleImageView imageView1;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBookDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView imageView,
      @NonNull SubsamplingScaleImageView imageView1, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent, but with attachToRoot false. That way it can build layout
    // params from the parent without adding the view, and it returns the layout's own root. The
    // add below runs only when attachToParent is set, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed. For
    // example, if imageView is found but imageView1 is absent, id holds R.id.imageView1 and
    // titleBar is never searched.
    missingId: {
      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      SubsamplingScaleImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivityBookDetailsBinding((LinearLayout) rootView, imageView, imageView1,
          titleBar);
    }
    // getResourceName turns the int ID into its package:id/name form, such as ending in
    // id/imageView1, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
