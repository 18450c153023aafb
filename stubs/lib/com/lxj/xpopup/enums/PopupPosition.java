// Stand-in for XPopup's PopupPosition (library not served): side of the anchor view an attached popup opens on (below it, the only side this stand-in has).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
