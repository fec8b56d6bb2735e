package com.dormerio.lib_common

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * One HTTPS answer on 127.0.0.2:443, where the run's hosts file sends the code's host names, with the
 * stand-in key the build made (target/standin, README "Stand-in servers"). It keeps the last request.
 */
class StandInAnswer(path: String, private val answer: (HttpExchange) -> Pair<Int, String>) : AutoCloseable {
    var body = ""
    var headers = mapOf<String, String>()

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.2", 443), 0).apply {
        val keys = KeyStore.getInstance("PKCS12").apply {
            File("target/standin/standin-server.p12").inputStream().use { load(it, PASSWORD) }
        }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD) }
        httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
        createContext(path) { exchange ->
            body = exchange.requestBody.readBytes().decodeToString()
            headers = exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }
            val (status, text) = answer(exchange)
            val bytes = text.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    override fun close() = server.stop(0)

    private companion object {
        val PASSWORD = "standin".toCharArray()
    }
}
