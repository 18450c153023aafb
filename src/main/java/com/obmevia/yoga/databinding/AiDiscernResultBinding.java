/*
 * Gives typed, non-null access to the child views of the ai_discern_result layout, whose root must
 * be a ConstraintLayout. Either inflate method inflates the layout, may attach it to a parent, and
 * hands the root to bind. bind looks up each required child by id in a fixed order. It then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. The constructor only stores references, so each public field points at a view inside the
 * tree returned by getRoot. Every successful bind call creates a new holder over the tree it is
 * given.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.yogasdk.view.CameraView;
import com.valmedor.yogasdk.view.OverlayView;
import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.CircleProgressbar;
import com.obmevia.yoga.customview.RadarView;
import com.hjq.shape.view.ShapeView;

/**
 * Holds one final reference per view id, fixed at construction. It never queries the tree again,
 * so views replaced later in the hierarchy are not reflected in these fields.
 */
public final class AiDiscernResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
   * the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public fields directly. Each one is non-null because bind refuses to
   * construct the binding when any lookup fails.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHighlight;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivLeftPass;

  @NonNull
  public final AppCompatImageView ivPass;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivRightPass;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  /**
   * Despite the similar name, this is a CircleProgressbar found under its own id progressBar1. It
   * is not one of the ProgressBar fields progress1 to progress3.
   */
  @NonNull
  public final CircleProgressbar progressBar1;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCurScore;

  @NonNull
  public final TextView tvMaxScore;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPro1;

  @NonNull
  public final TextView tvPro2;

  @NonNull
  public final TextView tvPro3;

  @NonNull
  public final TextView tvProScore1;

  @NonNull
  public final TextView tvProScore2;

  @NonNull
  public final TextView tvProScore3;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBg, view1, view2 and viewNext are ShapeViews, while viewBg, viewBg2, viewBot, viewTop and
   * vLine are plain Views. A declared type must match the class of the layout element with that
   * id, or bind fails.
   */
  @NonNull
  public final ShapeView vBg;

  @NonNull
  public final View vLine;

  @NonNull
  public final ShapeView view1;

  @NonNull
  public final ShapeView view2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBot;

  @NonNull
  public final ShapeView viewNext;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * Many parameters share a type, so a swapped pair would still compile; the order here must match
   * the argument list in bind exactly.
   */
  private AiDiscernResultBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView,
      @NonNull ConstraintLayout clDialog, @NonNull ConstraintLayout clResult,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHighlight,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivLeftPass,
      @NonNull AppCompatImageView ivPass, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivRightPass, @NonNull OverlayView overlayView,
      @NonNull ProgressBar progress1, @NonNull ProgressBar progress2, @NonNull ProgressBar progress3,
      @NonNull CircleProgressbar progressBar1, @NonNull RadarView radarView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAction, @NonNull TextView tvCurScore,
      @NonNull TextView tvMaxScore, @NonNull TextView tvNext, @NonNull TextView tvPro1,
      @NonNull TextView tvPro2, @NonNull TextView tvPro3, @NonNull TextView tvProScore1,
      @NonNull TextView tvProScore2, @NonNull TextView tvProScore3, @NonNull TextView tvTitle,
      @NonNull ShapeView vBg, @NonNull View vLine, @NonNull ShapeView view1,
      @NonNull ShapeView view2, @NonNull View viewBg, @NonNull View viewBg2, @NonNull View viewBot,
      @NonNull ShapeView viewNext, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.clDialog = clDialog;
    this.clResult = clResult;
    this.ivBack = ivBack;
    this.ivHighlight = ivHighlight;
    this.ivLeft = ivLeft;
    this.ivLeftPass = ivLeftPass;
    this.ivPass = ivPass;
    this.ivRight = ivRight;
    this.ivRightPass = ivRightPass;
    this.overlayView = overlayView;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progressBar1 = progressBar1;
    this.radarView = radarView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAction = tvAction;
    this.tvCurScore = tvCurScore;
    this.tvMaxScore = tvMaxScore;
    this.tvNext = tvNext;
    this.tvPro1 = tvPro1;
    this.tvPro2 = tvPro2;
    this.tvPro3 = tvPro3;
    this.tvProScore1 = tvProScore1;
    this.tvProScore2 = tvProScore2;
    this.tvProScore3 = tvProScore3;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vLine = vLine;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewBot = viewBot;
    this.viewNext = viewNext;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same view that was passed to bind, so callers display or attach this one object
   * rather than any child field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
   * The caller must add getRoot to a container itself.
   */
  @NonNull
  public static AiDiscernResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so the root gets layout params of the parent's type.
   * Attachment is done by a separate addView, and parent must be non-null when attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static AiDiscernResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: with true the inflater would return parent instead of the layout root,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.ai_discern_result, parent, false);
    // Attachment happens before binding, so if bind then throws for a missing view, the new root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root and a ConstraintLayout. findChildViewById searches only the
   * descendants of the view it is given, so no required id may sit on rootView itself.
   */
  @NonNull
  public static AiDiscernResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. Only a full
    // pass reaches the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.camera_view;
      // findChildViewById is generic, so this assignment casts to CameraView. A view with this id
      // but of another class throws ClassCastException here rather than being reported as missing.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      // Worked case: if cl_result is absent, camera_view and cl_dialog pass, id becomes
      // R.id.cl_result and the null check breaks. The message names that resource even if later
      // ids are missing too.
      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_highlight;
      AppCompatImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_pass;
      AppCompatImageView ivLeftPass = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPass == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      AppCompatImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_pass;
      AppCompatImageView ivRightPass = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPass == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      CircleProgressbar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.radar_view;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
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

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_cur_score;
      TextView tvCurScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurScore == null) {
        break missingId;
      }

      id = R.id.tv_max_score;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pro1;
      TextView tvPro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro1 == null) {
        break missingId;
      }

      id = R.id.tv_pro2;
      TextView tvPro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro2 == null) {
        break missingId;
      }

      id = R.id.tv_pro3;
      TextView tvPro3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro3 == null) {
        break missingId;
      }

      id = R.id.tv_pro_score1;
      TextView tvProScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProScore1 == null) {
        break missingId;
      }

      id = R.id.tv_pro_score2;
      TextView tvProScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProScore2 == null) {
        break missingId;
      }

      id = R.id.tv_pro_score3;
      TextView tvProScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProScore3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ShapeView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view1;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ShapeView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_bot;
      View viewBot = ViewBindings.findChildViewById(rootView, id);
      if (viewBot == null) {
        break missingId;
      }

      id = R.id.view_next;
      ShapeView viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a ConstraintLayout still
      // passes all lookups and then fails on this cast with ClassCastException.
      return new AiDiscernResultBinding((ConstraintLayout) rootView, cameraView, clDialog,
          clResult, ivBack, ivHighlight, ivLeft, ivLeftPass, ivPass, ivRight, ivRightPass,
          overlayView, progress1, progress2, progress3, progressBar1, radarView, tv1, tv2,
          tvAction, tvCurScore, tvMaxScore, tvNext, tvPro1, tvPro2, tvPro3, tvProScore1,
          tvProScore2, tvProScore3, tvTitle, vBg, vLine, view1, view2, viewBg, viewBg2, viewBot,
          viewNext, viewTop);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException rather than a dedicated type. The message
    // reports only the first failure in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
