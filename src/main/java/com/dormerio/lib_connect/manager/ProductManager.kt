/*
 * Holds the current product in one process-wide object and looks products up in the Room database
 * by search id. matchProduct queries and replaces the held product, while getProductByUUID only
 * queries. The property and the explicit getter and setter all share one private field.
 */
package com.dormerio.lib_connect.manager

import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable

object ProductManager {

    private var connectedProduct: ProductTable? = null

    var isCanDisconnect = true

    @JvmName("setCanDisconnectOf")
    fun setCanDisconnect(value: Boolean) { isCanDisconnect = value }

    var productTable: ProductTable?
        @JvmName("productTableGet") get() = connectedProduct
        @JvmName("productTableSet") set(value) { connectedProduct = value }

    fun setProductTable(product:ProductTable){
        connectedProduct = product
    }


    fun getProductTable():ProductTable?{
        return connectedProduct
    }


    fun matchProduct(searchUUID:String):ProductTable?{
        val daoByte = AppDatabase.getInstance().productDao
        // The id is lowercased first, so "ABC" and "abc" run the same query. A null result clears
        // whatever product was held before.
        connectedProduct = daoByte.getProductBySearchId(searchUUID.lowercase())
        return connectedProduct
    }


    fun getProductByUUID(searchUUID:String): ProductTable?{
        val daoByte = AppDatabase.getInstance().productDao
        return daoByte.getProductBySearchId(searchUUID.lowercase())
    }


}
