/*
 * The caller sets an integer type and a ConfirmListener before showing the dialog. onCreateView
 * then inflates the layout, wires both buttons and calls updateContent once to apply the type.
 * Affirm runs the listener and then dismisses, while cancel and a touch outside only dismiss. The
 * dialog window spans the screen width, and show adds the fragment with a commit that tolerates
 * state loss.
 */
package com.obmevia.yoga.features.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogCancelBinding;

import app.storage.DisplayUtils;

/**
 * Confirmation dialog whose texts and icons depend on the dialog type.
 */
public class CancelDialogFragment extends DialogFragment implements View.OnClickListener {

    private DialogCancelBinding binding;

    private ConfirmListener listener;
    /**
     * 0 means no type: updateContent then changes nothing, and the layout's own texts show.
     */
    private int dialogType = 0;

    /**
     * Runs only from onCreateView, so a type set after the view exists does not change the shown
     * dialog. Each branch sets only some views, and the rest keep the layout's values. For
     * example, types 1, 2 and 4 change only the title, and a number outside 1 to 12 changes
     * nothing.
     */
    private void updateContent() {
        if (dialogType == 1) {
            binding.tvTitle.setText(2131886334);
        } else if (dialogType == 2) {
            binding.tvTitle.setText(2131886339);
        } else if (dialogType == 3) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231196, 0, 0);
            binding.tvTitle.setText(2131887178);
            binding.tvContent.setVisibility(View.VISIBLE);

            // With cancel hidden, affirm is the only button left.
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvAffirm.setText(2131886153);
        } else if (dialogType == 4) {
            binding.tvTitle.setText(2131886338);
        } else if (dialogType == 5) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131230858, 0, 0);
            binding.tvTitle.setText(2131886154);
            binding.tvContent.setText(2131886155);
            binding.tvContent.setVisibility(View.VISIBLE);

            binding.tvAffirm.setText(2131886157);
            binding.tvCancel.setText(2131886333);
        } else if (dialogType == 6) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTitle.setText(2131886738);
            binding.tvAffirm.setText(2131886737);
            binding.tvCancel.setText(2131886739);
        } else if (dialogType == 7) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTitle.setText(2131886748);
            binding.tvAffirm.setText(2131886745);
            binding.tvCancel.setText(2131886740);
        } else if (dialogType == 8) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTitle.setText(2131886744);
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvAffirm.setText(2131886080);
        } else if (dialogType == 9) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131230966, 0, 0);
            binding.tvTitle.setText(2131886717);
            binding.tvContent.setTextColor(ContextCompat.getColor(requireContext(), 2131099717));
            binding.tvContent.setText(2131886718);
            binding.tvContent.setVisibility(View.VISIBLE);

            binding.tvAffirm.setText(2131886153);
            binding.tvCancel.setText(2131887230);
        } else if (dialogType == 10 || dialogType == 11) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131230880, 0, 0);
            binding.tvTitle.setText(2131886299);
            binding.tvContent.setText(Html.fromHtml(getString(dialogType == 10 ? 2131886930 : 2131886931)));
            binding.tvContent.setVisibility(View.VISIBLE);

            binding.tvCancel.setVisibility(View.GONE);
            binding.tvCancel.setText(2131886333);
            binding.tvAffirm.setText(2131886324);
        } else if (dialogType == 12) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTitle.setText(2131887307);
            binding.tvContent.setText(Html.fromHtml(getString(2131887308)));
            binding.tvContent.setVisibility(View.VISIBLE);

            binding.tvCancel.setVisibility(View.GONE);
            binding.tvAffirm.setText(2131886391);
        }
    }

    public static CancelDialogFragment newInstance() {
        return new CancelDialogFragment();
    }

    /**
     * Must be called before the view is created, since updateContent reads the type only there.
     */
    public void setDialogType(int type) {
        dialogType = type;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the view id picks the action.
        if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvAffirm) {
            // With no listener set, affirm just dismisses, like cancel. The listener runs before
            // dismiss is called.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, for it to apply.
        setStyle(DialogFragment.STYLE_NORMAL, 2131952757);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside dismisses without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            // Widens the window to the screen width reported by DisplayUtils.
            p.width = DisplayUtils.getScreenWidth();
            window.setAttributes(p);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCancelBinding.inflate(inflater, container, false);

        binding.tvCancel.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);

        updateContent();

        return binding.getRoot();
    }

    public void setOnAffirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit throws, though the transaction may then be lost on restore.
        // Any IllegalStateException still raised is printed, and the dialog is not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Callback for the affirm button only; it is not called on cancel, a touch outside or any
     * other dismissal.
     */
    public interface ConfirmListener {
        /**
         * Confirm click.
         */
        void onConfirm();
    }
}
