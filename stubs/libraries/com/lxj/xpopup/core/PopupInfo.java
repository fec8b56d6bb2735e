// Stand-in for the XPopup library (not served): the settings a XPopup.Builder gives its popup.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Dims what lies behind the popup. */
    public boolean hasShadowBg = true;
    /** The dim layer also covers the status bar. */
    public boolean hasStatusBarShadow = false;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
    /** The view an attached popup is placed at. */
    public View atView;
}
