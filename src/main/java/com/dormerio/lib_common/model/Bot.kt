/*
 * One engine's bot entry; engine is matched against AIEngineEnum names.
 */
package com.dormerio.lib_common.model

data class Bot constructor(
    val app_id: Long,
    val bot_id: String,
    val engine: String,
    val status: Long
)
