/*
 * Describes a medal by id, title and level string, with a mutable list of MedalRankConfig entries.
 */
package com.zenvoria.module_sport.bean

data class SportMedal(
    val id: Int,
    val title: String,
    val level: String,
    val medalRankConfig: MutableList<MedalRankConfig>
)
