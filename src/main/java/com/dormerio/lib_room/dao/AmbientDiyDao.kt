/*
 * Room DAO for DiyFileTable rows, which are read as a list or as LiveData and deleted by
 * search_id.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dormerio.lib_room.table.DiyFileTable

@Dao
interface AmbientDiyDao {
    @Insert
    fun insert(item: DiyFileTable): Long

    /**
     * An empty version makes the first condition true, so all rows return in id order; otherwise
     * only matching search_id rows.
     */
    @Query("SELECT * FROM DiyFileTable where (:version = '' or search_id = :version) order by id asc")
    fun queryAmbientDiy(version: String): List<DiyFileTable>

    @Query("SELECT * FROM DiyFileTable where (:version = '' or search_id = :version) order by id asc")
    fun queryAmbientDiyLiveData(version: String): LiveData<List<DiyFileTable>>

    /**
     * Here an empty version is no wildcard and matches only rows whose search_id is empty.
     */
    @Query("DELETE FROM DiyFileTable where search_id = :version")
    fun deleteAllByVersion(version: String)
}
