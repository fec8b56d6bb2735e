package com.dormerio.lib_connect

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import com.dormerio.lib_room.table.ProductTable
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowUsbManager
import org.robolectric.util.ReflectionHelpers
import java.io.Closeable
import java.io.PipedOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.abs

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
    /** The state (0xF2): 4 one device, else TWS (3: both buds), and the wear byte (bit 0 left, bit 1 right worn). */
    var peer = 4
    var wear = 3
    /** What the health sensors read; while a measurement runs (0xF5, 0xE1 on) a report each second (0xF6, 0xE2). */
    var heartRate = 72
    var bloodOxygen = 98
    private var measuring: java.util.Timer? = null
    /** The head's pose as its sensor reads it (pitch, yaw, roll in degrees); head tracking reports it from the level a calibration took. */
    var headPose = intArrayOf(0, 0, 0)
    private var headLevel = intArrayOf(0, 0, 0)
    private var headTracking: java.util.Timer? = null
    var anc = byteArrayOf(0, 0)
    var eq = 1
    /** Hearing protection (0x73/0x74): mode, switch, level. */
    var hearing = byteArrayOf(2, 0, 0)
    /** Listening-time reminder (0xAB/0xAC): mode, switch, interval. */
    var healthyTip = byteArrayOf(2, 0, 1)
    /** The acoustic tuning after the EQ (index, byte0, low cut-off, slope, space, desktop control); none until set. */
    var calibration: ByteArray? = null
    /** The custom EQ: its table's index (the layout, see [bandSize]), each band's freq, gain, q, filter, the leading byte of 7 and 12 (0 Classic, 1 Monitor), its 4-byte date and name. */
    var customEqIndex = 1
        set(value) { field = value; customEqBands = defaultBands() }
    var customEqBands = defaultBands()
    var customEqByte0 = 0
    var customEqDate = ByteArray(4)
    var customEqName = ""
    /** The sound mode: its index, the mode group and the menu. */
    var gameState = byteArrayOf(0, 0, 0)
    /** The earpads (0x5A/0x5B): a leading byte, then the type (1 leather, 2 cooling mesh). */
    var earmuff = byteArrayOf(1, 1)
    var encryption = 0
    /** The HD audio codec (0x91): the device's codec set, its LDAC and its LHDC choice. */
    var hdAudioCodec = byteArrayOf(1, 1, 0)
    var ldac = 1
    var beepLevel = 8
    /** The prompt tones (0x86): the device's tone set, then each tone's switch. */
    var beeps = byteArrayOf(3, 1, 0, 0, 0)
    /** The tap sensitivity (0xFD): its control type, then the level. */
    var tapSensitivity = byteArrayOf(3, 1)
    /** The voice-prompt language (0xB9): how it switches (0 on the device, 1 by OTA), its list, the language. */
    var promptLanguage = byteArrayOf(0, 1, 1)
    /** The devices paired with the headphone, by name and MAC, the first [pairConnected] of them connected. */
    val pairLog = mutableListOf("Stand-in phone" to byteArrayOf(0x10, 0x20, 0x30, 0x40, 0x50, 0x60),
        "Laptop" to byteArrayOf(0x11, 0x21, 0x31, 0x41, 0x51, 0x61))
    var pairConnected = 1
    /** Where the catalogue row has this headphone's drainage audio (water ejection); none without. */
    var drainageAudio: String? = null

    /** A firmware update: 0x10 announces its length, version and chunk size; 0x11 frames carry it. */
    var firmware = ByteArray(0)
    private var firmwareLength = 0
    private var firmwareVersion = version
    private var chunkSize = 0

    /** Set once the headphone has restarted (a whole firmware or prompt language, a codec or multipoint change). */
    @Volatile
    var restarted = false
    @Volatile
    private var closed = false
    var powerSave = 0
    /** The timed shutdown in minutes (0: none), the auto-off without input, and whether it is on. */
    var shutdownMinutes = 0
    var autoOffNoInput = 0
    var poweredOn = true
    /** Wear detection (index, value), smart no-take-off (index, switch, sensitivity), smart light (index, mode, brightness). */
    var wearDetection = byteArrayOf(1, 1)
    var smartNoTakeOff = byteArrayOf(1, 0, 1)
    var smartLight = byteArrayOf(1, 0, 1)
    /** The step count: 1 while counting, and the steps counted. */
    var sportState = 0
    var steps = 0
    /** The clock as last set (hour, minute, second, ...). */
    var clock = ByteArray(0)
    /** Multipoint: (mode, on) */
    var doubleDevice = byteArrayOf(0, 0)
    var reconnectsA2dp = true
    var repairs = 0
    var pairRecords = 1
    var dongleBound = false
    var maxVolume = 16
    var volume = 8
    /** The input source: the device's source layout (CommandParser's index) and the source in use. */
    var inputLayout = 2
    var inputSource = 1
    /** Port reports (cmd 126) while on: 5 bytes, then three 11-byte port blocks. */
    var fastChargeReports = false
    var ports = ByteArray(38)
    /** Power delivery input, in mV and mA, as the report (cmd 140) carries it. */
    var pdVoltage = 0
    var pdCurrent = 0
    /** Light effects: the light array, the effect in use, and each effect as light index, R, G, B, brightness, speed. */
    var lightArray = 1
    var lightInUse = 1
    val lights = mutableListOf(byteArrayOf(1, 255.toByte(), 0, 0, 100, 5), byteArrayOf(2, 0, 0, 255.toByte(), 80, 5))
    /** The case's LED (0x5F/0x60): index, colour (1-8), type. */
    var productLight = byteArrayOf(1, 1, 1)
    /** The light library's effect playing (0x78: its id, its colour or 0xFF), and what the last transfer (0x79-0x7B) brought. */
    var lightEffect = byteArrayOf(0, 0xFF.toByte())
    var lightFile = ByteArray(0)
    private var lightEffectSent = lightEffect

    /** The sound channel (0xBB/0xBC): the channel group, then its option in use. */
    var soundChannel = byteArrayOf(1, 1)
    /** The control settings (0xF0/0xF1): each slot (combine index) to its action byte(s) and control byte. */
    val controls = mutableMapOf<Int, ByteArray>()
    /** Whether it plays its find sound (0xDB/0xDC). */
    var finding = 0

    /** The frames the app sent, whole and as they came. */
    val framesFromApp: MutableList<ByteArray> = java.util.Collections.synchronizedList(mutableListOf())

    lateinit var device: BluetoothDevice
    /** The phone's A2DP proxy: it outlives the headphone's restarts. */
    private val a2dp by lazy { Shadow.newInstanceOf(BluetoothA2dp::class.java) }
    private lateinit var socket: BluetoothSocket
    private lateinit var feeder: PipedOutputStream

    /** One long-lived thread reads and answers: a pipe breaks when the thread that wrote to it ends. */
    @Volatile
    private var worker = newWorker()
    private var received = ByteArray(0)

    /** What the app writes to the socket comes here, on the app's thread, and is read on the worker's. */
    private val fromApp = object : PipedOutputStream() {
        override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)
        override fun write(b: ByteArray, off: Int, len: Int) {
            val bytes = b.copyOfRange(off, off + len)
            // a restarting headphone hears nothing
            try { worker.execute { read(bytes) } } catch (e: java.util.concurrent.RejectedExecutionException) {}
        }
        override fun flush() {}
        override fun close() {}
    }

    /** Puts the headphone behind the shadows: on, bonded and A2DP-connected (or only bonded); a restart calls it by itself. */
    fun start(a2dpConnected: Boolean = true): StandInHeadphone {
        if (worker.isShutdown) worker = newWorker()
        received = ByteArray(0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        device = adapter.getRemoteDevice(mac)
        shadowOf(device).apply {
            setName(name)
            setBondState(BluetoothDevice.BOND_BONDED)
            setUuids(arrayOf(ParcelUuid.fromString(searchUuid), ParcelUuid(SPP_UUID)))
        }
        shadowOf(adapter).setBondedDevices(setOf(device))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)
        // The shadow keeps one socket for all devices: take a new one, and its streams, first.
        ShadowBluetoothDevice.reset()
        socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
        shadowOf(socket).setOutputStream(fromApp)
        feeder = shadowOf(socket).inputStreamFeeder
        a2dpLink(a2dpConnected)
        return this
    }

    /** The phone's A2DP link to the headphone, as Android keeps and broadcasts it. */
    private fun a2dpLink(connected: Boolean) {
        val state = if (connected) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED
        if (connected) shadowOf(a2dp).addDevice(device, state) else shadowOf(a2dp).removeDevice(device)
        shadowOf(device).setConnected(connected)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.A2DP, state)
        // its headset profile (HFP) too, which takes the SCO link when the phone asks (StandInSco)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET, state)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
    }

    /** Over USB the answers wait for the app's reads (null: the headphone is on Bluetooth). */
    private var usbAnswers: java.util.concurrent.BlockingQueue<ByteArray>? = null
    private lateinit var usbDevice: UsbDevice

    /** Plugs the headphone in by USB with the ids of its catalogue row: Android lists it and says it is attached. */
    fun plugInUsb(vendorId: Int = 1, productId: Int = 1): StandInHeadphone {
        usbAnswers = java.util.concurrent.LinkedBlockingQueue()
        usbDevice = Shadow.newInstanceOf(UsbDevice::class.java)
        mapOf("mName" to "/dev/bus/usb/001/002", "mVendorId" to vendorId, "mProductId" to productId)
            .forEach { (field, value) -> ReflectionHelpers.setField(usbDevice, field, value) }
        StandInUsbLink.headphone = this
        usb(UsbManager.ACTION_USB_DEVICE_ATTACHED) { addOrUpdateUsbDevice(usbDevice, true) }
        return this
    }

    /** Pulls the USB cable. */
    fun unplugUsb() = usb(UsbManager.ACTION_USB_DEVICE_DETACHED) { removeUsbDevice(usbDevice) }

    private fun usb(action: String, change: ShadowUsbManager.() -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(UsbManager::class.java)).change()
        app.sendBroadcast(Intent(action).putExtra(UsbManager.EXTRA_DEVICE, usbDevice))
    }

    /** The app's vendor control transfer (StandInUsbLink): a write (0x40) carries a frame, a read (0xC0) takes the next answer, -1 if none. */
    fun usbTransfer(requestType: Int, buffer: ByteArray, length: Int): Int {
        if (requestType == 0x40) return length.also { worker.submit { read(buffer.copyOf(length)) }.get() }
        val answer = usbAnswers?.poll() ?: return -1
        return minOf(answer.size, length).also { answer.copyInto(buffer, 0, 0, it) }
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
            "IsSupportDynamicIyrics":0,"ShowArea":0,"IsSupportSport":0,"IsDrainage":${if (drainageAudio == null) 0 else 1},
            "product_drainage_audio":${drainageAudio?.let { "{\"audio_url\":\"$it\"}" } ?: "null"},"IsVoicePacketSwitching":0,
            "IsSupportTranslation":0}"""
        return Gson().fromJson(json, ProductTable::class.java)
    }

    /** Sends a frame built the protocol's way, as the headphone does by itself (a report). */
    fun send(index: Int, payload: ByteArray) = sendRaw(frame(index, payload))

    /** The power delivery report (cmd 140): input voltage and current at bytes 7..10. */
    fun reportPowerDelivery() = send(0x8C, ByteArray(7) + byteArrayOf((pdVoltage shr 8).toByte(), pdVoltage.toByte(),
        (pdCurrent shr 8).toByte(), pdCurrent.toByte()))

    /** Sends bytes as they are: a broken frame, or several at once. */
    fun sendRaw(bytes: ByteArray) {
        worker.execute { write(bytes) }
    }

    fun frame(index: Int, payload: ByteArray): ByteArray {
        val body = byteArrayOf(0xBB.toByte(), 0xEC.toByte(), index.toByte(), (payload.size shr 8).toByte(),
            payload.size.toByte()) + crypt(payload)
        return body + body.sum().toByte()
    }

    /**
     * Switches the headphone off for good: the app's read throws, as on a dropped link (it ends quietly where
     * the app closed the link first, or the headphone is restarting), and the A2DP proxy goes away.
     */
    override fun close() {
        closed = true
        if (!socket.isConnected || worker.isShutdown) feeder.close()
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
            // USB: the protocol version, the encryption, then the package size
            0x65 -> byteArrayOf(2, encryption.toByte(), 0, 0, 64)
            0xC9 -> name.toByteArray()
            0xCA -> { name = String(payload); byteArrayOf(1) }
            0xC6 -> version
            0xD0 -> byteArrayOf(battery.toByte())
            0xF2 -> (if (peer == 4) byteArrayOf(4, 0, 0, battery.toByte(), 0) else byteArrayOf(peer.toByte(), battery.toByte(), battery.toByte(), 0, 0)) + wear.toByte()
            0xF5, 0xE1 -> { measure(index + 1, payload[0].toInt() == 1); byteArrayOf(payload[0]) }
            // head calibration and head tracking on or off: their reports come later, by themselves
            0x8D -> return calibrateHead()
            0x8E -> return trackHead(payload[0].toInt() == 1)
            0xCC -> anc
            0xC1 -> { anc = payload; anc }
            0x91 -> hdAudioCodec
            0x92 -> { hdAudioCodec = payload; write(frame(index, payload)); return restart() }
            0x48 -> byteArrayOf(ldac.toByte())
            0x49 -> { ldac = payload[0].toInt(); write(frame(index, payload)); return restart() }
            0x05 -> byteArrayOf(beepLevel.toByte())
            0x06 -> { beepLevel = payload[0].toInt(); payload }
            0x86 -> beeps
            0x87 -> { if (payload[0] == beeps[0]) beeps[payload[1].toInt()] = payload[2]; payload }
            0xFD -> tapSensitivity
            0xFE -> { tapSensitivity = payload; payload }
            0xB9 -> promptLanguage
            0xB8 -> { promptLanguage = payload; byteArrayOf(1) }
            0xAD -> byteArrayOf(2, pairConnected.toByte()) + pairLog.fold(ByteArray(0)) { all, (name, mac) ->
                val bytes = name.toByteArray()
                all + (bytes.size + 6).toByte() + bytes + mac
            }
            0xB0 -> {
                val i = pairLog.indexOfFirst { it.second.contentEquals(payload) }
                if (i >= 0) {
                    pairLog.removeAt(i)
                    if (i < pairConnected) pairConnected--
                }
                byteArrayOf(if (i >= 0) 1 else 0)
            }
            0x10 -> {
                firmwareLength = payload.copyOfRange(0, 4).fold(0) { n, b -> (n shl 8) + (b.toInt() and 0xFF) }
                firmwareVersion = payload.copyOfRange(4, 7)
                chunkSize = ((payload[7].toInt() and 0xFF) shl 8) + (payload[8].toInt() and 0xFF)
                firmware = ByteArray(0)
                return write(frame(0x11, nextChunk()))
            }
            0x11 -> {
                // RR0, RR1 (1: the last chunk), then the chunk
                firmware += payload.copyOfRange(2, payload.size)
                if (payload[1].toInt() != 1) nextChunk() else return restart()
            }
            0xB1 -> byteArrayOf(powerSave.toByte())
            0xB2 -> { powerSave = payload[0].toInt(); byteArrayOf(1) }
            0xD3 -> byteArrayOf((shutdownMinutes shr 8).toByte(), shutdownMinutes.toByte())
            0xD1 -> { shutdownMinutes = ((payload[0].toInt() and 0xFF) shl 8) + (payload[1].toInt() and 0xFF); byteArrayOf(1) }
            0xD2 -> { shutdownMinutes = 0; byteArrayOf(1) }
            0xD7 -> byteArrayOf(autoOffNoInput.toByte())
            0xD6 -> { autoOffNoInput = payload[0].toInt(); byteArrayOf(autoOffNoInput.toByte()) }
            0xCE -> { poweredOn = false; byteArrayOf(1) }
            0xFB -> wearDetection
            0xFC -> { wearDetection = payload; wearDetection }
            0xBB -> soundChannel
            0xBC -> { soundChannel = payload; byteArrayOf(1) }
            0xF0 -> byteArrayOf(payload[0]) + (controls[payload[0].toInt()] ?: byteArrayOf(1))
            0xF1 -> { controls[payload[0].toInt()] = payload.copyOfRange(1, payload.size); payload }
            0xDB -> byteArrayOf(finding.toByte())
            0xDC -> { finding = payload[0].toInt(); payload }
            0xE9 -> smartNoTakeOff
            0xEA -> { smartNoTakeOff = payload; smartNoTakeOff }
            0x84 -> smartLight
            0x85 -> { smartLight = payload; smartLight }
            0xF3 -> { sportState = payload[0].toInt(); if (sportState == 1) steps = 0
                byteArrayOf(sportState.toByte()) + int32(steps) + int32(steps) }
            0x77 -> { clock = payload; byteArrayOf(1) }
            0x7C -> doubleDevice
            0x7D -> { doubleDevice = payload; write(frame(index, payload)); return restart() }
            0xCD -> { reconnectsA2dp = false; byteArrayOf(1) }
            0xCF -> { repairs++; byteArrayOf(1) }
            0xC7 -> { pairRecords = 0; byteArrayOf(1) }
            0xBD -> { dongleBound = true; byteArrayOf(1) }
            0x66 -> byteArrayOf(maxVolume.toByte(), volume.toByte())
            0x67 -> { volume = payload[0].toInt(); byteArrayOf(payload[0]) }
            0x61 -> byteArrayOf(inputLayout.toByte(), inputSource.toByte())
            0x62 -> { inputSource = payload[1].toInt(); byteArrayOf(1) }
            0x6A -> lights.fold(byteArrayOf(lightArray.toByte(), lightInUse.toByte())) { all, light -> all + light }
            0x6B -> {
                lightInUse = payload[1].toInt()
                val light = lights.find { it[0] == payload[1] } ?: return
                payload.copyInto(light, 1, 2, minOf(payload.size, 7))
                byteArrayOf(lightArray.toByte(), lightInUse.toByte()) + light.copyOfRange(1, 6)
            }
            0x72 -> {
                // the light's factory colour: white
                lights.find { it[0] == payload[1] }?.let { byteArrayOf(255.toByte(), 255.toByte(), 255.toByte()).copyInto(it, 1) }
                lights.fold(byteArrayOf(lightArray.toByte(), lightInUse.toByte())) { all, light -> all + light }
            }
            0x5F -> productLight
            0x60 -> { productLight = payload; byteArrayOf(1) }
            0x78 -> lightEffect
            // the effect's id (and colour); file format 1.0.0, 0x25 pixels a frame, 128-byte packets, room for 64 KiB
            0x79 -> { lightEffectSent = byteArrayOf(payload[0], payload.getOrElse(1) { 0xFF.toByte() }); lightFile = ByteArray(0)
                byteArrayOf(1, 0, 0, 0x25, 0, 128.toByte()) + int32(65536) }
            // type, light, packet number, pixels a frame (2), data, two spare bytes: status 0 (go on) and the packet
            0x7A -> { lightFile += payload.copyOfRange(5, payload.size - 2); byteArrayOf(0, payload[2]) }
            0x7B -> { lightEffect = lightEffectSent; byteArrayOf(1) }
            0x7E -> { fastChargeReports = payload.firstOrNull() == 1.toByte(); if (fastChargeReports) ports else byteArrayOf(0) }
            0x73 -> hearing
            0x74 -> { hearing = hearing.copyOf().also { payload.copyInto(it) }; hearing }
            0xAB -> healthyTip
            0xAC -> { healthyTip = healthyTip.copyOf().also { payload.copyInto(it) }; healthyTip }
            0x07 -> { name = "Stand-in H1"; eq = 1; anc = byteArrayOf(0, 0); powerSave = 0; pairRecords = 0; byteArrayOf(1) }
            0xD5 -> byteArrayOf(eq.toByte()) + (calibration ?: ByteArray(0))
            0xC4 -> {
                eq = payload[0].toInt()
                if (payload.size >= 7) calibration = payload.copyOfRange(1, 7)
                byteArrayOf(payload[0]) + (calibration ?: ByteArray(0))
            }
            0x5A -> earmuff
            0x5B -> { earmuff = payload; earmuff }
            0x08 -> gameState
            0x09 -> { gameState[0] = payload[0]; if (payload.size > 1) gameState[2] = payload[1]; if (payload.size > 2) gameState[3] = payload[2]; byteArrayOf(gameState[0], gameState[2]) }
            0x43 -> byteArrayOf(customEqIndex.toByte(), 0) + customEq()
            // one band: the leading byte (7, 12), then the band as the table holds it
            0x44 -> {
                if (lead == 1) customEqByte0 = payload[0].toInt()
                customEqBands[payload[lead].toInt()] = band(payload, lead)
                byteArrayOf(1)
            }
            // the whole table as the app writes it (the leading byte, the bands), then date and name; acknowledged
            0x46 -> {
                val size = lead + customEqBands.size * bandSize
                if (lead == 1) customEqByte0 = payload[0].toInt()
                customEqBands = MutableList(customEqBands.size) { band(payload, lead + it * bandSize) }
                customEqDate = payload.copyOfRange(size, size + 4)
                customEqName = String(payload.copyOfRange(size + 4, payload.size))
                byteArrayOf(1)
            }
            0x47 -> { customEqDate = payload.copyOfRange(0, 4); customEqName = String(payload.copyOfRange(4, payload.size)); byteArrayOf(1) }
            0x45 -> { customEqBands = defaultBands(); customEqByte0 = 0; byteArrayOf(1) }
            else -> return
        }
        write(frame(index, reply))
    }

    /** Asks for the next chunk of the whole image (RR0 0), as long as the chunk size or what is left. */
    private fun nextChunk(): ByteArray {
        val size = minOf(chunkSize, firmwareLength - firmware.size)
        return byteArrayOf(0, (size shr 8).toByte(), size.toByte())
    }

    /**
     * A whole image has come (it takes the prompt language the image names, else its version), or a setting
     * that needs it: the headphone restarts. Its writing thread ends, so the app's read fails as a dropped link
     * does, and A2DP drops; [BOOT_MS] later it is back by itself, as [start] puts it.
     */
    private fun restart() {
        if (firmware.size == firmwareLength && firmwareLength > 0) Regex("prompts (\\w+)").find(String(firmware.copyOf(40)))
            ?.let { promptLanguage[2] = LANGUAGES.indexOf(it.groupValues[1]).toByte() } ?: run { version = firmwareVersion }
        firmwareLength = 0
        restarted = true
        worker.shutdown()
        val main = Handler(Looper.getMainLooper())
        main.post { if (!closed) a2dpLink(false) }
        Thread { Thread.sleep(BOOT_MS); main.post { if (!closed) start() } }.apply { isDaemon = true }.start()
    }

    /** Starts or stops the reports [report] (0xF6: heart rate, 0xE2: blood oxygen) of each worn bud. */
    private fun measure(report: Int, on: Boolean) {
        measuring?.cancel()
        measuring = if (!on) null else java.util.Timer(true).apply { schedule(kotlin.concurrent.timerTask {
            if (worker.isShutdown) { cancel(); return@timerTask }
            val (l, r) = (wear and 1) to (wear shr 1 and 1)
            val ibi = 60000 / heartRate
            // setting 0, running; per bud: state (1 worn), then heart rate, its interval (2) and stress, or SpO2, heart and breath rate
            send(report, if (report == 0xF6) byteArrayOf(0, 1, l.toByte(), (heartRate * l).toByte(), (ibi shr 8).toByte(), ibi.toByte(), 0,
                r.toByte(), (heartRate * r).toByte(), (ibi shr 8).toByte(), ibi.toByte())
            else byteArrayOf(0, 1, l.toByte(), (bloodOxygen * l).toByte(), (heartRate * l).toByte(), (16 * l).toByte(),
                r.toByte(), (bloodOxygen * r).toByte(), (heartRate * r).toByte(), (16 * r).toByte()))
        }, 1000, 1000) }
    }

    /** A head calibration (0x8D): [CALIBRATION_MS] later, worn, it takes the head's pose as level and reports 1; unworn, 0. */
    private fun calibrateHead() = java.util.Timer(true).schedule(kotlin.concurrent.timerTask {
        if (worker.isShutdown) return@timerTask
        if (wear != 0) headLevel = headPose.copyOf()
        send(0x8D, byteArrayOf(if (wear != 0) 1 else 0))
    }, CALIBRATION_MS)

    /** While head tracking is on (0x8E 1), every 200 ms the pose from its level (0x8E): per axis a sign (1: negative) and the size. */
    private fun trackHead(on: Boolean) {
        headTracking?.cancel()
        headTracking = if (!on) null else java.util.Timer(true).apply { schedule(kotlin.concurrent.timerTask {
            if (worker.isShutdown) { cancel(); return@timerTask }
            send(0x8E, headPose.indices.flatMap { val angle = headPose[it] - headLevel[it]; listOf(if (angle < 0) 1 else 0, abs(angle)) }
                .map { it.toByte() }.toByteArray())
        }, 0, 200) }
    }

    private fun newWorker() =
        Executors.newSingleThreadExecutor { Thread(it, "stand-in headphone").apply { isDaemon = true } }
    /**
     * The custom EQ's layout by its index, as the app reads and writes it (CommandUtil, CommandManager): 7 and 12 lead with
     * byte0; each band of 2, 7, 12 and 16 is index, freq (2), gain, of the others index, filter, freq (2), gain, q.
     */
    private val lead get() = if (customEqIndex == 7 || customEqIndex == 12) 1 else 0
    private val bandSize get() = if (customEqIndex in listOf(2, 7, 12, 16)) 4 else 6

    /** The custom EQ as the headphone reports it, in the layout the app writes (0x46), then date and name. */
    private fun customEq(): ByteArray = (List(lead) { customEqByte0 } + customEqBands.withIndex().flatMap { (i, b) ->
        if (bandSize == 4) listOf(i, b[0] shr 8, b[0], b[1]) else listOf(i, b[3], b[0] shr 8, b[0], b[1], b[2]) })
        .map { it.toByte() }.toByteArray() + customEqDate + customEqName.toByteArray()

    /** A band (freq, gain, q, filter) from its bytes at [at], which start with its index. */
    private fun band(b: ByteArray, at: Int) = if (bandSize == 4) intArrayOf(u16(b, at + 1), b[at + 3].toInt(), 0, 0)
        else intArrayOf(u16(b, at + 2), b[at + 4].toInt(), b[at + 5].toInt() and 0xFF, b[at + 1].toInt() and 0xFF)

    /** Flat bands (gain 6: 0 dB on each page) at 4, 6 or 9 frequencies, as many as the layout has. */
    private fun defaultBands() = when (customEqIndex) {
        2, 3, 7 -> listOf(100, 250, 500, 1000, 4000, 8000)
        12, 16 -> listOf(62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)
        else -> listOf(100, 500, 2000, 8000)
    }.map { intArrayOf(it, 6, if (bandSize == 4) 0 else 10, 0) }.toMutableList()

    private fun u16(b: ByteArray, at: Int) = ((b[at].toInt() and 0xFF) shl 8) + (b[at + 1].toInt() and 0xFF)

    private fun write(bytes: ByteArray) {
        usbAnswers?.let { return it.put(bytes) }
        try {
            feeder.write(bytes)
            feeder.flush()
        } catch (e: java.io.IOException) {
            // the app closed its end
        }
    }

    private fun int32(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())

    private fun crypt(payload: ByteArray) =
        if (encryption == 0x10) ByteArray(payload.size) { (payload[it].toInt() xor 0xA5).toByte() } else payload

    private fun ByteArray.sum() = fold(0) { s, b -> s + (b.toInt() and 0xFF) }

    companion object {
        /** The service the app's SPPManager opens. */
        val SPP_UUID: UUID = UUID.fromString("EDF00000-EDFE-DFED-FEDF-EDFEDFEDFEDF")
        /** How long a restart takes, in real time (the app notices the drop within 3 s). */
        const val BOOT_MS = 5_000L
        /** How long a head calibration takes (the head held still). */
        const val CALIBRATION_MS = 1_000L
        /** The prompt languages by the value the headphone reports (0xB9's last byte). */
        val LANGUAGES = listOf("", "en", "ja")
    }
}
