/*
 * Holds a combined function index, a function index and an optional extra.
 */
package com.dormerio.lib_connect.model

data class ControlSettingBean(
    var funcCombineIndex: Int,
    var funcIndex: Int,
    var extra: Int?
)
