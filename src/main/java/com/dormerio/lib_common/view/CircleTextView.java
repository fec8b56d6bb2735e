/*
 * A text view that paints a filled circle behind its text, using a color read from the colorInt
 * attribute or supplied later through setColor. The constructors read the styled attributes
 * through initAttr and then build the paint objects. onDraw applies the stored color to the fill
 * paint, draws the circle, and lets TextView draw the text on top. setColor stores the color and
 * the selection flag, then calls invalidate so the next onDraw shows the change.
 */
package com.dormerio.lib_common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dormerio.lib_common.R;

public class CircleTextView extends TextView {

    private Paint paint;
    private Rect rect;
    private int colorInt= 0;
    private Paint pain_stroke;
    private boolean isSelected = false;

    public CircleTextView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so both of these constructors create the rect
     * and both paints.
     */
    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
        rect = new Rect();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);

        pain_stroke = new Paint();
        paint.setColor(Color.parseColor("#535758"));
        pain_stroke.setStyle(Paint.Style.STROKE);
        pain_stroke.setStrokeWidth(2);
        pain_stroke.setAntiAlias(true);
        pain_stroke.setDither(true);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    private void initAttr(AttributeSet attrs) {
        @SuppressLint("CustomViewStyleable")
        TypedArray a=getContext().obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        // Defaults apply when an attribute is absent. Values are copied into fields because the
        // TypedArray is recycled right after reading.
        colorInt=a.getColor(R.styleable.CircleTextView_colorInt,0xfffff1);
        isSelected= a.getBoolean(R.styleable.CircleTextView_isSelected, false);
        a.recycle();
    }
    public void setColor(int colorValue) {
        this.setColor(colorValue,false);
    }

    public void setColor(int colorValue, boolean isSelected) {
        this.colorInt = colorValue;
        this.isSelected = isSelected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The color is applied on every draw because setColor only stores the int and never
        // touches the paint.
        paint.setColor(colorInt);
        // The radius is half the larger side, using integer division. A 100×60 view gets center
        // (50,30) and radius 50, so the circle extends past the shorter edges.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, paint);
        // Calling super after drawing the circle makes the text appear over it.
        super.onDraw(canvas);
    }
}
