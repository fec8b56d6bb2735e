// Stand-in for the RangeSeekBar library (not served): its unit helper.
package com.jaygoo.widget;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
