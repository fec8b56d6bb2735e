/*
 * Converts between a seek bar's integer progress and a real value that runs from min to max in
 * step increments. Progress counts steps, so value = progress * step. The AddMin and SubMin pair
 * also shift by min, so progress 0 maps to min.
 */
package com.dormerio.lib_common.view.seekbar

import com.dormerio.lib_connect.model.AmbientLightBean

/**
 * 计算progress 和 真实的值
 * //min max 范围下，step 步长为多少
 */
class SeekbarHelper {
    //最小的值 2
    var min = 0

    //最大的值 10
    var max = 100

    //步 2
    var step = 1

    /**
     * progress = value / step
     * value  = progress * step
     */

    constructor() : this(0, 100, 1)

    constructor(ambientLightBean: AmbientLightBean) : this(
        ambientLightBean.minBrightness,
        ambientLightBean.brightnessMax,
        ambientLightBean.intervalBrightness
    )

    /**
     * Returns a new helper built from the speed fields and leaves this instance unchanged.
     */
    fun createBySpeed(ambientLightBean: AmbientLightBean): SeekbarHelper {
        return SeekbarHelper(
            ambientLightBean.speedMin,
            ambientLightBean.speedMax,
            ambientLightBean.speedInterval
        )
    }

    /**
     * Masking with 0xFF reads each byte as unsigned, so byte -56 becomes 200.
     */
    constructor(_min: Byte, _max: Byte, _step: Byte) : this(_min.toInt() and 0xFF, _max.toInt() and 0xFF, _step.toInt() and 0xFF)

    constructor(_min: Int, _max: Int, _step: Int) {
        min = _min
        max = _max
        step = _step
    }

    /**
     * 转化最大进度
     * max : value 10
     * step IN : value 2
     * OUT : max/step 5， 0 1 2 3 4 5
     */
    fun progressMax(): Int {
        // Integer division truncates: max 10 with step 3 gives 3.
        return max / step
    }

    fun progressMaxSubMin(): Int {
        // Example: min 2, max 10 and step 2 give 4 steps of range.
        return (max - min) / step
    }

    fun progressMin(): Int {
        return min / step
    }

    fun progressToValue(progress: Int): Int {
        return progress * step
    }

    fun valueToProgress(value: Int): Int {
        return value / step
    }

    fun progressToValueAddMin(progress: Int): Int {
        // Example: progress 3, step 2 and min 2 give 8.
        return progressToValue(progress) + min
    }

    fun valueToProgressSubMin(value: Int): Int {
        // This is the inverse of progressToValueAddMin: value 8 gives (8 - 2) / 2 = 3.
        return valueToProgress(value - min)
    }
}
