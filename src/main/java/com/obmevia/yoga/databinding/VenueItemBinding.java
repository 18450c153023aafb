/*
 * Gives typed access to the image view, four text views and ShapeView of an inflated venue_item
 * tree with a FrameLayout root. Either inflate overload builds the tree and passes it to bind.
 * bind looks up iv_img, tv_address, tv_brand, tv_name, tv_phone and view_bg in that order and
 * creates the binding only when all six are found. The first missing id throws a
 * NullPointerException naming it, and a root of another class fails the FrameLayout cast.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeView;

/**
 * Holds typed references to the views of R.layout.venue_item, whose root must be a
 * FrameLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class VenueItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * AppCompatImageView field; the layout's iv_img has to be that class or a subclass for bind to
   * assign it.
   */
  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * ShapeView looked up last in bind, so it is reported missing only when the five views before it
   * all exist.
   */
  @NonNull
  public final ShapeView viewBg;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private VenueItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivImg,
      @NonNull TextView tvAddress, @NonNull TextView tvBrand, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAddress = tvAddress;
    this.tvBrand = tvBrand;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller, or a container such as a list, supplies layout parameters
    // when adding getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.venue_item, parent, false);
    if (attachToParent) {
      // Appends root to parent, keeping the layout parameters root received from being inflated
      // against parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      // The assignment fixes the expected class, so an iv_img view that is not an
      // AppCompatImageView throws ClassCastException here.
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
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

      // Reaching this lookup means the five views before it were all found.
      id = R.id.view_bg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new VenueItemBinding((FrameLayout) rootView, ivImg, tvAddress, tvBrand, tvName,
          tvPhone, viewBg);
    }
    // Example: with tv_brand missing, the third lookup breaks with id = R.id.tv_brand, and the
    // message ends with id/tv_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
