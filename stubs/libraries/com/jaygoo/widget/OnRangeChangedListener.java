// Stand-in for the RangeSeekBar library (not served): what a seek bar reports.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** The value changed; a single-thumb bar reports its range's end as rightValue. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
