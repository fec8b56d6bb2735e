/*
 * Carries minimum and maximum ambient noise dB values, both defaulting to -1.
 */
package com.dormerio.lib_common.model

import com.dormerio.lib_connect.model.FunBean

data class NoiseReductionBean (
    var noiseMin: Int = -1,//环境噪音检测最小dB
    var noiseMax: Int = -1,//环境噪音检测最大dB
) : FunBean()
