package com.dormerio.module_edftranslator

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dormerio.connex.view.tap
import com.dormerio.dormerio_vits_tts_v1.StandInPiperNative
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.http.addSignParams
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.module_edftranslator.adapter.ChatListAdapter
import com.dormerio.module_edftranslator.utils.TTSHelper
import com.dormerio.module_edftranslator.view.TransChatMainActivity
import com.dormerio.standin.StandInServers
import com.google.gson.Gson
import java.io.File
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

/**
 * The chat screen of the translator, logged in, against the stand-ins: the language pack its speaker button fetches
 * and unpacks, and a spoken utterance that goes to the translation service and comes back into the chat history.
 */
@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Where the app keeps its files: the context it took first (appContext), for the whole run. */
    private val files get() = appContext.filesDir
    private lateinit var screen: ActivityController<TransChatMainActivity>

    @Before
    fun loggedInWithTheLanguagePacks() = runBlocking {
        StandInServers.start()
        AUCManagerImpl.getThis().initGlobalInfo(app, "", "", "", "")
        UserCentreCalls.register("tr.${System.nanoTime()}@vendor.example", "secret-1")
        // what the device screen keeps after a login (its language-pack sync)
        val packs = requestApi.getTTSLanguagePacksV2(mutableMapOf<String, String>().addSignParams())
        SpManager.putString("key_tts_language_v2", Gson().toJson(packs.data))
        // the intercom scene "phone to phone": the phone's microphone
        SpManager.putInt("record_type", 2)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // no pack and no history from an earlier test
        listOf("en_US", "es_ES").forEach { File(files, it).deleteRecursively() }
        AppDatabase.getInstance().chatListDao.deleteAll()
        // the first use's tips and guide were seen before
        SpManager.putBoolean("first_translate_state", false)
        screen = Robolectric.buildActivity(TransChatMainActivity::class.java).setup()
        waitFor("the websocket") { screen.get().audioWebSocketHelper.isConnected }
    }

    @After
    fun closeScreen() {
        screen.pause().stop().destroy()
        ShadowAudioRecord.clearSource()
    }

    private fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("no $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var lastTap = 0L

    /** A tap on the source speaker, a second after the last (the button takes one tap a second). */
    private fun tapSourceSpeaker() {
        waitFor("a second") { System.currentTimeMillis() - lastTap > 1100 }
        tap(screen.get().mDb.rlSpeaker1)
        lastTap = System.currentTimeMillis()
    }

    private val rows get() = (screen.get().mDb.rvChatList.adapter as ChatListAdapter).datas

    /** The language choice, closed once it has fetched a pack. */
    private fun closeTheLanguageChoice() = tap(ShadowDialog.getLatestDialog().findViewById(R.id.close))

    /** The first tap on the source speaker, with no pack for English yet: the language choice fetches it. */
    private fun fetchTheSourcePack() {
        tapSourceSpeaker()
        waitFor("English pack") { File(files, "en_US").isDirectory && !File(files, "en_US.zip").exists() }
        closeTheLanguageChoice()
    }

    @Test
    fun theSourceSpeakerFetchesAndUnpacksTheLanguagePack() {
        TTSHelper.sourceInitResult.value = false
        fetchTheSourcePack()
        val pack = File(files, "en_US")
        assertEquals(setOf("config.json", "README.txt"), pack.list()!!.toSet())
        assertTrue(File(pack, "config.json").readText().contains("\"language\":\"en_US\""))
        // the pack's voice is ready to speak
        waitFor("the English voice") { TTSHelper.sourceInitResult.value == true }
    }

    @Test
    fun aLanguagePackWhoseDownloadFailedIsFetchedOnTheNextTap() {
        // the server has no English pack at the first tap
        val served = StandInServers.api.data.data.getAsJsonObject("files")
        val pack = served.remove("tts/en_US.zip")
        try {
            tapSourceSpeaker()
            waitFor("the failed download") { System.currentTimeMillis() - lastTap > 3000 }
        } finally {
            served.add("tts/en_US.zip", pack)
        }
        assertFalse(File(files, "en_US").exists())
        closeTheLanguageChoice()
        fetchTheSourcePack()
    }

    /** Two words' worth of speech into the microphone, louder the second time, then silence, in real time. */
    private fun speakTwoWords() {
        twoWordsThenSilence()
        val helper = screen.get().audioWebSocketHelper
        tapSourceSpeaker()
        waitFor("the recording") { helper.isRecording }
        waitFor("the end of the utterance") { !helper.isRecording && !helper.sourceSpeakState }
        waitFor("the translation") { history().isNotEmpty() }
    }

    private fun history() = AppDatabase.getInstance().chatListDao.getChatDetailBeansByLanguagePair("en_US-es_ES")

    @Test
    fun anUtteranceIsTranslatedAndKeptInTheHistoryTheScreenShows() {
        fetchTheSourcePack()
        speakTwoWords()

        val kept = history().single()
        assertEquals("good morning", kept.originalText)
        assertEquals("bueno mañana", kept.translatedText)
        waitFor("the screen's row") { rows.lastOrNull()?.translatedText == "bueno mañana" }
        assertEquals("good morning", rows.last().originalText)
        assertFalse(screen.get().audioWebSocketHelper.targetSpeakState)
    }

    @Test
    fun theTranslationIsSpokenInTheTargetVoiceAndItsSpeechKept() {
        fetchTheSourcePack()
        TTSHelper.targetInitResult.value = false
        // the target speaker, with no Spanish pack yet: the language choice fetches that one too
        waitFor("a second") { System.currentTimeMillis() - lastTap > 1100 }
        tap(screen.get().mDb.rlSpeaker2)
        lastTap = System.currentTimeMillis()
        waitFor("Spanish pack") { File(files, "es_ES").isDirectory && !File(files, "es_ES.zip").exists() }
        closeTheLanguageChoice()
        waitFor("the Spanish voice") { TTSHelper.targetInitResult.value == true }

        speakTwoWords()
        waitFor("the spoken translation") { history().single().translateSamples.isNotEmpty() }
        val row = history().single()
        assertEquals(16000, row.translateSampleRate)
        // as long as the voice takes to say it
        assertEquals(StandInPiperNative.speak("bueno mañana", 1f, 0.0).size, TTSHelper.loadFloatArrayFromFile(row.translateSamples).size)
    }
}

/** The microphone hears two words' worth of speech, louder the second time, then silence, in real time. */
internal fun twoWordsThenSilence() {
    SpManager.putInt("voice_end", 1) // the translator settings: a second of silence ends it
    var packet = 0
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            val amplitude = when (packet++) { 0 -> 1270.0; 1 -> 2120.0; else -> 0.0 }
            for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (amplitude * sin(2 * PI * 220 * i / 16000)).toInt().toShort()
            Thread.sleep(sizeInShorts * 1000L / 16000)
            return sizeInShorts
        }
    })
}
