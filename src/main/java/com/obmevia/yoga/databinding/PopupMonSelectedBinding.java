/*
 * Wraps the popup_mon_selected layout, whose root view is itself a RecyclerView, so there are no
 * children to look up. bind casts the root and stores it twice: once as the private root and once
 * as the public recyclerView field.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmevia.yoga.R;

public final class PopupMonSelectedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupMonSelectedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMonSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMonSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_mon_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMonSelectedBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-id path; without this check, a null root would be
    // cast to null and stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws a ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both fields hold the same object, so getRoot() and recyclerView are interchangeable.
    return new PopupMonSelectedBinding((RecyclerView) rootView, recyclerView);
  }
}
