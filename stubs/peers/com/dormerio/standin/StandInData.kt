/*
 * The data the API stand-in (AppApi) serves from: the product catalogue the app bundles
 * (src/main/catalogue/products.json) and standin-data.json beside this file (firmware, OTA items, guides, light
 * colours and effects, TTS language packs, voice packs, countries by address, STS settings, sport poster materials,
 * and the files those point to, which it makes here from their descriptions: firmware and light-effect .bin, .wav
 * tones, password-protected .zip packs, and plain-coloured .png posters).
 */
package com.dormerio.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.PI
import kotlin.math.sin
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod

class StandInData(val products: JsonArray, val data: JsonObject) {

    fun list(name: String): List<JsonObject> = data.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    fun text(name: String): String = data.get(name)?.asString.orEmpty()

    private val made = mutableMapOf<String, ByteArray>()

    /** The bytes of a file the data describes under "files", made once; null for a name it doesn't hold. */
    @Synchronized
    fun file(name: String): ByteArray? {
        val spec = data.getAsJsonObject("files")?.getAsJsonObject(name) ?: return null
        return made.getOrPut(name) {
            when (name.substringAfterLast('.')) {
                "wav" -> tone(spec.get("hz").asDouble, spec.get("ms").asInt)
                "zip" -> zip(spec.getAsJsonObject("entries"), text("tts_zip_password"))
                "png" -> png(spec.get("w").asInt, spec.get("h").asInt, spec.getAsJsonArray("rgb").map { it.asInt })
                else -> bytes(spec.get("text").asString, spec.get("size").asInt)
            }
        }
    }

    /** [text] in UTF-8, then bytes counting on from its length, up to [size]: a small image the app can send on. */
    private fun bytes(text: String, size: Int): ByteArray {
        val head = text.toByteArray()
        return ByteArray(maxOf(size, head.size)) { i -> if (i < head.size) head[i] else ((i * 31 + head.size) and 0xFF).toByte() }
    }

    /** A 16 kHz, 16-bit mono WAV of a sine tone. */
    private fun tone(hz: Double, ms: Int): ByteArray {
        val rate = 16000
        val samples = rate * ms / 1000
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        buf.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        buf.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buf.putShort((sin(2 * PI * hz * i / rate) * 8000).toInt().toShort())
        return buf.array()
    }

    /** A PNG of [w] x [h] pixels, all of colour [rgb] (8-bit RGB, one IDAT chunk). */
    private fun png(w: Int, h: Int, rgb: List<Int>): ByteArray {
        fun chunk(type: String, body: ByteArray): ByteArray {
            val crc = CRC32().apply { update(type.toByteArray()); update(body) }
            return ByteBuffer.allocate(12 + body.size).putInt(body.size).put(type.toByteArray()).put(body)
                .putInt(crc.value.toInt()).array()
        }
        val row = ByteArray(1 + w * 3) { i -> if (i == 0) 0 else rgb[(i - 1) % 3].toByte() }
        val pixels = ByteArrayOutputStream().apply { DeflaterOutputStream(this).use { z -> repeat(h) { z.write(row) } } }
        val header = ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array()
        return byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) +
            chunk("IHDR", header) + chunk("IDAT", pixels.toByteArray()) + chunk("IEND", ByteArray(0))
    }

    /** A zip whose entries hold the given texts, encrypted with [password] (zip4j, standard zip encryption). */
    private fun zip(entries: JsonObject, password: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out, password.toCharArray()).use { zip ->
            entries.entrySet().forEach { (name, value) ->
                zip.putNextEntry(ZipParameters().apply {
                    fileNameInZip = name
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.ZIP_STANDARD
                })
                zip.write((if (value.isJsonPrimitive) value.asString else value.toString()).toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    companion object {
        fun load(): StandInData {
            val products = read(System.getProperty("standin.products") ?: "src/main/catalogue/products.json").asJsonArray
            val data = read(System.getProperty("standin.data") ?: "stubs/peers/com/dormerio/standin/standin-data.json").asJsonObject
            return StandInData(products, data)
        }

        private fun read(path: String): JsonElement = JsonParser.parseString(File(path).readText())
    }
}
