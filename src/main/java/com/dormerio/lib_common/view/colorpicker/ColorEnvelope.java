package com.dormerio.lib_common.view.colorpicker;

/**
 * A colour picked on the colour picker.
 */
public class ColorEnvelope {

    private final int color;

    public ColorEnvelope(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

}
