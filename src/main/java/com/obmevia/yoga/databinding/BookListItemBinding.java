/*
 * Gives typed, non-null access to the child views of the book_list_item layout, whose root must be
 * a ConstraintLayout. inflate creates the view tree and passes it to bind. bind finds each
 * required child by id in a fixed order, then either builds the holder through the private
 * constructor or throws, naming the first id not found. Fields are fixed at construction, so an
 * instance stays tied to the one view tree it was bound to.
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

/**
 * Instances hold nothing but view references, so each inflated tree gets its own binding, valid as
 * long as that tree's views are.
 */
public final class BookListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatImageView ivUnion;

  @NonNull
  public final View line2;

  /**
   * The element with id post_img_view must be an AspectRatioImageView or a subclass, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView postImgView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final View topLines;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDes;

  /**
   * tvFinish and tvStatus are declared as ShapeTextView. Changing either to a plain TextView in
   * the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvFinish;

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
  public final View vLine;

  /**
   * Only bind calls this. Arguments are positional and mostly share types, so the order here and
   * in bind's call must stay in step.
   */
  private BookListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull AppCompatImageView ivUnion, @NonNull View line2,
      @NonNull AspectRatioImageView postImgView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull View topLines, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBeginTime, @NonNull TextView tvCity, @NonNull TextView tvDes,
      @NonNull ShapeTextView tvFinish, @NonNull TextView tvNumber, @NonNull TextView tvOval,
      @NonNull ShapeTextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ivUnion = ivUnion;
    this.line2 = line2;
    this.postImgView = postImgView;
    this.ratingBar = ratingBar;
    this.topLines = topLines;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBeginTime = tvBeginTime;
    this.tvCity = tvCity;
    this.tvDes = tvDes;
    this.tvFinish = tvFinish;
    this.tvNumber = tvNumber;
    this.tvOval = tvOval;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, and the caller must add getRoot
   * to a container.
   */
  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params and, when attachToParent is true, is the target of addView,
   * so it must then be non-null.
   */
  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // item root.
    View root = inflater.inflate(R.layout.book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the item's ConstraintLayout root. Lookups search only its descendants, not
   * rootView itself.
   */
  @NonNull
  public static BookListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves id at the failed lookup. For example, if ivType and ivUnion are found but
    // line2 is not, id is R.id.line2 and the message names that resource.
    missingId: {
      id = R.id.iv_type;
      // The generic lookup casts at this assignment, so a view of the wrong class throws
      // ClassCastException instead of being reported as missing.
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_union;
      AppCompatImageView ivUnion = ViewBindings.findChildViewById(rootView, id);
      if (ivUnion == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.post_img_view;
      AspectRatioImageView postImgView = ViewBindings.findChildViewById(rootView, id);
      if (postImgView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ShapeTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id here is an int literal, not an R.id field. On failure the message shows whatever
      // resource name that number resolves to.
      id = 2131297376;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BookListItemBinding((ConstraintLayout) rootView, ivType, ivUnion, line2,
          postImgView, ratingBar, topLines, tv1, tv2, tvBeginTime, tvCity, tvDes, tvFinish,
          tvNumber, tvOval, tvStatus, tvTime, tvTitle, vLine);
    }
    // Reached only through a break, and it reports just the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
