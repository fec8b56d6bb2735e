/*
 * Drives the volume guard's password screen from the dashboard. It sets up an online, logged-in
 * user whose guard is locked, shows a dashboard over a StandInHeadphone that reports hearing
 * protection, taps the guard's row, and checks that a wrong code gets the verify-failure text. The
 * order matters: the network, the user-centre login and the stored guard password come before the
 * dashboard, and the test waits for the 0x73 reply before it looks for the row.
 */
package com.dormerio.connex.view.device.volGuard

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormerio.connex.repository.AppRepository
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.connex.view.tap
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_resources.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The volume guard's lock from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class VolGuardPasswordTest : LaunchedAppTest() {
    /**
     * Searches the view tree. It is true if this view is a TextView whose text is exactly [text],
     * or if any descendant of a ViewGroup is. Any other kind of view gives false. Both the guard's
     * row and the failure message can sit at any depth, so the search must recurse.
     */
    private fun View.shows(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    @Test
    fun aWrongPasswordIsToldSo() {
        // a user logged in and online, whose guard is locked with 1234
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Robolectric's active network gets capabilities with NET_CAPABILITY_INTERNET added, so
        // code that checks for internet sees the phone as online.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        AUCManagerImpl.getThis().initGlobalInfo(RuntimeEnvironment.getApplication(), "", "", "", "")
        // The timestamp in the mail gives each run an address that has not been registered before.
        UserCentreCalls.register("lock.${System.nanoTime()}@vendor.example", "secret-1")
        // Stores 1234 as the guard password for the user. The code typed later, 9999, differs from
        // it, so the check has to fail.
        runBlocking { AppRepository().setUserVolumeGuard(1, "1234") }
        GlobalDataManager.setEnterVolGuard(true)
        // hearing protection (D8 byte 20, bit 4) and the reminder (byte 22, bit 5)
        val dash = dashboard(StandInHeadphone().apply { d8 = ByteArray(23) { 1 }.also { it[20] = 0x10; it[22] = 0x20 } })
        GlobalDataManager.liveIsLogin.value = true
        waitFor("the guard's mode") { replies.any { it.commandIndex == 0x73 } }

        val rows = dash.mDb.rvFun
        val title = main.getString(R.string.volume_guard)
        waitFor("the guard's row") { (0 until rows.childCount).any { rows.getChildAt(it).shows(title) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.shows(title) }.performClick()
        waitFor("the password asked") { shadowOf(main).peekNextStartedActivity() != null }
        // Under Robolectric the dashboard only records the intent it started. The input screen is
        // built from that intent so it gets the same extras.
        val input = Robolectric.buildActivity(VolGuardInputPwdAc::class.java, shadowOf(main).nextStartedActivity).setup()
        val asked = input.get().mDb.titleBar.mDb.tvTitle
        assertTrue(asked.isShown && asked.text == main.getString(R.string.input_password))
        input.get().mDb.etCode.setText("9999")
        tap(input.get().mDb.btnConfirm)
        // The failure text is searched over the input screen's whole window, so a message anywhere
        // in its decor view counts.
        waitFor("the wrong password told") { input.get().window.decorView.shows(main.getString(R.string.verify_failure)) }
        // Takes the input screen through the rest of its lifecycle so it does not outlive the
        // test.
        input.pause().stop().destroy()
    }
}
