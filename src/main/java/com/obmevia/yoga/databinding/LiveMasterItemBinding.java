/*
 * Binds the live_master_item layout and exposes an aspect-ratio image and five text views as typed
 * fields on a ConstraintLayout root. inflate builds the view tree and hands it to bind, which
 * looks up each child by id in a fixed order. bind returns a complete binding or throws a
 * NullPointerException naming the first id not found.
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
import com.obmevia.yoga.customview.AspectRatioImageView;
import com.hjq.shape.view.ShapeTextView;

public final class LiveMasterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView postImgView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private LiveMasterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView postImgView, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull ShapeTextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.postImgView = postImgView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMasterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMasterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; addView attaches afterwards when requested, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_master_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMasterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, and the throw reports the id assigned just before it. For
    // example, with post_img_view and tv_name present but tv_number missing, the message names
    // tv_number.
    missingId: {
      id = R.id.post_img_view;
      AspectRatioImageView postImgView = ViewBindings.findChildViewById(rootView, id);
      if (postImgView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // tv_status must resolve to a ShapeTextView; another class under this id throws
      // ClassCastException at this assignment.
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout, whatever the children are.
      return new LiveMasterItemBinding((ConstraintLayout) rootView, postImgView, tvName, tvNumber,
          tvStatus, tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
