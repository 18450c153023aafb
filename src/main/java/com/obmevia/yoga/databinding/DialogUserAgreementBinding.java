/*
 * Gives typed access to the text views tv2, tvCancel and tvConfirm of an inflated
 * dialog_user_agreement tree. Both inflate overloads build the tree and call bind. bind finds each
 * child by id beneath the root and passes them to the private constructor only when all three are
 * found. Its first failed lookup throws a NullPointerException carrying that id's resource name.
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
 * Holds typed references to the views of R.layout.dialog_user_agreement, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class DialogUserAgreementBinding implements ViewBinding {
  /**
   * Private and final. The same LinearLayout given to bind is returned by every getRoot call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private DialogUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tv2,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    // When true, root is appended to parent's children with the layout parameters it got from
    // being inflated against parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run tv2, tv_cancel, tv_confirm, and this order decides which id is reported
      // when more than one is absent.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // A view with id tv_confirm that is not a TextView throws ClassCastException on this
      // assignment, not the NullPointerException below.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new DialogUserAgreementBinding((LinearLayout) rootView, tv2, tvCancel, tvConfirm);
    }
    // Example: with tv2 present and tv_cancel missing, the block breaks at the second lookup, so
    // the message names tv_cancel even if tv_confirm is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
