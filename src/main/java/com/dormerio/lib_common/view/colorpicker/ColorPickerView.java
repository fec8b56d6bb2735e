package com.dormerio.lib_common.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormerio.lib_common.view.colorpicker.listeners.ColorEnvelopeListener;
import com.dormerio.lib_common.view.colorpicker.listeners.ColorListener;
import com.dormerio.lib_common.view.colorpicker.listeners.ColorPickerViewListener;

/**
 * A colour wheel (the ambient light's colour): the hue goes round the wheel and the saturation
 * out from its white centre, at full value. Dragging the selector picks a colour; the listener
 * hears it on every move (ActionMode.ALWAYS) or when the finger lifts (LAST), with fromUser true.
 * setInitialColor moves the selector to a colour and reports it with fromUser false.
 */
public class ColorPickerView extends View {

    private ColorPickerViewListener colorListener;
    private ActionMode actionMode = ActionMode.ALWAYS;
    private int color = Color.WHITE;
    // The selector as a hue (degrees) and a saturation (0..1), so it keeps its place on a resize.
    private float hue = 0f;
    private float saturation = 0f;
    private boolean theLastColor = true;

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float selectorRadius;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        selectorRadius = 10 * density;
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(3 * density);
        selectorPaint.setColor(Color.WHITE);
    }

    public void setColorListener(ColorPickerViewListener colorListener) {
        this.colorListener = colorListener;
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    public void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    /** The colour the selector is on. */
    public int getColor() {
        return color;
    }

    /** False while a finger drags the selector; true once it has lifted (or no drag began). */
    public boolean isTheLastColor() {
        return theLastColor;
    }

    /** Moves the selector to the colour's hue and saturation, and reports the colour (fromUser false). */
    public void setInitialColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        this.color = color;
        invalidate();
        fireColorListener(color, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as wide as it may be: a wrap_content height follows the width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = wheelRadius();
        if (radius <= 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        Shader hues = new SweepGradient(cx, cy, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null);
        Shader whiteCentre = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hues, whiteCentre, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = wheelRadius();
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        double angle = Math.toRadians(hue);
        float x = cx + (float) (Math.cos(angle) * saturation * radius);
        float y = cy + (float) (Math.sin(angle) * saturation * radius);
        selectorPaint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawCircle(x, y, selectorRadius, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                theLastColor = false;
                selectAt(event.getX(), event.getY());
                if (actionMode == ActionMode.ALWAYS) {
                    fireColorListener(color, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                selectAt(event.getX(), event.getY());
                theLastColor = true;
                fireColorListener(color, true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                theLastColor = true;
                return true;
            default:
                return false;
        }
    }

    /** The colour under a point, the selector kept on the wheel. */
    private void selectAt(float x, float y) {
        float radius = wheelRadius();
        if (radius <= 0) {
            return;
        }
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        hue = angle < 0 ? angle + 360f : angle;
        saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        color = Color.HSVToColor(new float[]{hue, saturation, 1f});
        invalidate();
    }

    private float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f - selectorRadius;
    }

    private void fireColorListener(int color, boolean fromUser) {
        if (colorListener instanceof ColorListener) {
            ((ColorListener) colorListener).onColorSelected(color, fromUser);
        } else if (colorListener instanceof ColorEnvelopeListener) {
            ((ColorEnvelopeListener) colorListener).onColorSelected(new ColorEnvelope(color), fromUser);
        }
    }
}
