/*
 * Binds the test screen's layout to typed fields: two progress bars of app classes, a radar view,
 * a rating bar and a title bar. inflate creates the view tree and hands it to bind. bind finds the
 * five views by id and throws at the first one absent. Otherwise it builds the binding around the
 * ConstraintLayout root.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.CircleProgressbar;
import com.obmevia.yoga.customview.HorizontalProgressBar;
import com.obmevia.yoga.customview.RadarView;
import com.hjq.bar.TitleBar;

/**
 * Fields are final and set once in the constructor, so they keep pointing at the views found at
 * bind time.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final CircleProgressbar progressBar1;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final AppCompatRatingBar roomRatingbar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalProgressBar progressBar, @NonNull CircleProgressbar progressBar1,
      @NonNull RadarView radarView, @NonNull AppCompatRatingBar roomRatingbar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.radarView = radarView;
    this.roomRatingbar = roomRatingbar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is free-standing.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params; attaching happens below and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The lookup order decides which absent view is reported. For example, if both radarView and
    // titleBar were absent, id would hold R.id.radarView when the block exits, because that check
    // comes first.
    missingId: {
      id = R.id.progressBar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      CircleProgressbar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.room_ratingbar;
      AppCompatRatingBar roomRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (roomRatingbar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityTestBinding((ConstraintLayout) rootView, progressBar, progressBar1,
          radarView, roomRatingbar, titleBar);
    }
    // Builds the message from the id's resource name, so it names the layout entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
