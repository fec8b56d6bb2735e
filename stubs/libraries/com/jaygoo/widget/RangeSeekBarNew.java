// Stand-in for the RangeSeekBar library (not served): the name under which a screen imports the horizontal RangeSeekBar.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RangeSeekBarNew extends RangeSeekBar {
    public RangeSeekBarNew(Context context) {
        super(context);
    }

    public RangeSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
