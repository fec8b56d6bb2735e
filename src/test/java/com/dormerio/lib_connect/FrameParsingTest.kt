package com.dormerio.lib_connect

import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The protocol's rules for what the headphone sends: framing, checks, unknown indexes, the 0xA5 payload. */
@RunWith(RobolectricTestRunner::class)
class FrameParsingTest : HeadphoneTest() {

    private val cm get() = CommandManager.instance
    private val parser get() = CommandParser.instance

    @Test
    fun framesCutOrJoinedOnTheLinkAreTakenApart() {
        connect()
        // Two whole frames are joined and then cut after byte 4, so the first write holds part of
        // one frame and the second holds the rest plus the next frame.
        val both = headphone!!.frame(0xD0, byteArrayOf(55)) + headphone!!.frame(0xC6, byteArrayOf(3, 0, 1))
        headphone!!.sendRaw(both.copyOfRange(0, 4))
        headphone!!.sendRaw(both.copyOfRange(4, both.size))
        assertEquals("3.0.1", parser.parseVersion(awaitReply(0xC6)))
        assertEquals(55, parser.parseBattery(awaitReply(0xD0)))
    }

    @Test
    fun aFrameWithABadChecksumIsDropped() {
        connect()
        // Adding one to the last byte breaks the checksum.
        val bad = headphone!!.frame(0xD0, byteArrayOf(55)).also { it[it.size - 1]++ }
        assertFalse(cm.checkCommand(CommandBean(bad)))
        headphone!!.sendRaw(bad)
        // A good frame follows the bad one; once its reply is seen, the bad frame would also have
        // shown up had it been accepted.
        headphone!!.send(0xC6, byteArrayOf(3, 0, 1))
        awaitReply(0xC6)
        assertTrue(replies.none { it.commandIndex == 0xD0 })
    }

    @Test
    fun aFrameWhoseLengthDisagreesIsDropped() {
        connect()
        // Byte 4 is set to 1 while two payload bytes follow, so the length and the payload
        // disagree.
        val bad = headphone!!.frame(0xD0, byteArrayOf(55, 56)).also { it[4] = 1 }
        assertFalse(cm.checkDataLength(bad))
        headphone!!.sendRaw(bad)
        headphone!!.send(0xC6, byteArrayOf(3, 0, 1))
        awaitReply(0xC6)
        assertTrue(replies.none { it.commandIndex == 0xD0 })
    }

    @Test
    fun aFrameOfAnUnknownIndexArrivesButNoParserReadsIt() {
        connect()
        headphone!!.send(0x99, byteArrayOf(1))
        val bean = awaitReply(0x99)
        // The frame is still delivered as a bean, but each parser returns null for this index.
        assertNull(parser.parseBattery(bean))
        assertNull(parser.parseVersion(bean))
        assertNull(parser.parseD8Bean(bean))
    }

    @Test
    fun withEncryption10ThePayloadGoesXoredWithA5() {
        cm.encryption = 0x10
        StandInHeadphone().apply { encryption = 0x10 }.let { connect(it) }
        val set = cm.setDeviceName("AB".toByteArray(), false)
        assertEquals(2, set.length)
        // Bytes 5 and 6 are the payload: 'A' 0x41 xor 0xA5 = 0xE4 and 'B' 0x42 xor 0xA5 = 0xE7,
        // and the length stays 2.
        assertArrayEquals(byteArrayOf(0xE4.toByte(), 0xE7.toByte()), set.rawData.copyOfRange(5, 7))
        assertTrue(parser.parseSetCmdResult(query(set)))
        // the app's own queries after connecting may still come after it
        assertArrayEquals(set.rawData, sent(set.commandIndex).last())
        assertEquals("AB", parser.parseName(query(cm.getDeviceName())))
    }

    @Test
    fun aVersion1FrameCarriesATwoByteSumFrom0x2011() {
        cm.bleVersion = 1
        try {
            val sent = CommandBean(0xC6, byteArrayOf(1))
            // 0x2011 + 0xAA + 2 + 0xC6 + 1 = 0x2184, sent high byte first as 0x21, 0x84.
            val sum = 0x2011 + 0xAA + 2 + 0xC6 + 1
            assertArrayEquals(byteArrayOf(0xAA.toByte(), 2, 0xC6.toByte(), 1, (sum shr 8).toByte(), sum.toByte()), sent.rawData)
            // 0x2011 + 0xBB + 2 + 0xC6 + 7 = 0x219B.
            val replySum = 0x2011 + 0xBB + 2 + 0xC6 + 7
            val reply = byteArrayOf(0xBB.toByte(), 2, 0xC6.toByte(), 7, (replySum shr 8).toByte(), replySum.toByte())
            assertTrue(cm.checkDataLength(reply))
            assertTrue(cm.checkCommand(CommandBean(reply)))
            // Changing the payload byte to 8 leaves the carried sum one short.
            assertFalse(cm.checkCommand(CommandBean(reply.copyOf().also { it[3] = 8 })))
        } finally {
            // CommandManager.instance is shared, so the version is set back even when an assertion
            // fails.
            cm.bleVersion = 2
        }
    }

    @Test
    fun aCustomEqReadFromTheHeadphoneGoesBackByteForByte() {
        // four bands: index, filter, frequency (2), gain, Q
        val bands = (0 until 4).map { byteArrayOf(it.toByte(), 1, 0x03, 0xE8.toByte(), 6, 7) }.reduce(ByteArray::plus)
        // The bands follow two leading bytes, and each band's frequency bytes 0x03, 0xE8 read
        // big-endian as 1000.
        val eq = parser.parseCustomEq(CommandBean(0x43, byteArrayOf(1, 0) + bands), "SI-H1", "Stand-in")!!
        val band = eq.singleEqBeans[0]
        assertEquals(listOf(1, 1000, 6, 7), listOf(band.filter, band.freq, band.gain, band.q))
        // Four bands of six bytes each fill the first 24 payload bytes.
        assertArrayEquals(bands, cm.changeCustomEq(eq, "test").payload.copyOfRange(0, 24))
    }
}
