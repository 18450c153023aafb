/*
 * Gives every screen one main-thread Handler that is emptied in onDestroy, so posted work never
 * runs once the screen is gone, and a helper that hides the keyboard for a view's window.
 */
package com.obmevia.yoga.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: a main-thread handler tied to the screen's life and keyboard hiding.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Main-thread handler; whatever is still queued on it is dropped when the screen is
     * destroyed.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Hides the soft keyboard that the given view's window shows.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message at once. It runs before super, so
        // nothing queued runs during teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
