package com.dormerio.lib_common.view.refreshLayout.listener;

/**
 * Told of each change of the refresh state: the kernel's OnStateChangedListener.
 */
public interface OnStateChangedListener extends com.scwang.smart.refresh.layout.listener.OnStateChangedListener {
}
