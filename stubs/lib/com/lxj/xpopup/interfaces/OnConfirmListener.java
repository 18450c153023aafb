// Stand-in for XPopup's OnConfirmListener (library not served): confirm click of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
