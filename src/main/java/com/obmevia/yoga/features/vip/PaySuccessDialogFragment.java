/*
 * Dialog fragment with a single confirm button. A click goes to an optional OnConfirmListener, or
 * dismisses the dialog when no listener is set. show is overridden to add the fragment through a
 * transaction committed with state loss allowed. Any IllegalStateException is swallowed, so
 * showing it late does not crash the caller.
 */
package com.obmevia.yoga.features.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmevia.yoga.databinding.DialogFragmentPaySuccessBinding;

public class PaySuccessDialogFragment extends DialogFragment {
    /**
     * Null until setOnSelectedListener is called. Once it is set, confirm no longer dismisses the
     * dialog by itself, so the listener is responsible for dismissal.
     */
    private PaySuccessDialogFragment.OnConfirmListener listener;

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        } else {
            dismiss();
        }
    }

    /**
     * Sets no arguments bundle, so the listener has to be set on the returned instance.
     */
    public static PaySuccessDialogFragment newInstance() {
        PaySuccessDialogFragment paySuccessDialogFragment = new PaySuccessDialogFragment();
        return paySuccessDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies normal style with a theme resource before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, 2131952757);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentPaySuccessBinding binding = DialogFragmentPaySuccessBinding.inflate(
                inflater, container, false);
        binding.btn.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    public void setOnSelectedListener(PaySuccessDialogFragment.OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost that the transaction may not survive a later restore.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ignore) {
        }
    }
}
