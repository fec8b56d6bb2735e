package com.dormerio.lib_common.http

/**
 * Download progress of a response body: [progress] in percent (0..100), [done] once it is read to
 * the end.
 */
fun interface ProgressListener {
    fun onProgress(progress: Long, done: Boolean)
}
