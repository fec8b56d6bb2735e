/*
 * Wraps a native text-to-speech library that can hold two models at once, a source and a target,
 * each identified by a native handle kept in this object. Each init method refuses the main
 * thread, asks native code for a handle and stores it even when it is an error code. The generate
 * methods pass the stored handle and a TtsCallback straight to native code, and PiperTTSDestroy
 * releases both handles and resets them to -1.
 */
package com.dormerio.dormerio_vits_tts_v1

import android.os.Looper
import android.util.Log
import com.dormerio.dormerio_vits_tts_v1.callback.TtsCallback

object PiperNativeFun {

    /**
     * -1 means not initialised or destroyed; after init this holds the native handle or, on
     * failure, the error code.
     */
    var tts_handler: Long = -1
    var tts_handler_target: Long = -1

    /**
     * This runs on first access to the object, before any external call, and loads onnxruntime
     * ahead of dormerio_vits_tts_v1.
     */
    init {
        System.loadLibrary("onnxruntime")
        System.loadLibrary("dormerio_vits_tts_v1")
    }

    fun piperTTSInit(model_path: String, langId: Int): Boolean {
        Log.e("PiperNativeFun", "piperTTSInit model_path:$model_path, langId:$langId")
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            Log.e("PiperNativeFun", "piperTTSInit")
            throw Exception("请在子线程初始化！")
        }
        tts_handler = sherpaOnnxTTSInit(model_path, langId)
        // Only -1 through -5 count as failure, matching the native error codes: a result of -3
        // returns false, while 0 or any positive handle returns true.
        if(tts_handler < 0L && tts_handler > -6L) {
            Log.e("PiperNativeFun", "piperTTSInit $tts_handler")
            return false
        }
        return true
    }

    fun piperTTSTargetInit(model_path: String, langId: Int): Boolean {
        Log.e("PiperNativeFun", "piperTTSTargetInit model_path:$model_path, langId:$langId")
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            Log.e("PiperNativeFun", "piperTTSTargetInit")
            throw Exception("请在子线程初始化！")
        }
        tts_handler_target = sherpaOnnxTTSInit(model_path, langId)
        if(tts_handler_target < 0L && tts_handler_target > -6L) {
            Log.e("PiperNativeFun", "piperTTSInit $tts_handler_target")
            return false
        }
        return true
    }

    /**
     * @param callback: 音频回调
     */
    fun piperTTSSourceGenerate(text: String, speed: Float, spkId: Int, callback: TtsCallback) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw (Exception("请在子线程进行推理！"))
        }
        // The handle is not checked here, so calling before a successful piperTTSInit passes -1 or
        // an error code to native code.
        sherpaOnnxTTSGenerate(tts_handler, text, speed, spkId, callback)
    }

    /**
     * @param callback: 音频回调
     */
    fun piperTTSTargetGenerate(text: String, speed: Float, spkId: Int, callback: TtsCallback) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw (Exception("请在子线程进行推理！"))
        }
        sherpaOnnxTTSGenerate(tts_handler_target, text, speed, spkId, callback)
    }

    @Throws(Exception::class)
    fun PiperTTSDestroy() {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw (Exception("请在子线程进行销毁操作！"))
        }
        // Both handles are passed to native destroy whether or not each was initialised.
        sherpaOnnxTTSDestory(tts_handler)
        sherpaOnnxTTSDestory(tts_handler_target)
        tts_handler = -1
        tts_handler_target = -1
    }

    /**
     * @param model_path: 模型实际路径
     * @return: Long: TTS的句柄,-1到-5为错误码
     */
    private external fun sherpaOnnxTTSInit(model_path: String, langId: Int): Long

    private external fun sherpaOnnxTTSGenerate(
        handle: Long,
        text: String,
        speed: Float,
        spkId: Int,
        callback: TtsCallback
    )

    private external fun sherpaOnnxTTSDestory(handle: Long): Unit
}
