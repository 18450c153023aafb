/*
 * Binds the personal_book_fragment layout, whose ConstraintLayout root contains a dialog
 * container, a top image, action buttons, a SmartRefreshLayout, a RecyclerView and text views.
 * inflate inflates the layout and passes the root to bind, and bind resolves the ten required
 * children in field order. A missing child stops the search and raises NullPointerException with
 * that child's resource name. Otherwise every field is set once and stays fixed for the binding's
 * life.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PersonalBookFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final ShapeTextView myCourse;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView tvAffirm;

  @NonNull
  public final ShapeTextView tvBg;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  private PersonalBookFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull AppCompatImageView ivTop,
      @NonNull ShapeTextView myCourse, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeTextView tvAffirm,
      @NonNull ShapeTextView tvBg, @NonNull TextView tvEmpty, @NonNull TextView tvLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ivTop = ivTop;
    this.myCourse = myCourse;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAffirm = tvAffirm;
    this.tvBg = tvBg;
    this.tvEmpty = tvEmpty;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens on the next lines, so the
    // returned root is the fragment layout's root.
    View root = inflater.inflate(R.layout.personal_book_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBookFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource id is cl_dialog while the field is clDialog. The lookup goes by the id as
      // written here.
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      // Numeric id looked up like the rest. If it is absent, getResourceName below supplies its
      // name for the message.
      id = 2131296671;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.myCourse;
      ShapeTextView myCourse = ViewBindings.findChildViewById(rootView, id);
      if (myCourse == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAffirm;
      ShapeTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      // Another numeric id. It is checked in sequence, so it is reported only if every earlier
      // child was found.
      id = 2131297300;
      ShapeTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
      // lookups have passed.
      return new PersonalBookFragmentBinding((ConstraintLayout) rootView, clDialog, ivTop, myCourse,
          recyclerView, refreshLayout, tvAffirm, tvBg, tvEmpty, tvLocation, tvTitle);
    }
    // id is the first child not found. If recyclerView is missing, for example, clDialog, ivTop
    // and myCourse were already found and the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
