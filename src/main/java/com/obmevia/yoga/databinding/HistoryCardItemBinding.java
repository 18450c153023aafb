/*
 * Holds typed references to the views of the history_card_item layout, so callers can fill a card
 * without repeated lookups. The inflate overloads build the layout and pass its root to bind. bind
 * finds each required child, throws at once with the missing ID's resource name, and otherwise
 * builds the holder. All fields are fixed at construction, so a holder stays tied to the one view
 * tree it was bound to.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class HistoryCardItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to this type after all
   * lookups succeed, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUnlimited;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final ShapeTextView tvCard;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  private HistoryCardItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivUnlimited, @NonNull TextView tv1, @NonNull TextView tvBrand,
      @NonNull ShapeTextView tvCard, @NonNull TextView tvDuration, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUnlimited = ivUnlimited;
    this.tv1 = tv1;
    this.tvBrand = tvBrand;
    this.tvCard = tvCard;
    this.tvDuration = tvDuration;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params. The view is added by hand below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.history_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if tv_card is absent, the first three lookups succeed, id is
    // R.id.tv_card, and the exception below names that resource.
    missingId: {
      id = R.id.iv_unlimited;
      AppCompatImageView ivUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimited == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_card;
      ShapeTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HistoryCardItemBinding((ShapeConstraintLayout) rootView, ivUnlimited, tv1, tvBrand,
          tvCard, tvDuration, tvTimes, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int ID into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
