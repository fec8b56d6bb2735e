// Stand-in for the XPopup library (not served): puts a popup's content in the state of a moment of its animation.
package com.lxj.xpopup.animator;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    protected final View targetView;
    protected final PopupAnimation popupAnimation;

    public PopupAnimator(View targetView, PopupAnimation popupAnimation) {
        this.targetView = targetView;
        this.popupAnimation = popupAnimation;
    }

    /** Shows the target as it looks at {@code shown} of the way in: 0 hidden, 1 fully shown. */
    public abstract void apply(float shown);

    public long getDuration() {
        return 250;
    }
}
