/*
 * Exposes the sales_item layout as three typed views, two AppCompatImageViews and a title
 * TextView, under a ShapeConstraintLayout root. The inflate path and direct calls to bind meet in
 * bind. bind searches the root's descendants for iv_img, iv_share and tv_title, in that order. An
 * instance is built only when all three exist; otherwise the first id not found is reported in a
 * NullPointerException.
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

public final class SalesItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind constructs this, after all three lookups have succeeded.
     */
    private SalesItemBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivShare,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivShare = ivShare;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding, without a parent's LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create LayoutParams at this point. When attachToParent is
        // true, parent must be non-null, because it is dereferenced on the next line.
        View root = inflater.inflate(R.layout.sales_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // With iv_img and iv_share both missing, the error names iv_img, because it is checked
            // first.
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
            if (ivImg == null) {
                id = R.id.iv_img;
                break missingId;
            }

            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
            if (ivShare == null) {
                id = R.id.iv_share;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // A root of any type other than ShapeConstraintLayout makes this cast throw.
            return new SalesItemBinding((ShapeConstraintLayout) rootView, ivImg, ivShare, tvTitle);
        }
        // Turns the int id into a readable name, for example one ending in id/iv_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
