/*
 * Binds the live_ranking_title layout, a LinearLayout root holding a ShapeImageView and a tvTitle
 * text view, to typed fields. inflate creates the tree and passes it to bind. bind fetches both
 * children, throws a NullPointerException naming the first missing id, and otherwise returns an
 * instance holding the root and both views.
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
import com.hjq.shape.view.ShapeImageView;

public final class LiveRankingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView myRankPortrait;

  @NonNull
  public final TextView tvTitle;

  private LiveRankingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView myRankPortrait, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.myRankPortrait = myRankPortrait;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it is done below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_ranking_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRankingTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Searches below rootView, never rootView itself; a root that is not a ViewGroup stops at
      // this first id.
      id = R.id.my_rank_portrait;
      ShapeImageView myRankPortrait = ViewBindings.findChildViewById(rootView, id);
      if (myRankPortrait == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout for this cast to
      // succeed.
      return new LiveRankingTitleBinding((LinearLayout) rootView, myRankPortrait, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
