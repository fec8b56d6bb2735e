/*
 * Draws a grey track arc, a white progress arc over it and a round thumb at the progress end, all
 * inside a centred square, and maps touches back to a value. Setters and drags both go through
 * updateProgress, which clamps progress to min..max and calls onProgressChanged only when the
 * value really changes, with fromUser true for drags and false for setters. Each drag starts with
 * onStartTrackingTouch on down and ends with onStopTrackingTouch on up or cancel.
 */
package com.dormerio.lib_common.view.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar drawn as an arc (the ambient light's brightness): min..max along a 270 degree arc
 * opening at the bottom; dragging the thumb changes the progress.
 */
public class SeekArc extends View {

    /**
     * One drag gives start, then any number of progress changes, then stop; setters raise only
     * onProgressChanged.
     */
    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    /**
     * Canvas angles run clockwise from the positive x axis, so 135 is the lower left and 135 + 270
     * = 405, i.e. 45, the lower right, leaving a 90 degree gap centred straight down.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int max = 100;
    private int min = 0;
    private int progress = 0;
    private OnSeekArcChangeListener listener;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setColor(Color.DKGRAY);
        // Copies the track's stroke, cap and width, so only the colour differs.
        progressPaint.set(arcPaint);
        progressPaint.setColor(Color.WHITE);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        // min may not pass max, and progress is clamped into the new range, reported with fromUser
        // false if it moved.
        this.min = Math.min(min, max);
        updateProgress(progress, false);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(max, min);
        updateProgress(progress, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square is inset by two strokes on each side so the round caps and the thumb (1.5
        // strokes in radius) stay inside the view; a 12 px stroke in a 300 x 400 view gives a 252
        // px square at left 24, top 74.
        float inset = arcPaint.getStrokeWidth() * 2;
        float size = Math.min(w, h) - inset * 2;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        arcRect.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // Progress as a share of the sweep: on 0..100, progress 50 gives 135 degrees, so the thumb
        // sits straight up at 270; an empty range draws no progress.
        float sweep = max == min ? 0f : SWEEP_ANGLE * (progress - min) / (max - min);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        double angle = Math.toRadians(START_ANGLE + sweep);
        float r = arcRect.width() / 2f;
        canvas.drawCircle((float) (arcRect.centerX() + r * Math.cos(angle)),
                (float) (arcRect.centerY() + r * Math.sin(angle)), arcPaint.getStrokeWidth() * 1.5f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag until up or cancel releases
                // it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                updateFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromTouch(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - arcRect.centerY(), x - arcRect.centerX()));
        // atan2 gives -180..180; adding 720 before the modulo keeps the result in 0..360 counted
        // from the arc's start, so a touch straight up (-90) gives 135.
        double fromStart = (angle - START_ANGLE + 720) % 360;
        // Past 270 is the gap, split at its middle: 285 (15 past the end) snaps to the end, while
        // straight down gives 315, whose 45 is not under 45, so it snaps to the start.
        if (fromStart > SWEEP_ANGLE) {
            // in the gap at the bottom: the nearer end
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        // Rounded to the nearest step; on 0..100 one step is 2.7 degrees.
        updateProgress((int) Math.round(min + (max - min) * fromStart / SWEEP_ANGLE), true);
    }

    private void updateProgress(int value, boolean fromUser) {
        int clamped = Math.max(min, Math.min(max, value));
        boolean changed = clamped != progress;
        progress = clamped;
        if (changed && listener != null) listener.onProgressChanged(this, progress, fromUser);
        invalidate();
    }
}
