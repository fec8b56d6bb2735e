package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dormerio.lib_room.table.CommandTable

@Dao
interface CommandDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(item: CommandTable)

    /**
     * An empty searchUuid matches any productSearchUuid. If several rows match, the first row read
     * is returned.
     */
    @Query("Select * From CommandTable where (:searchUuid = '' OR productSearchUuid = :searchUuid) and commandIndex = :cmIndex")
    fun getCommandDate(searchUuid: String, cmIndex: Int): CommandTable?
}
