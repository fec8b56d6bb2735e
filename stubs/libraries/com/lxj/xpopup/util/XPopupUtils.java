// Stand-in for the XPopup library (not served): screen measures popups use.
package com.lxj.xpopup.util;

import android.content.res.Resources;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** The system's status bar height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
