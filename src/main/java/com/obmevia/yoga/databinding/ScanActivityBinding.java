/*
 * Gives the scan_activity screen typed access to its views under a ConstraintLayout root: a
 * scan-line image, a ConstraintLayout cl_scan, a back image, a TextView tv1, and a
 * DecoratedBarcodeView from the zxing-android-embedded library. Inflation through either inflate
 * overload finishes in bind, and bind may also be called on an existing root. bind checks the five
 * ids in the order the fields are declared. It returns a binding only when every id resolves to a
 * view. The first id that does not resolve is thrown as a NullPointerException carrying its
 * resource name.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScanActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView captureScanLine;

    @NonNull
    public final ConstraintLayout clScan;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    /**
     * Private, so a binding can only come from bind with all five views present.
     */
    private ScanActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView captureScanLine, @NonNull ConstraintLayout clScan,
            @NonNull AppCompatImageView ivBack, @NonNull TextView tv1,
            @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
        this.rootView = rootView;
        this.captureScanLine = captureScanLine;
        this.clScan = clScan;
        this.ivBack = ivBack;
        this.tv1 = tv1;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, for example as the content of an activity
        // that sets the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself. When attachToParent is true, the
        // explicit addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.scan_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The first lookup; if capture_scan_line and cl_scan are both absent, only
            // capture_scan_line is reported.
            AppCompatImageView captureScanLine = ViewBindings.findChildViewById(rootView, R.id.capture_scan_line);
            if (captureScanLine == null) {
                id = R.id.capture_scan_line;
                break missingId;
            }

            ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, R.id.cl_scan);
            if (clScan == null) {
                id = R.id.cl_scan;
                break missingId;
            }

            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack == null) {
                id = R.id.iv_back;
                break missingId;
            }

            TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 == null) {
                id = R.id.tv1;
                break missingId;
            }

            // The cast to DecoratedBarcodeView requires the view with this id to be of that type;
            // a view of another type throws ClassCastException instead.
            DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, R.id.zxing_barcode_scanner);
            if (zxingBarcodeScanner == null) {
                id = R.id.zxing_barcode_scanner;
                break missingId;
            }

            // Reaching this point means all five lookups succeeded; the root itself must also be a
            // ConstraintLayout.
            return new ScanActivityBinding((ConstraintLayout) rootView, captureScanLine, clScan,
                    ivBack, tv1, zxingBarcodeScanner);
        }
        // Produces a readable name such as package:id/iv_back, in place of the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
