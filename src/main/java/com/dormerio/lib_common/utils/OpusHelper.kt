/*
 * Wraps one shared Opus codec that both encodes and decodes raw audio bytes. init must run before
 * any encoder or decoder call: it sets up the decoder and a constant-bitrate encoder at 16000 bps,
 * using the current sample rate, channel and application fields, which default to 16 kHz mono
 * audio. updateSetting only replaces those fields, so new values take effect on the next init;
 * close releases both halves.
 */
package com.dormerio.lib_common.utils

import com.theeasiestway.opus.Constants
import com.theeasiestway.opus.Opus

class OpusHelper {
    companion object {
        private var instance: OpusHelper? = null

        /**
         * Creates the instance lazily on the first call; later calls return the same object and
         * therefore the same codec.
         */
        fun getInstance(): OpusHelper {
            if (instance == null) {
                instance = OpusHelper()
            }
            return instance!!
        }
    }

    private var sampleRate: Constants.SampleRate = Constants.SampleRate._16000()
    private var channels: Constants.Channels = Constants.Channels.mono()
    private var application: Constants.Application = Constants.Application.audio()

    private var codec = Opus()

    fun init() {
        codec.decoderInit(sampleRate, channels)
        codec.encoderInit(sampleRate, channels, application)
        codec.encoderSetVBR(false)
        codec.encoderSetBitrate(16000)
    }

    fun updateSetting(
        sampleRate: Constants.SampleRate,
        channels: Constants.Channels,
        application: Constants.Application
    ) {
        this.sampleRate = sampleRate
        this.channels = channels
        this.application = application
    }

    fun encoder(frame: Constants.FrameSize, bytes: ByteArray): ByteArray {
        return codec.encode(bytes, frame)
    }

    fun encoder(frame: Int, bytes: ByteArray) : ByteArray? {
        return codec.encode(bytes, frame, null)
    }


    fun encoder(frame: Constants.FrameSize, bytes: ByteArray, outsize: Int): ByteArray {
        return codec.encode(bytes, frame, outsize)
    }



    fun decoder(frame: Constants.FrameSize, bytes: ByteArray): ByteArray {
        return codec.decode(bytes, frame)
    }

    fun close() {
        codec.encoderRelease()
        codec.decoderRelease()
    }
}
