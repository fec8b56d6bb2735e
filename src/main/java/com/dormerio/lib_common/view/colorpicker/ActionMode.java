package com.dormerio.lib_common.view.colorpicker;

/**
 *
 * Options for the action mode
 */
public enum ActionMode {

    /**
     * show the action always
     */
    ALWAYS,

    /**
     * show last action only
     */
    LAST,
}
