/*
 * Binds a text input dialog layout to typed fields: a message editor, a down icon, a count label
 * and a send button. The inflate overloads produce a root and hand it to bind. bind looks up
 * etMessage and ivDown, takes rlView from the root itself, then looks up tvNum and tvSend,
 * throwing with the name of the first absent view. rlView and the root returned by getRoot are the
 * same RelativeLayout.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeEditText etMessage;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvSend;

  private DialogInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeEditText etMessage, @NonNull AppCompatImageView ivDown,
      @NonNull RelativeLayout rlView, @NonNull TextView tvNum, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivDown = ivDown;
    this.rlView = rlView;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than the inflater; a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.etMessage;
      ShapeEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivDown;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // rlView comes from casting the root, not from a lookup, and sits between the lookups. A
      // root that is not a RelativeLayout throws ClassCastException here, but only after etMessage
      // and ivDown have been found.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogInputTextBinding((RelativeLayout) rootView, etMessage, ivDown, rlView, tvNum,
          tvSend);
    }
    // For example, if etMessage and ivDown exist but tvNum does not, id was last set to tvNum, so
    // its full resource name goes into the message and tvSend is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
