/*
 * Receives each selected color as a ColorEnvelope, plus whether a user action caused it.
 */
package com.dormerio.lib_common.view.colorpicker.listeners;

import com.dormerio.lib_common.view.colorpicker.ColorEnvelope;

public interface ColorEnvelopeListener extends ColorPickerViewListener {

  public void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}
