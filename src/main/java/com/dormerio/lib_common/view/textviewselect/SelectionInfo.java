package com.dormerio.lib_common.view.textviewselect;

/**
 * Holds one text selection. Fields are public and written directly.
 */
public class SelectionInfo {

    /**
     * text selected
     */
    public String mSelectionContent;
    /**
     * The M start.
     */
    public int mStart;
    /**
     * The M end.
     */
    public int mEnd;
}
