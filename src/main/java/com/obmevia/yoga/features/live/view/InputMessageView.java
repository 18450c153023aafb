/*
 * A text input bar for live messages. As the user types it shows how many of 50 characters remain,
 * and on send it passes the trimmed text to the registered TextSendListener, clears the field and
 * hides the keyboard. isKeyboardShowed records whether the keyboard was last shown or hidden, so
 * showInput moves the cursor to the end only when it reopens the keyboard after a hide.
 */
package com.obmevia.yoga.features.live.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogInputTextBinding;

import java.util.Objects;

import toast.ToastUtil;

public class InputMessageView extends RelativeLayout {

    private DialogInputTextBinding binding;
    private InputMethodManager imm;
    /**
     * Starts true, so the first showInput leaves the cursor alone; hideInputMethod sets it to
     * false.
     */
    private boolean isKeyboardShowed = true;
    private TextSendListener mOnTextSendListener;

    public InputMessageView(Context context) {
        this(context, null);
    }

    public InputMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DialogInputTextBinding.inflate(LayoutInflater.from(context), this, true);
        // Both showKeyboard and hideInputMethod check this for null before use.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.tvSend.setOnClickListener(this::onSendClick);
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is 50 minus the current length; for example, 12 typed characters
                // show 38.
                binding.tvNum.setText(String.valueOf(50 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.ivDown.setOnClickListener(this::onDownClick);
    }

    private void onSendClick(View v) {
        // Whitespace-only input trims to empty and gets the hint toast instead of being sent; the
        // listener is called without a null check, so setOnTextSendListener must come before any
        // send.
        final String content = Objects.requireNonNull(binding.etMessage.getText()).toString().trim();
        if (!TextUtils.isEmpty(content)) {
            mOnTextSendListener.onTextSend(content);
            binding.etMessage.setText("");
            hideInputMethod();
        } else {
            ToastUtil.showToast(R.string.live_toast_input_hint);
        }
        binding.etMessage.setText(null);
    }


    private void onDownClick(View v) {
        hideInputMethod();
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(final EditText editText) {
        editText.requestFocus();
        if (!isKeyboardShowed) {
            // Puts the cursor after any existing text when the keyboard reopens after a hide.
            editText.setSelection(editText.getText().length());
            isKeyboardShowed = true;
        }
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod() {
        isKeyboardShowed = false;
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etMessage.getWindowToken(), 0);
        }
        // Focus is cleared as well, so the field does not keep focus after the keyboard goes down.
        binding.etMessage.clearFocus();
    }

    public void setOnTextSendListener(TextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface TextSendListener {

        void onTextSend(String msg);
    }

    public void setVisible(boolean visible) {
        // Only switches between VISIBLE and GONE; a view that is INVISIBLE is left as it is either
        // way.
        if (visible) {
            if (binding.rlView.getVisibility() == View.GONE) {
                binding.rlView.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.rlView.getVisibility() == View.VISIBLE) {
                binding.rlView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public entry point that focuses the message field and asks for the soft keyboard.
     */
    public void showInput() {
        showKeyboard(binding.etMessage);
    }

}
