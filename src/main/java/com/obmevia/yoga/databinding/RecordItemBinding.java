/*
 * Holds typed references to the seven required child views of the record_item layout, whose root
 * must be a ConstraintLayout. Both inflate overloads inflate that layout and end in bind, and bind
 * can also be called on a view that was inflated elsewhere. bind looks up each child by id in a
 * fixed order and builds an instance only when all seven are found. Otherwise it throws, naming
 * the first id it could not find. The private constructor sets every field once, so a binding
 * always refers to the same view tree.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class RecordItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ShapeView tvOval;

    @NonNull
    public final ShapeTextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVenue;

    /**
     * Private, so instances only come from bind, and bind has already checked that every argument
     * is non-null.
     */
    private RecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv2,
            @NonNull TextView tvDuration, @NonNull ShapeView tvOval,
            @NonNull ShapeTextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvVenue) {
        this.rootView = rootView;
        this.tv2 = tv2;
        this.tvDuration = tvDuration;
        this.tvOval = tvOval;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvVenue = tvVenue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object that was passed to bind, now typed as a ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams that suit parent without
        // adding the view. The add happens just below, only on request. attachToParent true
        // therefore needs a non-null parent, because parent is dereferenced there.
        View root = inflater.inflate(R.layout.record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so when tv2 and tv_venue are both absent, only tv2 is
            // reported.
            TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
            if (tv2 == null) {
                id = R.id.tv2;
                break missingId;
            }

            TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
            if (tvDuration == null) {
                id = R.id.tv_duration;
                break missingId;
            }

            ShapeView tvOval = ViewBindings.findChildViewById(rootView, R.id.tv_oval);
            if (tvOval == null) {
                id = R.id.tv_oval;
                break missingId;
            }

            ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
            if (tvStatus == null) {
                id = R.id.tv_status;
                break missingId;
            }

            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                id = R.id.tv_time;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            TextView tvVenue = ViewBindings.findChildViewById(rootView, R.id.tv_venue);
            if (tvVenue == null) {
                id = R.id.tv_venue;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new RecordItemBinding((ConstraintLayout) rootView, tv2, tvDuration, tvOval,
                    tvStatus, tvTime, tvTitle, tvVenue);
        }
        // Converts the numeric id into its resource name, so a missing tv_duration produces a
        // message ending in a name of the form package:id/tv_duration.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
