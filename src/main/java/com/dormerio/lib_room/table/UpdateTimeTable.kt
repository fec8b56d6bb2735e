/*
 * Room entity that stores a time string for a url and country; an id of 0 lets Room generate the
 * key on insert.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class UpdateTimeTable(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var time: String,
    var url: String,
    var country: String
) {
    // NetworkCacheInterceptor names the url "path"
    @Ignore
    constructor(time: String, path: String, country: String) : this(0, time, path, country)
}
