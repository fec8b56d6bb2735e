/*
 * Room DAO for UpdateTimeTable that upserts rows with REPLACE, reads them by url and country, and
 * deletes them by country.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dormerio.lib_room.table.UpdateTimeTable

/**
 * Reads need both url and country, while deletion goes by country alone and clears every url
 * stored for it.
 */
@Dao
interface UpdateTimeDao {
    /**
     * 插入以及更新UpdateTimeTable
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(item: UpdateTimeTable): Long

    /**
     * 根据【url】【country】，查询UpdateTimeTable
     */
    @Query("select * from UpdateTimeTable where url = :url and country = :country")
    fun getUpdateTime(url: String, country: String): List<UpdateTimeTable>

    /**
     * 根据【country】，删除UpdateTimeTable
     */
    @Query("delete from UpdateTimeTable where country = :country")
    fun deleteUpdateTimeByCountry(country: String)
}
