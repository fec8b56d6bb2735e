/*
 * Room entity for one custom EQ preset in t_custom_eq, keyed by dateHex. Callers can chain
 * checkDuplicateName, checkDeviceNameBeforeInsert and addEqGroup before inserting, and each of
 * them changes this object and returns it. Only the name check reads the database, and it looks
 * only at presets of the same device type.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_room.dao.AppDatabase
import java.io.Serializable

@Entity(tableName = "t_custom_eq")
data class CustomEqTable(
    @PrimaryKey
    var dateHex: String,//Eq的唯一标识
    var eqIndex: Int,//EQ索引
    var name: String,//EQ名称
    var metadata: String,//EQ表元数据
    var deviceType: String,//设备类型
    var createTime: Long = System.currentTimeMillis(),//创建eq时间
    var singleEqBeans: ArrayList<SingleEqBean>,
    //产品名称
    var deviceName: String? = ""
) : Serializable {
    // Built from a device reply under the names of its parts in the protocol.
    constructor(mac: String, diyModel: Int, editModel: String, history: String, deviceType: String,
                freqTable: MutableList<SingleEqBean>, name: String) :
            this(mac, diyModel, editModel, history, deviceType, singleEqBeans = ArrayList(freqTable), deviceName = name)

    //默认为0
    var eqGroup = 0

    //记录更新时间
    var updateTime = System.currentTimeMillis()

    /**
     * 新增之前，查看一下是否有重复的name，有重复则在name后追加数字
     * @param isFromScan Boolean 是否由扫码进行的新增
     */
    fun checkDuplicateName(isFromScan: Boolean): CustomEqTable {
        // Fetched synchronously, this list feeds both the existence test and the duplicate search.
        val allCustomEqList =
            AppDatabase.getInstance().customEqDao.getCustomEqTablesByType(this.deviceType)

        var  tempEq = allCustomEqList.find { it.dateHex == this.dateHex }
        //如果在数据库里找到了，就不需要重复的判断尾缀了。
        if (tempEq == null || isFromScan) {
            for (i in 10 downTo 1) {
                // A row with the same dateHex is this preset itself, so it never counts as a
                // duplicate.
                val duplicateIndex = allCustomEqList.indexOfFirst {
                    it.name == this.name && it.dateHex != this.dateHex
                }
                if (duplicateIndex < 0) {
                    break
                }
                // Suffixes accumulate: a clashing 'Bass' becomes 'Bass1', and if that clashes too
                // it becomes 'Bass12'. After ten rounds the name is kept even if it is still
                // duplicated.
                this.name = this.name + (11 - i)
                EDLog.d("TAG", "-diy-checkDuplicateName-name:" + this.name)
            }
        }
        EDLog.w("TAG", "-diy-checkDuplicateName-name-final:" + this.name)
        return this
    }

    fun checkDeviceNameBeforeInsert(name: String): CustomEqTable {
        if (this.deviceName.isNullOrBlank()) this.deviceName = name
        return this
    }

    fun addEqGroup(eqCnt: Int = 0, eqGroupName: Int = eqCnt): CustomEqTable {
        // eqGroupName defaults to eqCnt, so addEqGroup(3) sets group 3, while zero or a negative
        // value leaves eqGroup unchanged.
        if (eqGroupName > 0) this.eqGroup = eqGroupName
        return this
    }
}
