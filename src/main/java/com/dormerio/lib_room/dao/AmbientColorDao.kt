/*
 * Room data-access interface for AmbientColorTable rows, which are read, bulk-deleted and returned
 * as plain lists or LiveData by the pair arrayIndex and type.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dormerio.lib_room.table.AmbientColorTable

@Dao
interface AmbientColorDao {
    @Insert
    fun insert(item: AmbientColorTable): Long

    /**
     * Rows come back in ascending id order, and an unmatched pair gives an empty list.
     */
    @Query("SELECT * FROM AmbientColorTable WHERE arrayIndex = :arrayIndex and type = :type order by id asc")
    fun queryAmbientColor(arrayIndex: Int, type: Int): List<AmbientColorTable>

    @Query("SELECT * FROM AmbientColorTable WHERE arrayIndex = :arrayIndex and type = :type order by id asc")
    fun queryAmbientColorLiveData(arrayIndex: Int, type: Int): LiveData<List<AmbientColorTable>>

    @Update
    fun update(item: AmbientColorTable)

    @Delete
    fun delete(item: AmbientColorTable)

    /**
     * Removes every row for the arrayIndex and type pair, the same filter the two queries use.
     */
    @Query("DELETE FROM AmbientColorTable WHERE arrayIndex = :arrayIndex and type = :type")
    fun deleteByLightIndex(arrayIndex: Int, type: Int)

    @Query("DELETE FROM AmbientColorTable")
    fun deleteAll()
}
