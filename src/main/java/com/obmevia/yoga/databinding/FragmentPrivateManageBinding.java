/*
 * Inflates the fragment_private_manage layout and exposes its four ShapeLinearLayout views, its
 * text views and a ShapeTextView as typed fields. Both inflate overloads end in bind. bind checks
 * ten children by id in a fixed order and reuses the root as the refresh layout. It then either
 * builds the binding or throws a NullPointerException that names the first absent id.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPrivateManageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ShapeLinearLayout ly1;

  @NonNull
  public final ShapeLinearLayout ly2;

  @NonNull
  public final ShapeLinearLayout ly3;

  @NonNull
  public final ShapeLinearLayout ly4;

  /**
   * Shares its instance with rootView; no id lookup backs it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ShapeTextView tvAppoint;

  @NonNull
  public final TextView tvDate;

  private FragmentPrivateManageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShapeLinearLayout ly1, @NonNull ShapeLinearLayout ly2, @NonNull ShapeLinearLayout ly3,
      @NonNull ShapeLinearLayout ly4, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ShapeTextView tvAppoint, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAppoint = tvAppoint;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent here only shapes the root's layout params; the
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_private_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw below; the return inside is the only way to get a
    // binding.
    missingId: {
      id = R.id.ly_1;
      ShapeLinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_2;
      ShapeLinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly_3;
      ShapeLinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly_4;
      ShapeLinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose root is another view type throws
      // ClassCastException here, not the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Lookups run in the order shown, so if both tv_appoint and tv_date are absent only
      // tv_appoint is reported.
      id = R.id.tv_appoint;
      ShapeTextView tvAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppoint == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // refreshLayout and the first argument are one object, so getRoot and refreshLayout return
      // the same view.
      return new FragmentPrivateManageBinding((SmartRefreshLayout) rootView, ly1, ly2, ly3, ly4,
          refreshLayout, tv1, tv2, tv3, tv4, tvAppoint, tvDate);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into
    // package:id/entry; for example, a missing ly_3 yields a message ending in id/ly_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
