package com.dormerio.connex.view.device

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.adapter.AmbLightAdapter
import com.dormerio.connex.view.adapter.AmbLightLibraryAdapter
import com.dormerio.connex.view.device.ambientLight.AmbLightColorSettingAc
import com.dormerio.connex.view.device.ambientLight.AmbientLightActivity
import com.dormerio.connex.view.device.ambientLight.AmbientLightFragment
import com.dormerio.connex.view.device.ambientLight.LightLibraryActivity
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.lib_base.config.AppConfig
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The lights from the dashboard: the case LED's swatches, the light effects, a colour's detail, the light library. */
@RunWith(RobolectricTestRunner::class)
class LightsTest : LaunchedAppTest() {

    @After
    fun forgetTheColours() = AppDatabase.getInstance().ambColorDao.deleteAll()

    /** A headphone with the LED and light rows (D8 bytes 18 and 19, bit 7) whose lights are shooting star (playing) and the library. */
    private fun lightsDashboard(): DeviceFragment = dashboard(StandInHeadphone().apply {
        d8 = ByteArray(20) { if (it < 6) 1 else 0 }.also { it[18] = 0x80.toByte(); it[19] = 0x80.toByte() }
        lights.clear()
        lights += listOf(byteArrayOf(3, 1, 2, 3, 50, 5), byteArrayOf(7, 0, 0, 0, 50, 5))
        lightInUse = 3
    })

