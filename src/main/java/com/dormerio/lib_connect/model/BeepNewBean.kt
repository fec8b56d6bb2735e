/*
 * Holds beep values for one index. The optional beeps default to null when not passed.
 */
package com.dormerio.lib_connect.model

data class BeepNewBean(
    var index: Int,
    var btBeep: Int,
    var startUpBeep: Int? = null,
    var soundBeep: Int? = null,
    var lightBeep: Int? = null,
    var maxVolumeBeep: Int? = null,
)
