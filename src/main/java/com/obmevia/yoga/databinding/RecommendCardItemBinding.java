/*
 * Inflates or wraps the recommend_card_item layout and exposes five text views for date, name,
 * prices, times and unit under a ShapeConstraintLayout root. inflate loads the layout and
 * delegates to bind. bind resolves each text view by id in a fixed order and stops at the first
 * one that is absent. The ids mix camel case (tvDate, tvName, tvTimes) with snake case (tv_prices,
 * tv_unit), but every field name is camel case, so field names alone do not show which R.id
 * constant each one uses.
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
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class RecommendCardItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; the five views are passed in the same order bind finds them.
   */
  private RecommendCardItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPrices,
      @NonNull TextView tvTimes, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrices = tvPrices;
    this.tvTimes = tvTimes;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is the card's own view rather than the parent.
    View root = inflater.inflate(R.layout.recommend_card_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is tvDate, tvName, tv_prices, tvTimes, tv_unit; if tv_prices and tv_unit are both
    // absent, the exception names tv_prices.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Uses the snake-case id tv_prices; renaming it in the layout to tvPrices changes the R.id
      // constant this line refers to.
      id = R.id.tv_prices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ShapeConstraintLayout
      // throws ClassCastException here.
      return new RecommendCardItemBinding((ShapeConstraintLayout) rootView, tvDate, tvName,
          tvPrices, tvTimes, tvUnit);
    }
    // Resolves the failing id to its package:id/name form so the message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
