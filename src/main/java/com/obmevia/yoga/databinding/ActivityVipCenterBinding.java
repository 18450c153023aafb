/*
 * Binds the activity_vip_center layout, whose root is a `FrameLayout`, to twenty-four typed child
 * views. These cover the back area, flipper, images, five plain `View` lines, two recycler views,
 * the scroll view, the texts, the buy button and the background. `inflate` builds the tree and
 * passes it to `bind`. `bind` looks each view up by id in a fixed order. It either builds an
 * instance holding all of them, or throws on the first id it cannot find. Callers reach the views
 * only through the public final fields, so every reference is set once and is never null
 * afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * This is the layout's outer `FrameLayout`, returned by `getRoot`. It is distinct from `backRL`,
   * which is a child found by id inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backRL;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AspectRatioImageView ivBg;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final ShapeImageView ivHead;

  /**
   * The five line fields are typed as plain `View`, so only `View` methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAutoAgreement;

  @NonNull
  public final ShapeTextView tvBuy;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenHint;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final AppCompatImageView vipBg;

  /**
   * The constructor is private and only stores its arguments, so every instance comes from `bind`
   * after all twenty-four lookups have succeeded.
   */
  private ActivityVipCenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backRL,
      @NonNull ViewFlipper flipper, @NonNull AppCompatImageView ivBack,
      @NonNull AspectRatioImageView ivBg, @NonNull AppCompatImageView ivContent,
      @NonNull ShapeImageView ivHead, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull RecyclerView rvImg,
      @NonNull RecyclerView rvVip, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAutoAgreement, @NonNull ShapeTextView tvBuy, @NonNull TextView tvHint,
      @NonNull TextView tvName, @NonNull TextView tvOpenHint,
      @NonNull TextView tvPrivacyStatement, @NonNull TextView tvTitle,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvVipAgreement,
      @NonNull AppCompatImageView vipBg) {
    this.rootView = rootView;
    this.backRL = backRL;
    this.flipper = flipper;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.rvImg = rvImg;
    this.rvVip = rvVip;
    this.scrollView = scrollView;
    this.tvAutoAgreement = tvAutoAgreement;
    this.tvBuy = tvBuy;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvOpenHint = tvOpenHint;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVipAgreement = tvVipAgreement;
    this.vipBg = vipBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because the third argument is `false`. The view
    // is attached by the explicit `addView` when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. id is reassigned before each one, so when
    // a view is missing, id names the first missing view and none of the later ones. For example,
    // if both `tv_hint` and `tv_name` are absent, only `tv_hint` is reported.
    missingId: {
      id = R.id.backRL;
      FrameLayout backRL = ViewBindings.findChildViewById(rootView, id);
      if (backRL == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AspectRatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_content;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The id constant comes from `androidx.loader.R` rather than the app's R. It is still
      // matched against the inflated tree like every other id.
      id = androidx.loader.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // This id constant is also read from `androidx.loader.R`, like line1's above.
      id = androidx.loader.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      // scrollView is matched by the id the app's R gives the layout's NestedScrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_auto_agreement;
      TextView tvAutoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAgreement == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      ShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_hint;
      TextView tvOpenHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHint == null) {
        break missingId;
      }

      id = R.id.tv_privacy_statement;
      TextView tvPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      AppCompatImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      // Reaching this point means all twenty-four lookups returned views. The cast requires the
      // root to be a `FrameLayout`.
      return new ActivityVipCenterBinding((FrameLayout) rootView, backRL, flipper, ivBack, ivBg,
          ivContent, ivHead, line1, line2, line3, line4, line5, rvImg, rvVip, scrollView,
          tvAutoAgreement, tvBuy, tvHint, tvName, tvOpenHint, tvPrivacyStatement, tvTitle,
          tvToolbarTitle, tvVipAgreement, vipBg);
    }
    // `getResourceName` turns the int id into its full resource name, in the form
    // package:type/entry, for example one ending in id/tv_buy. This makes the thrown message name
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as `NullPointerException` with the resource name appended, not as a
    // null return, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
