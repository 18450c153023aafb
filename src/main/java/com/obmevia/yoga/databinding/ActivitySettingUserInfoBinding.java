/*
 * Gives typed access to an AppCompatEditText, an AppCompatImageView, two RadioButtons and a
 * TextView inside R.layout.activity_setting_user_info. inflate builds the tree and passes it to
 * bind. bind looks up et_name, iv_head, rb_female, rb_male and tv_complete in that order and
 * constructs the binding only when all are found. The first missing id becomes a
 * NullPointerException naming it, and the later lookups are skipped.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.activity_setting_user_info, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivitySettingUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view with id et_name must be that class or a subclass; a
   * view of another class there fails the cast in bind.
   */
  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * rbFemale and rbMale are looked up on their own; bind does not check that they belong to one
   * RadioGroup.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvComplete;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivitySettingUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ivHead,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivHead = ivHead;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a failed bind leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Reached only if et_name was found; the cast to AppCompatImageView applies the same type
      // rule.
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivitySettingUserInfoBinding((LinearLayout) rootView, etName, ivHead, rbFemale,
          rbMale, tvComplete);
    }
    // id names the failed lookup: with et_name and iv_head present but rb_female missing it is
    // R.id.rb_female, and rb_male and tv_complete are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
