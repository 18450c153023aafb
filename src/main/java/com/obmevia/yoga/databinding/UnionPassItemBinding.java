/*
 * Gives typed access to the views of an inflated union_pass_item tree: one ShapeView and six text
 * views under a FrameLayout root. The inflate overloads build the tree and hand it to bind. bind
 * looks up bg_view, tvDPrices, tv_hint, tvOPrices, tv_prices, tv_recommend and tv_title in that
 * order, and builds the binding only after all seven are found. The first missing id ends in a
 * NullPointerException naming it, and the FrameLayout cast runs last.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeView;

/**
 * Holds typed references to the views of R.layout.union_pass_item, whose root must be a
 * FrameLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class UnionPassItemBinding implements ViewBinding {
  /**
   * Private and final, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ShapeView, so a view with id bg_view of any other class throws ClassCastException
   * during bind.
   */
  @NonNull
  public final ShapeView bgView;

  @NonNull
  public final TextView tvDPrices;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOPrices;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private UnionPassItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeView bgView,
      @NonNull TextView tvDPrices, @NonNull TextView tvHint, @NonNull TextView tvOPrices,
      @NonNull TextView tvPrices, @NonNull TextView tvRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tvDPrices = tvDPrices;
    this.tvHint = tvHint;
    this.tvOPrices = tvOPrices;
    this.tvPrices = tvPrices;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnionPassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null parent and false, so the tree comes back detached and without layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnionPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.union_pass_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path reach bind with the same root, so the lookups are
    // identical either way.
    return bind(root);
  }

  @NonNull
  public static UnionPassItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // bg_view is looked up first, so its absence is reported ahead of any missing text view.
      id = R.id.bg_view;
      ShapeView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // tvDPrices and tvOPrices keep camelCase ids while the others use snake_case, so the layout
      // ids must match these spellings exactly.
      id = R.id.tvDPrices;
      TextView tvDPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvDPrices == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOPrices;
      TextView tvOPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvOPrices == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new UnionPassItemBinding((FrameLayout) rootView, bgView, tvDPrices, tvHint, tvOPrices,
          tvPrices, tvRecommend, tvTitle);
    }
    // Example: a layout lacking tv_recommend passes five lookups and breaks at the sixth, so the
    // message ends with id/tv_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
