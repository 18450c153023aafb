/*
 * Gives typed access to the five views of the room_members_item layout under a ConstraintLayout
 * root: an image, three TextViews and a ShapeTextView. Inflation through either inflate overload
 * ends in bind. bind checks the children one id at a time and constructs the binding only when
 * none is missing. If an id is absent, bind throws a NullPointerException that carries that id's
 * resource name. As a result, a layout that drops or renames a view fails when it is bound, not
 * later when a field is read.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.hjq.shape.view.ShapeTextView;

public final class RoomMembersItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ShapeTextView tvNew;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvTimes;

    /**
     * Reachable only from bind, after all five lookups have succeeded.
     */
    private RoomMembersItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImg, @NonNull TextView tvName,
            @NonNull ShapeTextView tvNew, @NonNull TextView tvSign, @NonNull TextView tvTimes) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.tvSign = tvSign;
        this.tvTimes = tvTimes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, which gives a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMembersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent here but attaching later keeps the root's layout_ attributes usable as
        // LayoutParams. A null parent together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.room_members_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMembersItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order iv_img, tv_name, tv_new, tv_sign, tv_times decides which id is reported
            // when several are absent.
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
            if (ivImg == null) {
                id = R.id.iv_img;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            // The lookup is cast to the variable's type. A tv_new that exists but is not a
            // ShapeTextView therefore fails with ClassCastException rather than with the
            // missing-view message.
            ShapeTextView tvNew = ViewBindings.findChildViewById(rootView, R.id.tv_new);
            if (tvNew == null) {
                id = R.id.tv_new;
                break missingId;
            }

            TextView tvSign = ViewBindings.findChildViewById(rootView, R.id.tv_sign);
            if (tvSign == null) {
                id = R.id.tv_sign;
                break missingId;
            }

            TextView tvTimes = ViewBindings.findChildViewById(rootView, R.id.tv_times);
            if (tvTimes == null) {
                id = R.id.tv_times;
                break missingId;
            }

            // Only a ConstraintLayout root is accepted, because the cast throws for any other
            // type.
            return new RoomMembersItemBinding((ConstraintLayout) rootView, ivImg, tvName, tvNew,
                    tvSign, tvTimes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
