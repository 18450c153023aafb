/*
 * Shows the first step of closing an account: a check box whose label ends in a tappable agreement
 * link, and a confirm button that is enabled only while the box is checked and moves on to the
 * code-verification screen. Tapping the link opens the agreement page in the web activity.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.AgreementLinkSpan;
import com.obmevia.yoga.databinding.ActivityCloseAccountBinding;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;

public class CloseAccountActivity extends TitleBarActivity<ActivityCloseAccountBinding> {

    /**
     * This is resolved through the application instance when the activity object is constructed,
     * before onCreate, so it reads from the application's resources.
     */
    private final String agreementText = YogaApp.getInstance().getString(R.string.cancel_agreement);

    public static void start(Context context) {
        Intent intent = new Intent(context, CloseAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Returning true consumes long presses on the check box, so they have no further effect.
        binding.tvCheck.setOnLongClickListener(v -> true);
        binding.tvCheck.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tvConfirm.setEnabled(isChecked));
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initData() {
        initAgreementText();
    }

    private void onConfirmClick(View v) {
        CloseAccountCodeActivity.start(this);
    }

    private void openAgreement() {
        AgentWebActivity.start(this, Api.ACCOUNT_CANCEL);
    }

    private void initAgreementText() {
        SpannableString sp = new SpannableString(agreementText);
        AgreementLinkSpan linkSpan = new AgreementLinkSpan(this, agreementText);
        linkSpan.setOnSelectedListener(this::openAgreement);
        // The span covers the agreement string from 0 to its full length. The prefix text set just
        // below is not part of the link.
        sp.setSpan(linkSpan, 0, agreementText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvCheck.setText(getString(R.string.agree_cancel_agreement));
        binding.tvCheck.append(sp);
        // Without LinkMovementMethod, the clickable span would not receive taps.
        binding.tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
