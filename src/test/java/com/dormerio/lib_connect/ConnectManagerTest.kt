package com.dormerio.lib_connect

import android.bluetooth.BluetoothAdapter
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_connect.enums.ConnectType
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.parser.CommandParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectManagerTest : HeadphoneTest() {

    /**
     * Getters, so each use reads the current singleton.
     */
    private val cm get() = CommandManager.instance
    private val parser get() = CommandParser.getInstance()

    // --- connecting

    @Test
    fun connectsToTheHeadphoneOverSppAndReportsConnectSuccess() {
        connect()
        assertTrue(ConnectionStatusCode.A2DPConnected in statuses)
        assertTrue(ConnectManager.instance.isConnectedProduct)
        assertEquals(ConnectType.SPP, ConnectManager.instance.getCurrentConnectType())
        assertEquals(headphone!!.mac, ConnectManager.instance.macOrEmpty)
        assertEquals("SI-H1", ProductManager.productTable?.productModel)
    }

    @Test
    fun theCapabilitiesAreAskedForAsSoonAsTheLinkIsUp() {
        connect()
        // The 0xD8 reply is already among the replies after connect, with no query from the test,
        // so the app asks for it itself when the link comes up.
        val d8 = parser.parseD8Bean(replies.first { it.commandIndex == 0xD8 })!!
        assertTrue(d8.b2IsSupportQueryName)
        assertTrue(BaseData.isReceiveD8Command)
    }

    @Test
    fun aHeadphoneOutsideTheMacSegmentsIsNotConnected() {
        headphone = StandInHeadphone(mac = "00:11:22:33:44:55").start()
        ConnectManager.instance.startScan(RuntimeEnvironment.getApplication())
        await("NonDormerioProducts") { ConnectionStatusCode.NonDormerioProducts in statuses }
        assertFalse(ConnectManager.instance.isConnectedProduct)
    }

    @Test
    fun withoutAnA2dpLinkNothingIsConnected() {
        headphone = StandInHeadphone().start(a2dpConnected = false)
        ConnectManager.instance.startScan(RuntimeEnvironment.getApplication())
        await("A2DPDisConnected") { ConnectionStatusCode.A2DPDisConnected in statuses }
        assertFalse(ConnectManager.instance.isConnectedA2DP)
    }

    @Test
    fun bluetoothOffIsReported() {
        headphone = StandInHeadphone().start()
        // Bluetooth is turned off on Robolectric's shadow adapter before the scan starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        ConnectManager.instance.startScan(RuntimeEnvironment.getApplication())
        await("BluetoothOff") { ConnectionStatusCode.BluetoothOff in statuses }
    }

    // --- queries and sets, sent through CommandFIFOManager

    @Test
    fun aQueryComesBackParsedAsACommandBean() {
        connect()
        val reply = query(cm.getVersion())
        // The reply frame has header 0xBB, app code 0xEC and three payload bytes that read as
        // version 1.2.10.
        assertEquals(0xBB, reply.header)
        assertEquals(0xEC, reply.appCode)
        assertEquals(3, reply.length)
        assertEquals("1.2.10", parser.parseVersion(reply))
        assertEquals(80, parser.parseBattery(query(cm.getBattery())))
    }

    @Test
    fun aNameSetIsReadBack() {
        connect()
        assertTrue(parser.parseSetCmdResult(query(cm.setDeviceName("Desk".toByteArray(), false))))
        assertEquals("Desk", parser.parseName(query(cm.getDeviceName())))
    }

    @Test
    fun aNoiseCancellingSetIsReadBack() {
        connect()
        query(cm.setANC(2, 1, 30))
        // parseAnc needs the capabilities from the headphone's 0xD8 data to read the reply.
        val anc = parser.parseAnc(query(cm.getANC()), D8Bean(headphone!!.d8))!!
        // The three values that were set come back in the same order.
        assertEquals(listOf(2, 1, 30), listOf(anc.Index, anc.RR, anc.DB))
    }

    @Test
    fun anEqSetIsReadBack() {
        connect()
        query(cm.setEq(4, null))
        assertEquals(4, parser.parseEQ(query(cm.getEq()))!!.first)
    }
}
