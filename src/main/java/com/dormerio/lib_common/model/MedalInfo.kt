/*
 * One medal's images, distance totals, and its completion, use and first-rank flags.
 */
package com.dormerio.lib_common.model

data class MedalInfo(
    val title: String,
    val img_url: String,
    val small_logo_url: String,
    val total_distance: Long,
    val active_distance: Long,
    val is_complete: Int,
    val is_use: Int,
    val is_first_rank: Boolean
)
