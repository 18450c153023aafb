/*
 * Binds the activity_appoint_class layout to fifteen public fields: fourteen children found by id,
 * plus rootRl, which is the ConstraintLayout root itself. inflate creates the tree and hands the
 * root to bind. bind looks up each required child in turn and constructs the binding only when
 * every lookup succeeds. rootView and rootRl therefore refer to the same view. At the first
 * missing child, bind stops and throws, naming that id.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAppointClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etDuration;

  /**
   * Not a child view: bind sets it to the root, so it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootRl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ShapeTextView tvAffirm;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhoneName;

  /**
   * Typed as AppCompatEditText, like etDuration, and looked up as one in bind.
   */
  @NonNull
  public final AppCompatEditText tvRemark;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvRoomEmpty;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  @NonNull
  public final View view1;

  private ActivityAppointClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etDuration, @NonNull ConstraintLayout rootRl,
      @NonNull TitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull ShapeTextView tvAffirm, @NonNull TextView tvCard, @NonNull TextView tvHint,
      @NonNull TextView tvPhoneName, @NonNull AppCompatEditText tvRemark, @NonNull TextView tvRoom,
      @NonNull TextView tvRoomEmpty, @NonNull TextView tvTime, @NonNull View vLine,
      @NonNull View view1) {
    this.rootView = rootView;
    this.etDuration = etDuration;
    this.rootRl = rootRl;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAffirm = tvAffirm;
    this.tvCard = tvCard;
    this.tvHint = tvHint;
    this.tvPhoneName = tvPhoneName;
    this.tvRemark = tvRemark;
    this.tvRoom = tvRoom;
    this.tvRoomEmpty = tvRoomEmpty;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind; any attaching is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_appoint_class, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, leaving id set to that view's id for
      // the message.
      id = R.id.et_duration;
      AppCompatEditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      // No lookup here. The root is used as rootRl, and id still holds et_duration's value at this
      // point. A root that is not a ConstraintLayout fails this cast with ClassCastException.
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Several ids from here on are written as integer literals rather than R.id constants. They
      // are matched and, on a miss, reported through getResourceName the same way as the others.
      id = 2131297297;
      ShapeTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = 2131297305;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = 2131297336;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatEditText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = 2131297341;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = 2131297342;
      TextView tvRoomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomEmpty == null) {
        break missingId;
      }

      id = 2131297350;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131297376;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = 2131297382;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is passed twice, as rootView and
      // as rootRl.
      return new ActivityAppointClassBinding((ConstraintLayout) rootView, etDuration, rootRl,
          titleBar, tv1, tv2, tvAffirm, tvCard, tvHint, tvPhoneName, tvRemark, tvRoom, tvRoomEmpty,
          tvTime, vLine, view1);
    }
    // A missing tv_remark, for example, yields Missing required view with ID:
    // package:id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
