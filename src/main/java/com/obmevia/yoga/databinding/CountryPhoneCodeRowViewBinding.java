/*
 * Binds the layout of a row that shows a country and its phone code to typed fields, so callers
 * reach both TextViews without searching the view tree. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up each child by ID and either returns a filled binding or
 * throws, naming the first view it could not find.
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

public final class CountryPhoneCodeRowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryPhoneCode;

  private CountryPhoneCodeRowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryName, @NonNull TextView countryPhoneCode) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.countryPhoneCode = countryPhoneCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPhoneCodeRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPhoneCodeRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params, and false leaves attaching to the
    // flag below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.country_phone_code_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPhoneCodeRowViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are looked up in a fixed order, and the first absent one breaks out with id still set
    // to it. For example, if country_name exists but country_phone_code does not, the message
    // gives the full resource name of country_phone_code.
    missingId: {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_phone_code;
      TextView countryPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneCode == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CountryPhoneCodeRowViewBinding((RelativeLayout) rootView, countryName,
          countryPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
