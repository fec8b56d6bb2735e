/*
 * Holds app-wide state in one singleton: login, connection and EQ flags kept in memory, LiveData
 * that screens observe, and a few values that SpManager reads and writes on every access.
 * onDisConnect resets the connection fields together, and logout clears login state. Many
 * properties also get separately named accessor functions through @JvmName, so Java callers see
 * distinct method names. The object also owns one firmware update popup and dismisses the earlier
 * one before it shows the next.
 */
package com.dormerio.lib_common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.DeviceStateBean
import com.dormerio.lib_connect.model.EqCalibrationBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.model.FirmwareVersionBeanNew
import com.lxj.xpopup.core.BasePopupView

import java.lang.ref.WeakReference

import kotlin.Pair
import kotlin.Triple
import kotlin.text.Regex

object GlobalDataManager {
    /**
     * Only onDisConnect sets this here; it posts false, so observers see the change on the main
     * thread.
     */
    var liveIsReceiveD8 = MutableLiveData(false)
    var liveIsLogin = MutableLiveData(false)
    var liveIsCustomizedEdit = MutableLiveData(false)
    @JvmName("liveIsCustomizedEditOf") fun getLiveIsCustomizedEdit() = liveIsCustomizedEdit
    var liveInputSource = MutableLiveData(Pair(-1,-1))
    var liveBtName = MutableLiveData("")
    @JvmName("liveInputSourceOf") fun getLiveInputSource() = liveInputSource
    @JvmName("liveBtNameOf") fun getLiveBtName() = liveBtName
    var d8Bean: D8Bean? = null

    @JvmName("d8BeanOf")
    fun getD8Bean() = d8Bean
    @JvmName("d8BeanSet") fun setD8Bean(value: D8Bean?) { d8Bean = value }

    /**
     * Goes through the bondMac setter below, so ConnectManager receives the address too.
     */
    @JvmName("bondMacSet") fun setBondMac(mac: String) { bondMac = mac }
    /**
     * The initial empty value does not run the setter, so ConnectManager is untouched until the
     * first assignment.
     */
    var bondMac: String = ""
        set(value) {
            ConnectManager.getInstance().bondMac = value
            field = value
        }
    /**
     * Cleared by onDisConnect together with isUseSpecialSm, isDoubleByte and curEqCalibrationBean.
     * bondMac and d8Bean are not reset there.
     */
    var isConnect = false
    var connect: Boolean
        @JvmName("connectOf") get() = isConnect
        @JvmName("connectOf") set(value) { isConnect = value }
    @JvmName("isConnectOf") fun isConnect() = isConnect
    var isUseSpecialSm = false
    var isDoubleByte = false
    @JvmName("isDoubleByteOf") fun isDoubleByte() = isDoubleByte
    var curEqCalibrationBean: EqCalibrationBean? = null
    @JvmName("curEqCalibrationBeanOf") fun getCurEqCalibrationBean() = curEqCalibrationBean
    @JvmName("curEqCalibrationBeanSet") fun setCurEqCalibrationBean(value: EqCalibrationBean?) { curEqCalibrationBean = value }
    var appVersionName: String = "0"
    var appVersionRelease: String = "0"
    var appManufacturer: String = "0"
    var appPkgName: String = ""

    /**
     * Read from AUCManagerImpl on every access. After logout sets it to null, this returns null.
     */
    val userBean: UserBean? get() = AUCManagerImpl.getThis().userBean
    @JvmName("userBeanOf")
    fun getUserBean() = userBean
    val mac get() = ConnectManager.getInstance().macOrEmpty
    @JvmName("macOf")
    fun getMac() = mac

    var finishAcWhiteList: List<Any> = arrayListOf<Any>()
    /**
     * Held weakly so the activity can be collected. get() may return null even after updateCurAc.
     */
    var mCurAc = WeakReference<Activity?>(null)

    // 最后一个已应用的 EQ 下标大于 0 时视为支持自定义
    fun isSupportCustomized(): Boolean {
        // Ends as the index of the last applied entry. With applied entries at 0 and 2 it is 2, so
        // the result is true. With only index 0 applied, no applied entry, or no EQ bean, it stays
        // 0 and the result is false.
        var appliedIndex = 0
        CommandParser.getInstance().getEQBean(appContext)?.childFunArray?.forEachIndexed { index, funBean ->
            if (funBean.isApplied) {
                appliedIndex = index
            }
        }
        return appliedIndex > 0
    }
    val isSupportCustomized: Boolean @JvmName("isSupportCustomizedProperty") get() = isSupportCustomized()

    fun updateCurAc(activity: Activity) {
        mCurAc = WeakReference(activity)
    }

    /**
     * No in-memory copy: each get reads SpManager and each set writes it.
     */
    var kvLastDiyModel: String
        get() = SpManager.getString("kvLastDiyModel")
        set(value) {
            SpManager.putString("kvLastDiyModel", value)
        }

    var kvDiyB13: Int
        get() = SpManager.getInt("kvDiyB13")
        set(value) {
            SpManager.putInt("kvDiyB13", value)
        }
    @JvmName("kvDiyB13Set") fun setKvDiyB13(value: Int) { kvDiyB13 = value }

    fun onDisConnect() {
        isConnect = false
        isUseSpecialSm = false
        isDoubleByte = false
        liveIsReceiveD8.postValue(false)
        curEqCalibrationBean = null
    }

