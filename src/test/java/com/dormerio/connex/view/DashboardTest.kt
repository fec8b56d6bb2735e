package com.dormerio.connex.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import com.dormerio.connex.databinding.PpwMusicBinding
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.module_edftranslator.view.TransChatMainActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the dashboard does through the classes beside DeviceFragment that it hands its callbacks. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : LaunchedAppTest() {

    @Test
    fun theMusicPopupSendsPreviousAndNextAndSetsThePhonesVolumeWhenTheSeekEnds() {
        val dash = dashboard()
        // performClick runs the bar's click listener straight away, without the touch checks that
        // tap() makes.
        dash.mDb.layoutLLMusicBar.performClick()
        // Showing the popup is posted to the looper, so this idle must run before its views are
        // bound.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = PpwMusicBinding.bind((dash.mPpwMusic as BasePopupView).popupImplView)

        popup.ivStart.performClick()
        // Byte 5 of a received 0xC2 frame is what tells the keys apart: 4 for previous and 5 for
        // next, as these waits expect.
        waitFor("AVRCP previous") { sent(0xC2).any { it[5].toInt() == 4 } }
        popup.ivEnd.performClick()
        waitFor("AVRCP next") { sent(0xC2).any { it[5].toInt() == 5 } }

        // the headphone has no volume of its own: the bar is the phone's music stream
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Setting progress in code reports the change with fromUser false and never calls
        // onStopTrackingTouch. So the listener is read from SeekBar's private field and called by
        // hand, as the end of a drag would.
        popup.pgBarVol.progress = 3
        val listener = SeekBar::class.java.getDeclaredField("mOnSeekBarChangeListener").apply { isAccessible = true }
            .get(popup.pgBarVol) as SeekBar.OnSeekBarChangeListener
        listener.onStopTrackingTouch(popup.pgBarVol)
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The label is the percentage with integer division. For example, with a stream maximum of
        // 15, 3 * 100 / 15 = 20, shown as "20".
        assertEquals("${3 * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}", popup.tvVolValue.text.toString())
    }

    @Test
    fun theTranslatorCardAsksForALoginFirstAndOpensTheChatWhenItComesBack() {
        val dash = dashboard()
        ProductManager.productTable = ProductManager.productTable!!.copy(IsSupportTranslation = 1)
        // Logged out, the card takes the branch that asks for a login instead of opening the chat.
        GlobalDataManager.liveIsLogin.value = false

        dash.mDb.layoutTrans.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = main.window.decorView.findViewById<TextView>(com.dormerio.lib_common.R.id.tvConfirm)
        // The text is the English string, the default locale under Robolectric.
        assertEquals("Log in", confirm.text.toString())
        confirm.performClick()
        // nextStartedActivityForResult keeps both the intent and the request code, and 100 is the
        // code the card's request uses.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertEquals(100, login.requestCode)

        // The login state is set before the result arrives, as a real login would leave it, so the
        // result path sees a user who is in.
        GlobalDataManager.liveIsLogin.value = true
        // receiveResult matches this intent to the request made above and delivers RESULT_OK with
        // that request's code to MainActivity.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        assertEquals(TransChatMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
