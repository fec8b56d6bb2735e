// Stand-in for the XPopup library (not served): a popup whose content spans the bottom of the screen and slides up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected PopupAnimator getDefaultAnimator(View content) {
        return new TranslateAnimator(content, PopupAnimation.TranslateFromBottom);
    }
}
