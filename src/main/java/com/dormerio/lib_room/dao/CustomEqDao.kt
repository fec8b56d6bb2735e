package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dormerio.lib_room.table.CustomEqTable

/**
 * Single-row queries ordered by updateTime desc return the most recently updated match. Rows older
 * than version 4 had updateTime copied from createTime.
 */
@Dao
interface CustomEqDao {
    /**
     * REPLACE overwrites any row with the same primary key and returns the written row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(item: CustomEqTable): Long

    /**
     * This returns null when no row has this dateHex; if several do, it returns the first row
     * read.
     */
    @Query("select * from CustomEqTable where dateHex = :dateHex")
    fun getCustomEqTableByDateHex(dateHex: String): CustomEqTable?

    @Query("select * from CustomEqTable where dateHex = :dateHex")
    fun getCustomEqTableByDateHexLiveData(dateHex: String): LiveData<CustomEqTable?>

    /**
     * Get custom EQ tables by type and name
     * @param type The type name of the device
     * @param name The name of the device
     *
     * @return The custom EQ table
     */
    @Query("select * from CustomEqTable where deviceType = :type and deviceName = :name order by updateTime desc")
    fun getCustomEqTableByTypeAndName(type: String, name: String): CustomEqTable?

    /**
     * Get custom EQ tables by type
     * @param type The type name of the device
     *
     * @return List of custom eq tables
     */
    @Query("select * from CustomEqTable where deviceType = :type order by updateTime desc")
    fun getCustomEqTablesByType(type: String): List<CustomEqTable>

    /**
     *  Get custom EQ tables by type (with live data)
     *  @param type The type name of the device
     */
    @Query("select * from CustomEqTable where deviceType = :type order by updateTime desc")
    fun getCustomEqTablesByTypeLiveData(type: String): LiveData<List<CustomEqTable>>

    /**
     * Get the most recent device type data
     */
    @Query("select ifnull((select deviceType from CustomEqTable order by updateTime desc limit 1), '')")
    fun getRecentDeviceType(): String

    /**
     * This removes every row with this dateHex.
     */
    @Query("delete from CustomEqTable where dateHex = :dateHex")
    fun deleteCustomEqTableByDateHex(dateHex: String)

    /**
     * This removes all EQ rows for the device type, whatever their deviceName or eqGroup.
     */
    @Query("delete from CustomEqTable where deviceType = :deviceType")
    fun deleteByDeviceType(deviceType: String)

    /**
     * There is no ORDER BY, so row order is not guaranteed.
     */
    @Query("select * from CustomEqTable")
    fun getAll(): MutableList<CustomEqTable>

}
