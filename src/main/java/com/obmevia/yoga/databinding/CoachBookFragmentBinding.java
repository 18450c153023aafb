/*
 * Binds the coach_book_fragment layout to a divider, two image views, a TabLayout and a
 * CustomViewPager held under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind resolves h_line, iv_search, iv_search1, tab_layout and viewpager in that order and
 * constructs the binding once all five are present. The tab layout and pager are exposed side by
 * side; nothing here links them.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.photo.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeView;

/**
 * Instances exist only through bind because the constructor is private, so a caller holding one
 * can rely on all five view fields being non-null.
 */
public final class CoachBookFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView hLine;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearch1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewpager;

  private CoachBookFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView hLine,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearch1,
      @NonNull TabLayout tabLayout, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.ivSearch = ivSearch;
    this.ivSearch1 = ivSearch1;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for layout parameters but not attached by the inflater.
   * addView does the attaching when requested and needs a non-null parent.
   */
  @NonNull
  public static CoachBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coach_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachBookFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.h_line;
      ShapeView hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // iv_search1 is a separate id from iv_search and both must be present; if iv_search is
      // missing, this lookup never runs.
      id = R.id.iv_search1;
      AppCompatImageView ivSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new CoachBookFragmentBinding((ConstraintLayout) rootView, hLine, ivSearch, ivSearch1,
          tabLayout, viewpager);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
