/*
 * Room DAO for HeartRateTable readings, with batch REPLACE inserts, deletion of given entities and
 * overloaded reads filtered by userId, recordToken or a timestamp window.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dormerio.lib_room.table.HeartRateTable

@Dao
interface HeartRateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg bean: HeartRateTable): LongArray

    @Query("SELECT * FROM HeartRateTable ORDER BY timestamp DESC")
    fun getAllHeartRateBean(): List<HeartRateTable>

    /**
     * There is no ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM HeartRateTable WHERE userId = :userId")
    fun getAllHeartRateBean(userId: Int): List<HeartRateTable>

    @Query("SELECT * FROM HeartRateTable WHERE userId = :userId AND recordToken = :recordToken")
    fun getAllHeartRateBean(userId: Int, recordToken: String): List<HeartRateTable>

    /**
     * A reading stamped exactly at either bound is included, and results run oldest first, unlike
     * the unfiltered read, which runs newest first.
     */
    @Query("SELECT * FROM HeartRateTable WHERE userId = :userId AND timestamp BETWEEN :startTimestamp AND :endTimestamp ORDER BY timestamp ASC")
    fun getAllHeartRateBean(
        userId: Int,
        startTimestamp: Long,
        endTimestamp: Long
    ): List<HeartRateTable>

    @Delete
    fun deleteHeartRateBean(beans: List<HeartRateTable>)
}
