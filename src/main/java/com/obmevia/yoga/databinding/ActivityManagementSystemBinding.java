/*
 * Gives typed access to a TabLayout and a ViewPager inside R.layout.activity_management_system. An
 * instance comes from inflate, which builds the tree and delegates to bind, or from bind on a tree
 * the caller already has. bind checks tab_layout before viewpager, and the first one missing ends
 * the checks and is named in the exception. The binding stores the views only and links none of
 * them together.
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
import androidx.viewpager.widget.ViewPager;

import com.obmevia.yoga.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of R.layout.activity_management_system, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivityManagementSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityManagementSystemBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, so the caller must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_management_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityManagementSystemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityManagementSystemBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // Only reached by a break, so id is the first lookup that failed: with tab_layout present and
    // viewpager absent it is R.id.viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
