/*
 * Stands in for the speech-translation service, the websocket at EnvConfig.transWebSocketUrl
 * (wss://trans-api.vendor.example/ws/translate) that AudioWebSocketHelper streams Opus speech to. Speech recognition
 * and translation can't be had here: it "recognises" words from the speech's energy and length and translates them
 * word by word with a small dictionary. The HTTPS listener on 443 sends the upgrade request on (307) to this
 * server's own port, [PORT], where it answers it as a websocket (RFC 6455, over the JDK's TLS).
 */
package com.dormerio.standin

import com.dormerio.lib_base.constant.KeyConstant
import com.google.gson.JsonObject
import io.github.jaredmdobson.concentus.OpusDecoder
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLContext
import kotlin.math.sqrt

class TransServer(private val data: StandInData) {
    private var server: ServerSocket? = null

    /** Listens on [PORT] (a taken port counts as started, as for the other stand-ins). */
    @Synchronized
    fun start(tls: SSLContext) {
        if (server != null) return
        server = try {
            tls.serverSocketFactory.createServerSocket(PORT, 50, InetAddress.getByName(StandInServers.HOST))
        } catch (e: BindException) {
            StandInLog.line("trans", "${StandInServers.HOST}:$PORT is taken: a stand-in runs there already")
            return
        }
        daemon("standin-trans-accept") {
            while (true) {
                val socket = try { server?.accept() } catch (e: Exception) { null } ?: break
                daemon("standin-trans") { socket.use { session(it) } }
            }
        }
        StandInLog.line("trans", "listening on ${StandInServers.HOST}:$PORT")
    }

    @Synchronized
    fun stop() {
        server?.close()
        server = null
    }

    /** What the 443 listener answers for the websocket's path: on to this server's port. */
    fun answer(call: Call): Answer? =
        if (call.path != PATH) null
        else Answer(307, null, mapOf("Location" to "https://$HOST_NAME:$PORT$PATH"), ByteArray(0))

    /** Languages by the ids the app sends (the language packs' asrId). */
    private fun language(asrId: Int): String =
        data.list("tts_language_packs").firstOrNull { it.get("asrId")?.asString == asrId.toString() }?.get("tag")?.asString ?: ""

    private class Utterance(val msgId: Int, val source: String, val target: String) {
        val words = mutableListOf<Int>()
        var edited: String? = null
    }

    private fun session(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        if (!handshake(input, output)) return
        StandInLog.line("trans", "websocket open")
        var utterance: Utterance? = null
        while (true) {
            val (opcode, payload) = try { readFrame(input) } catch (e: EOFException) { return }
            when (opcode) {
                0x8 -> { writeFrame(output, 0x8, payload.copyOf(minOf(2, payload.size))); StandInLog.line("trans", "websocket closed"); return }
                0x9 -> writeFrame(output, 0xA, payload)
                0x2 -> {
                    val buf = ByteBuffer.wrap(payload)
                    buf.position(10) // the header: fixed EEDD, its length, version, types
                    val body = ByteArray(buf.int).also { buf.get(it) }
                    val msg = ByteBuffer.wrap(body)
                    val cmd = msg.get().toInt()
                    val msgId = msg.int
                    val source = language(msg.get().toInt())
                    val target = language(msg.get().toInt())
                    val state = msg.get().toInt()
                    msg.get(); msg.get() // voice start and end times: the app's own VAD acts on them
                    val content = ByteArray(msg.remaining()).also { msg.get(it) }
                    when (state) {
                        0 -> utterance = Utterance(msgId, source, target)
                        2 -> utterance?.let { u ->
                            if (cmd == 2) {
                                u.edited = content.decodeToString()
                            } else {
                                val word = word(content) ?: return@let
                                u.words += word
                                reply(output, u, 1, 0)
                            }
                        }
                        1 -> utterance?.let { u ->
                            StandInLog.line("trans", "utterance ${u.msgId} ${u.source}->${u.target}: \"${original(u)}\"")
                            if (cmd != 2) reply(output, u, 1, 1)
                            reply(output, u, 2, 1)
                            utterance = null
                        }
                    }
                }
            }
        }
    }

    /**
     * One message of speech: its Opus frames (20 of the app's 320 samples, of one size at its constant bit rate),
     * decoded; a word when it is loud enough to be speech, which word by its loudness. Null for silence.
     */
    private fun word(opus: ByteArray): Int? {
        if (opus.isEmpty() || opus.size % FRAMES != 0) return null
        val size = opus.size / FRAMES
        val decoder = OpusDecoder(16000, 1)
        val pcm = ShortArray(320)
        var sum = 0.0
        var count = 0
        for (f in 0 until FRAMES) {
            val n = decoder.decode(opus, f * size, size, pcm, 0, 320, false)
            for (i in 0 until n) sum += pcm[i].toDouble() * pcm[i]
            count += n
        }
        val rms = if (count == 0) 0.0 else sqrt(sum / count)
        return if (rms < SPEECH_RMS) null else (rms / SPEECH_RMS).toInt() % WORDS.getValue("en").size
    }

