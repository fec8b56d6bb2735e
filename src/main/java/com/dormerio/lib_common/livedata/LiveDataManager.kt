/*
 * Holds one process-wide set of event channels, typed Boolean, String and Int, that separate parts
 * of the app post to and observe. The companion keeps a single lazily created instance. Each
 * getter creates that instance on first use and returns one of its fields, so a call to init is
 * not needed first, and repeated calls to a getter return the same LiveData object, which every
 * observer shares.
 */
package com.dormerio.lib_common.livedata

import android.content.Context
import androidx.lifecycle.MutableLiveData

class LiveDataManager {


    //用來管理不同操作類型的LiveData
    companion object {
        /**
         * Shared instance; it stays null until init or any getter first runs.
         */
        private var sData: LiveDataManager? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun init(context: Context): LiveDataManager? {
            if (sData == null) {
                synchronized(LiveDataManager::class.java) {
                    sData = LiveDataManager()
                }
            }
            return sData
        }

        /**
         * This lazy creation, repeated in every getter, keeps the !! below from throwing when no
         * instance exists yet.
         */
        fun getLiveDataOfAbroadNetLiveData(): MutableLiveData<Boolean> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.isAbroadNetLiveData
        }

        fun getStartPairWindowLiveData(): MutableLiveData<Boolean> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.startPairWindowLiveData
        }

        fun getInviteCodeChangeLive(): EventMutableLiveData<String> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.inviteCodeChangeLiveData
        }

        fun getWechatCallbackLive(): EventMutableLiveData<String> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.wechatCallbackLive
        }

        fun getLiveDataOfOpenLocationLogin(): MutableLiveData<Boolean> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.isAbroadNetLiveData
        }

        fun getLiveDataOfRegisterGuideChange(): MutableLiveData<Int> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.registerGuideChangeLiveData
        }
    }

    /**
     * These fields are EventMutableLiveData but are handed out by the Boolean and Int getters
     * typed as plain MutableLiveData.
     */
    private val isAbroadNetLiveData = EventMutableLiveData<Boolean>()
    private val inviteCodeChangeLiveData = EventMutableLiveData<String>()
    private val wechatCallbackLive = EventMutableLiveData<String>()
    private val registerGuideChangeLiveData = EventMutableLiveData<Int>()
    private val startPairWindowLiveData = EventMutableLiveData<Boolean>()
}
