/*
 * Gives the UI two entry points into a lazily created AppRepository: one runs the location lookup
 * and then the encrypted product query in one coroutine, the other loads products for a callback.
 */
package com.dormerio.connex.view.viewmodel

import com.dormerio.connex.repository.AppRepository
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_room.table.ProductTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {

    private val appRepository by lazy {
        AppRepository()
    }

    fun queryProductsEncrypt() {
        scopeLaunch {
            appRepository.queryLocationIp()
            appRepository.queryProductsEncrypt()
        }
    }

    fun getProducts(
        callback: (List<ProductTable>) -> Unit
    ) {
        scopeLaunch {
            val products = appRepository.getProductsDBorLocal()
            // The callback always runs on the main dispatcher, whatever thread did the loading.
            withContext(Dispatchers.Main) {
                callback.invoke(products)
            }
        }
    }
}
