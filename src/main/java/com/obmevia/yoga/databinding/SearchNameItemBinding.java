/*
 * Gives typed access to the AppCompatImageView and two text views of an inflated search_name_item
 * tree. Both inflate overloads build the tree and call bind. bind looks up iv_head, tv_name and
 * tv_phone in that order and passes them to the private constructor once all exist. A missing id
 * throws a NullPointerException naming it, and a root other than LinearLayout fails the cast.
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

/**
 * Holds typed references to the views of R.layout.search_name_item, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class SearchNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView; the layout's iv_head must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private SearchNameItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that has no layout parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.search_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, and root was never attached when attachToParent is false,
    // so the result does not depend on that flag.
    return bind(root);
  }

  @NonNull
  public static SearchNameItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_head;
      // Checked first, so a missing iv_head is reported even when tv_name and tv_phone are missing
      // too.
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new SearchNameItemBinding((LinearLayout) rootView, ivHead, tvName, tvPhone);
    }
    // id holds the failed lookup's value; for a missing tv_phone the message ends with
    // id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
