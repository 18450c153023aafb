/*
 * Binds the live_week_view layout, a LinearLayout root with a RecyclerView and two text views, to
 * typed fields. inflate creates the tree and passes it to bind. bind looks up all three children,
 * throws a NullPointerException naming the first missing one, and otherwise returns an instance
 * whose fields reach the views directly.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

public final class LiveWeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private LiveWeekViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvWeek,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.rvWeek = rvWeek;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; the parent, if any, only
    // shapes layout parameters, and attaching it needs a non-null parent.
    View root = inflater.inflate(R.layout.live_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWeekViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup jumps to the code after this block, with id left at the lookup that failed.
    missingId: {
      id = R.id.rvWeek;
      // Only views beneath rootView are searched; a root that is not a ViewGroup fails at rvWeek,
      // the first id.
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached once all three views exist; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LiveWeekViewBinding((LinearLayout) rootView, rvWeek, tvLeft, tvRight);
    }
    // If tvLeft and tvRight were both absent, the break at tvLeft means only tvLeft is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
