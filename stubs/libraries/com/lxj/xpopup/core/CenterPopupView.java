// Stand-in for the XPopup library (not served): a popup whose content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected PopupAnimator getDefaultAnimator(View content) {
        return new ScaleAlphaAnimator(content, PopupAnimation.ScaleAlphaFromCenter);
    }
}
