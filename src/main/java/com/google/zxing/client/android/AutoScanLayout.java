/*
 * Draws the scanner overlay: a dimmed background with a rounded hole over the camera framing
 * rectangle, corner brackets on that rectangle, a hint text below it and a scan line that moves
 * down inside it. The rectangles come from the CameraManager through resetBackgroundHoleArea,
 * which runs on every layout and when a manager is set. If the camera has no rectangle yet, it
 * asks for another layout 300 ms later and keeps retrying until one is available. Once drawn,
 * onDraw schedules its own redraw every 10 ms over the frame area, which is what moves the scan
 * line.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dormerio.lib_zxinglite.R;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder corners and
 * partial transparency outside it, as well as a moving scan line and a hint text.
 */
public class AutoScanLayout extends FrameLayout implements AnimeViewCallback {

  private Context mContext;
  private Paint linePaint;
  private TextPaint textPaint;
  private Rect mFrame;
  private Rect mPreviewFrame;
  /**
   * Every access in addPossibleResultPoint is synchronized on this list object itself.
   */
  private List<ResultPoint> possibleResultPoints = new ArrayList<>(5);
  private CameraManager cameraManager;
  private ScanTransDrawable background;

  /**
   * Stroke paint for the four corner brackets, set up in initView; CornerPathEffect rounds the
   * bend of each bracket with radius.
   */
  Paint srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  //角标长度
  private final int triAngleLength = dp2px(32);

  private final int triAngleColor = Color.WHITE;

  private final int lineColor = Color.WHITE;

  private final int textColor = Color.WHITE;

  //角标宽度
  private final int triAngleWidth = dp2px(4);
  //角标圆角半径
  private final int radius = dp2px(10);

  //扫描线左右边距
  private final int marginScanLine = dp2px(44);
  //扫描线高度
  private final int scanLineHeight = dp2px(3);

  /**
   * Gap in pixels from the frame bottom to the baseline of the hint text.
   */
  private final int textMarinTop = dp2px(51);

