/*
 * Holds a prompt-language setting as swMode, lanArrayIndex and lan; isInside is true only when
 * swMode equals SM_INSIDE (0x00).
 */
package com.dormerio.lib_connect.model

data class PromptLanBean(var swMode: Int, var lanArrayIndex: Int, var lan: Int) {

    val SM_INSIDE = 0x00
    val SM_OTA = 0x01

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isInside() function below.
     */
    val isInside: Boolean @JvmName("isInsideProperty") get() = isInside()

    fun isInside(): Boolean = swMode == SM_INSIDE
}
