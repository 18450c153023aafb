/*
 * Clickable span that passes a tap to one optional listener and paints its text in the brand
 * colour with no underline. The colour is read once, in the constructor.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;

/**
 * Tappable agreement name inside a sentence, drawn in the brand colour without an underline. The
 * text view needs LinkMovementMethod for the tap to arrive.
 */
public class AgreementLinkSpan extends ClickableSpan {
    private final int linkColor;
    private OnSelectedListener listener;

    /**
     * @param text the agreement name the span covers; callers span the whole string
     */
    public AgreementLinkSpan(Context context, String text) {
        linkColor = ContextCompat.getColor(context, R.color.brand_main);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no listener set, the tap reaches the span and nothing happens.
        if (listener != null) {
            listener.onSelected();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(linkColor);
        // Replaces ClickableSpan's default drawing, which uses the link colour and an underline.
        ds.setUnderlineText(false);
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
