// Stand-in for the XPopup library (not served): the callbacks a popup fires, in this order.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** Once, after the popup's content was inflated and its onCreate ran. */
    void onCreated();

    /** Before each show, once the popup is sized. */
    void beforeShow();

    /** When the show animation has ended. */
    void onShow();

    /** When the popup has left the screen. */
    void onDismiss();

    /** Back was pressed while the popup showed: true consumes it, false lets the popup decide. */
    boolean onBackPressed();
}
