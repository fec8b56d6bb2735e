/*
 * Pins SignTool.sign as the upper-case MD5 hex of key=value pairs sorted by key and joined with
 * nothing, followed by the chosen key. Also checks that addSignParams adds a timestamp in seconds
 * before it signs.
 */
package com.dormerio.lib_common.utils

import com.dormerio.lib_common.http.addSignParams
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignToolTest {
    private fun md5Upper(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }

    @Test
    fun signIsTheUpperMd5OfTheSortedPairsAndTheKey() {
        val sign = SignTool.sign(linkedMapOf("user_id" to "7", "page" to "1", "timestamp" to "1700000000"))
        // Sorted by key, the pairs run page, timestamp, user_id.
        assertEquals(md5Upper("page=1timestamp=1700000000user_id=7" + SignTool.KEY_TYPE_DEF), sign)
        // the order the caller gives doesn't matter
        assertEquals(sign, SignTool.sign(mapOf("timestamp" to "1700000000", "user_id" to "7", "page" to "1")))
        assertEquals(md5Upper("a=1" + SignTool.KEY_TYPE_STATISTICS), SignTool.sign(mapOf("a" to "1"), SignTool.KEY_TYPE_STATISTICS))
    }

    @Test
    fun signedParamsCarryATimestampTheSignCovers() {
        val params = mutableMapOf("os" to "1").addSignParams()
        val timestamp = params.getValue("timestamp")
        // The timestamp is in seconds, not milliseconds, and within five seconds of now.
        assertEquals(System.currentTimeMillis() / 1000.0, timestamp.toDouble(), 5.0)
        assertEquals(SignTool.sign(mapOf("os" to "1", "timestamp" to timestamp)), params["sign"])
        // It differs from a sign made without the timestamp, so the timestamp is inside the
        // signature.
        assertNotEquals(SignTool.sign(mapOf("os" to "1")), params["sign"])
    }
}
