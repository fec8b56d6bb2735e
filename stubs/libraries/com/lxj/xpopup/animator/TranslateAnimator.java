// Stand-in for the XPopup library (not served): slides the content in from the bottom.
package com.lxj.xpopup.animator;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void apply(float shown) {
        View parent = (View) targetView.getParent();
        int distance = parent != null ? parent.getHeight() - targetView.getTop() : targetView.getHeight();
        targetView.setTranslationY((1 - shown) * distance);
    }
}
