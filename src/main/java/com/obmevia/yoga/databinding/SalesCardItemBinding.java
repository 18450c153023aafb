/*
 * Binds the sales_card_item layout, a FrameLayout that holds four TextViews with ids tv1 to tv4,
 * to final typed fields. Both inflate overloads inflate that layout and pass its root to bind.
 * bind can also be called on a view that was inflated elsewhere. bind accepts the root only if all
 * four ids are found below it. The first missing id, checked from tv1 upward, is named in the
 * thrown exception.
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

public final class SalesCardItemBinding implements ViewBinding {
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

    /**
     * Only bind calls this, after checking each argument.
     */
    private SalesCardItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, as if called with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root is wired to parent in only one place. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.sales_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesCardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If tv1 and tv3 are both absent, only tv1 is named, because the search stops at the
            // first failure.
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

            // The root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new SalesCardItemBinding((FrameLayout) rootView, tv1, tv2, tv3, tv4);
        }
        // The message reports the resource name instead of the raw integer, for example a name
        // ending in id/tv3 when tv3 is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
