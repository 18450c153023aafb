/*
 * Binds the common_item_selected layout, whose ConstraintLayout root holds an image and two text
 * views, to typed fields. bind looks up selectedIV, tvKey and txtTV in that order and throws on
 * the first one missing. The trainingRecordRl field is not looked up at all: it is the root
 * itself, so the binding exposes the same view through getRoot and that field.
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

public final class CommonItemSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectedIV;

  /**
   * Same object as rootView, set from the root in bind rather than being a separate child.
   */
  @NonNull
  public final ConstraintLayout trainingRecordRl;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView txtTV;

  private CommonItemSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedIV, @NonNull ConstraintLayout trainingRecordRl,
      @NonNull TextView tvKey, @NonNull TextView txtTV) {
    this.rootView = rootView;
    this.selectedIV = selectedIV;
    this.trainingRecordRl = trainingRecordRl;
    this.tvKey = tvKey;
    this.txtTV = txtTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSelectedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.selectedIV;
      AppCompatImageView selectedIV = ViewBindings.findChildViewById(rootView, id);
      if (selectedIV == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is non-null by contract. The cast
      // happens before tvKey is searched, so a root that is not a ConstraintLayout throws
      // ClassCastException even when a later child is also missing.
      ConstraintLayout trainingRecordRl = (ConstraintLayout) rootView;

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.txtTV;
      TextView txtTV = ViewBindings.findChildViewById(rootView, id);
      if (txtTV == null) {
        break missingId;
      }

      return new CommonItemSelectedBinding((ConstraintLayout) rootView, selectedIV,
          trainingRecordRl, tvKey, txtTV);
    }
    // If selectedIV is found but tvKey is not, id holds R.id.tvKey here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
