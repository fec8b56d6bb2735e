/*
 * Plays a sound from res/raw through one MediaPlayer that is created on the first playAudio call
 * and kept until stopAudio releases it. prepareTone frees any earlier player before building a new
 * one. On Android P and later, playAudio routes output to the device AudioOutputUtil picks before
 * starting.
 */
package com.dormerio.lib_common.manager

import android.media.MediaPlayer
import android.os.Build

import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_common.utils.AudioOutputUtil

class AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null

    // 准备 Tone 音频
    private fun prepareTone(audioFileName: String) {
        // 先释放之前的资源
        releaseMediaPlayer()

        // 获取资源 ID
        val audioResId =
            appContext.resources.getIdentifier(audioFileName, "raw", appContext.packageName)

        // getIdentifier returns 0 when no raw resource has that name, so a missing file fails here
        // rather than inside MediaPlayer.create.
        if (audioResId == 0) {
            // 若找不到音频文件，抛出异常
            throw IllegalArgumentException("音频文件 $audioFileName 未找到，请确保文件放在 res/raw 目录下")
        }

        // 创建 MediaPlayer 实例并设置相关监听器
        mediaPlayer = MediaPlayer.create(appContext, audioResId)?.apply {
            setOnCompletionListener {
                // 播放结束监听器（目前为空）
            }
        }
    }

    // 播放音频
    // audioFileName: 音频文件名，默认为 "tone"
    // isA2dp: 是否使用 A2DP 协议播放，默认为 false
    fun playAudio(
        audioFileName: String? = "tone",
        isA2dp: Boolean = false
    ) {
        // 如果 MediaPlayer 为 null，准备 Tone 音频
        if (mediaPlayer == null) {
            // The name is used only when no player exists. A later call with another name replays
            // the sound already prepared until stopAudio clears it.
            prepareTone(audioFileName ?: "tone")
        }
        // 播放音频
        mediaPlayer?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 切换音频设备
                AudioOutputUtil.switchAudioDeviceSafe(isA2dp)
                // 获取首选音频设备
                AudioOutputUtil.getPreferAudioDevice(isA2dp)?.apply {
                    setPreferredDevice(this)
                }
            }
            start()
        }
    }

    // 停止音频
    fun stopAudio() {
        mediaPlayer?.stop()
        releaseMediaPlayer()
    }

    // 释放 MediaPlayer 资源
    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
