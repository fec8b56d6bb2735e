/*
 * Mutable country name, code and position, defaulting to empty strings and zero.
 */
package com.zenvoria.module_sport.bean

data class DebugViewBean(
    var countryName: String = "",
    var countryCode: String = "",
    var abandonPos: Int = 0
)
