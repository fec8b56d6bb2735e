package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dormerio.lib_room.table.WearingGuideTable

@Dao
interface WearingGuideDao {
    /**
     * REPLACE overwrites any row with the same id, so this also serves as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bean: WearingGuideTable)

    @Update
    fun update(vararg bean: WearingGuideTable)

    @Query("delete from WearingGuideTable")
    fun deleteAll()

    @Query("SELECT * FROM WearingGuideTable")
    fun getAll(): List<WearingGuideTable>

    @Query("SELECT * FROM WearingGuideTable WHERE id =:id")
    fun getById(id: Int): WearingGuideTable?

    /**
     * Several rows may share a product_id; only the first row read is returned.
     */
    @Query("SELECT * FROM WearingGuideTable WHERE product_id =:product_id")
    fun getByProductId(product_id: Int): WearingGuideTable?

    @Query("SELECT * FROM WearingGuideTable WHERE product_id =:product_id AND type =:type")
    fun getByProductIdAndType(product_id: Int, type: Int): WearingGuideTable?
}
