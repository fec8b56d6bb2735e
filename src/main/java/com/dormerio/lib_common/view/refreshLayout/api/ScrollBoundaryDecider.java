package com.dormerio.lib_common.view.refreshLayout.api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 用于检查是否可以弹出Header、Footer的回调接口
 */
public interface ScrollBoundaryDecider {

    /**
     * 内容区是否可以下拉刷新
     *
     * @param content 内容视图
     * @return 是否启用控件刷新
     */
    boolean canRefresh(@NonNull View content);

    /**
     * 内容区是否可以继续上拉加载更多
     * @param content 内容视图
     * @return 是否可以启动控件
     */
    boolean canLoadMore(@NonNull View content);
}
