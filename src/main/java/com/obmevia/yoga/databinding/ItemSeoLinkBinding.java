/*
 * Binds the item_seo_link layout, whose root is a single AspectRatioImageView, so the holder keeps
 * that view both as its root and as ivImg. inflate builds the view, and bind checks it for null
 * and casts it, with no child search.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioImageView;

public final class ItemSeoLinkBinding implements ViewBinding {
  @NonNull
  private final AspectRatioImageView rootView;

  @NonNull
  public final AspectRatioImageView ivImg;

  private ItemSeoLinkBinding(@NonNull AspectRatioImageView rootView,
      @NonNull AspectRatioImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public AspectRatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seo_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeoLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImg and rootView are the same object. A root of any other class throws ClassCastException
    // here, after the null check.
    AspectRatioImageView ivImg = (AspectRatioImageView) rootView;

    return new ItemSeoLinkBinding((AspectRatioImageView) rootView, ivImg);
  }
}
