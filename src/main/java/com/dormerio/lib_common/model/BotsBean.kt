/*
 * Bot group with bots for each engine; select is declared outside the constructor, so equals
 * ignores it.
 */
package com.dormerio.lib_common.model

data class BotsBean(
    val bots: List<Bot>?,
    val id: Long,
    val name: String,
    val opening_prompt: String,
    val status: Long
) {
    var select = false

    /**
     * A null engine means doubao, and a missing list or no match gives null.
     */
    fun getBotId(aiEngineEnum: AIEngineEnum?): String? {
        bots?.let {
            return it.find { it.engine == (aiEngineEnum ?: AIEngineEnum.doubao).name }?.bot_id
        }
        return null
    }
}
