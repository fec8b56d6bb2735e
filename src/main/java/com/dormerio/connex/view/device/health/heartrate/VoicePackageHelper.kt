/*
 * Manages per-product voice packages for a connected device: it loads the package list cached in
 * SpManager under the current product id, refreshes it from the server, downloads each package's
 * audio files into the TTS directory, and plays the selected package's file for a given data type
 * and trigger type through one shared MediaPlayer. checkAndInitData keeps cacheData and
 * selectedVoicePackageId in step with ProductManager's current product, and most lookups read only
 * cacheData, so it must be filled before files can be found or a selection checked. Downloads are
 * grouped by URL, and downloadState lets each URL be fetched only once at a time. Failed downloads
 * are retried; finished ones are copied to every local file that needs them, and a path-to-URL map
 * records where each file came from so a stale file can be detected later.
 */
package com.dormerio.connex.view.device.health.heartrate

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.config.AppConfig
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.subscribeWithDisposable
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.model.VoicePackageBean
import com.dormerio.lib_common.utils.AudioFocusManager
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.FileUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.table.ProductTable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zlc.season.rxdownload4.download as rxDownload
import zlc.season.rxdownload4.file as rxFile

class VoicePackageHelper {

    private val TAG = "VoicePackageHelper"

    companion object {
        /**
         * Created lazily by the first getInstance call; its init block then loads the cache for
         * whatever product is current at that moment.
         */
        private var instance: VoicePackageHelper? = null
        fun getInstance(): VoicePackageHelper {
            if (null == instance) {
                instance = VoicePackageHelper()
            }
            return instance!!
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the voice package network subscriptions started in request.
     */
    private val disposable = CompositeDisposable()

    /**
     * Id of the chosen package in cacheData; -1 means no package is selected.
     */
    private var selectedVoicePackageId: Int = -1

    internal val cacheData: MutableList<VoicePackageBean> = mutableListOf()
    /**
     * Maps a download URL to true while that URL is being fetched; it stays null until the first
     * download call creates it.
     */
    internal var downloadState: HashMap<String, Boolean>? = null
    /**
     * Counts failed attempts per download URL; an entry is removed once retrying stops.
     */
    internal var downloadErrorRecord: HashMap<String, Int>? = null

    /**
     * Starts at -1, the same id used when no product is bound, so with no product the first
     * checkAndInitData loads nothing unless it is forced.
     */
    private var currentProductId: Int = -1

    init {
        checkAndInitData()
    }

    /**
     * 检测初始化数据
     */
    internal fun checkAndInitData(isForceInit: Boolean? = false) {
        val productTable = ProductManager.getProductTable()
        val productId = productTable?.id ?: -1
        // Reloads only when the bound product changed or a reload is forced, so repeated calls for
        // the same product keep the in-memory list.
        if (currentProductId != productId || isForceInit == true) {
            currentProductId = productId
            cacheData.clear()
            // cacheData must be filled first, because getSelectedVoicePackageId checks the stored
            // id against it and falls back to the default package.
            cacheData.addAll(getVoicePackageCache())
            selectedVoicePackageId = getSelectedVoicePackageId()
        }
    }

    /**
     * 获取语音包数据缓存
     *
     * 语音包数据json格式 {List<VoicePackageBean>}
     *
     * 根据当前设备的产品id获取该设备缓存的语音包数据
     */
    private fun getVoicePackageCache(): List<VoicePackageBean> {
        try {
            val productTable = ProductManager.getProductTable()
            val productId = productTable?.id ?: -1
            val voicePackageDataMap: MutableMap<Int, String>? =
                SpManager.getMap(KeyConstant.KEY_VOICE_PACKAGE_DATA_CACHE)
            if (null != voicePackageDataMap) {
                // Each product's list is stored as a JSON string under its product id; with no
                // product the key is -1.
                val voicePackageJson: String? = voicePackageDataMap[productId]
                if (!TextUtils.isEmpty(voicePackageJson)) {
                    // Malformed JSON throws inside the try and ends in the empty list below.
                    return Gson().fromJson(
                        voicePackageJson,
                        object : TypeToken<List<VoicePackageBean>?>() {}.type
                    )
                }
            }
        } catch (e: Exception) {

        }
        return emptyList()
    }

    /**
     * 保存语音包数据缓存
     *
     * 语音包数据json格式 {List<VoicePackageBean>}
     *
     * 根据当前设备的产品id存储该设备的语音包数据
     */
    internal fun saveVoicePackageCache(data: List<VoicePackageBean>?) {
        try {
            val productTable = ProductManager.getProductTable()
            val productId = productTable?.id ?: -1
            /**
             * 最新语音包数据缓存，缓存所有产品的语音包信息
             * 语音包数据json Map Map<设备产品id，语音包数据List<VoicePackageBean>>
             */
            val newVoicePackageDataMap: MutableMap<Int, String> =
                SpManager.getMap(KeyConstant.KEY_VOICE_PACKAGE_DATA_CACHE) ?: HashMap()

            // A null or empty list is stored as an empty JSON array, so a later read yields an
            // empty list.
            val useData: String = if (!data.isNullOrEmpty()) {
                Gson().toJson(data)
            } else {
                Gson().toJson(mutableListOf<VoicePackageBean>())
            }

            // Only the current product's entry is replaced; lists saved for other products stay in
            // the map.
            newVoicePackageDataMap[productId] = useData

            SpManager.putMap(KeyConstant.KEY_VOICE_PACKAGE_DATA_CACHE, newVoicePackageDataMap)
        } catch (e: Exception) {

        }
    }


    /**
     * 请求语音包
     * @param isDownload 是否在更新完毕后直接下载
     * @param delayRequest 延时后执行
     * @param resultAction 请求结果回调
     *
     * @param isSuccess 是否请求成功
     * @param isFromCache 数据是否来自缓存
     * @param voicePackageList 返回的数据
     */
    fun requestVoicePackage(
        isDownload: Boolean? = null,
        delayRequest: Long? = null,
        resultAction: ((Boolean, Boolean, MutableList<VoicePackageBean>?) -> Unit)? = null
    ) {

        val productTable = ProductManager.getProductTable()
        // A missing product or isVoicePacketSwitching other than 1 fails at once with (false,
        // false, null), and nothing is requested.
        if (null == productTable || productTable.isVoicePacketSwitching != 1) {
            //设备不存在 或者 产品不支持语音包 则返回失败
            resultAction?.invoke(false, false, null)
            return
        }

        if (null != delayRequest && delayRequest > 0) {
            // With a delay, request runs on an IO coroutine, so the cached-data callback fires on
            // that thread rather than the caller's.
            globalScope.launch(Dispatchers.IO) {
                delay(delayRequest)
                request(resultAction, productTable, isDownload)
            }
        } else {
            request(resultAction, productTable, isDownload)
        }
    }

    /**
     * 开始请求
     */
    private fun request(
        function: ((Boolean, Boolean, MutableList<VoicePackageBean>?) -> Unit)?,
        productTable: ProductTable,
        isDownload: Boolean?
    ) {
        // Delivers any cached list first with isFromCache set, so the callback can fire twice:
        // once from cache and once more if the server data differs.
        if (cacheData.isNotEmpty()) {
            function?.invoke(true, true, cacheData)
        }

        val timestamp = DateUtil.generateTimestamp()
        // LinkedHashMap keeps insertion order, so SignTool receives product_id before timestamp.
        val map = LinkedHashMap<String, Any>().apply {
            this["product_id"] = productTable.id
            this["timestamp"] = timestamp
        }
        val sign = SignTool.sign(map)

        val observable = requestApi.getVoicePackage(timestamp, sign, productTable.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // A network error reports (false, false, null), even if cached data was already
                // delivered.
                function?.invoke(false, false, null)
            }

        subscribeWithDisposable(observable, disposable) {
            val changeData = it.data
            val oldData = cacheData
            // oldData is the same list object as cacheData, and != compares the lists element by
            // element through VoicePackageBean equals; when they match, nothing is saved and no
            // second callback is made.
            if (changeData != oldData) {
                //不是同一个则无论何时都修改
                saveVoicePackageCache(it.data)
                // The forced reload re-reads the saved JSON into cacheData and checks the selected
                // id again, since the selected package may no longer be in the new list.
                checkAndInitData(true)
                function?.invoke(true, false, cacheData)
            }
            //需要则下载
            if (isDownload == true) {
                // Runs whether or not the data changed, so files missing or stale on disk are
                // fetched again.
                checkAndDownloadVoicePackage()
            }
        }
    }


    /**
     * 获取语音包文件的保存路径，包含文件以及文件名
     * @param voicePackageId 语音包id
     * @param voicePackageDataType 语音包数据类型
     * @param triggerType 语音包触发类型  see[TriggerType]
     * @param fileType 文件后缀名
     */
    private fun getSaveFile(
        voicePackageId: Int?,
        voicePackageDataType: String?,
        triggerType: String?,
        fileType: String? = null
    ): File? {
        try {
            if (null == voicePackageId ||
                TextUtils.isEmpty(voicePackageDataType)
                || TextUtils.isEmpty(triggerType)
            ) {
                return null
            }

            // For example, id 7, data type "a", trigger type "b" and suffix "mp3" give
            // "voice_package_7_a_b.mp3" in the TTS directory.
            var fileName: String =
                "voice_package_" + voicePackageId + "_" + voicePackageDataType + "_" + triggerType

            if (!TextUtils.isEmpty(fileType)) {
                fileName += ".$fileType"
            }
            val path = AppConfig.getInsidePathTts().absolutePath
            if (!TextUtils.isEmpty(path)) {
                return File(path, fileName)
            }
        } catch (e: Exception) {

        }
        return null
    }


    /**
     * 检测并下载所有语音包
     */
    internal fun checkAndDownloadVoicePackage() {
        // Keys are download URLs, and each value lists every local file that should receive that
        // URL's content, so a URL shared by several entries is downloaded once.
        val downloadMap = HashMap<String, MutableList<File>>()
        cacheData.forEach { voicePackageBean ->
            voicePackageBean.voice_data_decode?.forEach { voiceDataDecodeBean ->
                voiceDataDecodeBean.files?.forEach { file ->
                    var findKey = getFileSuffixRegex(file.find_key)
                    if (TextUtils.isEmpty(findKey)) {
                        findKey = getFileSuffixRegex(file.file_url)
                    }
                    val saveFile = getSaveFile(
                        voicePackageBean.id,
                        voiceDataDecodeBean.type,
                        file.trigger_type,
                        findKey.lowercase(Locale.ROOT)
                    )

                    val downloadUrl = file.file_url

                    if (saveFile != null && null != downloadUrl && !TextUtils.isEmpty(downloadUrl)) {
                        // Only files that are missing, or whose recorded source URL differs from
                        // the current one, are queued.
                        if (isNeedToDownload(saveFile, downloadUrl)) {
                            val downloadUrlSaveFileList = downloadMap[downloadUrl] ?: mutableListOf()

                            // The same save file can appear twice for one URL through duplicate
                            // entries; the check keeps it once.
                            if (!downloadUrlSaveFileList.contains(saveFile)) {
                                downloadUrlSaveFileList.add(saveFile)
                            }

                            downloadMap[downloadUrl] = downloadUrlSaveFileList
                        }
                    }
                }
            }
        }

        downloadMap.keys.forEach { url ->
            downloadMap[url]?.apply {
                if (isNotEmpty()) {
                    if (!TextUtils.isEmpty(url)) {
                        // Each URL gets its own download call; a URL already being fetched is
                        // skipped there.
                        download(this, url)
                    }
                }
            }
        }
    }

    /**
     * 获取语音包文件json
     */
    private fun getVoiceBean(
        packageId: Int,
        packageDataType: VoiceDataType,
        triggerType: TriggerType
    ): VoicePackageBean.File? {
        // Walks package id, then data type, then trigger type, taking the first match at each
        // level; a miss at any level returns null.
        val cacheVoicePackageBean = cacheData.firstOrNull {
            it.id == packageId
        }
        if (null == cacheVoicePackageBean) {

        } else {
            val voiceDataDecodeBean = cacheVoicePackageBean.voice_data_decode?.firstOrNull {
                TextUtils.equals(it.type, packageDataType.value)
            }
            if (null == voiceDataDecodeBean) {

            } else {
                val cacheFile = voiceDataDecodeBean.files?.firstOrNull {
                    TextUtils.equals(it.trigger_type, triggerType.value)
                }
                if (null == cacheFile) {

                } else {
                    return cacheFile
                }
            }
        }
        return null
    }


    /**
     * 是否需要下载
     * @param saveFile 需要存放的文件,全路径
     * @param downloadUrl 需要下载的文件的url
     */
    private fun isNeedToDownload(saveFile: File, downloadUrl: String): Boolean {
        // An existing file is downloaded again only when the URL recorded for its path differs
        // from the current one.
        if (saveFile.exists()) {
            if (isVoicePackageVoiceFileChange(saveFile.path, downloadUrl)) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * 下载
     * @param saveFiles 要保存的文件 全路径
     * @param downloadUrl 文件下载的url
     * @param resultAction 下载结果回调
     * @param delayTime 是否延时运行,不为空则为延时运行
     */
    @Synchronized
    internal fun download(
        saveFiles: MutableList<File>,
        downloadUrl: String,
        resultAction: ((Boolean, MutableList<File>?) -> Unit)? = null,
        delayTime: Long? = null
    ) {
        // Runs under the instance lock, so checking and setting the in-flight flag cannot
        // interleave with another call or with the callbacks below.
        if (null == downloadState) {
            downloadState = HashMap()
        }
        // A URL already being fetched is skipped, and its resultAction is never called for this
        // request.
        if (downloadState?.get(downloadUrl) != true) {
            downloadState?.put(downloadUrl, true)
            globalScope.launch(Dispatchers.IO) {
                if (null != delayTime) {
                    // Set only by the retry path below, which waits 5000 ms before trying again.
                    delay(delayTime)
                }

                downloadUrl.rxDownload()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onNext = {},
                        onError = {
                            var giveUp = false
                            synchronized(this@VoicePackageHelper) {
                                // The in-flight flag is cleared before the retry so that the
                                // nested download call passes the check above.
                                downloadState?.put(downloadUrl, false)
                                if (null == downloadErrorRecord) {
                                    downloadErrorRecord = HashMap()
                                }
                                val errorCount: Int = downloadErrorRecord?.get(downloadUrl) ?: 0
                                // Count 0 becomes 1 on the first failure, and so on up to 5 after
                                // the fifth failure; the sixth failure finds 5 and gives up, so
                                // one URL gets at most six attempts.
                                if (errorCount < 5) {
                                    val newErrorCount = errorCount + 1
                                    downloadErrorRecord?.put(downloadUrl, newErrorCount)
                                    // Retries with the same save files and callback, so the caller
                                    // is told only once, after final success or after giving up.
                                    download(saveFiles, downloadUrl, resultAction, 5000)
                                } else {
                                    downloadErrorRecord?.remove(downloadUrl)
                                    giveUp = true
                                }
                            }
                            if (giveUp) {
                                // Called outside the lock, and only after the last retry has
                                // failed.
                                resultAction?.invoke(false, null)
                            }
                        },
                        onComplete = {
                            synchronized(this@VoicePackageHelper) {
                                // Cleared first so that a later call can fetch this URL again.
                                downloadState?.put(downloadUrl, false)
                            }

                            val downloadFile = downloadUrl.rxFile()
                            for (saveFile in saveFiles) {

                                // Records the source URL for each local path, which
                                // isVoicePackageVoiceFileChange later reads to tell whether the
                                // file is stale.
                                saveVoicePackageVoiceFileUrl(
                                    saveFile.path,//本地文件
                                    downloadUrl//文件下载url
                                )

                                // The single downloaded file is copied to every target; the
                                // temporary download file is then deleted and the callback
                                // receives all target files.
                                FileUtil.copyFile(downloadFile, saveFile, false)
                            }
                            downloadFile.delete()
                            resultAction?.invoke(true, saveFiles)
                        }
                    )
            }
        }
    }

    /**
     * 保存当前语音包，相对于本地文件路径的url路径
     */
    internal fun saveVoicePackageVoiceFileUrl(saveFile: String, downloadUrl: String) {
        var voiceFileMap: MutableMap<String, String>? =
            SpManager.getMap(KeyConstant.KEY_VOICE_PACKAGE_DATA_VOICE_FILE_CACHE)
        // A missing or empty stored map is replaced by a new one, so the first recorded entry
        // starts a fresh map.
        if (voiceFileMap.isNullOrEmpty()) {
            voiceFileMap = HashMap()
        }

        voiceFileMap[saveFile] = downloadUrl
        SpManager.putMap(KeyConstant.KEY_VOICE_PACKAGE_DATA_VOICE_FILE_CACHE, voiceFileMap)
    }

    /**
     * 查看当前语音包文件是否相同，如果不相同代表文件已经修改，需要重新下载
     */
    private fun isVoicePackageVoiceFileChange(saveFile: String, downloadUrl: String): Boolean {
        val voiceFileMap: MutableMap<String, String>? =
            SpManager.getMap(KeyConstant.KEY_VOICE_PACKAGE_DATA_VOICE_FILE_CACHE)
        // With no recorded entries, every existing file counts as changed and is downloaded again.
        if (null == voiceFileMap || voiceFileMap.isEmpty()) return true
        // A path that has no recorded URL also counts as changed, because null never equals a URL.
        return !TextUtils.equals(voiceFileMap[saveFile], downloadUrl)
    }

    /**
     * 获取当前已选语音包对应的语音包文件
     */
    private fun getSelectedVoicePackageVoiceFile(
        voiceDataType: VoiceDataType,
        triggerType: TriggerType,
        resultAction: ((Boolean, File?) -> Unit)
    ) {
        getVoicePackageVoiceFile(
            selectedVoicePackageId,
            voiceDataType,
            triggerType,
            resultAction
        )
    }

    /**
     * 获取语音包对应的语音包文件
     */
    private fun getVoicePackageVoiceFile(
        packageId: Int,
        voiceDataType: VoiceDataType,
        triggerType: TriggerType,
        resultAction: ((Boolean, File?) -> Unit)
    ) {
        // A TTS package (type 1) has no local audio files, so it always reports failure.
        if (!isVoiceTTS(packageId)) {//非tts

            val voiceBean = getVoiceBean(packageId, voiceDataType, triggerType)
            if (null != voiceBean) {
                var findKey = getFileSuffixRegex(voiceBean.find_key)
                if (TextUtils.isEmpty(findKey)) {
                    findKey = getFileSuffixRegex(voiceBean.file_url)
                }

                val file: File? = getSaveFile(
                    packageId,
                    voiceDataType.value,
                    triggerType.value,
                    findKey.lowercase(Locale.ROOT)
                )
                // A match in cacheData is not enough: the file must also exist on disk, which
                // depends on an earlier download finishing.
                if (file != null && file.exists()) {
                    resultAction.invoke(true, file)
                } else {
                    resultAction.invoke(false, null)
                }
            } else {
                resultAction.invoke(false, null)
            }
        } else {
            resultAction.invoke(false, null)
        }
    }

    /**
     * True only when the package is in cacheData and its status is 0.
     */
    private fun isVoiceEnabled(packageId: Int): Boolean {
        val cacheVoicePackageBean = cacheData.firstOrNull {
            it.id == packageId
        }

        return null != cacheVoicePackageBean && cacheVoicePackageBean.status == 0
    }

    private fun isVoiceTTS(packageId: Int): Boolean {
        val cacheVoicePackageBean = cacheData.firstOrNull {
            it.id == packageId
        }
        // A package that is not in cacheData is not counted as TTS.
        return null != cacheVoicePackageBean && cacheVoicePackageBean.type == 1
    }

    private fun isVoicePackageEmpty(packageId: Int): Boolean {
        val cacheVoicePackageBean = cacheData.firstOrNull {
            it.id == packageId
        }

        return if (null != cacheVoicePackageBean) {
            // An empty voice_data_decode list also counts as empty, because all() is true for no
            // elements; so do a null list and a package missing from cache.
            cacheVoicePackageBean.voice_data_decode?.all {
                it.files.isNullOrEmpty()
            } ?: true
        } else {
            true
        }
    }


    /**
     * 判断获取当前已选语音包的id
     */
    fun getSelectedVoicePackageId(): Int {
        var voicePackageId = -1
        try {
            val productTable = ProductManager.getProductTable()
            val productId = productTable?.id ?: -1
            val voicePackageSelectedIdMap: MutableMap<Int, Int>? =
                SpManager.getMap(KeyConstant.KEY_VOICE_PACKAGE_SELECTED_ID)

            voicePackageId = voicePackageSelectedIdMap?.get(productId) ?: -1
            // A stored id that is negative or no longer in cacheData is replaced by the package
            // marked is_default == 1, or by -1 if none is marked, and that choice is saved.
            if (voicePackageId < 0 || cacheData.none { it.id == voicePackageId }) {
                voicePackageId = getDefaultSelectedId()
                updateSelectedVoicePackageId(voicePackageId)
            }
        } catch (e: Exception) {
            // Any failure while reading gives -1, which playSelectedVoicePackageVFile treats as
            // not supported.
            return -1
        }
        return voicePackageId
    }

    //获取默认的语音包id
    private fun getDefaultSelectedId(): Int {
        val defaultVoicePackageBean = cacheData.firstOrNull {
            it.is_default == 1
        }
        return defaultVoicePackageBean?.id ?: -1
    }


    /**
     * 更新当前已选语音包的id
     */
    fun updateSelectedVoicePackageId(id: Int) {
        // The in-memory id is set before the save, so it changes even if saving fails.
        this.selectedVoicePackageId = id
        try {
            val productTable = ProductManager.getProductTable()
            // The selection is stored per product id, with -1 used when no product is bound.
            val productId = productTable?.id ?: -1

            val voicePackageSelectedIdMap: MutableMap<Int, Int> =
                SpManager.getMap(KeyConstant.KEY_VOICE_PACKAGE_SELECTED_ID)
                    ?: HashMap()

            voicePackageSelectedIdMap.apply {
                set(productId, id)
            }

            SpManager.putMap(KeyConstant.KEY_VOICE_PACKAGE_SELECTED_ID, voicePackageSelectedIdMap)
        } catch (e: Exception) {

        }
    }

    /**
     * 播放当前已选语音包的对应文件
     * @param voiceDataType 播放语音包数据类型 see[VoiceDataType]
     * @param triggerType 播放语音包触发类型 see[TriggerType]
     * @param errorAction 播放语音包失败时
     * @param isNotSupportAction 当前已选语音包不支持播放，例如当设备不支持语音包功能，语音包不存在，语音包开关关闭等
     */
    fun playSelectedVoicePackageVFile(
        voiceDataType: VoiceDataType,
        triggerType: TriggerType,
        errorAction: (() -> Unit)? = null,
        isNotSupportAction: (() -> Unit)? = null
    ) {
        val productTable = ProductManager.getProductTable()
        val productIsSupportVoicePackage =
            !(null == productTable || productTable.isVoicePacketSwitching != 1)

        // Reloads cacheData and the selection only if the bound product changed since the last
        // load.
        checkAndInitData()
        val packageId = selectedVoicePackageId

        val isTTS = isVoiceTTS(packageId)
        val isEmpty = isVoicePackageEmpty(packageId)

        // Plays only when the product supports voice packages, a package is selected, it is not
        // TTS and it has at least one file; any other case calls isNotSupportAction.
        if (
            !(!productIsSupportVoicePackage
                    || packageId == -1
                    || isTTS
                    || isEmpty)
        ) {
            // Failure here means the package is supported but this data type and trigger type have
            // no file on disk, which goes to errorAction rather than isNotSupportAction.
            getSelectedVoicePackageVoiceFile(voiceDataType, triggerType) { b, f ->
                if (b) {
                    if (null != f) {
                        playFile(f, errorAction)
                    } else {
                        mediaPlayer?.reset()
                        errorAction?.invoke()
                        AudioFocusManager.unregisterAudioFocus()
                    }
                } else {
                    mediaPlayer?.reset()
                    errorAction?.invoke()
                    AudioFocusManager.unregisterAudioFocus()
                }
            }
        } else {
            isNotSupportAction?.invoke()
        }
    }

    /**
     * 播放文件
     */
    fun playFile(file: File, errorAction: (() -> Unit)? = null) {
        play(file, errorAction)
    }

    /**
     * 播放asset文件
     * @param assetName 文件名
     * @param errorAction 播放失败时
     */
    fun playAsset(assetName: String, errorAction: (() -> Unit)? = null) {
        play(assetName, errorAction)
    }

    /**
     * 播放
     */
    private fun play(
        data: Any,//播放内容
        errorAction: (() -> Unit)? = null,
    ) {
        try {
            // The player and its media-usage audio attributes are created once and reused by every
            // later call.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
                mediaPlayer?.setAudioAttributes(audioAttributes)
            }

            // Reset stops any sound still playing and returns the player to idle, so a new source
            // can be set.
            mediaPlayer?.reset()

            //播放失败
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                mediaPlayer?.reset()
                errorAction?.invoke()
                AudioFocusManager.unregisterAudioFocus()
                // Returning true marks the error as handled, so the completion listener is not
                // called afterwards.
                true
            }

            //播放预处理完毕
            mediaPlayer?.setOnPreparedListener {
                // Focus is requested with ducking only once preparation succeeds, and it is
                // released on completion, on error or on an exception.
                AudioFocusManager.requestAudioFocusDuck()
                it.start()
            }

            //播放完毕
            mediaPlayer?.setOnCompletionListener {
                AudioFocusManager.unregisterAudioFocus()
            }

            // A File is played from its path and a String is opened as an asset name; for any
            // other type no source is set.
            if (data is File) {
                mediaPlayer?.setDataSource(data.path)
            } else if (data is String) {
                // The asset descriptor is closed by use once setDataSource has returned.
                val fileDescriptor = appContext?.assets?.openFd(data)
                if (fileDescriptor != null)
                    fileDescriptor.use {
                        mediaPlayer?.setDataSource(
                            it.fileDescriptor,
                            it.startOffset,
                            it.length
                        )
                    }
            }

            // Preparation is asynchronous; playback starts in the prepared listener above.
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // A setup exception is handled like a playback error: reset, errorAction, then release
            // of audio focus.
            mediaPlayer?.reset()
            errorAction?.invoke()
            AudioFocusManager.unregisterAudioFocus()
        }
    }


    /**
     * 获取文件后缀名 可以获取带特殊字符的文件后缀名
     */
    private fun getFileSuffixRegex(fileName: String?): String {
        // Matches the last dot and everything after it, so "a.b.MP3" gives "MP3" and "x.mp3?v=1"
        // gives "mp3?v=1"; a name with no dot, or a null name, gives "".
        val pattern = Pattern.compile("[.][^.]*(?=$)")
        val matcher: Matcher? = fileName?.let { pattern.matcher(it) }
        if (null != matcher) {
            if (matcher.find()) {
                // substring(1) removes the leading dot from the match.
                return matcher.group().substring(1)
            }
        }
        return ""
    }
}
