/*
 * Holds an integer distance together with an integer distance_source code.
 */
package com.zenvoria.module_sport.bean

data class SportDistanceData(
    val distance: Int,
    val distance_source: Int
)
