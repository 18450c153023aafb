/*
 * Binds the work_envelope_item layout: eleven text views under a LinearLayout root, two of them
 * ShapeTextView. inflate builds the tree and passes the root to bind. bind looks up each id in a
 * fixed order and stops at the first one that is missing, so the binding exists only when all
 * eleven views are found. getRoot and the public fields then give typed access to the same views
 * for the life of the binding.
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
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds typed references to the views of R.layout.work_envelope_item, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class WorkEnvelopeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccepted;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvPCAppoint;

  @NonNull
  public final TextView tvPCHint;

  /**
   * Typed as ShapeTextView, unlike the plain TextView fields, so code using the binding reaches
   * the shape library type without a cast.
   */
  @NonNull
  public final ShapeTextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Also a ShapeTextView; both this and tvRemark require the layout to declare that class for
   * their ids.
   */
  @NonNull
  public final ShapeTextView tvType;

  @NonNull
  public final TextView tvVenue;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private WorkEnvelopeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccepted,
      @NonNull TextView tvCancel, @NonNull TextView tvDuration, @NonNull TextView tvNamePhone,
      @NonNull TextView tvPCAppoint, @NonNull TextView tvPCHint, @NonNull ShapeTextView tvRemark,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ShapeTextView tvType,
      @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.tvAccepted = tvAccepted;
    this.tvCancel = tvCancel;
    this.tvDuration = tvDuration;
    this.tvNamePhone = tvNamePhone;
    this.tvPCAppoint = tvPCAppoint;
    this.tvPCHint = tvPCHint;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view bind cast to LinearLayout; a layout with another root class fails there
    // with a ClassCastException.
    return rootView;
  }

  @NonNull
  public static WorkEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root carries no parent layout params and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.work_envelope_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so on failure the root remains attached to parent.
    return bind(root);
  }

  @NonNull
  public static WorkEnvelopeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_accepted;
      // Each lookup takes its class from the variable, so a TextView id that points at some other
      // view class throws a ClassCastException here, not at the null check.
      TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccepted == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // The id is used exactly as the layout names it, tvPCAppoint, with no underscore form;
      // renaming it in the layout breaks this lookup.
      id = R.id.tvPCAppoint;
      TextView tvPCAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPCAppoint == null) {
        break missingId;
      }

      id = R.id.tvPCHint;
      TextView tvPCHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPCHint == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      // This assignment needs a ShapeTextView. A plain TextView with the id tv_remark would throw
      // a ClassCastException here instead of reaching the null check.
      ShapeTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      id = R.id.tv_type;
      // As with tv_remark, the layout must declare tv_type as a ShapeTextView or this assignment
      // throws.
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new WorkEnvelopeItemBinding((LinearLayout) rootView, tvAccepted, tvCancel, tvDuration,
          tvNamePhone, tvPCAppoint, tvPCHint, tvRemark, tvTime, tvTitle, tvType, tvVenue);
    }
    // id names the first of the eleven lookups that failed. For example, with tv_accepted present
    // and tv_cancel missing, the message names tv_cancel, and tv_duration onward are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lost any of these eleven ids fails the first time
    // the item is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