    private fun words(language: String) = WORDS[language.substringBefore('_')]

    private fun original(u: Utterance): String =
        u.edited ?: u.words.joinToString(" ") { words(u.source)?.get(it) ?: WORDS.getValue("en")[it] }

    /** Word by word; words the dictionary lacks stay as they are, and a language it lacks gets the text marked. */
    private fun translation(u: Utterance): String {
        val to = words(u.target) ?: return "[${u.target}] ${original(u)}"
        val from = words(u.source) ?: WORDS.getValue("en")
        return original(u).split(' ').filter { it.isNotEmpty() }.joinToString(" ") { w ->
            from.indexOfFirst { it.equals(w, ignoreCase = true) }.let { if (it >= 0) to[it] else w }
        }
    }

    /** A result as AudioWebSocketHelper reads it: header, length, AES-128/ECB of {code, msg, data: MsgReceiveResp}. */
    private fun reply(output: OutputStream, u: Utterance, cmd: Int, mark: Int) {
        val resp = JsonObject().apply {
            addProperty("cmd", cmd); addProperty("msgId", u.msgId); addProperty("index", 0)
            addProperty("originalText", original(u)); addProperty("translatedText", translation(u))
            addProperty("originalLanguage", u.source); addProperty("translatedLanguage", u.target)
            addProperty("mark", mark); addProperty("pId", "")
        }
        val body = JsonObject().apply { addProperty("code", 0); addProperty("msg", "ok"); addProperty("data", resp.toString()) }
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(KeyConstant.AES_ECB_KEY.toByteArray(), "AES")) }
        val payload = cipher.doFinal(body.toString().toByteArray())
        val header = byteArrayOf(0xEE.toByte(), 0xDD.toByte(), 0, 10, 1, 1, 0, 4, 0, 0)
        writeFrame(output, 0x2, header + ByteBuffer.allocate(4).putInt(payload.size).array() + payload)
    }

    private fun handshake(input: InputStream, output: OutputStream): Boolean {
        val head = ByteArrayOutputStream()
        while (!head.toString().endsWith("\r\n\r\n")) head.write(input.read().takeIf { it >= 0 } ?: return false)
        val lines = head.toString().split("\r\n")
        val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val key = headers["sec-websocket-key"]
        if (!lines[0].startsWith("GET $PATH") || headers["upgrade"]?.lowercase() != "websocket" || key == null) {
            output.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return false
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        output.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        output.flush()
        return true
    }

    /** One whole message (fragments joined): its opcode and unmasked payload. */
    private fun readFrame(input: DataInputStream): Pair<Int, ByteArray> {
        val message = ByteArrayOutputStream()
        var opcode = -1
        while (true) {
            val b0 = input.read().takeIf { it >= 0 } ?: throw EOFException()
            val b1 = input.readUnsignedByte()
            var length = (b1 and 0x7F).toLong()
            if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
            val mask = if (b1 and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
            val part = ByteArray(length.toInt()).also { input.readFully(it) }
            if (mask != null) for (i in part.indices) part[i] = (part[i].toInt() xor mask[i % 4].toInt()).toByte()
            if (b0 and 0x0F != 0) opcode = b0 and 0x0F
            message.write(part)
            if (b0 and 0x80 != 0) return opcode to message.toByteArray()
        }
    }

    @Synchronized
    private fun writeFrame(output: OutputStream, opcode: Int, payload: ByteArray) {
        val head = ByteArrayOutputStream().apply {
            write(0x80 or opcode)
            when {
                payload.size < 126 -> write(payload.size)
                payload.size < 65536 -> { write(126); write(payload.size shr 8); write(payload.size and 0xFF) }
                else -> { write(127); write(ByteBuffer.allocate(8).putLong(payload.size.toLong()).array()) }
            }
        }
        output.write(head.toByteArray() + payload)
        output.flush()
    }

    private fun daemon(name: String, body: () -> Unit) = Thread(body, name).apply { isDaemon = true }.start()

    companion object {
        const val PORT = 8208
        const val HOST_NAME = "trans-api.vendor.example"
        const val PATH = "/ws/translate"
        private const val FRAMES = 20
        private const val SPEECH_RMS = 600.0

        /** The words it "recognises", by language; the same index is the same word. */
        val WORDS = mapOf(
            "en" to listOf("hello", "good", "morning", "thanks", "please", "water", "where", "music"),
            "es" to listOf("hola", "bueno", "mañana", "gracias", "porfavor", "agua", "dónde", "música"),
            "fr" to listOf("bonjour", "bon", "matin", "merci", "stp", "eau", "où", "musique"),
            "de" to listOf("hallo", "gut", "Morgen", "danke", "bitte", "Wasser", "wo", "Musik"),
        )
    }
}
