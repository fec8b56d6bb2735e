// Stand-in for the RangeSeekBar library (not served): a single-thumb seek bar over a float range, optionally in steps.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The range and steps come from the layout (rsb_min, rsb_max, rsb_steps; 0..100 without steps where it gives none).
 * A touch moves the thumb to the finger (onStartTrackingTouch, onRangeChanged with isFromUser, onStopTrackingTouch);
 * setProgress, setRange and setSteps move it too and report with isFromUser false. With steps the value snaps
 * to min + k * (max - min) / steps. The indicator text is drawn over the thumb.
 */
public class RangeSeekBar extends View {
    /**
     * Only one thumb is kept in this stub, so a range can't be picked; the library also has a
     * right thumb (getRightSeekBar), used when its mode is range.
     */
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int accent;
    private float min;
    private float max;
    private int steps;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedValue tv = new TypedValue();
        accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true) && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && tv.type <= TypedValue.TYPE_LAST_COLOR_INT ? tv.data : 0xFF3F7FE0;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // Of the layout's rsb_ attributes, this stub reads only rsb_min, rsb_max and rsb_steps;
        // the library also reads its mode, colours and thumb and indicator settings from them.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = t.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        max = t.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        steps = t.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
        t.recycle();
    }

    boolean isVertical() {
        return false;
    }

    public void setRange(float min, float max) {
        if (max <= min) throw new IllegalArgumentException("range " + min + ".." + max);
        this.min = min;
        this.max = max;
        setProgress(leftSeekBar.value);
    }

    public void setSteps(int steps) {
        this.steps = Math.max(0, steps);
        setProgress(leftSeekBar.value);
    }

    public void setProgress(float value) {
        moveTo(value, false);
    }

    public void setProgress(int value) {
        moveTo(value, false);
    }

    public float getProgress() {
        return leftSeekBar.value;
    }

    public void setIndicatorText(String text) {
        leftSeekBar.setIndicatorText(text);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void moveTo(float value, boolean fromUser) {
        float v = Math.max(min, Math.min(max, value));
        if (steps > 0) {
            float step = (max - min) / steps;
            v = min + Math.round((v - min) / step) * step;
        }
        boolean changed = v != leftSeekBar.value;
        leftSeekBar.value = v;
        invalidate();
        if (listener != null && (changed || !fromUser)) listener.onRangeChanged(this, v, max, fromUser);
    }

    private float radius() {
        return 10 * density;
    }

    private float textRoom() {
        return paint.getFontSpacing() + 4 * density;
    }

    /** Start and end of the track along its axis, in view coordinates (vertical: from the bottom up). */
    private float trackStart() {
        return isVertical() ? getHeight() - getPaddingBottom() - radius() : getPaddingLeft() + radius();
    }

    private float trackEnd() {
        return isVertical() ? getPaddingTop() + textRoom() + radius() : getWidth() - getPaddingRight() - radius();
    }

    private float fraction() {
        return (leftSeekBar.value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int across = (int) (textRoom() + 2 * radius());
        int along = (int) (200 * density);
        int w = isVertical() ? across + getPaddingLeft() + getPaddingRight() : along;
        int h = isVertical() ? along : across + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = trackStart();
        float end = trackEnd();
        float at = start + (end - start) * fraction();
        float cross = isVertical() ? getWidth() / 2f : getPaddingTop() + textRoom() + radius();
        int alpha = isEnabled() ? 255 : 110;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xFFD7D7D7);
        paint.setAlpha(alpha);
        line(canvas, start, end, cross);
        paint.setColor(accent);
        paint.setAlpha(alpha);
        line(canvas, start, at, cross);
        float cx = isVertical() ? cross : at;
        float cy = isVertical() ? at : cross;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(accent);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, radius() - density, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setAlpha(alpha);
        canvas.drawText(leftSeekBar.shownText(), cx, cy - radius() - 4 * density - paint.descent(), paint);
    }

    private void line(Canvas canvas, float from, float to, float cross) {
        if (isVertical()) canvas.drawLine(cross, from, cross, to, paint);
        else canvas.drawLine(from, cross, to, cross, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float start = trackStart();
        float end = trackEnd();
        float along = isVertical() ? event.getY() : event.getX();
        float value = min + (max - min) * Math.max(0f, Math.min(1f, (along - start) / (end - start)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                moveTo(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(value, true);
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(value, true);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
            default:
                return true;
        }
    }
}
