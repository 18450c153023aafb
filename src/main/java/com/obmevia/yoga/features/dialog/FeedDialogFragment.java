/*
 * Shows a summary built from a CardFeedVo: avatar, name, level title, a progress bar and count
 * text, plus a hint and a button whose texts depend on whether anything was given. newInstance
 * passes the data through the arguments bundle, and onViewCreated reads it. The confirm button
 * reports to the ConfirmListener and then dismisses; the close button only dismisses. The back key
 * and outside taps do not close it, and showAllowingStateLoss adds it with a commit that tolerates
 * saved state.
 */
package com.obmevia.yoga.features.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.FeedDialogFragmentBinding;
import com.obmevia.yoga.net.model.me.CardFeedVo;

import java.lang.reflect.Field;

public class FeedDialogFragment extends DialogFragment {
    private FeedDialogFragmentBinding binding;
    private ConfirmListener listener;
    private CardFeedVo data;

    private void onConfirmClicked(View v) {
        // The listener is optional; without one, confirm just dismisses.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public static FeedDialogFragment newInstance(CardFeedVo dialogVo) {
        FeedDialogFragment fragment = new FeedDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", dialogVo);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindClicks() {
        binding.tvCheck.setOnClickListener(this::onConfirmClicked);
        binding.close.setOnClickListener(this::onCloseClicked);
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Same reflection as in CommonDialogFragment: it marks the fragment as shown by this
        // caller before the add is committed, printing and continuing if a field is absent.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Consuming every back-key event keeps the dialog open, so only the two buttons dismiss
        // it.
        dialog.setOnKeyListener(FeedDialogFragment::isBackKey);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 绑定视图
        binding = FeedDialogFragmentBinding.inflate(inflater, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        data = (CardFeedVo) args.getSerializable("data");
        binding.tvTimes.setText("x " + data.getGiveCount());
        // A give count above 0 selects the first text for both the hint and the button; 0 or less
        // selects the second.
        binding.tvHint1.setText(data.getGiveCount() > 0 ? "恭喜你！获得资深会员专属福利" : "加油！会员专属福利等着你");
        binding.tvCheck.setText(data.getGiveCount() > 0 ? "立即领取" : "立即查看");

        // The avatar is decoded at 100 by 100 and cropped to a circle, with a default circle image
        // shown until it loads.
        Glide.with(this)
                .load(data.getPortraits())
                .placeholder(R.drawable.default_header_circle)
                .override(100, 100)
                .circleCrop()
                .into(binding.ivHead);
        binding.tvName.setText(data.getUserName());
        // Integer percentage of count over sum: count 3 and sum 8 give 300 / 8 = 37, and a sum of
        // 0 gives 0 instead of dividing by zero.
        binding.progressBar.setProgress(data.getSum() == 0 ? 0 : data.getCount() * 100 / data.getSum());
        // The feed_num format string receives count then sum, and the result is parsed as HTML so
        // markup in the resource is rendered.
        binding.tvNum.setText(Html.fromHtml(String.format(getString(R.string.feed_num), data.getCount(), data.getSum())));
        // Grades 1 to 7 each pick their own level title; any other value, including 0 or a
        // negative, falls back to the Lv.0 title.
        if (data.getGrade() == 1) {
            binding.tvLv.setText("Lv.1瑜伽入门者");
        } else if (data.getGrade() == 2) {
            binding.tvLv.setText("Lv.2瑜伽爱好者");
        } else if (data.getGrade() == 3) {
            binding.tvLv.setText("Lv.3瑜伽热爱者");
        } else if (data.getGrade() == 4) {
            binding.tvLv.setText("Lv.4瑜伽进修者");
        } else if (data.getGrade() == 5) {
            binding.tvLv.setText("Lv.5中级瑜伽士");
        } else if (data.getGrade() == 6) {
            binding.tvLv.setText("Lv.6高级瑜伽士");
        } else if (data.getGrade() == 7) {
            binding.tvLv.setText("Lv.7至高瑜伽士");
        } else {
            binding.tvLv.setText("Lv.0瑜伽小白");
        }
    }

    public void setOnSelectedListener(ConfirmListener listener) {
        this.listener = listener;
    }

    //设置点击事件接口
    public interface ConfirmListener {
        void onConfirm();
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
