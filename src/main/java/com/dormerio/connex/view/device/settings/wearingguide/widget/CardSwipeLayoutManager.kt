package com.dormerio.connex.view.device.settings.wearingguide.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out every adapter item centered in the same spot, stacked like a deck of cards.
 */
class CardSwipeLayoutManager : RecyclerView.LayoutManager() {

    companion object {
        /**
         * Must run before layout; until then every gap and the show count are zero, so only
         * position 0 stays visible.
         */
        fun initCardConfig(context: Context) {
            CardConfig.init(context)
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        if (itemCount < 1) {
            return
        }
        var i = 0
        while (i < itemCount) {
            val child = recycler.getViewForPosition(i)
            // Index 0 puts each later item beneath earlier ones, so position 0 is drawn on top.
            addView(child, 0)
            measureChildWithMargins(child, 0, 0)
            val xPos = (this.width - getDecoratedMeasuredWidth(child)) / 2
            val yPos = (this.height - getDecoratedMeasuredHeight(child)) / 2
            layoutDecorated(child, xPos, yPos, xPos + getDecoratedMeasuredWidth(child), yPos + getDecoratedMeasuredHeight(child))

            // 可见view
            val offset = if (i > CardConfig.CARD_SHOW_COUNT) CardConfig.CARD_SHOW_COUNT else i
            child.translationY = -CardConfig.TRANS_Y_GAP * offset.toFloat()
            child.scaleX = 1 - CardConfig.SCALE_GAP * offset
            child.scaleY = 1 - CardConfig.SCALE_GAP * offset
            child.alpha = 1 - offset.toFloat() / (CardConfig.CARD_SHOW_COUNT + 1)
            // Items deeper than the show count share the last layer's place but are fully hidden.
            if (i > CardConfig.CARD_SHOW_COUNT)
                child.alpha = 0F
            i++
        }
    }

    object CardConfig {
        /**
         * 每层卡片的纵向偏移(px)
         */
        var TRANS_Y_GAP = 0

        /**
         * 每层卡片的缩放差值
         */
        var SCALE_GAP = 0F

        /**
         * 卡片显示数量
         */
        var CARD_SHOW_COUNT = 0

        fun init(context: Context) {
            CARD_SHOW_COUNT = 2
            SCALE_GAP = 0.06f
            TRANS_Y_GAP = dip2px(context, 30f)
        }

        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 30dp at
            // density 2.75 gives 82.5 + 0.5, so 83.
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
