/*
 * Keeps a local copy of the current product's drainage audio in step with the audio URL in the
 * product table. drainageDownload checks the product flag, then uses isAudioFileNeedDownload to
 * see whether the server URL differs from the saved one or the saved file is missing. It then
 * downloads the file, copies it to a fixed local file and records that file's path. The URL and
 * path saved in SpManager are the shared state between these checks and the download.
 */
package com.dormerio.edifierconnect.page.common.drainage.viewmodel

import android.text.TextUtils
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.subscribeWithDisposable
import com.dormerio.lib_common.http.requestNoAddHeadApi
import com.dormerio.lib_common.utils.NetworkUtils
import com.dormerio.lib_connect.manager.ProductManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

object DrainageUtils {
    const val DRAINAGE_MUSIC_PATH = "drainage_music_path"
    const val DRAINAGE_MUSIC_URL = "drainage_music_url"
    /**
     * Every download subscription started from this object is added here.
     */
    private val disposable = CompositeDisposable()

    fun drainageDownload(successAction: (() -> Unit)? = null, errorAction: (() -> Unit)? = null) {
        val productTable = ProductManager.productTable
        // Only products whose isDrainage equals 1 go on; a null product table also returns here.
        if (productTable?.isDrainage != 1) return
        if (isAudioFileNeedDownload()) {
            // With no connection the method returns without calling either callback.
            if (NetworkUtils.isConnected()) {
                val audioUrl = ProductManager.productTable?.product_drainage_audio?.audio_url
                if (!TextUtils.isEmpty(audioUrl)) {
                    // The path is cleared up front and written again only on success, so a failed
                    // download leaves isLocalFileNotExists true and the next call retries, even
                    // though the new URL is already saved.
                    SpManager.putString(DRAINAGE_MUSIC_PATH, "")
                    SpManager.putString(DRAINAGE_MUSIC_URL, audioUrl ?: "")
                    // The target is a fixed file in the external files directory, falling back to
                    // the internal files directory when the external one is unavailable.
                    val file = File(appContext?.getExternalFilesDir(null) ?: appContext?.filesDir, "drainage_audio")
                    // Deleting the target first lets the later copy create it fresh.
                    if (file.exists()) file.delete()
                    requestNoAddHeadApi.download(audioUrl!!)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // The downloaded file is copied to the target and then removed, so
                            // only the fixed-name copy remains.
                            it.copyTo(file)
                            it.delete()
                        }
                        .doOnError {
                            errorAction?.invoke()
                        }
                        .subscribeWithDisposable(disposable) {
                            // Recording the path marks the download as complete for later
                            // isLocalFileNotExists checks.
                            SpManager.putString(DRAINAGE_MUSIC_PATH, file.path)
                            successAction?.invoke()
                        }
                } else {
                    errorAction?.invoke()//音频地址为空
                }
            }
        }
    }

    /**
     * Gives true only when the server URL is non-empty and either it differs from the saved URL or
     * the saved file is gone. For example, a saved URL that matches the server but whose file was
     * deleted gives true.
     */
    fun isAudioFileNeedDownload(): Boolean {
        if (isServiceAudioFileUpdate() || isLocalFileNotExists()) {
            val productTable = ProductManager.productTable
            val audioUrl = productTable?.product_drainage_audio?.audio_url ?: ""
            return TextUtils.isEmpty(audioUrl).not() // 需要下载有效音频
        }
        return false
    }

    private fun isServiceAudioFileUpdate(): Boolean {
        val productTable = ProductManager.productTable
        val audioUrl = productTable?.product_drainage_audio?.audio_url ?: ""
        // An unset saved URL compared against a non-empty server URL counts as an update.
        val localUrl = SpManager.getString(DRAINAGE_MUSIC_URL)
        return TextUtils.isEmpty(audioUrl).not() && !TextUtils.equals(localUrl, audioUrl) // 网络音频更新了
    }

    private fun isLocalFileNotExists(): Boolean {
        val musicPath = SpManager.getString(DRAINAGE_MUSIC_PATH)
        // An empty saved path means no download has completed.
        return if (TextUtils.isEmpty(musicPath)) {
            true
        } else {
            !File(musicPath!!).exists()
        }
    }
}
