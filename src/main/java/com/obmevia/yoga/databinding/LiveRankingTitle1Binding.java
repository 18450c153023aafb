/*
 * Binds the live_ranking_title_1 layout, a LinearLayout root with four my_rank children and a
 * tvTitle text view, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * each child in turn and constructs an instance only when all five exist. It uses the same my_rank
 * ids as LiveRankingItem1Binding, but each binding searches only beneath its own root, so the two
 * never share views.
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

public final class LiveRankingTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myRankName;

  @NonNull
  public final TextView myRankNumber;

  @NonNull
  public final ShapeImageView myRankPortrait;

  @NonNull
  public final TextView myRankValue;

  @NonNull
  public final TextView tvTitle;

  private LiveRankingTitle1Binding(@NonNull LinearLayout rootView, @NonNull TextView myRankName,
      @NonNull TextView myRankNumber, @NonNull ShapeImageView myRankPortrait,
      @NonNull TextView myRankValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.myRankName = myRankName;
    this.myRankNumber = myRankNumber;
    this.myRankPortrait = myRankPortrait;
    this.myRankValue = myRankValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRankingTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRankingTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root rather than the parent; attaching,
    // when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_ranking_title_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRankingTitle1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id left at the id that failed, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.my_rank_name;
      // Matches by id among the views beneath rootView only; a root that is not a ViewGroup yields
      // null here, so the first id is the one reported.
      TextView myRankName = ViewBindings.findChildViewById(rootView, id);
      if (myRankName == null) {
        break missingId;
      }

      id = R.id.my_rank_number;
      TextView myRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (myRankNumber == null) {
        break missingId;
      }

      id = R.id.my_rank_portrait;
      ShapeImageView myRankPortrait = ViewBindings.findChildViewById(rootView, id);
      if (myRankPortrait == null) {
        break missingId;
      }

      id = R.id.my_rank_value;
      TextView myRankValue = ViewBindings.findChildViewById(rootView, id);
      if (myRankValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LiveRankingTitle1Binding((LinearLayout) rootView, myRankName, myRankNumber,
          myRankPortrait, myRankValue, tvTitle);
    }
    // If, say, my_rank_value and tvTitle were both absent, the lookup order stops at
    // my_rank_value, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
