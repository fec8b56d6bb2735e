// Stand-in for RxDownload4 (not served): downloads a URL with OkHttp into a file, as an Observable of progress.
package zlc.season.rxdownload4

import io.reactivex.Observable
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

private val client by lazy { OkHttpClient() }

/**
 * GETs this URL into [file] (through a ".download" file renamed at the end): one Progress per chunk, then
 * onComplete; an HTTP error or I/O failure ends in onError. Disposing cancels the call.
 */
fun String.download(): Observable<Progress> {
    val url = this
    return Observable.create { emitter ->
        val target = url.file()
        val part = File(target.path + ".download")
        try {
            target.parentFile?.mkdirs()
            val call = client.newCall(Request.Builder().url(url).build())
            emitter.setCancellable { call.cancel() }
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body ?: throw IOException("no body for $url")
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        while (!emitter.isDisposed) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            emitter.onNext(Progress(done, total))
                        }
                    }
                }
            }
            if (emitter.isDisposed) return@create
            target.delete()
            if (!part.renameTo(target)) throw IOException("cannot move the download to $target")
            emitter.onComplete()
        } catch (e: Exception) {
            part.delete()
            emitter.tryOnError(e)
        }
    }
}

/** Where [download] puts this URL: the app's temp folder, under a name made of the URL's hash and last path segment. */
fun String.file(): File {
    val name = substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
    return File(File(System.getProperty("java.io.tmpdir"), "rxdownload4"), "${hashCode().toUInt().toString(16)}_$name")
}
