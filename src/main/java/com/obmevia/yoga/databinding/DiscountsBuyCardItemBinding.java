/*
 * Gives typed access to the seven text views of an inflated discounts_buy_card_item tree, whose
 * root is a ShapeLinearLayout. Both inflate overloads produce the tree and pass it to bind. bind
 * looks up tv_date, tv_discount_prices, tv_name, tvOPrices, tv_prices, tv_times and tv_unit in
 * that order, and constructs the binding only when all seven are found. The ids use two spellings,
 * snake_case and tvOPrices, and each field maps to exactly one id. A missing id throws a
 * NullPointerException naming it.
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

/**
 * Holds typed references to the views of R.layout.discounts_buy_card_item, whose root must be a
 * ShapeLinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class DiscountsBuyCardItemBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, so getRoot hands callers that class directly; bind's cast fails
   * for any other root class.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscountPrices;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOPrices;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private DiscountsBuyCardItemBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDiscountPrices, @NonNull TextView tvName, @NonNull TextView tvOPrices,
      @NonNull TextView tvPrices, @NonNull TextView tvTimes, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDiscountPrices = tvDiscountPrices;
    this.tvName = tvName;
    this.tvOPrices = tvOPrices;
    this.tvPrices = tvPrices;
    this.tvTimes = tvTimes;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountsBuyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item root has no layout parameters yet; the container it is added to,
    // such as a list, must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountsBuyCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.discounts_buy_card_item, parent, false);
    if (attachToParent) {
      // addView places root after parent's existing children, using the layout parameters built
      // when root was inflated against parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountsBuyCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ShapeLinearLayout cast runs only after all seven lookups succeed, so a missing child is
    // reported before any wrong root type.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_discount_prices;
      TextView tvDiscountPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrices == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id is R.id.tvOPrices, not a snake_case name like its neighbours, so the layout must
      // use exactly that id for this lookup to succeed.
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

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        // tv_unit is the last lookup; reaching this break means the other six were all found.
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new DiscountsBuyCardItemBinding((ShapeLinearLayout) rootView, tvDate, tvDiscountPrices,
          tvName, tvOPrices, tvPrices, tvTimes, tvUnit);
    }
    // Example: with tv_prices and tv_unit both absent, the fifth lookup breaks first, so the
    // message ends with id/tv_prices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
