package com.dormerio.connex.view.device

import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.fillOf
import com.dormerio.connex.view.adapter.SoundEffectsAdapter
import com.dormerio.connex.view.device.earpads.EarpadsAc
import com.dormerio.connex.view.device.earpads.EarpadsFragment
import com.dormerio.connex.view.device.noiseCancel.NoiseCancelControlActivity
import com.dormerio.connex.view.device.soundEffects.SoundEffectsActivity
import com.dormerio.connex.view.device.soundModes.GameModeSwAc
import com.dormerio.lib_common.ext.getCacheD8
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.manager.CommandManager
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sound screens of the home page, each started as its home row starts it, on the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
class SoundScreensTest : HeadphoneTest() {

    @After
    fun forgetTheDevice() {
        GlobalDataManager.d8Bean = null
        GlobalDataManager.liveIsReceiveD8.value = false
        GlobalDataManager.bondMac = ""
    }

    /** Connects [device] whose capabilities (D8) carry [bytes] (position to value), held as the home page holds them. */
    private fun connectWith(vararg bytes: Pair<Int, Int>, device: StandInHeadphone = StandInHeadphone()): StandInHeadphone {
        device.d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { d8 -> bytes.forEach { (at, v) -> d8[at] = v.toByte() } }
        connect(device)
        GlobalDataManager.d8Bean = CommandManager.instance.getCacheD8()
        GlobalDataManager.liveIsReceiveD8.value = true
        return device
    }

    /** The device's modes, the one in use selected; a tap sets another. */
    @Test
    fun noiseCancelSwitchesTheMode() {
        val device = connectWith(device = StandInHeadphone().apply { anc = byteArrayOf(12, 1) })
        val screen = Robolectric.buildActivity(NoiseCancelControlActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvNoiseCancel)
        await("the modes") { rv.childCount == 3 }
        rv.getChildAt(2).performClick()
        await("ambient sound on the device") { device.anc.contentEquals(byteArrayOf(12, 3)) }
    }

    /** The presets of the D8's layout, the device's selected; a tap sets the device's EQ. */
    @Test
    fun soundEffectsSetTheEq() {
        val device = connectWith(13 to 1)
        val screen = Robolectric.buildActivity(SoundEffectsActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvSoundEffects)
        await("the presets") { rv.adapter!!.itemCount == 4 && rv.childCount >= 3 && (rv.adapter as SoundEffectsAdapter).curSelectPos == 1 }
        rv.getChildAt(2).performClick()
        await("the new EQ") { device.eq == 2 }
    }

    /** The switch shows the device's game state and a tap turns it on there. */
    @Test
    fun gameModeSwitchFollowsTheDevice() {
        val device = connectWith()
        val screen = Robolectric.buildActivity(GameModeSwAc::class.java).setup().get()
        awaitReply(0x08)
        val sw = screen.findViewById<SwitchMaterial>(R.id.sw)
        assertEquals(false, sw.isChecked)
        sw.performClick()
        await("game mode on") { device.gameState[0] == 1.toByte() && sw.isChecked }
    }

    /** The two earpad types, the device's selected; a tap sets the other. */
    @Test
    fun earpadsSwitchTheType() {
        val device = connectWith()
        val screen = Robolectric.buildActivity(EarpadsAc::class.java).setup().get()
        val fragment = screen.supportFragmentManager.fragments.first { it is EarpadsFragment } as EarpadsFragment
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        await("the types") { rv.childCount == 2 && fragment.adt!!.getCurSelectPos() == 0 }
        rv.getChildAt(1).performClick()
        await("cooling mesh") { fragment.adt!!.getCurSelectPos() == 1 }
        // the type in use is drawn unlike the other
        fun drawn(row: Int) = fillOf(rv.getChildAt(row).findViewById(R.id.iv))
        await("the mesh drawn as chosen") { drawn(1) != drawn(0) }
        assertArrayEquals(byteArrayOf(1, 2), device.earmuff)
    }
}
