// Stand-in for the XPopup library (not served): a list of items with icons, placed below (or above) the watched view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context, Gravity.TOP | Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(8 * density);
        list.setBackground(bg);
        list.setElevation(4 * density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextColor(0xFF333333);
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding((int) (16 * density), (int) (10 * density), (int) (20 * density), (int) (10 * density));
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding((int) (8 * density));
            }
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item);
        }
        return list;
    }

    @Override
    protected PopupAnimator getDefaultAnimator(View content) {
        return new ScaleAlphaAnimator(content, PopupAnimation.ScaleAlphaFromCenter);
    }

    /** Places the list under the watched view, or above it where there is no room below, inside the screen. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View at = popupInfo.atView;
        View content = getPopupContentView();
        if (at == null || !at.isAttachedToWindow()) return;
        int[] mine = new int[2];
        int[] its = new int[2];
        getLocationInWindow(mine);
        at.getLocationInWindow(its);
        int atLeft = its[0] - mine[0];
        int atTop = its[1] - mine[1];
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        // Always centres the list on the watched view, where the library's attach popup lines it
        // up with the view's edge unless centring is set.
        int x = Math.max(0, Math.min(atLeft + (at.getWidth() - w) / 2, getWidth() - w));
        int y = atTop + at.getHeight();
        if (y + h > getHeight()) y = Math.max(0, atTop - h);
        content.layout(x, y, x + w, y + h);
    }
}
