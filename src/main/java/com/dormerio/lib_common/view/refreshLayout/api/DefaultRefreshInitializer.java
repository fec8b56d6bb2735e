/*
 * Callback that receives a Context and a RefreshLayout to configure that layout, returning
 * nothing.
 */
package com.dormerio.lib_common.view.refreshLayout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 初始化接口
 */
public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
