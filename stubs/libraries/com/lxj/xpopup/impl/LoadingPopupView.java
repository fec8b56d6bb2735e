// Stand-in for the XPopup library (not served): a centred spinner on a dark rounded box, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds only a spinner in this stub, unlike the library's loading popup, which can also show
     * a title text.
     */
    @Override
    protected View onCreateImplView(ViewGroup parent) {
        float density = getResources().getDisplayMetrics().density;
        ProgressBar bar = new ProgressBar(getContext());
        bar.setIndeterminate(true);
        int pad = (int) (24 * density);
        bar.setPadding(pad, pad, pad, pad);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xCC000000);
        box.setCornerRadius(12 * density);
        bar.setBackground(box);
        return bar;
    }
}
