/*
 * Wraps the live_child_fragment layout, whose root is a SmartRefreshLayout, and exposes the app
 * bar, banner, week view, list, empty image and VIP header as typed fields. inflate inflates the
 * layout and hands the root to bind. bind resolves eight children by id, one after another, and
 * reuses the root itself as refreshLayout. It returns the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioRelativeLayout;
import com.obmevia.yoga.customview.expand.PinnedHeaderRecyclerView;
import com.obmevia.yoga.features.live.view.LiveWeekView;
import com.obmevia.yoga.features.vip.VIPTopView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class LiveChildFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AspectRatioRelativeLayout bannerRl;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LiveWeekView liveWeekView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final PinnedHeaderRecyclerView recyclerView;

  /**
   * Holds the same object as rootView, so refreshLayout and getRoot() always return one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VIPTopView vipView;

  private LiveChildFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull AspectRatioRelativeLayout bannerRl, @NonNull AppCompatImageView ivEmpty,
      @NonNull LiveWeekView liveWeekView, @NonNull CoordinatorLayout mainContent,
      @NonNull PinnedHeaderRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VIPTopView vipView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bannerRl = bannerRl;
    this.ivEmpty = ivEmpty;
    this.liveWeekView = liveWeekView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, which suits callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The root is then added by hand when attachToParent is set, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChildFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, and the first null jumps past the return to the throw.
    // For example, a layout that has appBarLayout but lacks banner stops at the second lookup, and
    // the message names the banner id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      // The typed local takes the found view through a generic cast, so a view of another class
      // with this id fails with ClassCastException instead of being reported as missing.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerRl;
      AspectRatioRelativeLayout bannerRl = ViewBindings.findChildViewById(rootView, id);
      if (bannerRl == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = 2131296706;
      LiveWeekView liveWeekView = ViewBindings.findChildViewById(rootView, id);
      if (liveWeekView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PinnedHeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so there is no lookup and no null
      // check. id keeps the recyclerView value, but nothing here can reach the throw.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.vip_view;
      VIPTopView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Both the rootView and refreshLayout arguments receive the same view; the cast fails if the
      // root is not a SmartRefreshLayout.
      return new LiveChildFragmentBinding((SmartRefreshLayout) rootView, appBarLayout, banner,
          bannerRl, ivEmpty, liveWeekView, mainContent, recyclerView, refreshLayout, vipView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
