/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout. inflate
 * loads the layout by a fixed id and passes its root to bind. bind looks up each required child by
 * id in order and throws naming the first one that is missing, and it is the only path to the
 * private constructor. The root is held twice: as the private rootView returned by getRoot, and as
 * the public rootRl field.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the public fields are
 * the child views callers use directly.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final TextView genderView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final AppCompatImageView portraitView;

  /**
   * Refers to the same object as rootView; it is public, while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootRl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBirthdayHint;

  @NonNull
  public final TextView tvGenderHint;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHint;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayView, @NonNull TextView genderView, @NonNull View line1,
      @NonNull View line2, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull TextView nameView, @NonNull AppCompatImageView portraitView,
      @NonNull ConstraintLayout rootRl, @NonNull TitleBar titleBar,
      @NonNull TextView tvBirthdayHint, @NonNull TextView tvGenderHint, @NonNull TextView tvHead,
      @NonNull TextView tvNameHint, @NonNull TextView tvPhone, @NonNull TextView tvPhoneHint) {
    this.rootView = rootView;
    this.birthdayView = birthdayView;
    this.genderView = genderView;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.nameView = nameView;
    this.portraitView = portraitView;
    this.rootRl = rootRl;
    this.titleBar = titleBar;
    this.tvBirthdayHint = tvBirthdayHint;
    this.tvGenderHint = tvGenderHint;
    this.tvHead = tvHead;
    this.tvNameHint = tvNameHint;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand below, so bind always receives the
    // layout root and not the parent.
    View root = inflater.inflate(2131492962, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it still names the view that was
      // not found.
      id = 2131296371;
      TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      // A missing view ends the block at once; views further down are not searched, so only the
      // first missing id is reported.
      if (birthdayView == null) {
        break missingId;
      }

      id = 2131296557;
      TextView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      // Unlike the literal ids around it, this value comes from the imported R class when the app
      // is built.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131296695;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = 2131296697;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = 2131296698;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = 2131296700;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = 2131296813;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131296868;
      AppCompatImageView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      // rootRl is the root itself, so it is cast rather than looked up, because the lookups search
      // only beneath the root. No id is set here, and if the root is not a ConstraintLayout a
      // ClassCastException is thrown before the remaining lookups run.
      ConstraintLayout rootRl = (ConstraintLayout) rootView;

      id = 2131297103;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297301;
      TextView tvBirthdayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayHint == null) {
        break missingId;
      }

      id = 2131297322;
      TextView tvGenderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderHint == null) {
        break missingId;
      }

      id = 2131297323;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = 2131297329;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = 2131297334;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = 2131297335;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      // rootView and rootRl receive the same object here.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, birthdayView, genderView,
          line1, line2, line4, line5, line6, nameView, portraitView, rootRl, titleBar,
          tvBirthdayHint, tvGenderHint, tvHead, tvNameHint, tvPhone, tvPhoneHint);
    }
    // Reached only through a break. getResourceName builds the readable package:type/name form of
    // the id for the message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
