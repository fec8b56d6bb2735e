package com.google.zxing.client.android;

/**
 * The Intent action and extras a scan is started with.
 */
public final class Intents {
  private Intents() {
  }

  public static final class Scan {
    /**
     * Starts a scan; the extras below tune it.
     */
    public static final String ACTION = "com.google.zxing.client.android.SCAN";

    /**
     * A group of formats to scan for: one of the *_MODE values.
     */
    public static final String MODE = "SCAN_MODE";

    public static final String PRODUCT_MODE = "PRODUCT_MODE";

    public static final String ONE_D_MODE = "ONE_D_MODE";

    public static final String QR_CODE_MODE = "QR_CODE_MODE";

    public static final String DATA_MATRIX_MODE = "DATA_MATRIX_MODE";

    /**
     * Comma-separated BarcodeFormat names; takes the place of MODE.
     */
    public static final String FORMATS = "SCAN_FORMATS";

    /**
     * The camera to open, by its index.
     */
    public static final String CAMERA_ID = "SCAN_CAMERA_ID";

    /**
     * The character set the content is decoded with.
     */
    public static final String CHARACTER_SET = "CHARACTER_SET";

    /**
     * The framing rectangle's size in pixels; both must be given.
     */
    public static final String WIDTH = "SCAN_WIDTH";

    public static final String HEIGHT = "SCAN_HEIGHT";

    private Scan() {
    }
  }
}
