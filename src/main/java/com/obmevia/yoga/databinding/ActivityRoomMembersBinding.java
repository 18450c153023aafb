/*
 * Inflates the activity_room_members layout and holds final references to its ConstraintLayout
 * root and ten child views: an image view, two radio buttons and a radio group, a RecyclerView, a
 * title bar and four text views. Both inflate overloads end in bind. bind searches under the root
 * for each id in a fixed order, then either returns a binding with every field set or throws
 * naming the first id it could not find. The fields are public and final, so callers read them
 * directly and cannot replace them after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;

public final class ActivityRoomMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoach;

  /**
   * rb1 and rb2 are looked up separately from rgName. bind does not check that they sit inside
   * that group, only that each id exists somewhere under the root.
   */
  @NonNull
  public final ShapeRadioButton rb1;

  @NonNull
  public final ShapeRadioButton rb2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeRadioGroup rgName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Parameter order must match the call in bind. rb1 and rb2 share a type, as do the four TextView
   * parameters, so a swapped argument would still compile.
   */
  private ActivityRoomMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoach, @NonNull ShapeRadioButton rb1,
      @NonNull ShapeRadioButton rb2, @NonNull RecyclerView recyclerView,
      @NonNull ShapeRadioGroup rgName, @NonNull TitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCoachName, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivCoach = ivCoach;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.recyclerView = recyclerView;
    this.rgName = rgName;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCoachName = tvCoachName;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters. The attach flag is false so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_room_members, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First assignment of id. Every later check overwrites it, so whichever check breaks leaves
      // its own id behind for the message.
      id = R.id.iv_coach;
      AppCompatImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.rb_1;
      ShapeRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      ShapeRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_name;
      ShapeRadioGroup rgName = ViewBindings.findChildViewById(rootView, id);
      if (rgName == null) {
        break missingId;
      }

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

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityRoomMembersBinding((ConstraintLayout) rootView, ivCoach, rb1, rb2,
          recyclerView, rgName, titleBar, tv1, tv2, tvCoachName, tvEmpty);
    }
    // getResourceName resolves id through the root's resources. For example, a missing tv_empty,
    // the last check, yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
