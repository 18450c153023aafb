/*
 * Binds the item_card_selected layout to typed fields, where one of them, viewBg, is the root
 * layout itself rather than a child. inflate builds the tree and calls bind. bind finds four
 * children by ID in order, throws naming the first one missing, and otherwise reuses the root for
 * viewBg before building the holder.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

public final class ItemCardSelectedBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ShapeView line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Same object as the root returned by getRoot, so changing its background or shape changes the
   * whole item.
   */
  @NonNull
  public final ShapeConstraintLayout viewBg;

  private ItemCardSelectedBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull ShapeView line, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull ShapeConstraintLayout viewBg) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break carries the ID of the first absent view. With
    // line missing, iv_select is found, id becomes R.id.line, and that name ends up in the
    // exception.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Not looked up by ID: the root is itself the background view, so the same cast object fills
      // both viewBg and rootView.
      ShapeConstraintLayout viewBg = (ShapeConstraintLayout) rootView;

      return new ItemCardSelectedBinding((ShapeConstraintLayout) rootView, ivSelect, line,
          tvContent, tvTime, viewBg);
    }
    // Reached only by a break; resolves the stored int to its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
