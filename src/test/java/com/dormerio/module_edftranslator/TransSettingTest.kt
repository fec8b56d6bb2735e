package com.dormerio.module_edftranslator

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.module_edftranslator.view.BaseTransActivity
import com.dormerio.module_edftranslator.view.TransIntercomSettingActivity
import com.dormerio.module_edftranslator.view.TransSettingActivity
import com.dormerio.standin.StandInServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The translator's settings screens, logged in: what they keep in the settings (SpManager) for the translator. */
@RunWith(RobolectricTestRunner::class)
class TransSettingTest {
    private var screen: ActivityController<out BaseTransActivity<*>>? = null

    @Before
    fun loggedIn() {
        StandInServers.start()
        AUCManagerImpl.getThis().initGlobalInfo(ApplicationProvider.getApplicationContext(), "", "", "", "")
        UserCentreCalls.register("ts.${System.nanoTime()}@vendor.example", "secret-1")
    }

    /** Opened from the chat screen in the app, which closes the translator's websocket when it goes. */
    @After
    fun close() {
        screen?.get()?.audioWebSocketHelper?.closeWebSocket()
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun textSizeMicGainAndVoiceTimesAreKept() {
        val settings = Robolectric.buildActivity(TransSettingActivity::class.java).setup().also { screen = it }.get()
        val db = settings.mDb
        db.stepSeekBar.setCurrentStep(4)
        db.sbMicGain.progress = 4
        db.sbVoiceStart.progress = 2
        db.sbVoiceEnd.progress = 0
        assertEquals(28, SpManager.getInt("text_size", 0))
        assertEquals(2, SpManager.getInt("mic_gain", 0))
        assertEquals(3, SpManager.getInt("voice_start", 0))
        assertEquals(1, SpManager.getInt("voice_end", 0))
        assertEquals("2dB", db.tvMicGain.text.toString())

        // the reset buttons: 0 dB, two seconds
        db.ivMicGain.performClick()
        db.ivVoiceEnd.performClick()
        assertEquals(0, SpManager.getInt("mic_gain", 9))
        assertEquals(2, SpManager.getInt("voice_end", 0))

        // shown again as kept
        val again = Robolectric.buildActivity(TransSettingActivity::class.java).setup()
        assertEquals(2, again.get().mDb.sbVoiceStart.progress)
        assertEquals("2s", again.get().mDb.tvVoiceEnd.text.toString())
        assertEquals("0dB", again.get().mDb.tvMicGain.text.toString())
        again.pause().stop().destroy()
    }

    @Test
    fun theIntercomSceneChosenIsKeptAndUsed() {
        SpManager.putInt("record_type", 0)
        val intercom = Robolectric.buildActivity(TransIntercomSettingActivity::class.java).setup().also { screen = it }.get()
        val list = intercom.mDb.rvChatList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // "phone microphone", the second scene
        (list.findViewHolderForAdapterPosition(1) as RecyclerView.ViewHolder).itemView
            .findViewById<android.view.View>(R.id.item).performClick()
        assertEquals(1, SpManager.getInt("record_type", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, intercom.audioWebSocketHelper.recordSenceType)
    }
}
