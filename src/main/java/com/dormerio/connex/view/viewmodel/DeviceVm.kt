/*
 * Downloads guide data for each guide type of the current product, caches it in Room and may open
 * the wearing-guide screen. checkGuide starts one IO request per type through queryGuidelinesData.
 * Its callback returns to Main in the same scope to save the row, run showGuide and report the
 * type. showGuide uses the stored isFirst flag so that a row opens the screen only once.
 */
package com.dormerio.connex.view.viewmodel

import android.content.Context
import android.util.Log
import com.dormerio.edifierconnect.page.common.wearingguide.WearingGuideAc
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_common.model.GuideType
import com.dormerio.lib_common.model.WearingGuideBean
import com.dormerio.lib_common.http.getRequestApi
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.WearingGuideTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceVm: BaseViewModel() {
    val TAG = "DeviceVm"
    /**
     * 检测引导
     */
    fun checkGuide(context: Context, scope: CoroutineScope, checkCompletedAction: ((Int) -> Unit)? = null){
        // With no current product the id is 0, and that 0 is still used for the request and the
        // cache key.
        val productId = ProductManager.getProductTable()?.id?: 0
        ProductManager.getProductTable()?.product_guide_types?.let {
            for (i in it) {
                val type = i.toInt()
                // Requests for the listed types run as separate coroutines, so their callbacks can
                // finish in any order.
                queryGuidelinesData(scope, productId, type) { success, bean ->
                    scope.launch(Dispatchers.Main) {
                        try {
                            // Failed or empty responses are ignored: nothing is saved, no guide
                            // shows and checkCompletedAction is not called for that type.
                            if (success && bean != null ) {
                                val wearingGuideTable =
                                    AppDatabase.getInstance().wearingGuideDao.getByProductIdAndType(productId, type)?: WearingGuideTable()
                                wearingGuideTable.let {
                                    it.id = bean.id
                                    it.type = bean.type
                                    it.product_id = bean.product_id
                                    it.create_time = bean.create_time
                                    it.update_time = bean.update_time
                                    it.music_data = bean.music_data
                                    it.step_data = bean.step_data
                                    it.status = bean.status
                                }
                                AppDatabase.getInstance().wearingGuideDao.insert(wearingGuideTable)
                                val guideType = type
                                //检测引导
                                showGuide(guideType, context)
                                checkCompletedAction?.invoke(type)
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "initViewOnCreate: ", e)
                        }
                    }
                }
            }
        }
    }

    private fun queryGuidelinesData(
        scope: CoroutineScope,
        productId: Int,
        guideType: Int,
        callback: (Boolean, WearingGuideBean?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                // One timestamp is shared by the signed params and the request call.
                val timestamp = DateUtil.generateTimestamp()
                val params = mutableMapOf<String, Any>()
                params["product_id"] = productId
                params["type"] = guideType
                params["timestamp"] = timestamp

                val sign = SignTool.sign(params)
                getRequestApi().run {
                    val execute =
                        getGuide(timestamp, sign, productId, guideType)
                    callback.invoke(execute.isSuccess, execute.data)
                }
            } catch (e: Throwable) {
                // Any network or signing error is reported as a failed result.
                callback.invoke(false, null)
                Log.e(TAG, e.stackTraceToString())
            }

        }
    }

    private fun showGuide(guideType: Int, context: Context) {
        // Only the wear guide type can open a screen; other types are just cached.
        if (guideType == GuideType.GUIDE_WEAR.value) {
            val productId = ProductManager.getProductTable()?.id ?: 0
            val wearingGuideTable =
                AppDatabase.getInstance().wearingGuideDao.getByProductIdAndType(productId, guideType)
            if (wearingGuideTable != null) {
                // Example: a row with isFirst 0 and status 1 opens the screen and is saved with
                // isFirst 1, so later checks skip it.
                if (wearingGuideTable.isFirst != 1) {
                    if (wearingGuideTable.status == 1) {
                        wearingGuideTable.isFirst = 1
                        AppDatabase.getInstance().wearingGuideDao.insert(wearingGuideTable)
                        WearingGuideAc.start(context, guideType)
                    }
                }
            }
        }
    }
}
