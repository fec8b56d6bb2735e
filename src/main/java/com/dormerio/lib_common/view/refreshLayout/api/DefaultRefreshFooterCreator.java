/*
 * Factory callback that builds a RefreshFooter for a given Context and RefreshLayout; the result
 * is annotated non-null.
 */
package com.dormerio.lib_common.view.refreshLayout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 尾巴创建接口
 */
public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
