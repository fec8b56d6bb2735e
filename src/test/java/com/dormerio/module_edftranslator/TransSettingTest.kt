package com.dormerio.module_edftranslator

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dormerio.connex.view.tap
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.module_edftranslator.view.BaseTransActivity
import com.dormerio.module_edftranslator.view.TransIntercomSettingActivity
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

/** The translator's intercom scene setting, logged in: what it keeps in the settings (SpManager) for the translator. */
@RunWith(RobolectricTestRunner::class)
class TransSettingTest {
    private var screen: ActivityController<out BaseTransActivity<*>>? = null

    @Before
    fun loggedIn() {
        StandInServers.start()
        AUCManagerImpl.getThis().initGlobalInfo(ApplicationProvider.getApplicationContext(), "", "", "", "")
        // The nanoTime in the account name gives each run an account that no earlier registration
        // has used.
        UserCentreCalls.register("ts.${System.nanoTime()}@vendor.example", "secret-1")
    }

    /** Opened from the chat screen in the app, which closes the translator's websocket when it goes. */
    @After
    fun close() {
        screen?.get()?.audioWebSocketHelper?.closeWebSocket()
        // Safe calls, because setup may fail before screen is assigned.
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun theIntercomSceneChosenIsKeptAndUsed() {
        // Starting from 0 means the later check for 1 cannot pass on a value left behind by
        // another test.
        SpManager.putInt("record_type", 0)
        val intercom = Robolectric.buildActivity(TransIntercomSettingActivity::class.java).setup().also { screen = it }.get()
        // "phone microphone", the second scene
        tap(intercom.mDb.rvChatList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.item))
        assertEquals(1, SpManager.getInt("record_type", 0))
        // The helper's scene is read only after the main looper has run the work queued by the
        // tap.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, intercom.audioWebSocketHelper.recordSenceType)
    }
}
