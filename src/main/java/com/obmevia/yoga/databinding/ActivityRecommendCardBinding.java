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
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;

/**
 * Each instance is created only by bind, through the private constructor, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root, separate from the root ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvBuy;

  /**
   * Despite its tv prefix this field holds a ShapeCheckBox, so code using it gets check-box
   * behaviour, not a plain text view.
   */
  @NonNull
  public final ShapeCheckBox tvCheck;

  /**
   * A separate label from tvEmpty; bind requires both ids to be present in the layout.
   */
  @NonNull
  public final TextView tvCheckEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvUnit;

  private ActivityRecommendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView tv1, @NonNull ShapeTextView tvBuy,
      @NonNull ShapeCheckBox tvCheck, @NonNull TextView tvCheckEmpty, @NonNull TextView tvEmpty,
      @NonNull TextView tvPrices, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvBuy = tvBuy;
    this.tvCheck = tvCheck;
    this.tvCheckEmpty = tvCheckEmpty;
    this.tvEmpty = tvEmpty;
    this.tvPrices = tvPrices;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps the layout's own root as the value
    // passed to bind, whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run cl_bottom, recycler_view, title_bar, tv1, tv_buy, tv_check, tv_check_empty,
    // tv_empty, tv_prices, tv_unit. If, say, tv_buy and tv_unit are both absent, only tv_buy is
    // named.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      ShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_check;
      // The generic lookup is narrowed to ShapeCheckBox by this declaration, so a different view
      // type under tv_check throws ClassCastException here rather than breaking out.
      ShapeCheckBox tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_empty;
      TextView tvCheckEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all ten lookups, so a wrong
      // root type is reported only when every child was found.
      return new ActivityRecommendCardBinding((ConstraintLayout) rootView, clBottom, recyclerView,
          titleBar, tv1, tvBuy, tvCheck, tvCheckEmpty, tvEmpty, tvPrices, tvUnit);
    }
    // id holds the value set just before the failing lookup, and getResourceName makes that
    // readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
