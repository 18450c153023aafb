/*
 * Binds the my_course_item layout, a ConstraintLayout with seventeen required children: images,
 * divider views, a rating bar and several text views. inflate inflates the layout and hands the
 * root to bind, which looks up each child in field order. The first lookup that returns null ends
 * the search, and a NullPointerException reports that id's resource name. All children found
 * yields a binding with every field set, and callers use the fields directly instead of calling
 * findViewById.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioImageView;
import com.hjq.shape.view.ShapeTextView;

public final class MyCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatImageView ivUnion;

  @NonNull
  public final View line2;

  @NonNull
  public final AspectRatioImageView postImgView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final View topLines;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final View vLine;

  private MyCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull AppCompatImageView ivUnion, @NonNull View line2,
      @NonNull AspectRatioImageView postImgView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull View topLines, @NonNull TextView tv2, @NonNull TextView tvBeginTime,
      @NonNull TextView tvDes, @NonNull TextView tvNumber, @NonNull TextView tvOval,
      @NonNull ShapeTextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVenue, @NonNull TextView tvWait, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ivUnion = ivUnion;
    this.line2 = line2;
    this.postImgView = postImgView;
    this.ratingBar = ratingBar;
    this.topLines = topLines;
    this.tv2 = tv2;
    this.tvBeginTime = tvBeginTime;
    this.tvDes = tvDes;
    this.tvNumber = tvNumber;
    this.tvOval = tvOval;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVenue = tvVenue;
    this.tvWait = tvWait;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root. The manual addView below is the
    // only attaching step.
    View root = inflater.inflate(R.layout.my_course_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is written as a plain number rather than an R.id field. The lookup and the error
      // path treat it exactly like the named ids.
      id = 2131296672;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivUnion;
      AppCompatImageView ivUnion = ViewBindings.findChildViewById(rootView, id);
      if (ivUnion == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.postImgView;
      AspectRatioImageView postImgView = ViewBindings.findChildViewById(rootView, id);
      if (postImgView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.topLines;
      View topLines = ViewBindings.findChildViewById(rootView, id);
      if (topLines == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // From here through tvWait the ids are numeric literals. Any of them that is not found is
      // still reported by resource name through getResourceName.
      id = 2131297299;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = 2131297315;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = 2131297330;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = 2131297331;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = 2131297346;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131297350;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131297352;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297357;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = 2131297359;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Built only after all seventeen lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new MyCourseItemBinding((ConstraintLayout) rootView, ivType, ivUnion, line2,
          postImgView, ratingBar, topLines, tv2, tvBeginTime, tvDes, tvNumber, tvOval, tvStatus,
          tvTime, tvTitle, tvVenue, tvWait, vLine);
    }
    // id is the last one assigned before the break. For example, a layout lacking tvStatus but
    // having every earlier child reports tvStatus's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
