package com.dormerio.connex.ota

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dormerio.connex.utils.OtaHelper
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.model.FirmwareVersionBeanNew
import com.dormerio.standin.StandInServers
import com.zenvoria.module_sport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The firmware update as the settings screen opens it: the API's offer for the headphone's version, then OtaActivity. */
@RunWith(RobolectricTestRunner::class)
class OtaActivityTest : HeadphoneTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var screen: ActivityController<OtaActivity>? = null

    @Before
    fun servers() {
        StandInServers.start()
    }

    @After
    fun closeScreen() {
        // The safe calls skip teardown when no screen was opened.
        screen?.pause()?.stop()?.destroy()
    }

    private fun openWithOffer(phoneBattery: Int): OtaActivity {
        // The broadcast is sticky, so the activity reads this level whenever it registers for
        // battery changes.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, phoneBattery).putExtra(BatteryManager.EXTRA_SCALE, 100))
        connect()
        // as the main screen (a BaseCmdActivity) takes the capabilities, which open the way for sendCmd
        GlobalDataManager.liveIsReceiveD8.value = true
        // Marks the stored product as firmware-updatable; copy keeps the rest of the row.
        ProductManager.productTable = ProductManager.productTable!!.copy(IsFirmwareUpdate = true)
        // Queries the connected headphone for its version and parses the reply; the !! fails the
        // test if no version comes back.
        val version = CommandParser.instance.parseVersion(query(CommandManager.instance.version))!!
        var offer: FirmwareVersionBeanNew? = null
        // The offer arrives through a callback, so the next line polls until it is set.
        OtaHelper.getOtaLink(version, headphone!!.mac) { offer = it }
        await("the offer") { offer != null }
        // A plain FragmentActivity plays the settings screen; its shadow captures the intent that
        // start fires.
        val settings = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OtaActivity.start(settings, offer!!)
        screen = Robolectric.buildActivity(OtaActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        return screen!!.get()
    }

    @Test
    fun aPhoneAtTwentyPercentStopsTheUpgradeBeforeAnythingIsSent() {
        val ota = openWithOffer(phoneBattery = 20)
        // The error text is set asynchronously, so the test polls for it.
        waitFor("the error") { ota.mDb.tvContent.text == app.getString(R.string.low_battery) }
        assertEquals(app.getString(R.string.phone_battery_low), ota.mDb.tvWarn1.text.toString())
        // Checked over every frame the headphone received from the app.
        assertTrue(headphone!!.framesFromApp.none { it[2].toInt() == 0x10 })
    }
}
