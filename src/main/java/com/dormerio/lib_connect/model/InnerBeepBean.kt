/*
 * Links a beep value to positions in a beep array and a feature array.
 */
package com.dormerio.lib_connect.model

data class InnerBeepBean(
    var beepArrayIndex: Int,
    var funArrayIndex: Int,
    var beepValue: Int
)
