/*
 * Empty marker interface; ColorListener and ColorEnvelopeListener extend it as their shared
 * supertype.
 */
package com.dormerio.lib_common.view.colorpicker.listeners;

public interface ColorPickerViewListener {
}
