/*
 * Drives ScanActivity's album import of a QR-coded EQ and SoundCalibrationAc's desktop-control
 * switch against a StandInHeadphone. Each test calls connected() first, because the screens read
 * the parsed D8 and the connect flag that it leaves in GlobalDataManager. clearRoom() clears the
 * flag and empties the custom EQ table after each test, so the import test's empty-table check
 * holds whatever ran before it.
 */
package com.dormerio.connex.view.device

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.dormerio.connex.R
import com.dormerio.connex.view.device.customized.ScanActivity
import com.dormerio.connex.view.device.soundEffects.SoundCalibrationAc
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.BitmapUtil
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_room.dao.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The EQ import by QR and acoustic tuning screens against the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomEqScreensTest : HeadphoneTest() {

    /** Connected, with the D8 the app keeps (b13 = 30: EQ with acoustic tuning). */
    private fun connected(): StandInHeadphone {
        // Fourteen bytes of 1 with the last set to 30; the next line picks this D8 back out of the
        // replies that connect() collected.
        val device = StandInHeadphone().apply { d8 = ByteArray(14) { 1 }.also { it[13] = 30 } }
        connect(device)
        GlobalDataManager.d8Bean = CommandParser.instance.parseD8Bean(replies.first { it.commandIndex == 0xD8 })
        GlobalDataManager.connect = true
        return device
    }

    @After
    fun clearRoom() {
        // Deletes each stored custom EQ by its dateHex, leaving the table empty for the next
        // test's first assertion.
        AppDatabase.instance.customEqDao.getAll().forEach { AppDatabase.instance.customEqDao.deleteCustomEqTableByDateHex(it.dateHex) }
        GlobalDataManager.connect = false
    }

    @Test
    fun qrPictureOfThisModelIsImportedAndAForeignOneIsNot() {
        val device = connected()
        // The frame's payload is two bytes, then 24 bytes where every sixth byte from index 2 is 1
        // and the rest are 6, then four bytes, then the text Imported, which the test later looks
        // for.
        val frame = device.frame(0x43, byteArrayOf(1, 0) + ByteArray(24) { if (it % 6 == 2) 1 else 6 } +
            byteArrayOf(1, 2, 3, 4) + "Imported".toByteArray())
        fun picture(model: String, name: String): Uri {
            // The QR text joins three fields with &: the frame as hex, then the model and the name
            // each hex-encoded and upper-cased. The whole string then goes through encryptBase64.
            val text = EDUtils.instance.encryptBase64(EDUtils.instance.bytes2HexString(frame) + "&" +
                EDUtils.instance.encodeStrToHex(model).uppercase() + "&" + EDUtils.instance.encodeStrToHex(name).uppercase())
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "qr_$model.png")
            file.outputStream().use { BitmapUtil.createQRCode(text).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return Uri.fromFile(file)
        }
        fun scan(picture: Uri) {
            val screen = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
            screen.window.decorView.findViewById<android.view.View>(com.dormerio.lib_common.R.id.ivTopRight).performClick()
            val album = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, album.intent.action)
            shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(picture))
            // A scan ends either with the screen finishing or with a dialog holding tvConfirm, so
            // the wait accepts both.
            await("the scan handled") { screen.isFinishing || screen.window.decorView.findViewById<android.view.View>(com.dormerio.lib_common.R.id.tvConfirm) != null }
        }

        scan(picture("XX-9", "Other speaker"))
        // A rejected import writes nothing to wait for, so the test pauses and drains the main
        // looper before checking that the table is still empty.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(AppDatabase.instance.customEqDao.getAll().isEmpty())

        // The model now matches the connected product and the name field is empty, yet the row is
        // expected as Imported, the text carried only in the frame.
        scan(picture(ProductManager.productTable!!.productModel, ""))
        await("the imported EQ in Room") { AppDatabase.instance.customEqDao.getAll().any { it.name == "Imported" } }
    }

    @Test
    fun desktopControlGoesToTheDeviceWithTheOtherTuning() {
        val device = connected()
        device.calibration = byteArrayOf(1, 1, 40, 12, 2, 0)
        val screen = Robolectric.buildActivity(SoundCalibrationAc::class.java).setup().get()
        await("the tuning shown") { screen.liveEq.value?.second != null }
        screen.findViewById<android.view.View>(R.id.swDc).performClick()
        await("desktop control on the device") { device.calibration!![5] == 1.toByte() }
        // Only byte 5 changes, from 0 to 1; the other five tuning bytes stay as set.
        assertEquals(listOf<Byte>(1, 1, 40, 12, 2, 1), device.calibration!!.toList())
    }
}
