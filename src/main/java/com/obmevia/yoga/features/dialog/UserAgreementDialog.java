/*
 * Centered popup with a consent message in which the user-agreement and privacy-policy titles are
 * clickable links that open web pages. Its cancel and confirm buttons notify an optional listener
 * and then dismiss. onCreate binds the layout, wires the buttons, then builds the message from
 * several string resources.
 */
package com.obmevia.yoga.features.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.customview.AgreementLinkSpan;
import com.obmevia.yoga.databinding.DialogUserAgreementBinding;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;
import com.lxj.xpopup.core.CenterPopupView;

public class UserAgreementDialog extends CenterPopupView {
    /**
     * Both titles are read from the application instance when the dialog object is created; each
     * serves as link text and as the span's end offset.
     */
    String userAgreementText = YogaApp.getInstance().getString(2131887177);
    String privacyAgreementText = YogaApp.getInstance().getString(2131887005);
    private DialogUserAgreementBinding binding;
    private AgreementListener listener;

    public UserAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    private void initLinkText() {
        // Each title gets its own SpannableString, so the link covers exactly that title and the
        // joining text stays plain.
        final SpannableString userSpannable = new SpannableString(userAgreementText);

        final SpannableString privacySpannable = new SpannableString(privacyAgreementText);

        AgreementLinkSpan userLinkSpan = new AgreementLinkSpan(getContext(), userAgreementText);
        userLinkSpan.setOnSelectedListener(this::openUserAgreement);

        AgreementLinkSpan privacyLinkSpan = new AgreementLinkSpan(getContext(), privacyAgreementText);
        privacyLinkSpan.setOnSelectedListener(this::openPrivacyAgreement);

        // The span runs from 0 to the title's length, so a 6-character title is clickable over
        // characters 0 to 6, that is, the whole title.
        userSpannable.setSpan(userLinkSpan, 0, userAgreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacySpannable.setSpan(privacyLinkSpan, 0, privacyAgreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText clears the view first. The appends then build the message in order: lead text,
        // user link, joining text, privacy link, trailing text.
        binding.tv2.setText(YogaApp.getInstance().getString(2131886260));
        binding.tv2.append(userSpannable);
        binding.tv2.append(YogaApp.getInstance().getString(2131886136));
        binding.tv2.append(privacySpannable);
        binding.tv2.append(YogaApp.getInstance().getString(2131886261));
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, so
        // the links would not react.
        binding.tv2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initButtons() {
        binding.tvCancel.setOnClickListener(this::onCancelClicked);

        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Opens the page at the Api address in AgentWebActivity; the dialog itself stays open.
     */
    private void openUserAgreement() {
        AgentWebActivity.start(getContext(), Api.USER_AGREEMENT);
    }

    private void openPrivacyAgreement() {
        AgentWebActivity.start(getContext(), Api.PRIVACY_AGREEMENT);
    }

    /**
     * Cancel and confirm each notify the listener only if one is set, and both always dismiss.
     */
    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DialogUserAgreementBinding.bind(getPopupImplView());

        initButtons();

        initLinkText();
    }

    public void setOnSelectedListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onCancel();

        void onConfirm();
    }
}
