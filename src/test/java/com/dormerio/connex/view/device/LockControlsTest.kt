/*
 * Walks the volume guard's password through setting, changing and a mail-code reset, using the
 * real screens against StandInServers and checking each step with the server's verdict through
 * verified(). The first test's steps depend on their order: the lock set with 1234 is the old
 * password that the change needs, and the reset needs the account registered at the start. The
 * second test sends a reset without asking for a code and checks only that no loading overlay
 * remains.
 */
package com.dormerio.connex.view.device

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.dormerio.connex.repository.AppRepository
import com.dormerio.connex.view.loadingOver
import com.dormerio.connex.view.device.volGuard.VolGuardForgetPwdAc
import com.dormerio.connex.view.device.volGuard.VolGuardInputPwdAc
import com.dormerio.connex.view.device.volGuard.VolGuardModifyPwdAc
import com.dormerio.connex.view.device.volGuard.VolGuardPwdSettingSwAc
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.standin.StandInServers
import com.zenvoria.module_sport.runFor
import com.zenvoria.module_sport.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The volume guard's password lock, button mapping and stereo pairing. */
@RunWith(RobolectricTestRunner::class)
class LockControlsTest : HeadphoneTest() {
    /** What the server answers to a check of [password]: 1 if it is the guard's. */
    private fun verified(password: String) =
        runBlocking { AppRepository().verifyUserVolumeGuardPassword(password) }.data?.verify_result

    @Test
    fun theLockIsSetChangedAndResetByMailCode() {
        StandInServers.start()
        AUCManagerImpl.getThis().initGlobalInfo(ApplicationProvider.getApplicationContext(), "", "", "", "")
        // A new address on each run, so the registration never meets an account made by an earlier
        // run.
        val mail = "vg.${System.nanoTime()}@vendor.example"
        UserCentreCalls.register(mail, "secret-1")
        GlobalDataManager.liveIsLogin.value = true
        // the phone is online
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so screens that check for a connection
        // go ahead.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        val setting = Robolectric.buildActivity(VolGuardPwdSettingSwAc::class.java).setup()
        setting.get().mDb.sw.performClick()
        // Turning the switch on only opens the input screen, and that same intent starts the input
        // screen next, so its extras carry over.
        val next = shadowOf(setting.get()).nextStartedActivity
        assertEquals(VolGuardInputPwdAc::class.java.name, next.component!!.className)
        val input = Robolectric.buildActivity(VolGuardInputPwdAc::class.java, next).setup()
        input.get().mDb.etCode.setText("1234")
        input.get().mDb.btnConfirm.performClick()
        // A finishing screen marks success; the next two lines check the lock both locally and on
        // the server.
        waitFor("the lock set") { input.get().isFinishing }
        assertEquals(true, GlobalDataManager.isEnterVolGuard())
        assertEquals(1, verified("1234"))

        val modify = Robolectric.buildActivity(VolGuardModifyPwdAc::class.java).setup()
        modify.get().mDb.apply {
            ediOldPwd.setText("1234"); ediNewPwd.setText("5678"); ediNewPwdConfirm.setText("5678")
            btnConfirm.performClick()
        }
        waitFor("the password changed") { modify.get().isFinishing }
        // After the change, the old password fails with 0 and the new one passes with 1.
        assertEquals(0, verified("1234"))
        assertEquals(1, verified("5678"))

        val forget = Robolectric.buildActivity(VolGuardForgetPwdAc::class.java).setup()
        forget.get().mDb.apply {
            ediAccount.setText(mail)
            tvGetCode.performClick()
            // The code button becomes disabled once the request is sent, which is what this wait
            // looks for before the code is read.
            waitFor("the code mailed") { !tvGetCode.isEnabled }
            // mailedCode returns the code that the server mailed to this address for
            // reset-password.
            ediSMSCode.setText(UserCentreCalls.mailedCode(mail, "reset-password"))
            ediPwd.setText("2468"); ediPwdConfirm.setText("2468")
            btnLogin.performClick()
        }
        waitFor("the password reset") { forget.get().isFinishing }
        // Stops the screen's scheduler, which may be null, so its pending work does not run past
        // the checks and teardown.
        forget.get().scheduler?.shutdown()
        assertEquals(1, verified("2468"))
        // Each controller is taken through pause, stop and destroy in that order.
        listOf(setting, input, modify, forget).forEach { it.pause().stop().destroy() }
    }

    /** A reset sent before any code was mailed leaves no loading over the screen. */
    @Test
    fun aResetBeforeAnyCodeLeavesNoLoadingOver() {
        val forget = Robolectric.buildActivity(VolGuardForgetPwdAc::class.java).setup()
        forget.get().mDb.apply {
            // The fields are filled as for a real reset, but no code was ever requested.
            ediAccount.setText("vg@vendor.example"); ediSMSCode.setText("123456")
            ediPwd.setText("2468"); ediPwdConfirm.setText("2468")
            btnLogin.performClick()
        }
        // Lets a second pass so the failed request can come back before the check.
        runFor(1_000)
        assertFalse(loadingOver(forget.get().window.decorView))
        forget.pause().stop().destroy()
    }
}
