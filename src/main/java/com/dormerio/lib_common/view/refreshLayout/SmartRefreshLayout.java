package com.dormerio.lib_common.view.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The refresh layout of the served kernel (io.github.scwang90 refresh-layout-kernel), under the name the
 * layouts and bindings use.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
