/*
 * Binds the activity_sales_poster layout, whose root is a ConstraintLayout. It exposes a Banner,
 * an IndicatorView, a title bar and a save button as fields that are never null. inflate builds
 * the tree and hands it to bind. bind finds all four children in order and throws on the first one
 * it cannot find.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.live.view.IndicatorView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class ActivitySalesPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivitySalesPosterBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull IndicatorView indicator, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is attached separately, and
    // only when requested.
    View root = inflater.inflate(R.layout.activity_sales_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesPosterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner, indicator, titleBar, tv_save. If the indicator is absent, id is left at
    // R.id.indicator and tv_save is never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySalesPosterBinding((ConstraintLayout) rootView, banner, indicator,
          titleBar, tvSave);
    }
    // getResourceName turns the int id into its qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
