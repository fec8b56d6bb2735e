package com.dormerio.lib_common.view.refreshLayout.api;

/**
 * What a header or footer may ask of the layout that holds it: the kernel's RefreshKernel.
 */
public interface RefreshKernel extends com.scwang.smart.refresh.layout.api.RefreshKernel {
}
