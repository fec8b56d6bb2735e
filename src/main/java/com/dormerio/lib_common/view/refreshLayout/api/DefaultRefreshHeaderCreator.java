/*
 * Factory callback that builds a RefreshHeader for a given Context and RefreshLayout; the result
 * is annotated non-null.
 */
package com.dormerio.lib_common.view.refreshLayout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 头部创建接口
 */
public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
