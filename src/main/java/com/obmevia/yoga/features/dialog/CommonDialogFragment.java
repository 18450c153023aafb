/*
 * Shows one promotional image from an ActivityDialogVo in a rounded-corner dialog that the back
 * key and outside taps cannot close. The data travels in the arguments bundle under "data", is put
 * there by newInstance and is read in onViewCreated. Taps are reported through the
 * ActivityDialogListener from setListener: the image forwards the data and dismisses, and the
 * close button dismisses and reports onClose. showAllowingStateLoss adds the fragment with a
 * commit that may run after state has been saved.
 */
package com.obmevia.yoga.features.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.databinding.CommonDialogFragmentBinding;
import com.obmevia.yoga.net.model.user.ActivityDialogVo;

import app.storage.DisplayUtils;

import java.lang.reflect.Field;

public class CommonDialogFragment extends DialogFragment {
    private CommonDialogFragmentBinding binding;
    /**
     * Built in onCreate, which runs before onCreateView, so both image loads can use it.
     */
    private RoundedCorners cornerTransform;

    private ActivityDialogListener listener;

    private ActivityDialogVo dialogData;

    private void onImageClicked(View v) {
        // Without data or a listener, a tap on the image does nothing and the dialog stays open.
        if (dialogData == null || listener == null) {
            return;
        }
        listener.onActivityDialog(dialogData);
        dismiss();
    }

    private void onCloseClicked(View v) {
        // Dismissal happens first and always; onClose is reported only when both data and listener
        // exist.
        dismiss();
        if (dialogData == null || listener == null) {
            return;
        }
        listener.onClose();
    }

    public static CommonDialogFragment newInstance(ActivityDialogVo dialogVo) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", dialogVo);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindClicks() {
        binding.img.setOnClickListener(this::onImageClicked);
        binding.close.setOnClickListener(this::onCloseClicked);

        // A local shape drawable fills the image with the same rounded transform until
        // onViewCreated starts the real load into the same view.
        Glide.with(requireActivity())
                .load(R.drawable.shape_rectangle_156_ff)
                .transform(new CenterCrop(), cornerTransform)
                .into(binding.img);
    }

    public void setListener(ActivityDialogListener listener) {
        this.listener = listener;
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // The reflection sets the two private flags that DialogFragment.show would set, so the
            // fragment counts as shown by this caller; if a field is missing, the stack trace is
            // printed and the add still goes ahead.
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
        // commitAllowingStateLoss does not throw after onSaveInstanceState, at the cost that the
        // add may be lost if the activity state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogStyle);

        int radius = DisplayUtils.dpToPx(YogaApp.getInstance(), YogaApp.getInstance().getResources().getDimension(R.dimen.dp_10));
        cornerTransform = new RoundedCorners(radius);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for every back-key event consumes it, so together with the outside-touch
        // setting the user can close the dialog only through its buttons.
        dialog.setOnKeyListener(CommonDialogFragment::isBackKey);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 绑定视图
        binding = CommonDialogFragmentBinding.inflate(inflater, container, false);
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
        // Kept in a field because both click handlers check it; while it is null, those taps
        // report nothing.
        dialogData = (ActivityDialogVo) args.getSerializable("data");
        if (dialogData == null) {
            return;
        }
        Glide.with(view.getContext())
                .load(dialogData.getBackgroundUri())
                .transform(new CenterCrop(), cornerTransform)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The close button is shown once the background load ends, on success or
                        // on failure; returning false lets Glide still put the result or error on
                        // the view.
                        binding.close.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.close.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(binding.img);
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
