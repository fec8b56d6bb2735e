package com.dormerio.lib_common.view.refreshLayout.constant;

/**
 * How a header or footer moves while the content is dragged: the kernel's SpinnerStyle.
 */
public class SpinnerStyle extends com.scwang.smart.refresh.layout.constant.SpinnerStyle {

    protected SpinnerStyle(int ordinal, boolean front, boolean scale) {
        super(ordinal, front, scale);
    }
}
