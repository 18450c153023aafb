/*
 * Connects the sales_data_item layout to typed fields: a ShapeConstraintLayout root holding an
 * image, a number ShapeTextView and a title TextView. Callers either inflate the layout through
 * inflate, which always goes on to bind, or call bind on a root they already have. bind resolves
 * the three ids in field order and creates the binding only after all three resolve. The first
 * unresolved id is turned into its resource name and thrown as a NullPointerException.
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
import com.hjq.shape.view.ShapeTextView;

public final class SalesDataItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final ShapeTextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, and it has already confirmed that each view is non-null.
     */
    private SalesDataItemBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView ivImg, @NonNull ShapeTextView tvNumber,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root is not placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater. A true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.sales_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesDataItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
            if (ivImg == null) {
                id = R.id.iv_img;
                break missingId;
            }

            // Also fails with ClassCastException, not the missing-view message, if tv_number
            // exists but is not a ShapeTextView.
            ShapeTextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
            if (tvNumber == null) {
                id = R.id.tv_number;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root has to be a ShapeConstraintLayout for this cast to succeed.
            return new SalesDataItemBinding((ShapeConstraintLayout) rootView, ivImg, tvNumber,
                    tvTitle);
        }
        // Resolves the id to a name such as package:id/tv_title, so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
