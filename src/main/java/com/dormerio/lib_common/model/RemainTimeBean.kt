/*
 * Pairs an audio id and a user id with a remaining time.
 */
package com.dormerio.lib_common.model

data class RemainTimeBean(
    val audioId: String,
    val userId: String,
    val remainTime: Int,
)
