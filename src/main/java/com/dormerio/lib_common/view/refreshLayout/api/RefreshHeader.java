package com.dormerio.lib_common.view.refreshLayout.api;

/**
 * 头部
 */
public interface RefreshHeader extends RefreshInternal {
}
