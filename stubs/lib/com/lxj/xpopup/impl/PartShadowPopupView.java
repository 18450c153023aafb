// Stand-in for XPopup's PartShadowPopupView (library not served): a popup shown under (or over) its anchor view, shading the rest of the screen on that side.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }
}
