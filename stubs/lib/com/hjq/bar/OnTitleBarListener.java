// Stand-in for hjq TitleBar's OnTitleBarListener (library not served): click callbacks of a TitleBar.
package com.hjq.bar;

/**
 * Unlike the library's listener, it has no onTitleClick.
 */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