    /**
     * postValue is asynchronous, so liveIsLogin.value and isLogin() can still report true right
     * after this returns.
     */
    fun logout(activity: Activity) {
        val instance = AUCManagerImpl.getThis()
        instance.clearAuthorization()
        instance.userBean = null
        FireBaseUtils.getGoogleSignInClient(activity)?.signOut()
        liveIsLogin.postValue(false)
    }

    /**
     * Returns true when logged in. Otherwise it starts cls and returns false, and a null value
     * counts as logged out.
     */
    fun loginCheckAndJump(context: Context, cls: Class<*>): Boolean {
        val isLogin = GlobalDataManager.liveIsLogin.value == true
        if (!isLogin) {
            context.startActivity(Intent(context, cls))
        }
        return isLogin
    }

    fun loginCheck(
        notLogin: () -> Unit,
        login: () -> Unit
    ) {
        // A LiveData value that is not yet set counts as logged out.
        if (GlobalDataManager.liveIsLogin.value != true) {
            notLogin.invoke()
        } else {
            login.invoke()
        }
    }

    fun dlgUpdate(
        context: AppCompatActivity,
        beanNew: FirmwareVersionBeanNew,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView? {
        // Without window focus nothing is shown or dismissed, and the caller gets null.
        if (!context.hasWindowFocus()) return null
        // 关闭已有的更新弹窗
        dlgUpdate?.dismiss()
        val oriTip = String.format(
            getResString(R.string.s_is_available),
            "V${beanNew.firmwareVersionNo}"
        )
        dlgUpdate = DlgHelper(context).dlgMsgConfirm(title = getResString(R.string.check_for_new_version_firmware),
            content = oriTip, bindingCb = {
                it.tvConfirm.setText(com.dormerio.lib_resources.R.string.upgrade_now)
                beanNew.promptOtaDlg?.run {
                    if (isNotEmpty()) {
                        // When the popup text is non-empty, it replaces the plain tip, and each
                        // line is indented by handleStrSpace.
                        it.tvContent.text = handleStrSpace("$oriTip\n$this")
                    }
                }
            }, confirmClick = confirmClick
        ).show()
        return dlgUpdate
    }
    /**
     * Keeps the last popup shown. Dismissing does not clear it, so dlgUpdateDismiss may run on a
     * popup already closed.
     */
    var dlgUpdate: BasePopupView? = null
    /**
     * Each non-empty line gets a LeadingMarginSpan with a 0 px first-line margin and a 40 px
     * margin for wrapped lines. For "A\n\nB" the spans cover 0..1 and 3..4, and the empty line is
     * skipped.
     */
    private fun handleStrSpace(input: String) = SpannableStringBuilder(input).apply {
            // 正则表达式匹配每个非空行
            Regex("(?m)(^[^\\n]+)") // 匹配非空行
                .findAll(input)
                .forEach { matchResult ->
                    val start = matchResult.range.first
                    // range.last is inclusive, so adding 1 gives the exclusive end that setSpan
                    // expects.
                    val end = matchResult.range.last + 1

                    // 设置 LeadingMarginSpan 到当前行
                    setSpan(
                        LeadingMarginSpan.Standard(0,40), // 设置缩进
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // Span 起止位置均不包含
                    )
                }
        }
    fun dlgUpdateDismiss() { dlgUpdate?.dismiss() }


    /**
     * Returns null when there is no cached device state. Otherwise it parses the cached value
     * without sending a new query.
     */
    fun queryDeviceState(): DeviceStateBean? {
        return CommandManager.getInstance().deviceState.getCache()?.run {
            CommandParser.getInstance().parseDeviceState(this)
        }
    }

    fun isLogin() = liveIsLogin.value == true
    val isLogin: Boolean @JvmName("isLoginProperty") get() = isLogin()

    /**
     * Stored value, and false until setEnterVolGuard is called.
     */
    fun isEnterVolGuard() = SpManager.getBoolean("enterVolGuard", false)
    val isEnterVolGuard: Boolean @JvmName("isEnterVolGuardProperty") get() = isEnterVolGuard()
    fun setEnterVolGuard(value: Boolean) {
        SpManager.putBoolean("enterVolGuard", value)
    }

    const val LOW_BAT = 10
    /**
     * Kept in memory only; onDisConnect does not reset it.
     */
    var isLowBat = false
    var lowBat: Boolean
        @JvmName("lowBatOf") get() = isLowBat
        @JvmName("lowBatOf") set(value) { isLowBat = value }

    @JvmName("isLowBatOf")
    fun isLowBat() = isLowBat

    /**
     * True only when the configured base URL equals this exact literal, including the trailing
     * slash.
     */
    val isOfficial
        get() = KeyConstant.URL_ABR == "https://api.vendor.example/"

    @JvmName("isOfficialOf")
    fun isOfficial() = isOfficial

    var cmdCacheGameStateQuery: Triple<Int, Int?, Int?>? = null
    @JvmName("cmdCacheGameStateQueryOf") fun getCmdCacheGameStateQuery() = cmdCacheGameStateQuery
    @JvmName("cmdCacheGameStateQuerySet") fun setCmdCacheGameStateQuery(value: Triple<Int, Int?, Int?>?) { cmdCacheGameStateQuery = value }

    // 缓存界面选择的菜单编号
    val cmdLiveSmMenu =  MutableLiveData<Int?>(null)

}
