/*
 * Binds the live_ranking_item layout, a RelativeLayout root with two ShapeImageView children, to
 * typed fields. inflate creates the tree and hands it to bind. bind fetches both children by id,
 * throws a NullPointerException naming the first one not found, and otherwise wraps the root and
 * both children in a new instance.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeImageView;

public final class LiveRankingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView rankPortrait;

  @NonNull
  public final ShapeImageView rankPortrait1;

  private LiveRankingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView rankPortrait, @NonNull ShapeImageView rankPortrait1) {
    this.rootView = rootView;
    this.rankPortrait = rankPortrait;
    this.rankPortrait1 = rankPortrait1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters, so the view given to bind is always the
    // layout root; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.live_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRankingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rank_portrait;
      // The search skips rootView itself, so a root that is not a ViewGroup fails on
      // rank_portrait, the first id.
      ShapeImageView rankPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rankPortrait == null) {
        break missingId;
      }

      id = R.id.rank_portrait1;
      ShapeImageView rankPortrait1 = ViewBindings.findChildViewById(rootView, id);
      if (rankPortrait1 == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires the root to be a
      // RelativeLayout.
      return new LiveRankingItemBinding((RelativeLayout) rootView, rankPortrait, rankPortrait1);
    }
    // getResourceName turns the int id into its full resource name so the message can say which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
