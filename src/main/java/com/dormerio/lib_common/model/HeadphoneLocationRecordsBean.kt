/*
 * Groups one device's location records with its identifying fields.
 */
package com.dormerio.lib_common.model

data class HeadphoneLocationRecordsBean(
    val app: String,
    val location: List<Location>,
    val mac: String,
    val model: String,
    val name: String,
    val user_id: String,
)
