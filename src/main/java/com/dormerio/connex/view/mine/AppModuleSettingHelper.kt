/*
 * Reports to the server, at most once per stored user per module type, that the user position or
 * health module is available. Each check method gates on a device capability flag and on login
 * before calling push. Push skips types whose stored id list already holds the current user id,
 * then signs the timestamp and type key and sends the request on the IO scheduler. Only a success
 * response records the id, so a failed or rejected push is tried again on the next check.
 */
package com.dormerio.connex.view.mine

import android.util.Log
import com.zenvoria.module_sport.bean.AppModuleSettingType
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.subscribeWithDisposable
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.manager.ProductManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap

object AppModuleSettingHelper {

    /**
     * Collects the subscription of every push request made through this object.
     */
    private val disposable = CompositeDisposable()

    fun checkAndSetPositionEnabled() {
        val productTable = ProductManager.getProductTable()
        // A missing product table counts as disabled, and only an isFind value of exactly 1
        // enables the position push.
        val findEnabled = productTable != null && productTable.isFind == 1
        val isLogin = GlobalDataManager.isLogin()
        if (findEnabled && isLogin) {
            push(AppModuleSettingType.APP_USER_POSITION)
        }
    }

    fun checkAndSetHealthEnabled() {
        // A null D8 bean or a null support flag both count as unsupported.
        val healthEnabled = GlobalDataManager.getD8Bean()?.isSupportHealth ?: false
        val isLogin = GlobalDataManager.isLogin()
        if (healthEnabled && isLogin) {
            push(AppModuleSettingType.HEALTH)
        }
    }

    private fun isHadRequest(type: AppModuleSettingType): Boolean {
        // Builds one preference key per module type; the stored list holds the ids of users
        // already pushed, so each account on the device pushes once.
        val key = "app_module_setting_request_state_v2" + type.key
        // With no stored user bean the id falls back to 0, so every such case shares one slot.
        val id = (SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as? UserBean)?.id ?: 0
        val list = SpManager.getList(key)
        return list?.contains(id) ?: false
    }

    private fun setRequestState(type: AppModuleSettingType) {
        val key = "app_module_setting_request_state_v2" + type.key
        // Reads the list, appends the id and writes it back; an absent list starts empty.
        val list = SpManager.getList(key)?.toMutableList() ?: mutableListOf()
        val id = (SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as? UserBean)?.id ?: 0
        list.add(id)
        SpManager.putList(key, list)
    }

    private fun push(type: AppModuleSettingType) {
        if (isHadRequest(type)) {
            return
        }
        // A missing authorization is sent as an empty token.
        val token = AUCManagerImpl.getThis().getAuthorization() ?: ""
        val timestamp = DateUtil.generateTimestamp()
        // LinkedHashMap hands the timestamp and then the key to SignTool.sign in insertion order.
        val signer =
            LinkedHashMap<String, String>().apply {
                put("timestamp", timestamp)
                put("key", type.key)
            }
        val sign = SignTool.sign(signer)
        requestApi.pushAppModuleSetting(token, timestamp, sign, type.key)
            .doOnError {
                Log.d("ooo", "app module setting helper error type:${type}")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWithDisposable(disposable) {
                // A reply that is not a success also leaves the state unset.
                if (it.isSuccess) {
                    Log.d("ooo", "app module setting helper success type:${type}")
                    setRequestState(type)
                }
            }
    }


}
