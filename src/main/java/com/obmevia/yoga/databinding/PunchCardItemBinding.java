/*
 * Inflates or wraps the punch_card_item layout and exposes a clock image and a week label under a
 * LinearLayoutCompat root. The inflate overloads load the layout and call bind. bind resolves both
 * children by id and constructs the binding only when both are found, so neither public field is
 * ever null.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

public final class PunchCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private; instances come only from bind, after both children are confirmed present.
   */
  private PunchCardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClock, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view tree that the caller attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the item's own view; when attachToParent is true it is
    // added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.punch_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is looked up first, so a layout lacking both views reports iv_clock.
      id = R.id.iv_clock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; any other root type throws ClassCastException even though both
      // lookups passed.
      return new PunchCardItemBinding((LinearLayoutCompat) rootView, ivClock, tvWeek);
    }
    // getResourceName converts the numeric id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
