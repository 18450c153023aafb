/*
 * Binds a tip dialog layout with a close icon, a message, a button and an inner LinearLayout to
 * typed fields. Inflation goes through the three-argument inflate, which passes the root to bind.
 * bind resolves btn, closeIV, ll and tipTV in that order below the root. If one is absent it
 * throws, naming the first such view, instead of returning a partly filled binding.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBuyVipTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tipTV;

  private DialogBuyVipTipBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btn,
      @NonNull AppCompatImageView closeIV, @NonNull LinearLayout ll, @NonNull TextView tipTV) {
    this.rootView = rootView;
    this.btn = btn;
    this.closeIV = closeIV;
    this.ll = ll;
    this.tipTV = tipTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching follows the caller's flag alone; parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_buy_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      ShapeTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      // ll is a child found by ID below the root, so it is a different view from the root
      // LinearLayout returned by getRoot.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tipTV;
      TextView tipTV = ViewBindings.findChildViewById(rootView, id);
      if (tipTV == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout.
      return new DialogBuyVipTipBinding((LinearLayout) rootView, btn, closeIV, ll, tipTV);
    }
    // getResourceName turns the int id into its full resource name for the message. This line is
    // reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
