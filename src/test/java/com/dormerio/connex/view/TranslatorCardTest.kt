package com.dormerio.connex.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.module_edftranslator.R
import com.dormerio.module_edftranslator.view.TransChatMainActivity
import com.dormerio.module_edftranslator.view.TransFaceToFaceActivity
import com.dormerio.module_edftranslator.twoWordsThenSilence
import com.dormerio.module_edftranslator.view.TransSettingActivity
import com.dormerio.standin.StandInServers
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

/**
 * The dashboard's translator card, logged in: the chat it opens with its first-use guide, and from the chat the
 * face-to-face screen and the translator settings, each control tapped as a user taps it.
 */
@RunWith(RobolectricTestRunner::class)
class TranslatorCardTest : LaunchedAppTest() {
    private val opened = mutableListOf<ActivityController<*>>()
    private val servedRow get() = StandInServers.api.data.products[0].asJsonObject

    @After
    fun closeScreens() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        servedRow.addProperty("IsSupportTranslation", 0)
        ShadowAudioRecord.clearSource()
    }

    /** Runs the main looper on, its clock with it, until [done]. */
    private fun waitOn(what: String, done: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun controllerOf(activity: Activity) = if (activity === main) screen!! else opened.first { it.get() === activity }

    /** The screen [from] started, opened as Android opens it, over [from], which stops. */
    private fun <T : Activity> opens(from: Activity, next: Class<T>): T {
        val open = shadowOf(from).nextStartedActivity
        assertEquals(next.name, open.component?.className)
        controllerOf(from).pause().stop()
        return Robolectric.buildActivity(next, open).setup().also { opened += it }.get()
    }

    /** [gone] has finished: it goes, and [below] comes back. */
    private fun back(gone: Activity, below: Activity) {
        assertTrue(gone.isFinishing)
        controllerOf(gone).pause().stop().destroy().also { opened -= it }
        controllerOf(below).restart().resume()
    }

    /** A new user, logged in, whose [device]'s dashboard offers the translator: its guide tapped away, the card tapped. */
    private fun chatFromTheCard(device: StandInHeadphone = StandInHeadphone()): TransChatMainActivity {
        // what a new user has seen of the translator's tips and guides: nothing (the settings outlive a test here)
        BaseData.isShowTransGuide = true
        BaseData.isShowTransUserGuide = true
        SpManager.putBoolean("first_translate_state", true)
        UserCentreCalls.register("card.${System.nanoTime()}@vendor.example", "secret-1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the catalogue's row of this headphone offers the translator: the one the app keeps and the one it is served
        AppDatabase.getInstance().productDao.insertOrUpdate(device.productRow().copy(IsSupportTranslation = 1))
        servedRow.addProperty("IsSupportTranslation", 1)
        val dash = dashboard(device)
        waitFor("the guide") { main.window.decorView.findViewById<TextView>(com.dormerio.connex.R.id.tvGuide)?.isShown == true }
        waitFor("the language packs") { SpManager.getString("key_tts_language_v2").contains("en_US") }
        tap(main.window.decorView.findViewById(com.dormerio.connex.R.id.tvGuide))

        tap(dash.mDb.layoutTrans.root)
        val chat = opens(main, TransChatMainActivity::class.java)
        waitFor("the websocket") { chat.audioWebSocketHelper.isConnected }
        return chat
    }

    @Test
    fun theGuidesAreTappedThroughAndTheChatRecordsFromTheHeadsetMicrophone() {
        // D8 byte 26 bit 1: the headphone translates, so the chat's first use shows its tips, then its guide
        val screen = chatFromTheCard(StandInHeadphone().apply { d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { it[26] = 2 } })
        assertSame(screen.mDb.refreshLayout, screen.mDb.rvChatList.parent)
        val decor = screen.window.decorView
        waitOn("the tips") { decor.findViewById<View>(com.dormerio.lib_common.R.id.tvConfirm) != null }
        tap(decor.findViewById(com.dormerio.lib_common.R.id.tvConfirm))
        // the guide's five steps, each with its words, stepped on by its Next
        repeat(5) { step ->
            waitOn("step ${step + 1} of the guide") { decor.findViewById<View>(R.id.tvNext) != null }
            assertTrue(decor.findViewById<TextView>(R.id.tvGuide).text.isNotBlank())
            tap(decor.findViewById(R.id.tvNext))
        }
        assertNull(decor.findViewById<View>(R.id.tvNext))
        // and only the once
        assertFalse(BaseData.isShowTransUserGuide)

        // the source speaker (the headset's side, as the intercom scene is by default): the first tap fetches its
        // language pack in the language choice, which is then closed; the next tap, a second later, records
        tap(screen.mDb.rlSpeaker1)
        waitFor("the English pack") { File(appContext.filesDir, "en_US").isDirectory && !File(appContext.filesDir, "en_US.zip").exists() }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close))
        Thread.sleep(1100)
        tap(screen.mDb.rlSpeaker1)
        waitFor("the recording") { screen.audioWebSocketHelper.isRecording }
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        @Suppress("DEPRECATION") assertTrue(audio.isBluetoothScoOn)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        // a tap a second later ends it, and the recording lets the microphone go
        Thread.sleep(1100)
        tap(screen.mDb.rlSpeaker1)
        waitFor("the end of the recording") { !screen.audioWebSocketHelper.isRecording }
    }

    @Test
    fun faceToFaceAnUtteranceShowsOnBothHalvesAndTheSidesSwap() {
        val chat = chatFromTheCard()
        tap(chat.mDb.tvFaceToFace)
        val face = opens(chat, TransFaceToFaceActivity::class.java)
        assertSame(face.mDb.refreshLayout, face.mDb.rvChatList.parent)
        assertSame(face.mDb.refreshLayout2, face.mDb.rvChatList2.parent)

        twoWordsThenSilence()
        tap(face.mDb.llSpeaker1)
        waitFor("the recording") { face.audioWebSocketHelper.isRecording }
        waitFor("the end of the utterance") { !face.audioWebSocketHelper.isRecording && !face.audioWebSocketHelper.sourceSpeakState }
        waitFor("the translation") { face.adapterSource.datas.lastOrNull()?.translatedText == "bueno mañana" }
        assertSame(face.adapterSource.datas.last(), face.adapterTarget.datas.last())

        // the swap, and back: the halves' languages change places, as their buttons show
        val helper = face.audioWebSocketHelper
        repeat(2) {
            val source = helper.sourceBean.tag
            val target = helper.targetBean.tag
            tap(face.mDb.ivChangeMonitor)
            assertEquals(listOf(target, source), listOf(helper.sourceBean.tag, helper.targetBean.tag))
            assertEquals(helper.sourceBean.showBtn, face.mDb.tvSpeakerSource.text.toString())
            assertEquals(helper.targetBean.showBtn, face.mDb.tvSpeakerTarget.text.toString())
        }

        tap(face.mDb.ivClose)
        assertTrue(face.isFinishing)
    }

    @Test
    fun theSettingsKeepTextSizeMicGainAndVoiceTimes() {
        val chat = chatFromTheCard()
        tap(chat.mDb.ivSetting)
        val settings = opens(chat, TransSettingActivity::class.java)
        val db = settings.mDb
        // dragged: the text size to its fifth step (28), the gain to its top (+2 dB), the start wait to 3 s, the end
        // wait to its first (1 s)
        touch(db.stepSeekBar, drag(0.1f, 0.8f))
        touch(db.sbMicGain, drag(0.5f, 0.99f))
        touch(db.sbVoiceStart, drag(0.45f, 0.25f))
        touch(db.sbVoiceEnd, drag(0.45f, 0.01f))
        assertEquals(28, SpManager.getInt("text_size", 0))
        assertEquals(2, SpManager.getInt("mic_gain", 0))
        assertEquals(3, SpManager.getInt("voice_start", 0))
        assertEquals(1, SpManager.getInt("voice_end", 0))
        assertEquals("2dB", db.tvMicGain.text.toString())

        // the reset buttons: 0 dB, two seconds
        tap(db.ivMicGain)
        tap(db.ivVoiceEnd)
        assertEquals(0, SpManager.getInt("mic_gain", 9))
        assertEquals(2, SpManager.getInt("voice_end", 0))

        // back, and shown again as kept
        tap(db.titleBar.findViewById(com.dormerio.lib_common.R.id.ivStart))
        back(settings, chat)
        tap(chat.mDb.ivSetting)
        val again = opens(chat, TransSettingActivity::class.java).mDb
        assertEquals(2, again.sbVoiceStart.progress)
        assertEquals("2s", again.tvVoiceEnd.text.toString())
        assertEquals("0dB", again.tvMicGain.text.toString())
    }
}
