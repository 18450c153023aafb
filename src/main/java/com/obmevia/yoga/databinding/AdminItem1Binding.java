/*
 * Binds the admin_item1 layout to four TextView fields. Both inflate overloads create the tree and
 * then delegate to bind. bind searches the root's descendants for each id in turn and builds the
 * binding only when all four are found. Otherwise it throws a NullPointerException that names the
 * first missing id, so nothing is ever returned half-populated.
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

public final class AdminItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRank;

  /**
   * All four views are required, and bind is the only caller, so these fields are never null.
   */
  private AdminItem1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attachment is deferred; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.admin_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id in the shared variable before searching, so the break path
      // always reports the id that was just tried.
      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // This return is reached only when all four lookups succeed; it also assumes the root is a
      // ConstraintLayout.
      return new AdminItem1Binding((ConstraintLayout) rootView, tvKey, tvName, tvNumber, tvRank);
    }
    // For example, if tvNumber is absent, the message ends with the resource name of tvNumber
    // rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
