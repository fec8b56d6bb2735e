package com.dormerio.lib_connect

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.os.ParcelUuid
import com.dormerio.lib_room.table.ProductTable
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.Closeable
import java.io.PipedOutputStream
import java.util.UUID
import java.util.concurrent.Executors

/**
 * A stand-in for the real headphone, for tests under Robolectric; it is not the device's firmware.
 * It plays one headphone behind Robolectric's Bluetooth shadows: a bonded device, A2DP-connected,
 * whose RFCOMM socket (ShadowBluetoothSocket) carries the app's protocol. It reads the frames the
 * app sends (0xAA, app code 0xEC, index, two length bytes, payload, sum CRC; the payload XOR 0xA5
 * when [encryption] is 0x10) and answers each query it knows with a 0xBB frame built the same way
 * from the small state below; a set command changes that state. Unknown indexes get no answer.
 */
class StandInHeadphone(
    val mac: String = "C8:24:78:5A:00:01",
    val searchUuid: String = "5a4e0001-0000-1000-8000-00805f9b34fb",
) : Closeable {
    var name = "Stand-in H1"
    var version = byteArrayOf(1, 2, 10)
    var battery = 80
    var d8 = byteArrayOf(1, 1, 1, 1, 1, 1)
    var anc = byteArrayOf(0, 0)
    var eq = 1
    /** The acoustic tuning after the EQ (index, byte0, low cut-off, slope, space, desktop control); none until set. */
    var calibration: ByteArray? = null
    /** The custom EQ (index 1: four bands, each freq, gain, q, filter), its 4-byte date and name. */
    var customEqIndex = 1
    var customEqBands = defaultBands()
    var customEqDate = ByteArray(4)
    var customEqName = ""
    /** The sound mode: its index, the mode group and the menu. */
    var gameState = byteArrayOf(0, 0, 0)
    var encryption = 0

    /** The frames the app sent, whole and as they came. */
    val framesFromApp: MutableList<ByteArray> = java.util.Collections.synchronizedList(mutableListOf())

    lateinit var device: BluetoothDevice
    private lateinit var a2dp: BluetoothA2dp
    private lateinit var feeder: PipedOutputStream

    /** One long-lived thread reads and answers: a pipe breaks when the thread that wrote to it ends. */
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "stand-in headphone").apply { isDaemon = true } }
    private var received = ByteArray(0)

    /** What the app writes to the socket comes here, on the app's thread, and is read on the worker's. */
    private val fromApp = object : PipedOutputStream() {
        override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)
        override fun write(b: ByteArray, off: Int, len: Int) {
            val bytes = b.copyOfRange(off, off + len)
            worker.execute { read(bytes) }
        }
        override fun flush() {}
        override fun close() {}
    }

    /** Puts the headphone behind the shadows: on, bonded and A2DP-connected (or only bonded). */
    fun start(a2dpConnected: Boolean = true): StandInHeadphone {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        device = adapter.getRemoteDevice(mac)
        shadowOf(device).apply {
            setName(name)
            setBondState(BluetoothDevice.BOND_BONDED)
            setConnected(a2dpConnected)
            setUuids(arrayOf(ParcelUuid.fromString(searchUuid), ParcelUuid(SPP_UUID)))
        }
        shadowOf(adapter).setBondedDevices(setOf(device))
        a2dp = Shadow.newInstanceOf(BluetoothA2dp::class.java)
        if (a2dpConnected) shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP,
            if (a2dpConnected) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED)
        // The shadow keeps one socket for all devices: take a new one, and its streams, first.
        ShadowBluetoothDevice.reset()
        val socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
        shadowOf(socket).setOutputStream(fromApp)
        feeder = shadowOf(socket).inputStreamFeeder
        return this
    }

    /** The catalogue row the app matches this headphone by (its search UUID, with an SPP UUID). */
    fun productRow(id: Int = 9001): ProductTable {
        val texts = listOf("_id", "ProductName", "ProductScheme", "ProductServiceUuid", "ProductReadUuid",
            "ProductWriteUuid", "ProductAppName", "CreateAt", "UpdateAt", "Description", "Name", "ProductDesc",
            "MallLink", "ProductImageLink", "ProductManualLink", "ProductId", "VendorId", "Note", "LastFirmwareVersion")
            .joinToString(",") { "\"$it\":\"\"" }
        val json = """{"id":$id,"ProductModel":"SI-H1","ProductSearchUuid":"$searchUuid","ProductSPPUuid":"$SPP_UUID",
            $texts,"__v":0,"IsFirmwareUpdate":false,"IsTWS":false,"IsMFICertification":false,"IsPublish":true,
            "FirmwareVersion":[],"TWSImages":[],"Series":[],"is_show":1,"Weight":0,"HeadsetType":2,"IsFind":0,
            "IsSupportDynamicIyrics":0,"ShowArea":0,"IsSupportSport":0,"IsDrainage":0,"IsVoicePacketSwitching":0,
            "IsSupportTranslation":0}"""
        return Gson().fromJson(json, ProductTable::class.java)
    }

    /** Sends a frame built the protocol's way, as the headphone does by itself (a report). */
    fun send(index: Int, payload: ByteArray) = sendRaw(frame(index, payload))

    /** Sends bytes as they are: a broken frame, or several at once. */
    fun sendRaw(bytes: ByteArray) {
        worker.execute { write(bytes) }
    }

    fun frame(index: Int, payload: ByteArray): ByteArray {
        val body = byteArrayOf(0xBB.toByte(), 0xEC.toByte(), index.toByte(), (payload.size shr 8).toByte(),
            payload.size.toByte()) + crypt(payload)
        return body + body.sum().toByte()
    }

    /** Ends the link from the headphone's side: the app's read ends, and the A2DP proxy goes away. */
    override fun close() {
        worker.execute { feeder.close() }
        worker.shutdown()
        worker.awaitTermination(2, java.util.concurrent.TimeUnit.SECONDS)
        BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.A2DP, a2dp)
        ShadowBluetoothDevice.reset()
    }

    private fun read(bytes: ByteArray) {
        received += bytes
        // 0xAA, 0xEC, index, length (2), payload, CRC
        while (received.size >= 6) {
            val size = ((received[3].toInt() and 0xFF) shl 8) + (received[4].toInt() and 0xFF) + 6
            if (received.size < size) return
            val frame = received.copyOfRange(0, size)
            received = received.copyOfRange(size, received.size)
            framesFromApp += frame
            if (frame[0] != 0xAA.toByte() || frame.last() != frame.copyOfRange(0, size - 1).sum().toByte()) continue
            answer(frame[2].toInt() and 0xFF, crypt(frame.copyOfRange(5, size - 1)))
        }
    }

    private fun answer(index: Int, payload: ByteArray) {
        val reply: ByteArray = when (index) {
            0xD8 -> d8
            0xC9 -> name.toByteArray()
            0xCA -> { name = String(payload); byteArrayOf(1) }
            0xC6 -> version
            0xD0 -> byteArrayOf(battery.toByte())
            0xF2 -> byteArrayOf(4, 0, 0, battery.toByte(), 0)
            0xCC -> anc
            0xC1 -> { anc = payload; anc }
            0xD5 -> byteArrayOf(eq.toByte()) + (calibration ?: ByteArray(0))
            0xC4 -> {
                eq = payload[0].toInt()
                if (payload.size >= 7) calibration = payload.copyOfRange(1, 7)
                byteArrayOf(payload[0]) + (calibration ?: ByteArray(0))
            }
            0x08 -> gameState
            0x09 -> { gameState[0] = payload[0]; if (payload.size > 1) gameState[2] = payload[1]; byteArrayOf(gameState[0], gameState[2]) }
            0x43 -> byteArrayOf(customEqIndex.toByte(), 0) + customEq()
            // one band: index, filter, freq (2), gain, q
            0x44 -> {
                customEqBands[payload[0].toInt()] = intArrayOf(u16(payload, 2), payload[4].toInt(), payload[5].toInt() and 0xFF, payload[1].toInt() and 0xFF)
                byteArrayOf(1)
            }
            // all bands as the app writes them (index, filter, freq (2), gain, q), then date and name; acknowledged
            0x46 -> {
                customEqBands = MutableList(4) { i -> intArrayOf(u16(payload, i * 6 + 2), payload[i * 6 + 4].toInt(), payload[i * 6 + 5].toInt() and 0xFF, payload[i * 6 + 1].toInt() and 0xFF) }
                customEqDate = payload.copyOfRange(24, 28)
                customEqName = String(payload.copyOfRange(28, payload.size))
                byteArrayOf(1)
            }
            0x47 -> { customEqDate = payload.copyOfRange(0, 4); customEqName = String(payload.copyOfRange(4, payload.size)); byteArrayOf(1) }
            0x45 -> { customEqBands = defaultBands(); byteArrayOf(1) }
            else -> return
        }
        write(frame(index, reply))
    }

    /** The custom EQ as the headphone reports it: per band 0, gain, freq (2), q, filter; then date and name. */
    private fun customEq(): ByteArray =
        customEqBands.flatMap { (freq, gain, q, filter) -> listOf(0, gain, freq shr 8, freq, q, filter) }
            .map { it.toByte() }.toByteArray() + customEqDate + customEqName.toByteArray()

    private fun defaultBands() = mutableListOf(intArrayOf(100, 6, 10, 0), intArrayOf(500, 6, 10, 0),
        intArrayOf(2000, 6, 10, 0), intArrayOf(8000, 6, 10, 0))

    private fun u16(b: ByteArray, at: Int) = ((b[at].toInt() and 0xFF) shl 8) + (b[at + 1].toInt() and 0xFF)

    private fun write(bytes: ByteArray) {
        try {
            feeder.write(bytes)
            feeder.flush()
        } catch (e: java.io.IOException) {
            // the app closed its end
        }
    }

    private fun crypt(payload: ByteArray) =
        if (encryption == 0x10) ByteArray(payload.size) { (payload[it].toInt() xor 0xA5).toByte() } else payload

    private fun ByteArray.sum() = fold(0) { s, b -> s + (b.toInt() and 0xFF) }

    companion object {
        /** The service the app's SPPManager opens. */
        val SPP_UUID: UUID = UUID.fromString("EDF00000-EDFE-DFED-FEDF-EDFEDFEDFEDF")
    }
}
