/*
 * Holds one place lookup reply: its result, a status and an error message.
 */
package com.dormerio.lib_common.model

data class PlaceDetailBean(
        val result: PlaceResult,
        val status: String,
        val error_message: String
) {
}
