/*
 * Decodes barcodes for the scan screen with ZXing's MultiFormatReader on a HandlerThread of its
 * own. Camera frames reach the decode thread's handler as MSG_DECODE (bytes, width, height) and a
 * picture path as MSG_DECODE_IMG; results come back to the main-thread CaptureHandler as
 * MSG_SUCCEEDED or MSG_FAILED. While previewing is true, each failed frame asks the camera for
 * another, so scanning repeats until a code is found or quitSynchronously stops it. The single
 * reader serves both decode paths; both run on the decode thread, so they never overlap.
 */
package com.dormerio.connex.view.device.customized.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModel
import com.dormerio.connex.view.device.customized.ScanActivity
import com.dormerio.lib_base.utils.EDLog
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.ResultPointCallback
import com.google.zxing.client.android.camera.CameraManager
import com.google.zxing.common.HybridBinarizer

/**
 * The scan screen's model: [CaptureHandler] decodes on its own thread, from the camera's preview
 * frames or from a picture, and hands each result to the screen.
 */
class ScanViewModel : ViewModel() {

    /**
     * Runs on the main thread; a decode thread reads the frames (QR codes unless [decodeFormats]
     * names others) and answers here.
     */
    class CaptureHandler(
        private val activity: ScanActivity,
        decodeFormats: Collection<BarcodeFormat>?,
        baseHints: Map<DecodeHintType, *>?,
        characterSet: String?,
        private val cameraManager: CameraManager
    ) : Handler(Looper.getMainLooper()) {

        private val reader = MultiFormatReader()
        private val decodeThread = HandlerThread("decode").apply { start() }
        private val decodeHandler = Handler(decodeThread.looper) { msg ->
            when (msg.what) {
                MSG_DECODE -> decodeFrame(msg.obj as ByteArray, msg.arg1, msg.arg2)
                MSG_DECODE_IMG -> decodeImg(msg.obj as String)
            }
            true
        }
        /**
         * Main-thread flag, true from startPreviewAndDecodeScan until a result arrives or
         * quitSynchronously runs; MSG_FAILED requests a new frame only while it is true.
         */
        private var previewing = false

        /**
         * The caller's hints are copied first, so the formats, charset and point callback set here
         * replace any of the same keys in baseHints. A null or empty decodeFormats means QR codes
         * only.
         */
        init {
            val hints = HashMap<DecodeHintType, Any?>()
            baseHints?.let { hints.putAll(it) }
            hints[DecodeHintType.POSSIBLE_FORMATS] =
                if (decodeFormats.isNullOrEmpty()) listOf(BarcodeFormat.QR_CODE) else decodeFormats
            characterSet?.let { hints[DecodeHintType.CHARACTER_SET] = it }
            hints[DecodeHintType.NEED_RESULT_POINT_CALLBACK] =
                ResultPointCallback { point -> activity.getViewfinderView().addPossibleResultPoint(point) }
            reader.setHints(hints)
        }

        /** Starts the preview and decodes its frames until one holds a code. */
        fun startPreviewAndDecodeScan() {
            previewing = true
            cameraManager.startPreview()
            // Only one frame is requested here; each later one is requested in handleMessage after
            // a failed frame.
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE)
            activity.drawViewfinder()
        }

        /** Decodes the picture at [path]; a picture without a code is reported as the exception. */
        fun startDecodeImg(path: String) {
            decodeHandler.obtainMessage(MSG_DECODE_IMG, path).sendToTarget()
        }

        /**
         * previewing is cleared first, so a MSG_FAILED still queued requests no new frame. quit
         * drops the decode thread's pending messages, join waits up to 500 ms for a decode in
         * progress, and removing this handler's messages discards anything posted meanwhile.
         */
        fun quitSynchronously() {
            previewing = false
            cameraManager.stopPreview()
            decodeThread.quit()
            try {
                decodeThread.join(500L)
            } catch (e: InterruptedException) {
                // continue
            }
            removeCallbacksAndMessages(null)
        }

        /**
         * MSG_SUCCEEDED carries a Triple of result, picture (null for camera frames, the decoded
         * Bitmap for pictures) and scale 1f; clearing previewing ends the frame requests.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SUCCEEDED -> {
                    previewing = false
                    val (result, barcode, scale) = msg.obj as Triple<*, *, *>
                    activity.handleDecode(result as Result, barcode as Bitmap?, scale as Float)
                }
                MSG_FAILED -> if (previewing) cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE)
            }
        }

        /**
         * Only the framing rectangle is read from the frame. No rectangle, or one that does not
         * fit inside width × height, counts as a failed frame: a 300-wide rectangle at left 900 in
         * a 1080-wide frame ends at 1200, so PlanarYUVLuminanceSource throws and MSG_FAILED is
         * sent.
         */
        private fun decodeFrame(data: ByteArray, width: Int, height: Int) {
            val rect = cameraManager.framingRectInPreview
            val source = if (rect == null) null else try {
                PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false)
            } catch (e: IllegalArgumentException) {
                null
            }
            val result = source?.let { decode(it) }
            if (result != null) {
                obtainMessage(MSG_SUCCEEDED, Triple(result, null, 1f)).sendToTarget()
            } else {
                obtainMessage(MSG_FAILED).sendToTarget()
            }
        }

        /**
         * A missing file or one BitmapFactory cannot decode is reported as a FormatException; a
         * picture without a code reports the reader's exception. Both go to
         * decodeBarcodeBitmapException, not through handleMessage.
         */
        private fun decodeImg(path: String) {
            val bitmap = try {
                java.io.File(path).inputStream().buffered().use { BitmapFactory.decodeStream(it) }
            } catch (e: java.io.IOException) {
                null
            }
            if (bitmap == null) {
                EDLog.e("--CaptureHandler-decodeImg-no picture at $path")
                activity.decodeBarcodeBitmapException.postValue(com.google.zxing.FormatException.getFormatInstance())
                return
            }
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            try {
                val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
                obtainMessage(MSG_SUCCEEDED, Triple(result, bitmap, 1f)).sendToTarget()
            } catch (e: ReaderException) {
                activity.decodeBarcodeBitmapException.postValue(e)
            } finally {
                reader.reset()
            }
        }

        private fun decode(source: LuminanceSource): Result? {
            return try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: ReaderException) {
                null
            } finally {
                reader.reset()
            }
        }

        companion object {
            private const val MSG_DECODE = 1
            private const val MSG_DECODE_IMG = 2
            private const val MSG_SUCCEEDED = 3
            private const val MSG_FAILED = 4
        }
    }
}
