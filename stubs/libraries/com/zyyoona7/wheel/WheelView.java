// Stand-in for the WheelView library (not served): a vertical picker of items that scrolls, flings and settles on one.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows five rows, the selected one in the middle between two lines. A drag scrolls, a fling runs on and a
 * release settles on the nearest row; a tap on a row scrolls it to the middle. The selected item is the row in the
 * middle once the wheel stands still.
 */
public class WheelView<T> extends View {
    /**
     * Fixed at five rows in this stub, where the library lets the number of visible items be set.
     */
    private static final int VISIBLE_ROWS = 5;
    private final List<T> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final float rowHeight;
    private VelocityTracker velocity;
    private float offset;
    private float lastY;
    private float downY;
    private boolean dragged;
    private boolean touching;
    private boolean animating;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(16 * sp);
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = 16 * sp * 2.4f;
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<T> items) {
        int keep = getSelectedItemPosition();
        data.clear();
        data.addAll(items);
        scroller.forceFinished(true);
        offset = clampIndex(keep) * rowHeight;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        offset = clampIndex(position) * rowHeight;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return clampIndex(Math.round(offset / rowHeight));
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, data.size() - 1));
    }

    private float maxOffset() {
        return Math.max(0, data.size() - 1) * rowHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float widest = 0;
        for (T item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int w = (int) (widest + rowHeight) + getPaddingLeft() + getPaddingRight();
        int h = (int) (VISIBLE_ROWS * rowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int dim = isEnabled() ? 255 : 96;
        paint.setColor(0xFFDDDDDD);
        paint.setAlpha(dim);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * rowHeight - offset;
            if (y < -rowHeight || y > getHeight() + rowHeight) continue;
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setColor(distance < 0.5f / VISIBLE_ROWS * 2 ? 0xFF222222 : 0xFF999999);
            paint.setAlpha((int) (dim * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                dragged = false;
                touching = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragged = true;
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    velocity.computeCurrentVelocity(1000);
                    scroller.fling(0, (int) offset, 0, (int) -velocity.getYVelocity(), 0, 0, 0, (int) maxOffset());
                } else {
                    int tapped = clampIndex(Math.round((offset + event.getY() - getHeight() / 2f) / rowHeight));
                    scroller.startScroll(0, (int) offset, 0, (int) (tapped * rowHeight - offset));
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                velocity.recycle();
                velocity = null;
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Runs a fling or a scroll on frame by frame, then snaps to the nearest row. */
    private void settle() {
        if (!animating) {
            animating = true;
            postOnAnimation(step);
        }
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (touching) {
                animating = false;
                return;
            }
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
            } else {
                float target = getSelectedItemPosition() * rowHeight;
                if (Math.abs(target - offset) < 1f) {
                    offset = target;
                    animating = false;
                    invalidate();
                    return;
                }
                scroller.startScroll(0, (int) offset, 0, Math.round(target - offset), 150);
            }
            invalidate();
            postOnAnimation(this);
        }
    };
}
