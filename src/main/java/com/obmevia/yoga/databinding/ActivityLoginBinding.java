/*
 * Maps the activity_login layout onto typed fields for two AppCompatEditText views, a CheckBox,
 * three text views and an AppCompatImageView under a LinearLayout root. Callers get an instance
 * from inflate, which inflates and calls bind, or from bind on an existing root. bind finds the
 * seven ids in field order and builds the object only when all exist, after which getRoot returns
 * the root.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.activity_login, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The views under et_code and et_phone must be AppCompatEditText or a subclass for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * A CheckBox despite the tv prefix. The view under tv_check must be a CheckBox or subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatImageView wxLogin;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etPhone, @NonNull CheckBox tvCheck,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull AppCompatImageView wxLogin) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvCheck = tvCheck;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root whose layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing id still leaves the inflated root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // A view found under tv_check but of another class fails here with ClassCastException, not
      // with the missing-view message.
      id = R.id.tv_check;
      CheckBox tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // wx_login is checked last. If it alone is missing, the six earlier lookups have succeeded
      // and their results are discarded with the exception.
      id = R.id.wx_login;
      AppCompatImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityLoginBinding((LinearLayout) rootView, etCode, etPhone, tvCheck,
          tvCountryCode, tvGetCode, tvLogin, wxLogin);
    }
    // id holds the first missing id in lookup order. With et_phone and tv_login both absent, the
    // message names et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
