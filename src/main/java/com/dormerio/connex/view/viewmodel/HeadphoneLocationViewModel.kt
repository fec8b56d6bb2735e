/*
 * Passes headphone location uploads to AppRepository and loads the current user's stored location
 * records, handing them to a callback on the main thread.
 */
package com.dormerio.connex.view.viewmodel

import com.dormerio.connex.repository.AppRepository
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.HeadphoneLocationBean
import com.dormerio.lib_room.table.ProductTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HeadphoneLocationViewModel: BaseViewModel() {
    /**
     * Created on first use and shared by both methods.
     */
    private val appRepository by lazy { AppRepository() }

    fun sendHeadphoneLocation(address: String, latitude: Double, longitude: Double, table: ProductTable) {
        appRepository.sendHeadphoneLocationWrap(address, latitude, longitude, table)
    }

    fun queryLocationInfo(callback:((List<HeadphoneLocationBean>) -> Unit)) {
        scopeLaunch {
            // With no user bean, records are queried for id 0.
            val userId = GlobalDataManager.getUserBean()?.id ?: 0
            val locationRecord = appRepository.queryLocationRecords(userId)
            // Switches to Main so the callback can touch the UI.
            withContext(Dispatchers.Main) {
                callback.invoke(locationRecord)
            }
        }
    }
}
