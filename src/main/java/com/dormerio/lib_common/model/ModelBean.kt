/*
 * Deprecated model entry, with a mutable select flag that defaults to false.
 */
package com.dormerio.lib_common.model

@Deprecated("旧版，新的BotsBean")
data class ModelBean(
    val app_id: String,
    val name: String,
    val opening_prompt: String,
    val status: Int,
    var select: Boolean = false
)
