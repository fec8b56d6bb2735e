package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Opens and closes the camera for a scan, shows its preview on the scan screen's SurfaceView, and
 * gives the framing rectangle (the square the viewfinder outlines and the decoder reads), in the
 * view's pixels and in the preview's.
 */
@SuppressWarnings("deprecation") // android.hardware.Camera: the preview frames the decoder reads
public final class CameraManager {

  private static final int MIN_FRAME_SIZE = 240;
  private static final int MAX_FRAME_SIZE = 1200;

  private final Context context;
  private Camera camera;
  private Point viewResolution;
  private Point cameraResolution;
  private Rect framingRect;
  private Rect framingRectInPreview;
  private int requestedCameraId = -1;
  private int requestedFramingRectWidth;
  private int requestedFramingRectHeight;

  public CameraManager(Context context) {
    this.context = context;
  }

  /**
   * Opens the requested camera (else the first back-facing one) and points its preview at the view.
   */
  public synchronized void openDriver(SurfaceView surfaceView) throws IOException {
    Camera theCamera = camera;
    if (theCamera == null) {
      theCamera = requestedCameraId >= 0 ? Camera.open(requestedCameraId) : Camera.open();
      if (theCamera == null) {
        throw new IOException("Camera.open() failed to return object from driver");
      }
      camera = theCamera;
    }
    theCamera.setPreviewDisplay(surfaceView.getHolder());
    viewResolution = new Point(surfaceView.getWidth(), surfaceView.getHeight());
    if (viewResolution.x <= 0 || viewResolution.y <= 0) {
      viewResolution = new Point(context.getResources().getDisplayMetrics().widthPixels,
          context.getResources().getDisplayMetrics().heightPixels);
    }
    Camera.Parameters parameters = theCamera.getParameters();
    Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
    if (size != null) {
      parameters.setPreviewSize(size.width, size.height);
      theCamera.setParameters(parameters);
    }
    Camera.Size previewSize = theCamera.getParameters().getPreviewSize();
    cameraResolution = previewSize != null ? new Point(previewSize.width, previewSize.height) : new Point(viewResolution);
    if (requestedFramingRectWidth > 0 && requestedFramingRectHeight > 0) {
      setManualFramingRect(requestedFramingRectWidth, requestedFramingRectHeight);
      requestedFramingRectWidth = 0;
      requestedFramingRectHeight = 0;
    }
  }

  public synchronized boolean isOpen() {
    return camera != null;
  }

  public synchronized void closeDriver() {
    if (camera != null) {
      camera.release();
      camera = null;
      // The next open may be another camera or another view: the rectangles are worked out anew.
      framingRect = null;
      framingRectInPreview = null;
    }
  }

  /**
   * The square, centred in the view, that the viewfinder outlines: 5/8 of the view's shorter
   * side within [240, 1200] px; null until the driver is open.
   */
  public synchronized Rect getFramingRect() {
    if (framingRect == null) {
      if (camera == null || viewResolution == null) {
        return null;
      }
      int size = Math.min(viewResolution.x, viewResolution.y) * 5 / 8;
      size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, size));
      size = Math.min(size, Math.min(viewResolution.x, viewResolution.y));
      int leftOffset = (viewResolution.x - size) / 2;
      int topOffset = (viewResolution.y - size) / 2;
      framingRect = new Rect(leftOffset, topOffset, leftOffset + size, topOffset + size);
    }
    return framingRect;
  }

  /**
   * The framing rectangle in the coordinates of the camera's preview frames.
   */
  public synchronized Rect getFramingRectInPreview() {
    if (framingRectInPreview == null) {
      Rect framingRect = getFramingRect();
      if (framingRect == null || cameraResolution == null) {
        return null;
      }
      Rect rect = new Rect(framingRect);
      rect.left = rect.left * cameraResolution.x / viewResolution.x;
      rect.right = rect.right * cameraResolution.x / viewResolution.x;
      rect.top = rect.top * cameraResolution.y / viewResolution.y;
      rect.bottom = rect.bottom * cameraResolution.y / viewResolution.y;
      framingRectInPreview = rect;
    }
    return framingRectInPreview;
  }

  public synchronized void startPreview() {
    if (camera != null) {
      camera.startPreview();
    }
  }

  public synchronized void stopPreview() {
    if (camera != null) {
      camera.setOneShotPreviewCallback(null);
      camera.stopPreview();
    }
  }

  /**
   * Hands the next preview frame to the handler as message [what] (arg1 width, arg2 height,
   * obj the frame's bytes).
   */
  public synchronized void requestPreviewFrame(android.os.Handler handler, int what) {
    if (camera != null && cameraResolution != null) {
      final Point resolution = cameraResolution;
      camera.setOneShotPreviewCallback((data, theCamera) ->
          handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget());
    }
  }

  /**
   * The camera the next openDriver opens; -1 for the first back-facing one.
   */
  public synchronized void setManualCameraId(int cameraId) {
    requestedCameraId = cameraId;
  }

  /**
   * A framing rectangle of this size, centred in the view; kept for openDriver when the camera is
   * not open yet.
   */
  public synchronized void setManualFramingRect(int width, int height) {
    if (camera == null || viewResolution == null) {
      requestedFramingRectWidth = width;
      requestedFramingRectHeight = height;
      return;
    }
    width = Math.min(width, viewResolution.x);
    height = Math.min(height, viewResolution.y);
    int leftOffset = (viewResolution.x - width) / 2;
    int topOffset = (viewResolution.y - height) / 2;
    framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
    framingRectInPreview = null;
  }

  /**
   * The supported size whose shape is nearest the view's, the larger on a tie.
   */
  private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
    if (sizes == null || sizes.isEmpty()) {
      return null;
    }
    // The preview frames are in the sensor's landscape orientation.
    float viewRatio = (float) Math.max(viewResolution.x, viewResolution.y) / Math.min(viewResolution.x, viewResolution.y);
    Camera.Size best = null;
    float bestDiff = Float.MAX_VALUE;
    for (Camera.Size size : sizes) {
      float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
      float diff = Math.abs(ratio - viewRatio);
      if (best == null || diff < bestDiff
          || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
        best = size;
        bestDiff = diff;
      }
    }
    return best;
  }
}
