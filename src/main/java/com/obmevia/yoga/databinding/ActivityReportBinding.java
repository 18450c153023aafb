/*
 * Inflates the activity_report layout and keeps final references to its ConstraintLayout root and
 * six views found under it: an edit text, an image, a title bar and three text views. inflate
 * always funnels into bind, which checks each id in turn and throws if any is absent. A
 * constructed binding therefore has every reference set.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ShapeImageView ivAdd;

  /**
   * Same object as the root view, not a separate child: bind assigns it from the cast root instead
   * of looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootRl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final TextView tvSubmit;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etContent, @NonNull ShapeImageView ivAdd,
      @NonNull ConstraintLayout rootRl, @NonNull TitleBar titleBar, @NonNull TextView tv1,
      @NonNull ShapeTextView tvAdd, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.rootRl = rootRl;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is returned. When
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ShapeImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast to ConstraintLayout before the remaining ids are
      // checked. A root of another type therefore throws a ClassCastException even if title_bar or
      // a later view is also missing.
      ConstraintLayout rootRl = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView and rootRl receive the same object, cast twice.
      return new ActivityReportBinding((ConstraintLayout) rootView, etContent, ivAdd, rootRl,
          titleBar, tv1, tvAdd, tvSubmit);
    }
    // id holds the last id assigned before the break. For example, if et_content, iv_add,
    // title_bar and tv1 were found but tv_add was not, id is tv_add, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
