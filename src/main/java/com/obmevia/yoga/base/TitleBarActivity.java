/*
 * Base for screens built from a view binding, with an optional title bar and a shared loading
 * dialog. onCreate inflates the binding through BindingFactory, sets it as content and wires the
 * first TitleBar it finds. It then runs initView and initData in that order, so both can use
 * binding and the title bar. The loading methods may be called from any thread; each moves to the
 * UI thread and works on the shared loadingTitle, the lazily created dialog and one delayed
 * Runnable on the BaseActivity handler. dismissLoading, showLoading and onDestroy each cancel that
 * Runnable.
 */
package com.obmevia.yoga.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import app.storage.DisplayUtils;

/**
 * Screen whose content is the view binding named by its type argument. The binding is built and
 * set as content in onCreate, then initView and initData run. The first TitleBar in the layout
 * finishes the screen on its left view and calls {@link #onRightClick(View)} on its right view.
 */
public abstract class TitleBarActivity<VB extends ViewBinding> extends BaseActivity {

    /**
     * Delay before a delayed loading dialog shows, so quick work never flashes it.
     */
    private static final long LOADING_DELAY = 300L;

    /**
     * Set in onCreate before initView runs; null until then.
     */
    protected VB binding;

    private TitleBar titleBar;
    private Dialog loadingDialog;
    private TextView loadingText;
    private String loadingTitle;
    /**
     * A single Runnable instance, so removeCallbacks finds the one that showLoadingDelayed posted.
     */
    private final Runnable showLoadingTask = this::showLoadingNow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the concrete screen, so the search starts from its own extends clause.
        binding = BindingFactory.inflate(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come after setContentView, because the title bar is searched for in the content
        // view.
        initTitleBar();
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    private void initTitleBar() {
        TitleBar bar = getTitleBar();
        if (bar == null) {
            return;
        }
        bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                TitleBarActivity.this.onRightClick(titleBar);
            }
        });
    }

    /**
     * Called when the title bar's right view is tapped; screens that show a right title override
     * it.
     */
    public void onRightClick(View view) {
    }

    /**
     * The first TitleBar in the content view, or null when the layout has none.
     */
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            // The result is cached, but a null result is searched for again on every call.
            titleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return titleBar;
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first, so a TitleBar nested in an earlier child wins over
                // one that sits later at the top level.
                TitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the window title and the title bar's title; setTitle(int) arrives here too.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    public void setRightTitle(@StringRes int id) {
        setRightTitle(getString(id));
    }

    public void setRightTitle(CharSequence title) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setRightTitle(title);
        }
    }

    public ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    /**
     * Shows the loading dialog at once, without a message.
     */
    public void showLoading() {
        runOnUiThread(() -> {
            // Any pending delayed show is cancelled because the dialog is shown right now.
            getHandler().removeCallbacks(showLoadingTask);
            // Clearing the title hides message text left over from an earlier delayed call.
            loadingTitle = null;
            showLoadingNow();
        });
    }

    /**
     * Shows the loading dialog with a message after a short delay; a dismissLoading in between
     * cancels it.
     */
    public void showLoadingDelayed(String title) {
        runOnUiThread(() -> {
            loadingTitle = title;
            // If the dialog is already up, only its text changes and no new delayed show is
            // queued.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                updateLoadingText();
                return;
            }
            // Removing first keeps at most one pending show: two calls within 300 ms restart the
            // wait rather than queue two shows.
            getHandler().removeCallbacks(showLoadingTask);
            getHandler().postDelayed(showLoadingTask, LOADING_DELAY);
        });
    }

    /**
     * Replaces the loading message, also when the dialog is still waiting to show. May be called
     * from any thread, e.g. by download progress.
     */
    public void updateLoadingTitle(String title) {
        runOnUiThread(() -> {
            loadingTitle = title;
            // Before the dialog exists, loadingText is null and nothing is drawn; the stored title
            // is applied when showLoadingNow runs.
            updateLoadingText();
        });
    }

    public void dismissLoading() {
        runOnUiThread(() -> {
            getHandler().removeCallbacks(showLoadingTask);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    private void showLoadingNow() {
        // The delayed task can fire after the screen has started finishing, when no dialog should
        // open.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        updateLoadingText();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void updateLoadingText() {
        if (loadingText == null) {
            return;
        }
        loadingText.setText(loadingTitle);
        // A null or empty title hides the text view, leaving only the spinner.
        loadingText.setVisibility(TextUtils.isEmpty(loadingTitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * A spinner over a message on a dark rounded card. Back closes it, a tap outside does not.
     */
    private Dialog createLoadingDialog() {
        int padding = dp(20);
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setMinimumWidth(dp(110));
        card.setMinimumHeight(dp(110));
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC gives black at about 80% opacity.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        card.setBackground(background);

        ProgressBar progressBar = new ProgressBar(this);
        card.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        loadingText = new TextView(this);
        loadingText.setTextColor(Color.WHITE);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setMaxWidth(dp(200));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        card.addView(loadingText, textParams);

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        // Back cancels the dialog, which only dismisses it, so the next show reuses the same
        // dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // No dim is applied, so the screen behind stays unchanged and only the card shows.
            window.setDimAmount(0f);
        }
        return dialog;
    }

    private int dp(float value) {
        return DisplayUtils.dpToPx(this, value);
    }

    @Override
    protected void onDestroy() {
        // The pending show is removed and the dialog dismissed before the window goes away; the
        // reference is then dropped.
        getHandler().removeCallbacks(showLoadingTask);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }
}
