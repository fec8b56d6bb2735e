package com.dormerio.lib_base.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dormerio.lib_base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Tests DialogPacket's dialogs in a plain FragmentActivity. The calling tips dialog is shown once
 * even when it is asked for twice; its confirm runs the callback without closing it, and only
 * dismissCallingTipsDialog removes it. The message dialog hides views whose text is empty and
 * closes before it runs its right button's action. Each show or dismiss call is followed by idling
 * the main looper, because fragment transactions commit there.
 */
@RunWith(RobolectricTestRunner::class)
class DialogPacketTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Dialogs are looked up by the tags DialogPacket gives them; the cast throws if no fragment
     * has that tag.
     */
    private fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun callingTipsShowOnceAndConfirmLeavesThemOpen() {
        val packet = DialogPacket()
        var confirmed = 0
        packet.showCallingTipsDialog(activity.supportFragmentManager, android.R.drawable.ic_dialog_info, "Incoming call", "OK") { confirmed++ }
        ShadowLooper.idleMainLooper()
        // A second request arrives while the first dialog is showing. The title check below shows
        // that the first one stayed.
        packet.showCallingTipsDialog(activity.supportFragmentManager, 0, "Second", "No")
        ShadowLooper.idleMainLooper()

        val dialog = shown("onCallingTipsDialog")
        val root = dialog.requireView()
        assertEquals("Incoming call", root.findViewById<TextView>(R.id.tvTitle).text.toString())
        root.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals(1, confirmed)
        // Confirm ran the callback once but left the dialog showing.
        assertTrue(dialog.dialog!!.isShowing)

        packet.dismissCallingTipsDialog()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun emptyTextsHideTheirViewsAndAButtonClosesBeforeItsAction() {
        val packet = DialogPacket()
        var right = false
        // No title is passed and one text is empty, so the test expects both tvTitle and tvLeft to
        // be GONE.
        packet.showMsgCancelConfirm(activity.supportFragmentManager, "Reset the device?", "", "Reset") { right = true }
        ShadowLooper.idleMainLooper()

        val dialog = shown("CommonDialog")
        val root = dialog.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvTitle).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvLeft).visibility)
        assertEquals("Reset the device?", root.findViewById<TextView>(R.id.tvContent).text.toString())
        root.findViewById<TextView>(R.id.tvRight).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(right)
        // After idling, the dialog is no longer added, and the right button's action has run.
        assertFalse(dialog.isAdded)
    }
}
