/*
 * Shows a dialog whose text comes from the "tip" argument set in newInstance, with two actions:
 * close only dismisses, buy starts the VIP centre and then dismisses. The text is kept in the
 * fragment's arguments bundle, so a recreated dialog shows it again.
 */
package com.obmevia.yoga.features.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogBuyVipTipBinding;
import com.obmevia.yoga.features.vip.VipCenterActivity;

/**
 * Tells a member who is not a VIP that a live class or replay is for VIPs; the button opens the
 * VIP centre, the close icon only closes.
 */
public class BuyVipTipDialogFragment extends DialogFragment {

    /**
     * @param tip the sentence shown, e.g. that replays are for VIP members only
     */
    public static BuyVipTipDialogFragment newInstance(String tip) {
        BuyVipTipDialogFragment fragment = new BuyVipTipDialogFragment();
        Bundle args = new Bundle();
        args.putString("tip", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog window is built, for the
        // TransparentDialog theme to apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogBuyVipTipBinding binding = DialogBuyVipTipBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was made without arguments; a missing "tip"
        // gives null, which the TextView shows as empty text.
        binding.tipTV.setText(requireArguments().getString("tip"));
        binding.closeIV.setOnClickListener(this::onCloseClick);
        binding.btn.setOnClickListener(this::onBuyClick);
        return binding.getRoot();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onBuyClick(View v) {
        // The context is taken before dismiss, while the fragment is still attached.
        VipCenterActivity.start(requireContext());
        dismiss();
    }
}
