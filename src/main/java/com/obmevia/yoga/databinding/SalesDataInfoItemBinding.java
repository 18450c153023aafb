/*
 * Maps the five TextViews tv1 to tv5 of the sales_data_info_item layout onto public final fields,
 * under a FrameLayout root. The inflate overloads inflate that layout, attach it to the given
 * parent only when asked, and then call bind. bind finds each TextView among the root's
 * descendants in numeric order. It returns a binding only when all five are present. A missing
 * view stops the search, and bind throws a NullPointerException with that view's resource name.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;

public final class SalesDataInfoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    /**
     * The constructor is kept private so that no binding exists with an unchecked null field.
     */
    private SalesDataInfoItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesDataInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesDataInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed here is always false, so any attachment happens through the explicit
        // addView call. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.sales_data_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesDataInfoItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order tv1 through tv5 determines the result when several are absent; with tv2
            // and tv5 both missing, only tv2 is reported.
            TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 == null) {
                id = R.id.tv1;
                break missingId;
            }

            TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
            if (tv2 == null) {
                id = R.id.tv2;
                break missingId;
            }

            TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
            if (tv3 == null) {
                id = R.id.tv3;
                break missingId;
            }

            TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
            if (tv4 == null) {
                id = R.id.tv4;
                break missingId;
            }

            // The last lookup; reaching the constructor means all five views were found.
            TextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv5);
            if (tv5 == null) {
                id = R.id.tv5;
                break missingId;
            }

            // The cast ties this binding to a FrameLayout root; any other root type throws here.
            return new SalesDataInfoItemBinding((FrameLayout) rootView, tv1, tv2, tv3, tv4, tv5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
