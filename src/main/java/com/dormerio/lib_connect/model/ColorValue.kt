/*
 * Pairs a string value with a list of integers, both mutable.
 */
package com.dormerio.lib_connect.model

data class ColorValue(
    var value:String,
    var value_arr:List<Int>
)
