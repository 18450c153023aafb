/*
 * Holds typed references to the ten child views of the live_ranking_item_1 layout, whose root is a
 * RelativeLayout. Callers either inflate the layout, which passes the new tree on to bind, or call
 * bind directly on a tree they already have. bind looks up every child by id and throws if any is
 * absent. Only after all lookups succeed does it build an instance through the private
 * constructor, so the public final fields then give direct access to the views without further
 * searching.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeImageView;

public final class LiveRankingItem1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myRankName;

  @NonNull
  public final TextView myRankName1;

  @NonNull
  public final TextView myRankNumber;

  @NonNull
  public final TextView myRankNumber1;

  @NonNull
  public final ShapeImageView myRankPortrait;

  @NonNull
  public final ShapeImageView myRankPortrait1;

  @NonNull
  public final TextView myRankValue;

  @NonNull
  public final TextView myRankValue1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  /**
   * Private so that instances come only from bind, which passes a non-null view for each field
   * after checking every lookup.
   */
  private LiveRankingItem1Binding(@NonNull RelativeLayout rootView, @NonNull TextView myRankName,
      @NonNull TextView myRankName1, @NonNull TextView myRankNumber,
      @NonNull TextView myRankNumber1, @NonNull ShapeImageView myRankPortrait,
      @NonNull ShapeImageView myRankPortrait1, @NonNull TextView myRankValue,
      @NonNull TextView myRankValue1, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2) {
    this.rootView = rootView;
    this.myRankName = myRankName;
    this.myRankName1 = myRankName1;
    this.myRankNumber = myRankNumber;
    this.myRankNumber1 = myRankNumber1;
    this.myRankPortrait = myRankPortrait;
    this.myRankPortrait1 = myRankPortrait1;
    this.myRankValue = myRankValue;
    this.myRankValue1 = myRankValue1;
    this.rl1 = rl1;
    this.rl2 = rl2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRankingItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRankingItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true inflate would return
    // the parent instead of the layout root; the parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.live_ranking_item_1, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRankingItem1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the exception
    // below, with id still holding that lookup's resource id.
    missingId: {
      id = R.id.my_rank_name;
      // findChildViewById searches only the views beneath rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup, so a bare view fails here on the first id.
      TextView myRankName = ViewBindings.findChildViewById(rootView, id);
      if (myRankName == null) {
        break missingId;
      }

      id = R.id.my_rank_name_1;
      TextView myRankName1 = ViewBindings.findChildViewById(rootView, id);
      if (myRankName1 == null) {
        break missingId;
      }

      id = R.id.my_rank_number;
      TextView myRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (myRankNumber == null) {
        break missingId;
      }

      id = R.id.my_rank_number_1;
      TextView myRankNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (myRankNumber1 == null) {
        break missingId;
      }

      id = R.id.my_rank_portrait;
      ShapeImageView myRankPortrait = ViewBindings.findChildViewById(rootView, id);
      if (myRankPortrait == null) {
        break missingId;
      }

      id = R.id.my_rank_portrait_1;
      ShapeImageView myRankPortrait1 = ViewBindings.findChildViewById(rootView, id);
      if (myRankPortrait1 == null) {
        break missingId;
      }

      id = R.id.my_rank_value;
      TextView myRankValue = ViewBindings.findChildViewById(rootView, id);
      if (myRankValue == null) {
        break missingId;
      }

      id = R.id.my_rank_value_1;
      TextView myRankValue1 = ViewBindings.findChildViewById(rootView, id);
      if (myRankValue1 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // after all ten lookups have passed.
      return new LiveRankingItem1Binding((RelativeLayout) rootView, myRankName, myRankName1,
          myRankNumber, myRankNumber1, myRankPortrait, myRankPortrait1, myRankValue, myRankValue1,
          rl1, rl2);
    }
    // Only the first missing id in lookup order is named: if my_rank_name_1 and rl2 were both
    // absent, the break at my_rank_name_1 reports that one, and rl2 surfaces only once it is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
