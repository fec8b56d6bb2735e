/*
 * Holds a product light's index, its color integer and its type code.
 */
package com.dormerio.lib_connect.model

data class ProductLightColorBean(
    var index: Int,
    var color: Int,
    var type: Int
)
