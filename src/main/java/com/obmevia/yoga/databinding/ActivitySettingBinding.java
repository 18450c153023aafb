/*
 * Gives typed access to the thirteen required views of R.layout.activity_setting: a SwitchCompat,
 * a LinearLayout and eleven TextViews. inflate builds the tree and hands it to bind. bind checks
 * the ids one after another in the order of the fields and builds the binding only when every
 * lookup succeeds. The first id not found stops the checks and is named in a NullPointerException,
 * so a layout that lacks several views reports only one per run.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.activity_setting, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat cameraSwitch;

  /**
   * Declared as LinearLayout, so the view with id cl_camera must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout clCamera;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCacheNum;

  @NonNull
  public final TextView tvCardAgreement;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat cameraSwitch,
      @NonNull LinearLayout clCamera, @NonNull TextView tvAccount, @NonNull TextView tvCache,
      @NonNull TextView tvCacheNum, @NonNull TextView tvCardAgreement,
      @NonNull TextView tvContactUs, @NonNull TextView tvLogout, @NonNull TextView tvNotify,
      @NonNull TextView tvPrivacy, @NonNull TextView tvService, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionNum) {
    this.rootView = rootView;
    this.cameraSwitch = cameraSwitch;
    this.clCamera = clCamera;
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvCacheNum = tvCacheNum;
    this.tvCardAgreement = tvCardAgreement;
    this.tvContactUs = tvContactUs;
    this.tvLogout = tvLogout;
    this.tvNotify = tvNotify;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvVersion = tvVersion;
    this.tvVersionNum = tvVersionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.camera_switch;
      // The generic lookup is cast to SwitchCompat on assignment, so an id bound to a view of
      // another class throws ClassCastException here rather than reaching the break.
      SwitchCompat cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.cl_camera;
      // Same cast rule: a non-LinearLayout view with id cl_camera fails here, before tv_account is
      // checked.
      LinearLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.tv_account;
      // From here on eleven TextViews are checked; a view of any TextView subclass passes the
      // cast.
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_num;
      TextView tvCacheNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheNum == null) {
        break missingId;
      }

      id = R.id.tv_card_agreement;
      TextView tvCardAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAgreement == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirteen ids were found.
      id = R.id.tv_version_num;
      TextView tvVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNum == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivitySettingBinding((LinearLayout) rootView, cameraSwitch, clCamera, tvAccount,
          tvCache, tvCacheNum, tvCardAgreement, tvContactUs, tvLogout, tvNotify, tvPrivacy,
          tvService, tvVersion, tvVersionNum);
    }
    // Reached only by a break: if tv_logout were missing, id would be R.id.tv_logout and the five
    // lookups after it would never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, so both inflate overloads pass it unchanged to their
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
