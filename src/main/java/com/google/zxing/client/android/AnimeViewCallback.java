package com.google.zxing.client.android;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.camera.CameraManager;

/**
 * The view drawn over the camera preview while scanning (AutoScanLayout): the scan screen hands it
 * the camera's manager, asks it to redraw, and passes it the points a decode attempt found.
 */
public interface AnimeViewCallback {

  void drawViewfinder();

  void addPossibleResultPoint(ResultPoint point);

  void setCameraManager(CameraManager cameraManager);
}
