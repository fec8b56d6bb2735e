package com.dormerio.lib_common.view.textviewselect;

/**
 * The type On select listener.
 */
public interface OnSelectListener {

    /**
     * On text selected.
     *
     * @param content the content
     */
    void onTextSelected(CharSequence content);
}
