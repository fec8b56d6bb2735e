package com.dormerio.connex.view

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.MotionEvent
import com.dormerio.connex.databinding.PpwMusicBinding
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's music popup, tapped and dragged as a finger does. */
@RunWith(RobolectricTestRunner::class)
class MusicPopupTest : LaunchedAppTest() {

    @Test
    fun previousNextAndAVolumeDragWorkByTouch() {
        val dash = dashboard()
        dash.mDb.layoutLLMusicBar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = PpwMusicBinding.bind((dash.mPpwMusic as BasePopupView).popupImplView)

        tap(popup.ivStart)
        waitFor("AVRCP previous") { sent(0xC2).any { it[5].toInt() == 4 } }
        tap(popup.ivEnd)
        waitFor("AVRCP next") { sent(0xC2).any { it[5].toInt() == 5 } }

        // a drag along the bar to two fifths of it sets the phone's music stream (the headphone has no volume of its own)
        touch(popup.pgBarVol, listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.2f, MotionEvent.ACTION_UP to 0.4f))
        val volume = (main.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
        assertTrue("volume $volume of ${popup.pgBarVol.max}", volume in 1 until popup.pgBarVol.max)
        assertEquals(popup.pgBarVol.progress, volume)
    }
}
