/*
 * Draws a wrapped drawable with a rounded transparent hole cut through it. Inside an offscreen
 * layer it draws the wrapped drawable, then clears the hole path. Alpha, colour filter and opacity
 * pass straight through to the wrapped drawable.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ScanTransDrawable extends Drawable {

  // 镂空区域路径
  private Path srcPath = new Path();
  // 镂空区域画笔
  private Paint srcPaint;
  // 透明遮罩颜色
  private final int transColor = Color.parseColor("#9dff00ff");

  private Drawable innerDrawable;
  private Context mContext;

  /**
   * drawable is what shows around the hole; the context is only used for dp conversion.
   */
  public ScanTransDrawable(Context context, Drawable drawable) {
    innerDrawable = drawable;
    srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    srcPaint.setColor(transColor);
    mContext = context;
  }

  /**
   * Rounds to the nearest pixel the same way the layout's own conversion does.
   */
  private int dp2px(int dpValues) {
    if (mContext == null) {
      return 0;
    }
    float density = mContext.getResources().getDisplayMetrics().density;
    return (int) (dpValues * density + 0.5f);
  }

  public void setSrcPath(Rect rect) {
    // Corner radius is 10dp. Without a context, dp2px returns 0, which gives square corners.
    // Each layout pass sets the hole again, so the previous one is dropped first.
    srcPath.reset();
    srcPath.addRoundRect(rect.left, rect.top, rect.right, rect.bottom, dp2px(10), dp2px(10), Path.Direction.CW);
  }

  @Override
  public void draw(Canvas canvas) {
    // The wrapped drawable gets this drawable's bounds on every draw, so it always fills the same
    // area.
    innerDrawable.setBounds(getBounds());
    // Until setSrcPath is called the path is empty, so the wrapped drawable is drawn plainly and
    // no layer is made.
    if (srcPath == null || srcPath.isEmpty()) {
      innerDrawable.draw(canvas);
    } else {
      // The offscreen layer confines CLEAR to this drawing, so the hole exposes whatever lies
      // beneath the view. The layer is composited back using the alpha of transColor.
      int saveSign = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), srcPaint, Canvas.ALL_SAVE_FLAG);
      innerDrawable.draw(canvas);
      srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      srcPaint.setColor(transColor);
      // CLEAR makes every pixel the path covers fully transparent in the layer.
      srcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      canvas.drawPath(srcPath, srcPaint);
      srcPaint.setXfermode(null);
      // Composites the layer onto the canvas and restores the earlier state.
      canvas.restoreToCount(saveSign);
    }

  }

  @Override
  public void setAlpha(int alpha) {
    innerDrawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    innerDrawable.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return innerDrawable.getOpacity();
  }

}
