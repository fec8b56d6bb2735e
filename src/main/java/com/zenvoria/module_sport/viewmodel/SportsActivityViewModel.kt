/*
 * Holds the sports screen's UI state as LiveData: GPS signal, bottom-sheet state and visibility, a
 * dialog pair and debug data. clear() resets the five LiveData fields with setValue, so it must
 * run on the main thread. restore() uses postValue, so it can run off the main thread.
 */
package com.zenvoria.module_sport.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvoria.module_sport.bean.DebugViewBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean

import java.io.Serializable

class SportsActivityViewModel : ViewModel(), Serializable {

    var startPopBlock: (() -> Unit)? = null
    /**
     * Without the JvmName, this function and the property's generated setter would share one JVM
     * signature.
     */
    @JvmName("startPopBlockSet")
    fun setStartPopBlock(startPopBlock: () -> Unit) {
        this.startPopBlock = startPopBlock
    }
    var liveGPSSignal: MutableLiveData<Int> = MutableLiveData(0)
    var liveBootSheetSate: MutableLiveData<Int> = MutableLiveData(5)
    var liveIsBootSheetShow: MutableLiveData<Boolean> = MutableLiveData(false)
    var sportType: Int = 1
    var liveShowDlg = MutableLiveData<Pair<Int, Int>>(
        Pair(
            0,
            -1
        )
    )
    var liveDebugViewData = MutableLiveData(DebugViewBean())

    /**
     * 清除运动状态
     */
    fun clear() {
        liveIsBootSheetShow.value = false
        liveBootSheetSate.value = 5
        liveGPSSignal.value = 0
        liveShowDlg.value = Pair(0, -1)
        liveDebugViewData.value = DebugViewBean()
    }

    /**
     * 从本地恢复数据
     */
    fun restore(data: SportTraceRecordBean) {
        liveIsBootSheetShow.postValue(true)


        sportType = data.type
        // postValue applies later on the main thread, so sportType changes before observers see 3.
        liveBootSheetSate.postValue(3)
    }
}
