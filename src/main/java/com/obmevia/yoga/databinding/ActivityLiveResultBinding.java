/*
 * Ties the activity_live_result layout to three text view fields under a LinearLayout root.
 * inflate builds the layout and delegates to bind, which finds all three ids before constructing,
 * and getRoot returns the root.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

/**
 * Holds typed references to the views of R.layout.activity_live_result, whose root must be a
 * LinearLayout. bind checks every field, so none is ever null once an instance exists.
 */
public final class ActivityLiveResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvRanking;

  /**
   * Other layouts also use the id name tv_time. bind searches only under its own rootView, so a
   * matching id in another layout is never picked up.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityLiveResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHome,
      @NonNull TextView tvRanking, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvHome = tvHome;
    this.tvRanking = tvRanking;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent is given, so the root's layout_ attributes are not applied
    // as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_result, parent, false);
    if (attachToParent) {
      // This happens before bind, so on a missing id the root stays attached to parent when the
      // exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup does not match rootView itself, so these ids must be on views below the root
      // element.
      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityLiveResultBinding((LinearLayout) rootView, tvHome, tvRanking, tvTime);
    }
    // Example: tv_home and tv_ranking are found but tv_time is absent. id holds R.id.tv_time, and
    // the message ends in its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
