/*
 * Binds the live_replay_item layout, a ConstraintLayout root with six children, to typed fields:
 * an image view, an AspectRatioImageView from the app's customview package, a ShapeTextView and
 * three plain text views. inflate creates the tree and hands it to bind. bind fetches each child
 * by id in a fixed order and throws on the first one absent. Only a complete set reaches the
 * private constructor, so every public field of an instance refers to a view in the bound tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioImageView;
import com.hjq.shape.view.ShapeTextView;

public final class LiveReplayItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final AspectRatioImageView postImgView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * for null.
   */
  private LiveReplayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNew, @NonNull AspectRatioImageView postImgView,
      @NonNull TextView tvDes, @NonNull ShapeTextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.postImgView = postImgView;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveReplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and gives it no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveReplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.live_replay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveReplayItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, which the
    // error message below reports.
    missingId: {
      id = R.id.iv_new;
      // Looks only among the views beneath rootView; a root that is not a ViewGroup returns null,
      // so iv_new is reported first.
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.post_img_view;
      // The found view is cast to the declared type on assignment, so a view under this id of
      // another class throws ClassCastException rather than reaching the null check.
      AspectRatioImageView postImgView = ViewBindings.findChildViewById(rootView, id);
      if (postImgView == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new LiveReplayItemBinding((ConstraintLayout) rootView, ivNew, postImgView, tvDes,
          tvStatus, tvTime, tvTitle);
    }
    // With tvStatus and tvTime both absent, the order above breaks at tvStatus, so only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
