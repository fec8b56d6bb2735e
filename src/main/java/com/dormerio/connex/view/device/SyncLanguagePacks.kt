/*
 * Waits one second, then resends the headphone position on the main thread if one is still
 * pending. For logged-in users on translate-capable products, it copies bundled asset folders to
 * internal storage and caches the fetched TTS language pack list as JSON in preferences. Every
 * path, including both early returns, finishes with
 * HealthManager.httpGetHistoryAndDeleteWithCheck.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.view.device.health.HealthManager
import com.dormerio.dormerio_vits_tts_v1.AssetFolderCopier
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_common.http.addSignParams
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_connect.utils.ProductHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 同步语言包。
 */
internal suspend fun DeviceFragment.syncLanguagePacks(isLogin: Boolean) {
    delay(1000L)

    // handlePos is run on the main thread, while the rest of this function stays on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        if (isNeedResendPos) {
            handlePos(false)
        }
    }

    if (!ProductHelper.isSupportTranslate()) {
        HealthManager.httpGetHistoryAndDeleteWithCheck()
        return
    }

    if (!isLogin) {
        HealthManager.httpGetHistoryAndDeleteWithCheck()
        return
    }
    AssetFolderCopier(appContext).copyAssetFoldersToFilesDir()
    val resp = requestApi.getTTSLanguagePacksV2(
        addSignParams(mutableMapOf())
    )
    // On a failed response, the earlier value stored under key_tts_language_v2 stays in place.
    if (resp.isSuccess) {
        logTransD("获取语言包成功 ${resp.data.size}")
        val result = Gson().toJson(resp.data)
        SpManager.putString("key_tts_language_v2", result)
    }
    HealthManager.httpGetHistoryAndDeleteWithCheck()
}
