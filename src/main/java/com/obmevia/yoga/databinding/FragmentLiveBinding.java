/*
 * Wraps the fragment_live layout's image view, TabLayout, text view and CustomViewPager in typed
 * fields. inflate creates the tree, attaches it only on request and passes it to bind. bind
 * resolves the four ids in turn, builds the holder when all are present, and otherwise throws with
 * the resource name of the first one missing.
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
import com.obmevia.yoga.features.photo.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull TabLayout tabLayout,
      @NonNull TextView tvMore, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tabLayout = tabLayout;
    this.tvMore = tvMore;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the first id not found; with tab_layout and viewpager both absent,
    // tab_layout is named.
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The lookup casts to CustomViewPager without checking, so a plain ViewPager under this id
      // throws ClassCastException here.
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentLiveBinding((ConstraintLayout) rootView, ivEmpty, tabLayout, tvMore,
          viewpager);
    }
    // Reached only through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
