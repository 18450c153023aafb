/*
 * Holds typed references to the views of one inflated layout, so callers use fields instead of
 * their own lookups. Both inflate overloads load the layout by a fixed resource id and pass its
 * root to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws with the name of the first missing id. The constructor is private, so bind is
 * the only way an instance is made, and each field is final and set once.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.customview.AspectRatioImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obmevia.yoga.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while the public
 * final fields give direct access to the child views.
 */
public final class ActivityUnionPassCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backRL;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AspectRatioImageView ivBg;

  @NonNull
  public final AspectRatioImageView ivBg2;

  @NonNull
  public final AppCompatImageView ivName;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout llBuy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ShapeTextView tvBuy;

  @NonNull
  public final TextView tvBuyHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOriginPrices;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVipAgreement;

  /**
   * Only bind calls this, and only after every argument has been found non-null, so the NonNull
   * marks hold for every instance.
   */
  private ActivityUnionPassCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backRL,
      @NonNull ViewFlipper flipper, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView ivBack, @NonNull AspectRatioImageView ivBg,
      @NonNull AspectRatioImageView ivBg2, @NonNull AppCompatImageView ivName, @NonNull View line2,
      @NonNull ConstraintLayout llBuy, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ShapeTextView tvBuy,
      @NonNull TextView tvBuyHint, @NonNull TextView tvHint, @NonNull TextView tvId,
      @NonNull TextView tvOriginPrices, @NonNull TextView tvPrices,
      @NonNull TextView tvPrivacyStatement, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvUnit, @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.backRL = backRL;
    this.flipper = flipper;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivName = ivName;
    this.line2 = line2;
    this.llBuy = llBuy;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBuy = tvBuy;
    this.tvBuyHint = tvBuyHint;
    this.tvHint = tvHint;
    this.tvId = tvId;
    this.tvOriginPrices = tvOriginPrices;
    this.tvPrices = tvPrices;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUnit = tvUnit;
    this.tvVipAgreement = tvVipAgreement;
  }

  /**
   * Narrows the return type of the ViewBinding method, so callers get the FrameLayout without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to the screen itself.
   */
  @NonNull
  public static ActivityUnionPassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and adds the view by hand below, so bind receives the
    // layout's own root rather than the parent; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(2131492961, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 27 lookups in the order below and stops at the first one that finds nothing. If every
   * lookup succeeds, it casts the root and builds the binding; otherwise it throws.
   */
  @NonNull
  public static ActivityUnionPassCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails it still holds the id that was
      // searched for, and the throw after the block reads it.
      id = 2131296359;
      // The result type is inferred from the local's declared type, so a view of a different class
      // under this id fails here with ClassCastException instead of returning null.
      FrameLayout backRL = ViewBindings.findChildViewById(rootView, id);
      // A null leaves the block at once and later views are not looked up. If both flipper and tv1
      // were absent, the error would name only flipper's id.
      if (backRL == null) {
        break missingId;
      }

      id = 2131296544;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = 2131296612;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = 2131296660;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131296661;
      AspectRatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131296662;
      AspectRatioImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = 2131296639;
      AppCompatImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = 2131296695;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = 2131296709;
      ConstraintLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = 2131296924;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is read from the app's R class rather than given as a literal, so it is whatever
      // value that class holds at build time.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297133;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131297134;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131297135;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = 2131297136;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = 2131297303;
      // Same pattern as every other lookup: a null result breaks out, and id still names this view
      // for the error message.
      ShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = 2131297160;
      TextView tvBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHint == null) {
        break missingId;
      }

      id = 2131297324;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = 2131297202;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = 2131297226;
      TextView tvOriginPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrices == null) {
        break missingId;
      }

      id = 2131297232;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = 2131297337;
      TextView tvPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStatement == null) {
        break missingId;
      }

      id = 2131297352;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297353;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = 2131297354;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = 2131297280;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = 2131297358;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a FrameLayout raises
      // ClassCastException here rather than the missing-view error.
      return new ActivityUnionPassCardBinding((FrameLayout) rootView, backRL, flipper, iv1, ivBack,
          ivBg, ivBg2, ivName, line2, llBuy, recyclerView, scrollView, tv1, tv2, tv3, tv4, tvBuy,
          tvBuyHint, tvHint, tvId, tvOriginPrices, tvPrices, tvPrivacyStatement, tvTitle, tvTitle1,
          tvToolbarTitle, tvUnit, tvVipAgreement);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form
    // for the message, and itself throws Resources.NotFoundException if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, when bind runs, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
