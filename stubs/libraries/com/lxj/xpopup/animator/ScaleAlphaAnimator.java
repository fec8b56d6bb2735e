// Stand-in for the XPopup library (not served): scales and fades the content in at its place.
package com.lxj.xpopup.animator;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {
    public ScaleAlphaAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void apply(float shown) {
        float scale = 0.8f + 0.2f * shown;
        targetView.setScaleX(scale);
        targetView.setScaleY(scale);
        targetView.setAlpha(shown);
    }
}
