package com.dormerio.lib_common.view.refreshLayout.constant

/** The kernel's refresh states (SmartRefreshLayout.getState()). */
typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
