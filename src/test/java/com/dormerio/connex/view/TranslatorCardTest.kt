package com.dormerio.connex.view

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.widget.TextView
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.module_edftranslator.view.TransChatMainActivity
import com.dormerio.standin.StandInServers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The dashboard's translator card (J64): its first-launch guide, and the chat it opens, on the headset's microphone. */
@RunWith(RobolectricTestRunner::class)
class TranslatorCardTest : LaunchedAppTest() {
    private var chat: ActivityController<TransChatMainActivity>? = null
    private val servedRow get() = StandInServers.api.data.products[0].asJsonObject

    @After
    fun closeChat() {
        chat?.pause()?.stop()?.destroy()
        servedRow.addProperty("IsSupportTranslation", 0)
    }

    @Test
    fun theGuideShowsOverTheDashboardAndTheChatRecordsFromTheHeadsetMicrophone() {
        UserCentreCalls.register("card.${System.nanoTime()}@vendor.example", "secret-1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val device = StandInHeadphone()
        // the catalogue's row of this headphone offers the translator: the one the app keeps and the one it is served
        AppDatabase.getInstance().productDao.insertOrUpdate(device.productRow().copy(IsSupportTranslation = 1))
        servedRow.addProperty("IsSupportTranslation", 1)
        val dash = dashboard(device)
        waitFor("the guide") { main.window.decorView.findViewById<TextView>(com.dormerio.connex.R.id.tvGuide)?.isShown == true }
        waitFor("the language packs") { SpManager.getString("key_tts_language_v2").contains("en_US") }

        dash.mDb.layoutTrans.root.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(TransChatMainActivity::class.java.name, open.component?.className)
        chat = Robolectric.buildActivity(TransChatMainActivity::class.java, open).setup()
        val screen = chat!!.get()
        assertSame(screen.mDb.refreshLayout, screen.mDb.rvChatList.parent)
        waitFor("the websocket") { screen.audioWebSocketHelper.isConnected }

        // the source speaker (the headset's side, as the intercom scene is by default): the first tap fetches its
        // language pack, the next, a second later, records
        screen.mDb.rlSpeaker1.performClick()
        waitFor("the English pack") { File(appContext.filesDir, "en_US").isDirectory && !File(appContext.filesDir, "en_US.zip").exists() }
        Thread.sleep(1100)
        screen.mDb.rlSpeaker1.performClick()
        waitFor("the recording") { screen.audioWebSocketHelper.isRecording }
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        @Suppress("DEPRECATION") assertTrue(audio.isBluetoothScoOn)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        // a tap a second later ends it, and the recording lets the microphone go
        Thread.sleep(1100)
        screen.mDb.rlSpeaker1.performClick()
        waitFor("the end of the recording") { !screen.audioWebSocketHelper.isRecording }
    }
}
