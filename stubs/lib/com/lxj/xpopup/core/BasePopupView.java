// Stand-in for XPopup's BasePopupView (library not served): a full-screen frame holding the popup's inner view, shown in a Dialog, or in a PopupWindow when attached to a view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * On the first {@link #show()} the layout of {@link #getImplLayoutId()} is inflated into this view
 * and {@link #onCreate()} runs once; then the popup opens. A touch outside the inner view and the
 * back key dismiss it, unless its {@link PopupInfo} says otherwise.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    public Dialog dialog;
    private PopupWindow popupWindow;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the inner view has been inflated and before the popup first shows. */
    protected void onCreate() {
    }

    public View getPopupImplView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            }
            onCreate();
        }
        View impl = getPopupImplView();
        if (impl != null) {
            ((LayoutParams) impl.getLayoutParams()).gravity = implGravity();
        }
        // The dim background is always drawn here; the library leaves it out when
        // hasShadowBg(false) is set.
        setBackgroundColor(SHADOW_COLOR);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = true;
        if (popupInfo.atView != null) {
            showAttached();
        } else {
            showInDialog(activity);
        }
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    private int implGravity() {
        if (popupInfo.atView != null) {
            return Gravity.TOP;
        }
        return this instanceof BottomPopupView ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
    }

    private void showInDialog(Activity activity) {
        if (dialog == null) {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(this::onDialogKey);
            dialog.setOnDismissListener(d -> {
                // The framework reports a dismissal later; it counts only if no dialog shows now.
                if (dialog == null || !dialog.isShowing()) {
                    onDismissed();
                }
            });
        }
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (popupInfo.autoOpenSoftInput && window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
        if (!popupInfo.hasStatusBar && window != null) {
            WindowCompat.getInsetsController(window, window.getDecorView()).hide(WindowInsetsCompat.Type.statusBars());
        }
    }

    private boolean onDialogKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    /** Fills the screen below the anchor; the inner view lies against the anchor. */
    private void showAttached() {
        View anchor = popupInfo.atView;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int windowHeight = anchor.getRootView().getHeight();
        int height = windowHeight - location[1] - anchor.getHeight();
        if (height <= 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOnDismissListener(this::onDismissed);
        } else {
            popupWindow.setContentView(this);
            popupWindow.setHeight(height);
        }
        popupWindow.setOutsideTouchable(popupInfo.isDismissOnTouchOutside);
        popupWindow.showAsDropDown(anchor);
    }

    private void openSoftInput() {
        EditText editText = findEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the inner view does not take land here; an up outside it dismisses.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            View impl = getPopupImplView();
            boolean inside = impl != null && event.getX() >= impl.getLeft() && event.getX() < impl.getRight()
                    && event.getY() >= impl.getTop() && event.getY() < impl.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        onDismissed();
    }

    private void onDismissed() {
        if (!showing) {
            return;
        }
        showing = false;
        // Only the window objects are dropped here: the inflated inner view stays and created
        // stays true, so a later show reuses that view without running onCreate again. The library
        // destroys the popup instead.
        if (popupInfo.isDestroyOnDismiss) {
            dialog = null;
            popupWindow = null;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