    /** A tap as a user gives it, a moment after the last: the lists ignore a tap within half a second of the one before. */
    private fun tap(view: View) {
        Thread.sleep(600)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen that [from] started last, started. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component?.className) })
            .setup().get()

    private fun lightEffects(dash: DeviceFragment): AmbientLightFragment {
        val title = main.getString(com.dormerio.lib_resources.R.string.light_effects)
        fun row() = dash.mDb.rvFun.children.firstOrNull { it.findViewById<View>(R.id.rvColor) == null &&
            it.findViewById<TextView>(R.id.tvTitle)?.text == title }
        waitFor("the light row") { row() != null }
        tap(row()!!)
        val screen = next(main, AmbientLightActivity::class.java)
        val fragment = screen.supportFragmentManager.fragments.first { it is AmbientLightFragment } as AmbientLightFragment
        waitFor("the effects") { fragment.mDb.rv.childCount == 2 && (fragment.mDb.rv.adapter as AmbLightAdapter).curSelectPos == 0 }
        return fragment
    }

    /** A colour cell as a user sees it: a small square. */
    private fun assertSquare(cell: View) = assertTrue("${cell.width}x${cell.height}", cell.height > 0 && cell.width == cell.height)

    private fun light(index: Int) = headphone!!.lights.first { it[0] == index.toByte() }

    /** The buds reported out of the case, then in it: a swatch sets the case's LED. */
    @Test
    fun aSwatchIsSentWhileTheBudsAreInTheCase() {
        val dash = lightsDashboard()
        ProductManager.productTable = ProductManager.productTable!!.copy(HeadsetType = 1)
        // the buds out of the case, then in it
        headphone!!.send(0xF2, byteArrayOf(8, 80, 80, 0, 0))
        waitFor("the state of the buds out of their case") { replies.any { it.commandIndex == 0xF2 } }
        headphone!!.send(0xF2, byteArrayOf(8, 80, 80, 60, 0))
        waitFor("the state of the buds in their case") { replies.any { it.commandIndex == 0xF2 && it.payload[3] == 60.toByte() } }
        val swatches = dash.mDb.rvFun.findViewById<RecyclerView>(R.id.rvColor)
        waitFor("the swatches") { swatches.childCount >= 3 }
        tap(swatches.getChildAt(2))
        waitFor("the third colour on the LED") { headphone!!.productLight[1] == 3.toByte() }
    }

    /** A colour picked on the palette (the second cell of its middle column) is sent for the playing light. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aColourPickedOnThePaletteIsSent() {
        val effects = lightEffects(lightsDashboard())
        waitFor("the light's brightness") { effects.mDb.tvBrightness.text.toString() == "Brightness: 50%" }
        val palette = effects.mDb.honeyColorView
        assertEquals(true, palette.isEnabled && palette.height > 0)
        // the screen shows it: its cells are drawn
        palette.draw(Canvas(Bitmap.createBitmap(palette.width, palette.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val t = SystemClock.uptimeMillis()
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, palette.width / 2f, palette.height / 4f, 0))
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, palette.width / 2f, palette.height / 4f, 0))
        waitFor("the colour on the light") { !light(3).copyOfRange(1, 4).contentEquals(byteArrayOf(1, 2, 3)) }
    }

    /**
     * The detail of shooting star, titled so; the keypad sets a colour (a full hex field takes no more digits), Add
     * colour saves it, the reset brings the factory's, a saved colour is deleted.
     */
    @Test
    fun theColourDetailsKeypadResetAndDelete() {
        val effects = lightEffects(lightsDashboard())
        tap(effects.mDb.rv.getChildAt(0))
        val detail = next(effects.requireActivity(), AmbLightColorSettingAc::class.java)
        val bar = detail.mDb.titleBar
        assertEquals(detail.getString(com.dormerio.lib_resources.R.string.amb_shooting_star), bar.findViewById<TextView>(com.dormerio.lib_common.R.id.tvTitle).text)

        // the keypad: FF8000 in place of the colour, the hex field's row marked
        val hex = detail.findViewById<EditText>(R.id.etColor)
        com.dormerio.connex.view.tap(detail.mDb.llColor)
        assertTrue(detail.mDb.llColor.isSelected)
        hex.setSelection(hex.length())
        val keypad = ShadowDialog.getLatestDialog().findViewById<KeyboardView>(com.dormerio.lib_common.R.id.keyboardView)
        fun press(code: Int) {
            val key = keypad.keyboard.keys.first { it.codes[0] == code }
            val x = keypad.paddingLeft + key.x + key.width / 2f
            val y = keypad.paddingTop + key.y + key.height / 2f
            val t = SystemClock.uptimeMillis()
            keypad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            keypad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        val shown = hex.text.toString()
        "FF8000".forEach { press(it.code) }
        assertEquals(shown, hex.text.toString())
        repeat(6) { press(-5) }
        "FF8000".forEach { press(it.code) }
        press(-4)
        waitFor("FF8000 on the light") { light(3).copyOfRange(1, 4).contentEquals(byteArrayOf(-1, -128, 0)) }

        // saved, then deleted by a long press
        com.dormerio.connex.view.tap(detail.findViewById(R.id.ivAddColor))
        val saved = detail.findViewById<RecyclerView>(R.id.rvColor)
        waitFor("the saved colour") { saved.childCount == 1 }
        assertSquare(saved.getChildAt(0))
        assertEquals(listOf("FF8000"), AppDatabase.getInstance().ambColorDao.queryAmbientColor(1, 3).map { it.colorHex })
        saved.getChildAt(0).performLongClick()
        fun choose(id: Int) {
            shadowOf(Looper.getMainLooper()).idle()
            tap(detail.window.decorView.findViewById(id))
            tap(detail.window.decorView.findViewById(com.dormerio.lib_common.R.id.tvConfirm))
        }
        choose(com.dormerio.lib_common.R.id.tv0)
        waitFor("the colour deleted") { AppDatabase.getInstance().ambColorDao.queryAmbientColor(1, 3).isEmpty() }

        // reset from "More": the factory's white
        tap(bar.findViewById(com.dormerio.lib_common.R.id.tvEnd))
        choose(com.dormerio.lib_common.R.id.tv1)
        waitFor("the factory colour") { hex.text.toString() == "FFFFFF" }
        assertArrayEquals(byteArrayOf(-1, -1, -1), light(3).copyOfRange(1, 4))
    }

    /** From the library tile, an effect of the light library goes to the headphone, which plays it. */
    @Test
    fun aLibraryEffectIsTransferredAndPlays() {
        val effects = lightEffects(lightsDashboard())
        ProductManager.productTable = ProductManager.productTable!!.copy(id = 1) // the product the stand-in API has effects for
        tap(effects.mDb.rv.getChildAt(1))
        waitFor("the library tile selected") { (effects.mDb.rv.adapter as AmbLightAdapter).curSelectPos == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its tile redrawn as selected
        tap(effects.mDb.rv.getChildAt(1))
        val library = next(effects.requireActivity(), LightLibraryActivity::class.java)
        val list = library.findViewById<RecyclerView>(R.id.rv)
        val file = File(AppConfig.getInsidePathDownload(), ProductManager.productTable!!.productSearchUuid + "/light/breathing.bin")
        waitFor("the effects and their file") { list.childCount == 2 && file.length() > 0 }
        tap(list.getChildAt(0))
        waitFor("the effect's card") { library.window.decorView.findViewById<View>(R.id.tvProgress) != null }
        val start = library.window.decorView.findViewById<View>(R.id.tvProgress)
        // the card is as wide as what it holds: the effect's name reads whole, and each colour, a square, lies in it
        val name = (start.parent as View).findViewById<TextView>(R.id.tvTitle)
        assertTrue("${name.width} px", name.paint.measureText(name.text.toString()) <= name.width)
        val cells = (start.parent as View).findViewById<RecyclerView>(R.id.rv0)
        assertTrue(cells.childCount == cells.adapter!!.itemCount && cells.children.all { it.right <= cells.width })
        cells.children.forEach { assertSquare(it) }
        val t = SystemClock.uptimeMillis()
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        waitFor("the effect playing") { headphone!!.lightEffect[0] == 41.toByte() && (list.adapter as AmbLightLibraryAdapter).curSelectPos == 0 }
        assertArrayEquals(file.readBytes(), headphone!!.lightFile.copyOf(file.length().toInt()))
    }
}
