/*
 * Immutable medal record with image URLs, two distances and two integer flags.
 */
package com.zenvoria.module_sport.bean

data class MedalInfo(
    val title: String,
    val img_url: String,
    val small_logo_url: String,
    val total_distance: Long,
    val active_distance: Long,
    val is_complete: Int,
    val is_use: Int
)
