/*
 * Turns a scan intent's extras into a set of BarcodeFormats. The FORMATS extra is split at commas
 * and each trimmed name looked up; one unknown name drops the whole list in favour of MODE. The
 * product and 1D sets returned are shared static sets, so callers must not change them.
 */
package com.google.zxing.client.android;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The formats a scan started by Intents.Scan.ACTION looks for: the FORMATS extra, else the group
 * the MODE extra names; null (all formats) when the intent names neither.
 */
public final class DecodeFormatManager {

  private static final Pattern COMMA_PATTERN = Pattern.compile(",");

  private static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A,
      BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
      BarcodeFormat.RSS_EXPANDED);
  private static final Set<BarcodeFormat> INDUSTRIAL_FORMATS = EnumSet.of(BarcodeFormat.CODE_39,
      BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
  /**
   * Six product formats plus five industrial ones, eleven in all, joined in the static block
   * below.
   */
  private static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.copyOf(PRODUCT_FORMATS);

  static {
    ONE_D_FORMATS.addAll(INDUSTRIAL_FORMATS);
  }

  private DecodeFormatManager() {
  }

  public static Set<BarcodeFormat> parseDecodeFormats(Intent intent) {
    String formats = intent.getStringExtra(Intents.Scan.FORMATS);
    if (formats != null) {
      try {
        Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
        // Example: "QR_CODE, EAN_13" gives {QR_CODE, EAN_13}; "QR_CODE,FOO" throws at FOO and
        // falls through to MODE.
        for (String name : Arrays.asList(COMMA_PATTERN.split(formats))) {
          set.add(BarcodeFormat.valueOf(name.trim()));
        }
        return set;
      } catch (IllegalArgumentException iae) {
        // Unrecognised format name: use the MODE extra instead
      }
    }
    String mode = intent.getStringExtra(Intents.Scan.MODE);
    if (mode == null) {
      return null;
    }
    switch (mode) {
      case Intents.Scan.PRODUCT_MODE:
        return PRODUCT_FORMATS;
      case Intents.Scan.ONE_D_MODE:
        return ONE_D_FORMATS;
      case Intents.Scan.QR_CODE_MODE:
        // QR and Data Matrix modes get a new one-element set on each call.
        return EnumSet.of(BarcodeFormat.QR_CODE);
      case Intents.Scan.DATA_MATRIX_MODE:
        return EnumSet.of(BarcodeFormat.DATA_MATRIX);
      default:
        return null;
    }
  }
}
