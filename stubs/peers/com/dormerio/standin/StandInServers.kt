/*
 * Stands in for the app's two servers on this machine: the app API (KeyConstant.URL_ABR, lib_common/http/Api.kt) and
 * the user centre (AUCContent's hosts, lib_common/auc/content/URL.kt, and HttpClient.userCenterRetrofit). The run's
 * hosts file points their host names at 127.0.0.2 (README, "Stand-in servers"); both listen there, on 443 and on 8207
 * (test-app.example:8207, user-center.example:8207), with the build's key store target/standin/standin-server.p12.
 * The translator's websocket (TransServer) has its own port, 8208, which the 443 listener sends its path on to.
 * Start: StandInServers.start() (tests, the app's launcher), or `main` on its own (README, "Stand-ins").
 */
package com.dormerio.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StandInServers {
    const val HOST = "127.0.0.2"
    val PORTS = listOf(443, 8207)

    private var running: List<HttpsServer> = emptyList()

    /** The user centre and the API; they keep their data while the JVM lives, across stop() and start(). */
    val userCentre by lazy { UserCentre() }
    val api by lazy { AppApi(StandInData.load(), userCentre) }
    val trans by lazy { TransServer(StandInData.load()) }

    /**
     * Starts both listeners unless they run already (in this JVM, or in another process on this machine: a port that
     * is taken counts as started). The one call the app's launcher needs.
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (running.isNotEmpty()) return
        val tls = tls()
        running = PORTS.mapNotNull { port ->
            try {
                HttpsServer.create(InetSocketAddress(HOST, port), 0).apply {
                    httpsConfigurator = HttpsConfigurator(tls)
                    executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "standin-$port").apply { isDaemon = true } }
                    createContext("/") { exchange -> serve(exchange) }
                    start()
                }
            } catch (e: BindException) {
                StandInLog.line("servers", "$HOST:$port is taken: a stand-in runs there already")
                null
            }
        }
        StandInLog.line("servers", "listening on ${running.map { it.address }}")
        trans.start(tls)
    }

    /** Stops what start() opened here (a test of the app with no server answering). */
    @JvmStatic
    @Synchronized
    fun stop() {
        running.forEach { it.stop(0) }
        running = emptyList()
        trans.stop()
    }

    /** Runs the stand-ins alone until the process is stopped. */
    @JvmStatic
    fun main(args: Array<String>) {
        start()
        StandInLog.line("servers", "running; stop with Ctrl-C")
        Thread.currentThread().join()
    }

    /** The last request served: what the app sent, for a test to read. */
    @Volatile
    var lastCall: Call? = null

    private fun serve(exchange: HttpExchange) {
        val call = Call(exchange)
        lastCall = call
        val answer = try {
            S3.answer(call) ?: userCentre.answer(call) ?: api.answer(call) ?: trans.answer(call) ?: Answer(404, JsonObject().apply { addProperty("message", "no such endpoint") })
        } catch (e: Exception) {
            StandInLog.line("servers", "${call.method} ${call.path}: ${e.stackTraceToString()}")
            Answer(500, JsonObject().apply { addProperty("message", e.toString()) })
        }
        val code = (answer.json as? Map<*, *>)?.let { " ${it["code"]} ${it["message"]}" } ?: ""
        StandInLog.line("servers", "${call.method} ${exchange.requestURI} -> ${answer.status}$code")
        answer.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = answer.bytes ?: gson.toJson(answer.json).toByteArray()
        exchange.responseHeaders.add("Content-Type", answer.contentType)
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun tls(): SSLContext {
        val store = File(System.getProperty("standin.keystore") ?: "target/standin/standin-server.p12")
        val password = "standin".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
        // the default algorithm: Conscrypt's under Robolectric (SunJSSE fails there), the JDK's elsewhere
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    val gson: Gson = GsonBuilder().serializeNulls().create()
}

/** One request: method, path, its parameters (query, then form or JSON body) and headers. */
class Call(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val remote: String = exchange.remoteAddress.address.hostAddress
    private val headers = exchange.requestHeaders
    val params = LinkedHashMap<String, String>()
    var json: JsonObject? = null
    val bytes: ByteArray = exchange.requestBody.readBytes()

    init {
        exchange.requestURI.rawQuery?.let { params.putAll(form(it)) }
        val body = bytes.decodeToString()
        val type = header("Content-Type") ?: ""
        if (type.startsWith("application/x-www-form-urlencoded")) params.putAll(form(body))
        else if (type.startsWith("application/json") && body.isNotBlank()) json = JsonParser.parseString(body).asJsonObject
    }

    fun header(name: String): String? = headers.getFirst(name)

    /** The bearer of a header the app URL-encodes (HttpClient's Authorization). */
    fun decodedHeader(name: String): String = header(name)?.let { URLDecoder.decode(it, "UTF-8") } ?: ""

    private fun form(text: String) = text.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
}

class Answer(
    val status: Int,
    val json: Any?,
    val headers: Map<String, String> = emptyMap(),
    val bytes: ByteArray? = null,
    val contentType: String = "application/json; charset=utf-8",
)

/** The stand-ins' log: standard output and target/standin/standin.log (where mailed codes go). */
object StandInLog {
    private val file = File(System.getProperty("standin.log") ?: "target/standin/standin.log")
    private val time = DateTimeFormatter.ofPattern("HH:mm:ss.SSS")

    @Synchronized
    fun line(who: String, text: String) {
        val line = "${LocalDateTime.now().format(time)} [$who] $text"
        println(line)
        file.parentFile?.mkdirs()
        file.appendText(line + "\n")
    }
}
