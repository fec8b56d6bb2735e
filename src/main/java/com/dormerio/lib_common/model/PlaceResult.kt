/*
 * Holds a place's name and its formatted address text.
 */
package com.dormerio.lib_common.model

data class PlaceResult(
        val name: String,
        val formatted_address: String
) {
}