  public AutoScanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    initView(context, attrs, defStyleAttr);
  }

  public AutoScanLayout(Context context) {
    super(context);
    mContext = context;
    initView(context, null, 0);
  }

  public AutoScanLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initView(context, attrs, 0);
  }

  private void initView(Context context, AttributeSet attrs, int defStyle) {

    srcPaint.setColor(triAngleColor);
    srcPaint.setStrokeWidth(triAngleWidth);
    srcPaint.setStyle(Paint.Style.STROKE);
    srcPaint.setPathEffect(new CornerPathEffect(radius));

    // Wraps the background the view has at this point, so it can be drawn with the hole once the
    // frame is known.
    background = new ScanTransDrawable(context, getBackground());

    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setColor(lineColor);

    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(textColor);
    textPaint.setTextSize(dp2px(16));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Fetching the rectangles again on each layout keeps the hole in step with size changes.
    resetBackgroundHoleArea();
  }

  /**
   * Scan line offset in pixels below the frame top; onDraw advances it by 6 on each pass.
   */
  private int lineOffsetCount = 0;

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn until resetBackgroundHoleArea has fetched the rectangles.
    if (mFrame == null && mPreviewFrame == null) {
      return;
    }

    int width = canvas.getWidth();

    String text = mContext.getString(R.string.scan_place_the_qr_code);
    // Centred horizontally: a 1080 px wide canvas and 400 px of text give x = 340.
    canvas.drawText(text,
        (width - textPaint.measureText(text)) / 2,
        mFrame.bottom + textMarinTop, textPaint);


    //画 左上角 角
    Path triPathLT = new Path();
    // Starts triAngleLength along the top edge, runs to the corner, then down the left edge. The
    // half-stroke inset keeps the stroke inside the frame: a 12 px stroke offset by 6 px covers
    // frame.top to frame.top + 12.
    triPathLT.moveTo(mFrame.left + triAngleLength, mFrame.top + triAngleWidth / 2);
    triPathLT.lineTo(mFrame.left + triAngleWidth / 2, mFrame.top + triAngleWidth / 2);
    triPathLT.lineTo(mFrame.left + triAngleWidth / 2, mFrame.top + triAngleLength);
    canvas.drawPath(triPathLT, srcPaint);

    //画 右上角 角
    Path triPathRT = new Path();
    triPathRT.moveTo(mFrame.right - triAngleLength, mFrame.top + triAngleWidth / 2);
    triPathRT.lineTo(mFrame.right - triAngleWidth / 2, mFrame.top + triAngleWidth / 2);
    triPathRT.lineTo(mFrame.right - triAngleWidth / 2, mFrame.top + triAngleLength);
    canvas.drawPath(triPathRT, srcPaint);

    //画 左下角 角
    Path triPathLB = new Path();
    triPathLB.moveTo(mFrame.left + triAngleWidth / 2, mFrame.bottom - triAngleLength);
    triPathLB.lineTo(mFrame.left + triAngleWidth / 2, mFrame.bottom - triAngleWidth / 2);
    triPathLB.lineTo(mFrame.left + triAngleLength, mFrame.bottom - triAngleWidth / 2);
    canvas.drawPath(triPathLB, srcPaint);

    //画 右下角 角
    Path triPathRB = new Path();
    triPathRB.moveTo(mFrame.right - triAngleLength, mFrame.bottom - triAngleWidth / 2);
    triPathRB.lineTo(mFrame.right - triAngleWidth / 2, mFrame.bottom - triAngleWidth / 2);
    triPathRB.lineTo(mFrame.right - triAngleWidth / 2, mFrame.bottom - triAngleLength);
    canvas.drawPath(triPathRB, srcPaint);

    // Wraps the line back to the top near the frame bottom. With a 600 px frame at density 3 the
    // limit is 570: the offset goes 6, 12, … 576, and the pass after that resets it and draws no
    // line.
    if (lineOffsetCount > mFrame.bottom - mFrame.top - dp2px(10)) {
      lineOffsetCount = 0;
    } else {
      lineOffsetCount += 6;
      Rect rect = new Rect();
      rect.left = mFrame.left + marginScanLine;
      rect.top = mFrame.top + lineOffsetCount;
      rect.right = mFrame.right - marginScanLine;
      // The line is scanLineHeight tall and inset by marginScanLine from each side of the frame.
      rect.bottom = mFrame.top + scanLineHeight + lineOffsetCount;

      // A null source rectangle stretches the whole bitmap into rect.
      Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.scan_line_white)).getBitmap();
      canvas.drawBitmap(bitmap, null, rect, linePaint);
    }

    // Redraw the frame area shortly to animate the scan line
    postInvalidateDelayed(10,
        mFrame.left,
        mFrame.top,
        mFrame.right,
        mFrame.bottom);
  }

  @Override
  public void drawViewfinder() {
  }

  @Override
  public void addPossibleResultPoint(ResultPoint point) {
    // Keeps the list bounded: once it holds more than 20 points, the oldest are removed so that 10
    // remain. For example, at size 21 the first 11 are cleared.
    List<ResultPoint> points = possibleResultPoints;
    synchronized (points) {
      points.add(point);
      int size = points.size();
      if (size > 20) {
        points.subList(0, size - 10).clear();
      }
    }
  }

  @Override
  public void setCameraManager(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
    // Applies the hole at once instead of waiting for the next layout.
    resetBackgroundHoleArea();
  }

  private void resetBackgroundHoleArea() {
    if (cameraManager == null) {
      return;
    }
    this.mFrame = cameraManager.getFramingRect();
    this.mPreviewFrame = cameraManager.getFramingRectInPreview();

    if (this.mFrame == null || this.mPreviewFrame == null) {
      // The camera has no framing rectangle yet. requestLayout leads to onLayout and this method
      // again, so this retries every 300 ms until both rectangles exist.
      postDelayed(new Runnable() {
        @Override
        public void run() {
          requestLayout();
        }
      }, 300L);
    } else {
      // 设置背景镂空区域
      background.setSrcPath(mFrame);
      // The hole path is set before the drawable is installed, so its first draw already shows the
      // hole.
      setBackground(background);
    }
  }

  private int dp2px(float dpValue) {
    float density = getContext().getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 32 dp at density 2.75 is 88.0,
    // giving 88.
    return (int) (dpValue * density + 0.5f);
  }
}
