package com.dormerio.lib_common.view.refreshLayout.api;

/**
 * The refresh layout as headers, footers and initializers see it: the kernel's RefreshLayout.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
