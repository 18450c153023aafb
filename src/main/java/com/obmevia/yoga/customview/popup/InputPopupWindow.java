/*
 * Shows a centered popup where the user types a short reason and hands it to a registered save
 * listener. The type value picks the title, a 14 or 15 character limit and the counter suffix, and
 * type 2 also changes the hint and save label. onCreate binds the layout and wires the save button
 * before initViews sets the filter and watcher and only then preloads any content, so the watcher
 * updates the counter and save state for preset text. Saving passes the trimmed text on and closes
 * the popup.
 */
package com.obmevia.yoga.customview.popup;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.PopupInputBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Objects;

public class InputPopupWindow extends CenterPopupView {

    private PopupInputBinding binding;
    private int type = 0;
    private String content;

    public InputPopupWindow(@NonNull Context context) {
        super(context);
    }

    public InputPopupWindow(@NonNull Context context, int type, String content) {
        super(context);
        this.type = type;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupInputBinding.bind(getPopupImplView());
        binding.tvSave.setOnClickListener(this::onSaveClicked);
        initViews();
    }

    private void initViews() {
        // Only type 1 gets the drop title; any other value, including the default 0 and 2, falls
        // through to the cancel title.
        binding.tvTitle.setText(type == 1 ? R.string.title_drop_reason : R.string.title_cancel_reason);
        InputFilter[] filters = {new InputFilter.LengthFilter(type == 1 ? 14 : 15)};
        binding.etContent.setFilters(filters);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled only from three characters up, counted before trimming, so "ab"
                // disables it while "a b" enables it even though only "a b" trimmed is passed on.
                binding.tvSave.setEnabled(s.length() > 2);
                if (type == 1) {
                    binding.tvNumber.setText(String.valueOf(s.length()));
                    binding.tvNumber.append("/14");
                } else {
                    binding.tvNumber.setText(String.valueOf(s.length()));
                    binding.tvNumber.append("/15");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (type == 2) {
            binding.etContent.setHint("场馆不合适，时间不适、出差等");
            binding.tvSave.setText(2131886391);
        }
        // Because the watcher is already attached, setting preset text refreshes the counter and
        // save state; with no content the watcher never fires, so the counter is set to zero by
        // hand.
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setText(content);
            // Puts the caret after the preset text, whose length the filter has already capped.
            binding.etContent.setSelection(Objects.requireNonNull(binding.etContent.getText()).length());
        } else {
            binding.tvNumber.setText(type == 1 ? "0/14" : "0/15");
        }
    }

    private void onSaveClicked(View view) {
        if (listener != null) {
            // The listener is read at click time, so it may be set after the popup is shown; the
            // popup closes whether or not one is set.
            listener.onSave(Objects.requireNonNull(binding.etContent.getText()).toString().trim());
        }
        dismiss();
    }

    public interface OnSaveListener {
        void onSave(String content);
    }

    private OnSaveListener listener;

    public void setOnSaveListener(OnSaveListener listener) {
        this.listener = listener;
    }
}
