/*
 * Gives typed access to the two text views of an inflated dialog_read_agreement tree. Both inflate
 * overloads build the tree and pass it to bind. bind looks up tv_agree and then tv_content beneath
 * the root, and calls the private constructor only when both are found. A missing child ends in a
 * NullPointerException that names its id. A root that is not a LinearLayout fails the cast inside
 * bind.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.dialog_read_agreement, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class DialogReadAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private DialogReadAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, already typed as LinearLayout, so callers can add or show it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogReadAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from the XML; the container it is
    // later added to has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_agree;
      // The result type comes from this assignment, so a view with this id that is not a TextView
      // throws ClassCastException here rather than reaching the break.
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new DialogReadAgreementBinding((LinearLayout) rootView, tvAgree, tvContent);
    }
    // id still holds the lookup that failed, so when both views are absent the message names
    // tv_agree, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
