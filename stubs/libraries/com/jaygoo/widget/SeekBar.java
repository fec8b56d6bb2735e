// Stand-in for the RangeSeekBar library (not served): a thumb of a RangeSeekBar, with its value and indicator text.
package com.jaygoo.widget;

import java.text.DecimalFormat;

public class SeekBar {
    private final RangeSeekBar owner;
    float value;
    private String indicatorText;
    private DecimalFormat format = new DecimalFormat("0");

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public float getProgress() {
        return value;
    }

    /** The text shown over the thumb; null shows the value in the decimal format. */
    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        owner.invalidate();
    }

    String shownText() {
        return indicatorText != null ? indicatorText : format.format(value);
    }
}
