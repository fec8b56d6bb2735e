/*
 * Edits custom EQ presets: sending one band change to the device and saving the preset to the
 * local database, and giving the editor its defaults for preset names, gain pairs and frequency
 * ranges by eqIndex. sendSetCustomEq builds the command, sends it, then calls refreshCustomEq.
 * refreshCustomEq writes inside scopeLaunch, so the device command is sent before the database
 * write finishes.
 */
package com.dormerio.connex.view.device.customized.viewmodel

import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.dao.CustomEqDao
import com.dormerio.lib_room.table.CustomEqTable
import com.dormerio.lib_room.table.SingleEqBean

class CustomEqVm : BaseViewModel() {

    var customTable44: CustomEqTable? = null

    val customEqDao: CustomEqDao by lazy {
        AppDatabase.getInstance().customEqDao
    }
    /**
     * Kotlin callers use getCustomEqDao(), but on the JVM it is named customEqDaoOf, since the
     * customEqDao property's getter already takes the name getCustomEqDao.
     */
    @JvmName("customEqDaoOf") fun getCustomEqDao() = customEqDao

    fun refreshCustomEq(customEqTable: CustomEqTable) {
        scopeLaunch {
            customEqTable.apply {
                //createTime, 如果之前已存在，createTime不变
                AppDatabase.getInstance().customEqDao.getCustomEqTableByDateHex(customEqTable.dateHex)?.apply {
                    // The lookup runs before insertOrUpdate, so the copied createTime is the
                    // stored row's value and not overwritten by the new one.
                    customEqTable.createTime = this.createTime
                }
                // With an empty dateHex nothing is written at all; the change reaches the device
                // but is only logged here.
                if (dateHex.isNotEmpty()) {
                    //防止变成已存在的name
                    AppDatabase.getInstance().customEqDao.insertOrUpdate(
                        customEqTable.checkDuplicateName(false)
                            .addEqGroup(GlobalDataManager.kvDiyB13)
                            .checkDeviceNameBeforeInsert(ProductManager.productTable?.productName ?: "")
                    )
                } else {
                    EDLog.e("--CustomEqVm-refreshCustomEq-customEqTable.dateHex is empty")
                }
            }
        }
    }

    fun sendSetCustomEq(index: Int, bean: SingleEqBean, customEqTable: CustomEqTable, isNeedQ: Boolean = true) {
        // Passing isNeedQ = false sends null in place of bean.q, so the command omits it.
        CommandManager.getInstance()
            .setCustomEq(customEqTable.eqIndex, bean.byte0, index, bean.freq, bean.gain, if (isNeedQ) bean.q else null, bean.filter)
            .apply {
                EDLog.w("--cmd44->>-diy:.eqIndex:${customEqTable.eqIndex},byte0:${bean.byte0}, index:${index}, freq:${bean.freq},gain:${bean.gain},isNeedQ:${isNeedQ}")
                sendCmd(0L)
                //另存
                refreshCustomEq(customEqTable)
            }
    }

    //新建时格式为 音效{数量+1}，否则只有音效名
    fun getDefaultName(tables: ArrayList<CustomEqTable>, isNew: Boolean = false): String {
        // Speakers use a resource string; other products take the second value of the pair
        // PatchManager builds from d8Bean.
        val baseName =
            if (ProductHelper.isSpeaker()) getResString(R.string.sound_effects) else PatchManager.pathEcxCustomizedString(GlobalDataManager.d8Bean).second
        // Example: isNew with 3 saved tables gives baseName followed by "4".
        val defaultName = if (isNew) "$baseName${tables.size + 1}" else baseName
        EDLog.w("--diy-getDefaultName-" + defaultName)
        return defaultName
    }

    fun isEqNameRepeat(type: String, name: String): Boolean {
        // True when any stored table has both this type and this name.
        return AppDatabase.getInstance().customEqDao.getCustomEqTableByTypeAndName(type, name) != null
    }

    fun getGainTotalProgress(eqIndex: Int): Pair<Int, Int> {
        // Each eqIndex maps to a fixed pair; e.g. 13 or 15 gives (1, 6), while any unlisted index
        // falls to (1, 12), the same as 1–4 and 6.
        return when (eqIndex) {
            //总共增益
            9 -> {
                return Pair(5, 60)
            }
            10 -> {
                return Pair(1, 12)
            }
            15, 13 -> {
                return Pair(1, 6)
            }
            5 -> {
                return Pair(5, 60)
            }
            1, 2, 3, 4, 6 -> {
                return Pair(1, 12)
            }
            else -> Pair(1, 12)
        }
    }

    fun getFrequencyRanges(eqIndex: Int): ArrayList<Pair<Int, Int>> {
        val ranges = ArrayList<Pair<Int, Int>>()
        // Each case gives four adjoining bands starting at 20; only the upper ends differ, topping
        // out at 6000 for 9, 8000 for 10 or 14, and 10000 otherwise.
        when (eqIndex) {
            9 -> {
                ranges.add(Pair(20, 200))
                ranges.add(Pair(201, 2000))
                ranges.add(Pair(2001, 4000))
                ranges.add(Pair(4001, 6000))
            }
            10, 14 -> {
                ranges.add(Pair(20, 200))
                ranges.add(Pair(201, 2000))
                ranges.add(Pair(2001, 4000))
                ranges.add(Pair(4001, 8000))
            }
            else -> {
                ranges.add(Pair(20, 200))
                ranges.add(Pair(201, 3000))
                ranges.add(Pair(3001, 5000))
                ranges.add(Pair(5001, 10000))
            }
        }
        return ranges
    }

}
