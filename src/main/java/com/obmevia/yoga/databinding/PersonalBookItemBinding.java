/*
 * Inflates or wraps the personal_book_item layout and exposes its image view and four text views
 * as typed final fields. Both inflate overloads load the layout and pass the root to bind. bind
 * looks up each child by id in a fixed order and throws as soon as one is absent, so a constructed
 * instance never holds a null view. The root must be a ShapeConstraintLayout, because bind casts
 * it to that type.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PersonalBookItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ShapeTextView tvAppoint;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private PersonalBookItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull TextView tvAge,
      @NonNull ShapeTextView tvAppoint, @NonNull TextView tvGood, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAge = tvAge;
    this.tvAppoint = tvAppoint;
    this.tvGood = tvGood;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static PersonalBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so root is the layout's own
    // root view; passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.personal_book_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBookItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if iv_img and tv_name are both absent, the
      // exception names iv_img.
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_appoint;
      ShapeTextView tvAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppoint == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PersonalBookItemBinding((ShapeConstraintLayout) rootView, ivImg, tvAge, tvAppoint,
          tvGood, tvName);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_age, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
