// Stand-in for XPopup's PopupAnimation (library not served): the popup's show animation (ignored; the stand-in shows without animating).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromBottom
}
