/*
 * Fragment base that inflates its binding from its type argument and runs initView and initData
 * once the view exists. It turns resume, pause, hide and show into a single onVisibilityChanged
 * callback. The visible flag makes that callback fire only on a real change, so a resume after a
 * show does not report twice.
 */
package com.obmevia.yoga.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Fragment whose view is the view binding named by its type argument; initView and initData run
 * once the view exists. Loading dialogs go through the host TitleBarActivity.
 */
public abstract class TitleBarFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Null until onCreateView has run.
     */
    protected VB binding;

    /**
     * The last state passed to onVisibilityChanged; it starts false, so the first visible resume
     * reports true.
     */
    private boolean visible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container supplies layout params only, and the binding is not attached to it; the
        // FragmentManager adds the root view itself.
        binding = BindingFactory.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stays out of view even while resumed; onHiddenChanged reports it once
        // it is shown.
        if (!isHidden()) {
            dispatchVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment that is not resumed is not reported here; onResume or
        // onPause report its state instead.
        if (isResumed()) {
            dispatchVisibility(!hidden);
        }
    }

    private void dispatchVisibility(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        onVisibilityChanged(visible);
    }

    /**
     * Called when the fragment comes into view (resumed and not hidden) and when it leaves it
     * (paused or hidden). In a TabFragmentPagerAdapter only the current page is resumed.
     */
    protected void onVisibilityChanged(boolean visible) {
    }

    public ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    public void showLoading() {
        FragmentActivity activity = getActivity();
        // When the host is not a TitleBarActivity, or the fragment is detached and getActivity
        // returns null, the call does nothing.
        if (activity instanceof TitleBarActivity) {
            ((TitleBarActivity<?>) activity).showLoading();
        }
    }

    public void dismissLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof TitleBarActivity) {
            ((TitleBarActivity<?>) activity).dismissLoading();
        }
    }
}
