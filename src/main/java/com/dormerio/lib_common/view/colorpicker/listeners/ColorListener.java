/*
 * Receives a selected color as a plain int and whether the user chose it.
 */
package com.dormerio.lib_common.view.colorpicker.listeners;

public interface ColorListener extends ColorPickerViewListener {

  public void onColorSelected(int color, boolean fromUser);
}
