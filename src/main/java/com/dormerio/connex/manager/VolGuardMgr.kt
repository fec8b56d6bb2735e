/*
 * Tracks two device features, a timed health reminder and hearing protection, and builds a
 * combined home-screen label from them. Query and set commands go out only when
 * GlobalDataManager.d8Bean reports support. The two parse methods read the first three payload
 * bytes of a query or set reply. They post the current bean and an option list through LiveData,
 * and store the mode byte in hmIndex or listenB0. Later set calls and value lookups depend on that
 * mode, so before any reply they work with -1.
 */
package com.dormerio.connex.manager

import androidx.lifecycle.MutableLiveData
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.constant.CommandIndex
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R

object VolGuardMgr {

    private val TAG = "-VolGuardMgr"
    fun logg(msg: String) {
        EDLog.d(TAG, msg)
    }

    fun logww(msg: String) {
        EDLog.w(TAG, msg)
    }

    /**
     * 是否显示首页入口
     */
    fun uiIsShowHomeEntry(d8Bean: D8Bean): Boolean {
        // Unlike uiIsShowHealthMind, this expects a non-null bean. The entry shows if the health
        // reminder is visible or hearing protection is supported.
        return uiIsShowHealthMind(d8Bean) || d8Bean.b20Bean.isSupportHearingProtection
    }

    fun uiIsShowHealthMind(d8Bean: D8Bean?): Boolean {
        if (d8Bean == null) {
            return false
        }
        // True only when the support flag is set and PatchManager.pathHealthMindClose returns null
        // for this bean.
        return d8Bean.isSupportHealMind && PatchManager.pathHealthMindClose(d8Bean) == null
    }

    val liveHomeText = MutableLiveData("")
    /**
     * Slot 0 holds the hearing protection text and slot 1 the health reminder text. updateText
     * joins the non-blank slots.
     */
    private var textArray = arrayOf("", "")

    /***
     * healthMind
     */
    var hmIndex = -1
    /**
     * Options built by getResHealthMind for the mode byte of the last parsed reply.
     */
    val liveHmList = MutableLiveData(listOf<FunBean>())
    val liveHmCur = MutableLiveData<HealthMindBean>()

    // 听力保护
    var listenB0 = -1
    /**
     * The explicit JvmName avoids a JVM signature clash with the setter that Kotlin generates for
     * the listenB0 property.
     */
    @JvmName("listenB0Set") fun setListenB0(value: Int) { listenB0 = value }
    val liveListenList = MutableLiveData(listOf<FunBean>())
    val liveListenCur = MutableLiveData<ListenBean>()

    fun cmdGetListenSafe() {
        if (GlobalDataManager.d8Bean?.b20Bean?.isSupportHearingProtection == true) {
            CommandManager.instance.hearingProtection.sendCmd()
        }
    }

    /**
     * b1 and b2 are passed through as null when omitted.
     */
    fun cmdSetListenSafe(b0: Int, b1: Int? = null, b2: Int? = null) {
        if (GlobalDataManager.d8Bean?.b20Bean?.isSupportHearingProtection == true) {
            logww("-----> cmdSetListenSafe b0:$b0,b1:$b1,b2:$b2,")
            CommandManager.instance.setHearingProtection(b0, b1, b2).sendCmd()
        }
    }

    /**
     * In two-byte mode the mode byte stays first and the switch goes second. For example, listenB0
     * = 2 with isOpen sends (2, 1). Otherwise, including -1 before any reply, the switch is the
     * only byte.
     */
    fun setListenSw(isOpen: Boolean) {
        if (listenB0 >= 2) {
            cmdSetListenSafe(listenB0, if (isOpen) 1 else 0)
        } else {
            cmdSetListenSafe(if (isOpen) 1 else 0)
        }
    }
    fun cmdGetHealthMindSafe() {
        if (GlobalDataManager.d8Bean?.isSupportHealMind == true) {
            CommandManager.instance.queryHealthyTip().sendCmd()
        }
    }
    /**
     * The first byte is hmIndex from the last parsed reply, or -1 if none has been parsed.
     */
    fun cmdSetHealthMindSafe(timeIndex: Int, third: Int? = null) {
        if (GlobalDataManager.d8Bean?.isSupportHealMind == true) {
            logww("-----> cmdSetHealthMindSafe timeIndex:$timeIndex,third:$third")
            CommandManager.instance.setHealthyTip(hmIndex, timeIndex, third).sendCmd()
        }
    }
    /**
     * Mode 2 keeps its value in third and other modes in sec. Returns -1 when no bean has been
     * posted.
     */
    fun getHmItemCurValue(): Int {
        return when (hmIndex) {
            2 -> liveHmCur.value?.third
            else -> liveHmCur.value?.sec
        } ?: -1
    }


