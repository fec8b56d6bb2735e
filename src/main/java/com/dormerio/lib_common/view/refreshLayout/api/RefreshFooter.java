package com.dormerio.lib_common.view.refreshLayout.api;

/**
 * 尾巴
 */
public interface RefreshFooter extends RefreshInternal {
    /**
     * 设置是否启用没有更多数据
     * @param noMoreData 没有更多的数据
     * @return 是否设置成功
     */
    @SuppressWarnings("UnusedReturnValue")
    boolean setNoMoreData(boolean noMoreData);
}
