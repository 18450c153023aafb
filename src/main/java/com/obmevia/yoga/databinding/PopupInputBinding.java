/*
 * Inflates or wraps the popup_input layout: an editable content field, a number label, a save
 * label and a title, all inside a ShapeConstraintLayout root. Callers obtain an instance through
 * inflate, which delegates to bind. bind resolves the four children by id in a fixed order and
 * throws naming the first one it cannot find.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class PopupInputBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSave;

  /**
   * Bound from the snake_case id tv_title; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument has already been checked non-null by bind.
   */
  private PopupInputBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull TextView tvNumber, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvNumber = tvNumber;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; no parent is used to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always this layout's root view;
    // attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.popup_input, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run et_content, tv_number, tv_save, tv_title; with tv_number and tv_title both
      // missing, the message names tv_number.
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ShapeConstraintLayout and fails with ClassCastException
      // otherwise.
      return new PopupInputBinding((ShapeConstraintLayout) rootView, etContent, tvNumber, tvSave,
          tvTitle);
    }
    // Converts the id of the failed lookup to its resource name so the exception shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
