/*
 * Guide kinds keyed by an integer code; wearing guidance is the only one.
 */
package com.dormerio.lib_common.model

enum class GuideType(val value: Int) {
    GUIDE_WEAR(1) // 看视频按步骤教导佩戴
}
