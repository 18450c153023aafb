/*
 * Binds the live_list_group_title layout and exposes a divider view and four text views as typed
 * fields on a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind
 * finds the children in the order topLines, tv1, tvFinish, tvOval, tvTitle, and stops at the first
 * one missing with a NullPointerException that names its resource.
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
import com.hjq.shape.view.ShapeTextView;

public final class LiveListGroupTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topLines;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvFinish;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvTitle;

  private LiveListGroupTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View topLines,
      @NonNull TextView tv1, @NonNull ShapeTextView tvFinish, @NonNull TextView tvOval,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topLines = topLines;
    this.tv1 = tv1;
    this.tvFinish = tvFinish;
    this.tvOval = tvOval;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params can be resolved; attaching is left to addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_list_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListGroupTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so at the throw it always holds the id that just
    // failed. For example, with top_lines and tv1 present but tv_finish absent, the error names
    // tv_finish.
    missingId: {
      id = R.id.top_lines;
      View topLines = ViewBindings.findChildViewById(rootView, id);
      if (topLines == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ShapeTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      // A view with this id that is not a TextView fails at this assignment with
      // ClassCastException rather than taking the missing-view path.
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LiveListGroupTitleBinding((ConstraintLayout) rootView, topLines, tv1, tvFinish,
          tvOval, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
