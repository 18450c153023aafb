/*
 * Binds the sales_poster_item layout: a FrameLayout root with a ConstraintLayout cl, an
 * AspectRatioImageView and a DragScaleView named touchView. Each inflate overload inflates the
 * layout, optionally adds it to the given parent, and delegates to bind. bind finds the three
 * views by id anywhere below the root, so iv_img and touchView may sit inside cl or beside it.
 * bind builds the binding only when all three are found and otherwise throws, naming the first id
 * that is missing.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.AspectRatioImageView;
import com.obmevia.yoga.features.me.view.DragScaleView;

public final class SalesPosterItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AspectRatioImageView ivImg;

    @NonNull
    public final DragScaleView touchView;

    /**
     * Private; the arguments are the views that bind has just located and null-checked.
     */
    private SalesPosterItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull AspectRatioImageView ivImg, @NonNull DragScaleView touchView) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivImg = ivImg;
        this.touchView = touchView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesPosterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately by addView, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sales_poster_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesPosterItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // cl is looked up first, so its absence hides any later missing ids.
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, R.id.cl);
            if (cl == null) {
                id = R.id.cl;
                break missingId;
            }

            AspectRatioImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
            if (ivImg == null) {
                id = R.id.iv_img;
                break missingId;
            }

            // The id here is touchView in camel case, unlike the snake_case ids above it, and it
            // must match the layout exactly.
            DragScaleView touchView = ViewBindings.findChildViewById(rootView, R.id.touchView);
            if (touchView == null) {
                id = R.id.touchView;
                break missingId;
            }

            // The layout root must be a FrameLayout for this cast to succeed.
            return new SalesPosterItemBinding((FrameLayout) rootView, cl, ivImg, touchView);
        }
        // Reports the resource name, not the integer, for example a name ending in id/touchView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
