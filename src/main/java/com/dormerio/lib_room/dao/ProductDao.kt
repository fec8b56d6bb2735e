/*
 * Room DAO over ProductTable. It upserts one or many products with REPLACE, looks up one product
 * by model, search id or pid and vid, and clears the table. It also returns filtered lists for
 * headset type, USB translation support and health features, and implements ProductRows through
 * getAllProducts.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dormerio.lib_room.table.ProductTable

@Dao
interface ProductDao : ProductRows {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(products: ProductTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(products: List<ProductTable>)

    @Query("select * from ProductTable where product_model = :model")
    fun getProductByModel(model: String): ProductTable?

    @Query("select * from ProductTable where product_model like :searchId or product_id like :searchId")
    fun getProductBySearchId(searchId: String): ProductTable?

    @Query("select * from ProductTable where pid = :pid and vid = :vid")
    fun getProductByPidAndVid(
        pid: String,
        vid: String
    ): ProductTable?

    @Query("delete from ProductTable")
    fun clear()

    /**
     * The LiveData re-runs the query and emits again whenever ProductTable changes.
     */
    @Query("SELECT DISTINCT headset_type FROM ProductTable")
    fun getProductHeadsetTypes(): LiveData<List<Int>>

    /**
     * Products are sorted by familyOrder, then seriesName, then product_title, all ascending.
     */
    @Query("select * from ProductTable where headset_type = :headsetType order by familyOrder asc,seriesName,product_title asc")
    fun getProductsByHeadsetType(headsetType: Int): MutableList<ProductTable>

    /**
     * Both pid and vid must be non-empty, but only one of product_model or product_id has to be.
     */
    @Query("select * from ProductTable where IsSupportTranslation = 1 and usb_support = 1 and (pid != '' and vid != '') and (product_model != '' or product_id != '')")
    fun allProductBean2UsbConnect(): MutableList<ProductTable>

    /**
     * The text '1' is compared with an INTEGER column, so SQLite's type affinity converts it to 1
     * before matching.
     */
    @get:Query("select * from ProductTable where IsSupportHeartRate = '1'")
    val productsByHeartRate: LiveData<MutableList<ProductTable>>

    @get:Query("select * from ProductTable where IsSupportBloodOxygen = '1'")
    val productsByBloodOxygen: LiveData<MutableList<ProductTable>>

//    体健数据
    @Query("select * from ProductTable where IsSupportHeartRate = '1' or IsSupportBloodOxygen = '1'")
    fun getProductsByHealth(): LiveData<MutableList<ProductTable>?>?


    @Query("select * from ProductTable")
    override fun getAllProducts():List<ProductTable>
}
