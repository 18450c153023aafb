/*
 * Wraps the fragment_live_master layout, whose root is a SmartRefreshLayout, in typed fields for a
 * banner, its container, an image view and a RecyclerView. The inflate overloads create the tree
 * and call bind. bind looks up the four child ids in order, takes the refresh layout from the root
 * itself, and throws for the first id it cannot find. rootView and refreshLayout therefore hold
 * the same object.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentLiveMasterBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AspectRatioRelativeLayout bannerRl;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; it is exposed under its own name as well as through getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentLiveMasterBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner banner, @NonNull AspectRatioRelativeLayout bannerRl,
      @NonNull AppCompatImageView ivEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerRl = bannerRl;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; addView attaches, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMasterBinding bind(@NonNull View rootView) {
    int id;
    // Only the four child lookups can break; the root is not searched by id.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_rl;
      AspectRatioRelativeLayout bannerRl = ViewBindings.findChildViewById(rootView, id);
      if (bannerRl == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below rootView and would never
      // match the root's own id; a root of any class but SmartRefreshLayout throws
      // ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentLiveMasterBinding((SmartRefreshLayout) rootView, banner, bannerRl, ivEmpty,
          recyclerView, refreshLayout);
    }
    // id still holds the child id whose lookup failed, which is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