    fun parseHealthMind(cmd: CommandBean) {
        // Replies for any other command index are ignored.
        if (cmd.commandIndex != CommandIndex.healthy_tip_query && cmd.commandIndex != CommandIndex.healthy_tip_set) {
            return
        }
        val byte = EDUtils.instance
        val b0 = byte.getByteValue(cmd.payload, 0)
        val b1 = byte.getByteValue(cmd.payload, 1)
        val b2 = byte.getByteValue(cmd.payload, 2)
        // Stored so that cmdSetHealthMindSafe and getHmItemCurValue use the device's current mode.
        hmIndex = b0
        val healthMindBean = HealthMindBean(b0, b1, b2)
        liveHmCur.postValue(healthMindBean)
        logww("-----🏷 parseHealthMind 0x${cmd.commandIndex.toString(16)} $healthMindBean")


        val ls = getResHealthMind(b0)
        liveHmList.postValue(ls)

        // Below mode 2 the value is b1. From mode 2 up it is b2, and b1 acts as the switch.
        // Payload (2, 1, 3) selects option value 3, the 120-minute entry. Payload (2, 0, 3) clears
        // the reminder text.
        val curValue = if (b0 < 2) b1 else b2
        if (b0 >= 2 && b1 == 0) {
            updateText(false, "")
            return
        }
        // When no option matches, txt stays empty and the reminder's part of the home text is
        // removed.
        var item = ls.firstOrNull { it.funValue == curValue }
        var txt = ""
        if (item != null && item.funName != null) {
            txt = if (item.funName == getResString(R.string.disable)) {
                getResString(R.string.disable)
            } else {
                item.funName
            } ?: ""
        }
        updateText(false, txt)
    }

    fun parseHearingProtect(cmd: CommandBean) {
        if (cmd.commandIndex != CommandIndex.hearing_protection_query && cmd.commandIndex != CommandIndex.hearing_protection_set) {
            return
        }
        val byte = EDUtils.instance
        val b0 = byte.getByteValue(cmd.payload, 0)
        val b1 = byte.getByteValue(cmd.payload, 1)
        val b2 = byte.getByteValue(cmd.payload, 2)


        listenB0 = b0
        val listenBean = ListenBean(b0, b1, b2)
        liveListenCur.postValue(listenBean)
        logww("-----🏷 parseHearingProtect 0x${cmd.commandIndex.toString(16)} $listenBean")

        val listenPayload = getResListenProtect(b0)
        liveListenList.postValue(listenPayload)


        // Mode 2 keeps the level index in b2. For modes above 2 the option list is empty, so the
        // text resolves to empty.
        val curValue = if (b0 == 2) b2 else b0
        var txt = when {
            listenB0 >= 2 -> {
                val item = listenPayload.firstOrNull { it.funValue == curValue }
                // b1 == 0 means switched off, which gives empty text. Payload (2, 1, 1) gives the
                // "80dB" option.
                if (item?.funName != null && b1 != 0) {
                    item.funName ?: ""
                } else {
                    ""
                }
            }

            // Mode 1 shows the "on" string. Mode 0 or a negative mode shows the "disable" string.
            listenB0 == 1 -> {
                getResString(R.string.on)
            }

            else -> {
                getResString(R.string.disable)
            }
        }
        updateText(true, txt)
    }
    /**
     * Mode 2 reads the switch from b1, and other modes read it from b0. Returns 0 when no bean
     * exists.
     */
    fun getListenCurIsCheck() = (if (listenB0 == 2) liveListenCur.value?.b1 else liveListenCur.value?.b0) ?: 0

    /**
     * Returns -1 outside mode 2 or when no bean has been posted.
     */
    fun getListenItemCurValue() = (if (listenB0 == 2) liveListenCur.value?.b2 else -1) ?: -1

    /**
     * postValue lets this run off the main thread. Example: slots ("On", "") give "On", and two
     * filled slots are joined as "A & B".
     */
    private fun updateText(isFirst: Boolean, text: String) {
        if (isFirst) {
            textArray[0] = text
        } else {
            textArray[1] = text
        }

        val filteredList = textArray.filter { it.trim().isNotEmpty() }
        val text = filteredList.joinToString(" & ")
        logg("homeText:$text")
        liveHomeText.postValue(text)
    }

    /**
     * Mode 1 gives disable/on with values 0/1. Mode 2 gives four minute options whose values are
     * positions 0–3, not minutes. Any other mode gives an empty list.
     */
    private fun getResHealthMind(index: Int): ArrayList<FunBean> {
        val ls = arrayListOf<FunBean>()
        when (index) {
            1 -> {
                val strDisable = getResString(R.string.disable)
                ls.add(FunBean(index, strDisable, 0))
                ls.add(FunBean(index, getResString(R.string.on), 1))
            }

            2 -> {
                val arr = arrayOf(30, 60, 90, 120)
                var valueIndex = 0
                arr.forEach {
                    val name = String.format(getResString(R.string.minutes_number), it.toString())
                    ls.add(FunBean(index, name, valueIndex))
                    valueIndex++
                }

            }

            else -> {}
        }


        return ls
    }

    /**
     * Only mode 2 produces options: 75, 80 and 85 dB with values 0–2.
     */
    private fun getResListenProtect(b0: Int): ArrayList<FunBean> {
        val ls = arrayListOf<FunBean>()
        when (b0) {
            2 -> {
                val arr = arrayOf(75, 80, 85)
                var valueIndex = 0
                arr.forEach {
                    val name: String = String.format("%sdB", it.toString())
                    ls.add(FunBean(b0, name, valueIndex))
                    valueIndex++
                }
            }

            else -> {}
        }
        return ls
    }

    fun getDoubleByte() = listenB0 >= 2
    /**
     * The JvmName keeps this getter from clashing with getDoubleByte on the JVM.
     */
    val doubleByte: Boolean @JvmName("doubleByteProperty") get() = getDoubleByte()

    /**
     * Clears the slots without posting liveHomeText. The next updateText call rebuilds the label.
     */
    fun clearTextArray() {
        textArray = arrayOf("", "")
    }

    /**
     * Posts a bean of -1 values and an empty list. hmIndex and the text slots are left unchanged.
     */
    fun clearHealthMind(){
        liveHmCur.postValue(HealthMindBean(-1, -1, -1))
        liveHmList.postValue(listOf<FunBean>())
    }

}
