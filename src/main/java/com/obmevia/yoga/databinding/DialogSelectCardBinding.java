/*
 * Gives typed access to the AppCompatImageView, RecyclerView and TextView of an inflated
 * dialog_select_card tree. Both inflate overloads build the tree and hand it to bind, which checks
 * iv_close, recycler_view and tv_affirm in that order. The binding is built only when all three
 * exist. An instance keeps no state beyond these final references, so it stays tied to the tree it
 * was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.dialog_select_card, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class DialogSelectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAffirm;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private DialogSelectCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAffirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvAffirm = tvAffirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_card, parent, false);
    if (attachToParent) {
      // Because root was inflated against parent, it already carries layout parameters built by
      // parent, and addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The LinearLayout cast comes only after all three lookups succeed, so when a child is missing
    // the NullPointerException is thrown before a wrong root type can surface.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with id recycler_view of another class throws ClassCastException on this assignment
      // instead of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new DialogSelectCardBinding((LinearLayout) rootView, ivClose, recyclerView, tvAffirm);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with id/ and the
    // entry name of the failed lookup, for example id/tv_affirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
