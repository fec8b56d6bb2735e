/*
 * Holds an integer step count with an integer step_source code.
 */
package com.zenvoria.module_sport.bean

data class SportStepData(
    val step_count: Int,
    val step_source: Int
)
