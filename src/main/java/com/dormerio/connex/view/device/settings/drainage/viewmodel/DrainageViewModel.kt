/*
 * Loads the audio for the leakage test and reports progress through drainageFileLoadState.
 * liveCountTime starts at -1 until other code sets it.
 */
package com.dormerio.connex.view.device.settings.drainage.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dormerio.edifierconnect.page.common.drainage.viewmodel.DrainageUtils
import com.dormerio.lib_common.livedata.EventMutableLiveData
import com.dormerio.lib_common.utils.NetworkUtils
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils

/**
 *  漏音检测
 * */
class DrainageViewModel : ViewModel() {

    val drainageFileLoadState = EventMutableLiveData<DrainageFileLoadState>()

    val liveCountTime = MutableLiveData<Int>(-1)

    fun initData() {
    }

    /**
     * 获取耳机佩戴状态
     */
    private fun isHeadphoneWear(commandBean: CommandBean): Boolean {
        val payload = commandBean.payload
        if (payload.size > 3) {
            // Reads byte 5 of a six-byte payload and byte 3 otherwise; a nonzero high nibble means
            // worn, so 0x10 gives true and 0x0F gives false.
            val leftABuds = EDUtils.getInstance().getByteValue(payload, if (payload.size == 6) 5 else 3)
            return (leftABuds and 0xf0) shr 4 != 0
        }
        return false
    }

    /**
     * Each call ends in one final state: COMPLETED at once if the file is present, ERROR when
     * offline or when no URL is set, or else START and then the state from a download callback.
     */
    fun downloadAudioFile() {
        //判断文件是否需要下载
        if (!DrainageUtils.isAudioFileNeedDownload()) {
            //文件已存在，不触发下载
            drainageFileLoadState.postValue(DrainageFileLoadState.COMPLETED)
            return
        }
        if (!NetworkUtils.isConnected()) {
            //网络异常，下载失败
            drainageFileLoadState.postValue(DrainageFileLoadState.ERROR)
            return
        }
        //文件不存在并且网络正常，获取音频链接
        val audioUrl = ProductManager.getProductTable()?.product_drainage_audio?.audio_url ?: ""
        if (TextUtils.isEmpty(audioUrl)) {
            //非漏音测试品类
            drainageFileLoadState.postValue(DrainageFileLoadState.ERROR)
            return
        }
        drainageFileLoadState.postValue(DrainageFileLoadState.START)
        //触发文件下载
        DrainageUtils.drainageDownload({
            //下载成功
            drainageFileLoadState.postValue(DrainageFileLoadState.COMPLETED)
        }, {
            //下载失败
            drainageFileLoadState.postValue(DrainageFileLoadState.ERROR)
        })
    }
}
