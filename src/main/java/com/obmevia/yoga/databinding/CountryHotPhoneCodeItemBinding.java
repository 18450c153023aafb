/*
 * Binds the country_hot_phone_code_item layout, rooted in a ShapeLinearLayout, to a country name
 * view and a phone code view. inflate creates the tree and passes it to bind. bind looks up
 * countryName and then countryPhoneCode and returns a binding only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class CountryHotPhoneCodeItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryPhoneCode;

  private CountryHotPhoneCodeItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView countryName, @NonNull TextView countryPhoneCode) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.countryPhoneCode = countryPhoneCode;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryHotPhoneCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for the root's layout parameters during inflation and attaches with addView
   * afterwards when asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CountryHotPhoneCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_hot_phone_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryHotPhoneCodeItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.countryPhoneCode;
      TextView countryPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneCode == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so the layout must keep that root type; any other
      // type throws ClassCastException here.
      return new CountryHotPhoneCodeItemBinding((ShapeLinearLayout) rootView, countryName,
          countryPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
