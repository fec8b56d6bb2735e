package com.google.zxing.client.android;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * The decode hints a scan intent carries: each extra named as a DecodeHintType. A hint that takes
 * no value (Void) is on when its extra is true; the others take the extra's value where it is of
 * the hint's type. Null when the intent carries none.
 */
public final class DecodeHintManager {

  private DecodeHintManager() {
  }

  public static Map<DecodeHintType, Object> parseDecodeHints(Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras == null || extras.isEmpty()) {
      return null;
    }
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    for (DecodeHintType type : DecodeHintType.values()) {
      // Formats and the character set come from their own extras (DecodeFormatManager, CHARACTER_SET).
      if (type == DecodeHintType.CHARACTER_SET || type == DecodeHintType.NEED_RESULT_POINT_CALLBACK
          || type == DecodeHintType.POSSIBLE_FORMATS || !extras.containsKey(type.name())) {
        continue;
      }
      Object value = extras.get(type.name());
      if (type.getValueType().equals(Void.class)) {
        if (Boolean.TRUE.equals(value)) {
          hints.put(type, Boolean.TRUE);
        }
      } else if (value != null && type.getValueType().isInstance(value)) {
        hints.put(type, value);
      }
    }
    return hints.isEmpty() ? null : hints;
  }
}
