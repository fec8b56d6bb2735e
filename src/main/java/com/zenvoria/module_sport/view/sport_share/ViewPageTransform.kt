/*
 * Scales ViewPager2 pages by their offset from the centre, so the current page is shown at full
 * size and its neighbours shrink and shift slightly toward it.
 */
package com.zenvoria.module_sport.view.sport_share

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPageTransform : ViewPager2.PageTransformer {
    private val MAX_SCALE:Float = 1.0f//最大缩放比例
    private val MIN_SCALE:Float = 0.7f//最小缩放比例

    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 -> { // [-Infinity,-1) 移动到界面左边
                view.scaleX = MIN_SCALE
                view.scaleY = MIN_SCALE
            }
            position <= 1 -> { // [-1,1]
                // Scale falls linearly with distance: position 0 gives 1.0, position ±0.5 gives
                // 0.7 + 0.3 × 0.5 = 0.85, and position ±1 gives 0.7.
                val scaleValue = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - abs(position))
                view.scaleX = scaleValue
                if(position>0)
                {
                    // Pages on the right move left and pages on the left move right by twice the
                    // scale in pixels, so position 0.5 shifts the page by -1.7.
                    view.translationX=-(2*scaleValue)
                }else if(position<0)
                {
                    view.translationX=(2*scaleValue)
                }else
                {
                    view.translationX=0f
                }

                view.scaleY = scaleValue
            }
            else -> { // (1,+Infinity] 移动到界面右边
                view.scaleX = MIN_SCALE
                view.scaleY = MIN_SCALE
            }
        }
    }
}
