package com.dormerio.lib_common.view.refreshLayout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dormerio.lib_common.view.refreshLayout.constant.SpinnerStyle;
import com.dormerio.lib_common.view.refreshLayout.listener.OnStateChangedListener;

/**
 * 刷新内部
 */
public interface RefreshInternal extends OnStateChangedListener {
    /**
     * 获取真实视图
     * @return 视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     *
     * @return 样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主要颜色
     *
     * @param colors 颜色
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 在初始化的时候
     * @param kernel    RefreshKernel
     * @param height    正常高度
     * @param extendHeight 扩展高度
     */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /**
     * 在移动的时候
     * @param isDragging    是否被拖动
     * @param percent       下拉的百分比
     * @param offset        下拉的像素偏移量
     * @param height        正常高度
     * @param extendHeight  扩展高度
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);

    /**
     * 在释放的时候
     * @param refreshLayout RefreshLayout
     * @param height        正常高度
     * @param extendHeight  扩展高度
     */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * 释放后开始动画
     * @param refreshLayout RefreshLayout
     * @param height        正常高度
     * @param extendHeight  扩展高度
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * 动画结束
     * @param refreshLayout 刷新件
     * @param success     数据是否成功刷新或加载
     * @return 完成动画所需时间
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /**
     * 在水平方向拖动的时候
     * @param percentX      水平拖动比例
     * @param offsetX       水平拖动的像素偏移量
     * @param offsetMax     最大水平偏移量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();
}
