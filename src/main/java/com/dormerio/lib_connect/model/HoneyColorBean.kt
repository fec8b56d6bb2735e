/*
 * Names one color set by id and its list of ColorValue entries.
 */
package com.dormerio.lib_connect.model

data class HoneyColorBean (
    var color_value_list: List<ColorValue>,
    var id: Int,
    var name: String
)
