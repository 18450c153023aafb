/*
 * Binds the admin_detail_item1 layout: a `ConstraintLayout` with a title text, a money text and a
 * shape background view. `inflate` builds the tree and passes it to `bind`. `bind` finds the three
 * children by id and returns a binding holding them with the root. Any missing child makes `bind`
 * throw, naming the first one not found.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeView;

public final class AdminDetailItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeView viewBg;

  private AdminDetailItem1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle, @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent supplying layout params. It is added to parent
    // only when `attachToParent` is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.admin_detail_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminDetailItem1Binding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order `tv_money`, `tv_title`, `view_bg`. id is updated
    // before each lookup, so a break carries out the id of the first one absent.
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new AdminDetailItem1Binding((ConstraintLayout) rootView, tvMoney, tvTitle, viewBg);
    }
    // The int id is converted to its resource name for the message. For example, a layout lacking
    // `view_bg` produces "Missing required view with ID: " followed by a name ending in
    // id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
