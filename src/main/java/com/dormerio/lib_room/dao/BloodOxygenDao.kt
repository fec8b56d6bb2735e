/*
 * Room DAO for BloodOxygenTable readings that upserts in batches, deletes by entity and reads all
 * rows, one userId, a userId with a recordToken, or a userId within a time window.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dormerio.lib_room.table.BloodOxygenTable

@Dao
interface BloodOxygenDao {
    /**
     * REPLACE removes any row with a conflicting key before inserting; the result holds one row id
     * per bean, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg bean: BloodOxygenTable): LongArray

    @Query("SELECT * FROM BloodOxygenTable ORDER BY timestamp DESC")
    fun getAllBloodOxygenBean(): List<BloodOxygenTable>

    @Query("SELECT * FROM BloodOxygenTable WHERE userId = :userId")
    fun getAllBloodOxygenBean(userId: Int): List<BloodOxygenTable>

    @Query("SELECT * FROM BloodOxygenTable WHERE userId = :userId AND recordToken = :recordToken")
    fun getAllBloodOxygenBean(userId: Int, recordToken: String): List<BloodOxygenTable>

    /**
     * BETWEEN includes both bounds, and rows come back oldest first.
     */
    @Query("SELECT * FROM BloodOxygenTable WHERE userId = :userId AND timestamp BETWEEN :startTimestamp AND :endTimestamp ORDER BY timestamp ASC")
    fun getAllBloodOxygenBean(
        userId: Int,
        startTimestamp: Long,
        endTimestamp: Long
    ): List<BloodOxygenTable>

    @Delete
    fun deleteBloodOxygenBean(beans: List<BloodOxygenTable>)
}
