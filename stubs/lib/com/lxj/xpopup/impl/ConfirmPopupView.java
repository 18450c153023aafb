// Stand-in for XPopup's ConfirmPopupView (library not served): centred title, content, cancel and confirm, from a bound layout or a default view built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A bound layout (bindLayoutId) supplies TextViews with the ids tv_title, tv_content, tv_cancel
 * and tv_confirm; any of them may be missing. Without one, the same four views are built in code.
 * An empty title or content is hidden; empty button texts keep the layout's own text, or where it
 * has none the default words (the app's string resources "cancel" and "confirm").
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    private final int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 when no layout was bound, whereas XPopup falls back to its own built-in
        // confirm layout; onCreate then adds the view built in code instead.
        return bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) {
            addView(buildDefaultView());
        } else {
            tvTitle = findText("tv_title");
            tvContent = findText("tv_content");
            tvCancel = findText("tv_cancel");
            tvConfirm = findText("tv_confirm");
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            } else if (TextUtils.isEmpty(tvCancel.getText())) {
                tvCancel.setText(word("cancel"));
            }
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(this);
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tvConfirm.setText(confirmText);
            } else if (TextUtils.isEmpty(tvConfirm.getText())) {
                tvConfirm.setText(word("confirm"));
            }
            tvConfirm.setOnClickListener(this);
        }
    }

    private TextView findText(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : getPopupImplView().findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private CharSequence word(String name) {
        return getResources().getText(getResources().getIdentifier(name, "string", getContext().getPackageName()));
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        } else if (v == tvConfirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
        if (popupInfo.autoDismiss) {
            dismiss();
        }
    }

    private View buildDefaultView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(dp(12));
        root.setBackground(background);
        root.setLayoutParams(new LayoutParams(getResources().getDisplayMetrics().widthPixels * 4 / 5,
                LayoutParams.WRAP_CONTENT));

        tvTitle = newText(18, 0xFF222222);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);

        tvContent = newText(15, 0xFF444444);
        tvContent.setPadding(0, dp(12), 0, dp(12));
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = newText(16, 0xFF999999);
        tvConfirm = newText(16, 0xFF121212);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        return root;
    }

    private TextView newText(int textSizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(color);
        return view;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
