// Stand-in for the Opus JNI wrapper (not served): hands on to Concentus, a pure-Java Opus codec, frame by frame.
package com.theeasiestway.opus

import io.github.jaredmdobson.concentus.OpusDecoder
import io.github.jaredmdobson.concentus.OpusEncoder

/**
 * PCM is 16-bit little-endian; one call codes one frame of frameSize samples per channel. A shorter input is
 * padded with silence to a whole frame.
 */
class Opus {
    private var encoder: OpusEncoder? = null
    private var decoder: OpusDecoder? = null
    private var encoderChannels = 1
    private var decoderChannels = 1

    fun encoderInit(sampleRate: Constants.SampleRate, channels: Constants.Channels, application: Constants.Application) {
        encoder = OpusEncoder(sampleRate.v, channels.v, application.kind)
        encoderChannels = channels.v
    }

    fun encoderSetVBR(vbr: Boolean) {
        checkNotNull(encoder) { "encoderInit first" }.setUseVBR(vbr)
    }

    fun encoderSetBitrate(bitrate: Int) {
        checkNotNull(encoder) { "encoderInit first" }.setBitrate(bitrate)
    }

    fun encode(bytes: ByteArray, frameSize: Constants.FrameSize): ByteArray = encodeFrame(bytes, frameSize.v, MAX_PACKET)

    /** outSize: the largest packet wanted, in bytes. */
    fun encode(bytes: ByteArray, frameSize: Constants.FrameSize, outSize: Int): ByteArray = encodeFrame(bytes, frameSize.v, outSize)

    /** As encode, but null where the frame can't be coded (no encoder, or a frame size Opus doesn't take). */
    fun encode(bytes: ByteArray, frameSize: Int, outSize: Int?): ByteArray? =
        try {
            encodeFrame(bytes, frameSize, outSize ?: MAX_PACKET)
        } catch (e: Exception) {
            null
        }

    private fun encodeFrame(bytes: ByteArray, frameSize: Int, outSize: Int): ByteArray {
        val enc = checkNotNull(encoder) { "encoderInit first" }
        val pcm = bytes.copyOf(frameSize * encoderChannels * 2)
        val out = ByteArray(outSize)
        val length = enc.encode(pcm, 0, frameSize, out, 0, out.size)
        return out.copyOf(length)
    }

    fun decoderInit(sampleRate: Constants.SampleRate, channels: Constants.Channels) {
        decoder = OpusDecoder(sampleRate.v, channels.v)
        decoderChannels = channels.v
    }

    /** One packet to at most frameSize samples per channel of PCM. */
    fun decode(bytes: ByteArray, frameSize: Constants.FrameSize): ByteArray {
        val dec = checkNotNull(decoder) { "decoderInit first" }
        val pcm = ByteArray(frameSize.v * decoderChannels * 2)
        val samples = dec.decode(bytes, 0, bytes.size, pcm, 0, frameSize.v, false)
        return pcm.copyOf(samples * decoderChannels * 2)
    }

    fun encoderRelease() {
        encoder = null
    }

    fun decoderRelease() {
        decoder = null
    }

    private companion object {
        const val MAX_PACKET = 1275
    }
}
