// Stand-in for the XPopup library (not served): slides the content in from the bottom, or scales and fades it in at its place.
package com.lxj.xpopup.animator;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void apply(float shown) {
        if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            View parent = (View) targetView.getParent();
            int distance = parent != null ? parent.getHeight() - targetView.getTop() : targetView.getHeight();
            targetView.setTranslationY((1 - shown) * distance);
        } else {
            float scale = 0.8f + 0.2f * shown;
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
            targetView.setAlpha(shown);
        }
    }
}
