/*
 * Checks GlobalDataManager's login gate, which reads liveIsLogin, and its logout. Logout clears
 * the token in AUCContent and the user that GlobalDataManager.userBean shows from AUCManagerImpl.
 * The tests set liveIsLogin directly and use a Robolectric activity to see whether the login
 * screen was started.
 */
package com.dormerio.lib_common.manager

import android.app.Activity
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.pojo.UserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The login state the screens ask before a login-only job: the login page opens only when logged out. */
@RunWith(RobolectricTestRunner::class)
class GlobalDataManagerTest {
    /** Stands for the login screen a caller names. */
    class LoginScreen : Activity()

    /**
     * Built and brought up by Robolectric, so activities it starts can be read back from its
     * shadow.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Reports which of loginCheck's two callbacks ran.
     */
    private fun whichRuns(): String {
        var ran = ""
        GlobalDataManager.loginCheck(notLogin = { ran = "notLogin" }, login = { ran = "login" })
        return ran
    }

    @Before
    fun userCentre() {
    }

    @Test
    fun loggedOutSendsToTheLoginScreen() {
        GlobalDataManager.liveIsLogin.value = false
        assertFalse(GlobalDataManager.isLogin())
        assertEquals("notLogin", whichRuns())
        // When logged out, loginCheckAndJump returns false and starts the screen class it was
        // given.
        assertFalse(GlobalDataManager.loginCheckAndJump(activity, LoginScreen::class.java))
        assertEquals(LoginScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // no value yet counts as logged out
        GlobalDataManager.liveIsLogin.value = null
        assertFalse(GlobalDataManager.isLogin())
    }

    @Test
    fun loggedInGoesOn() {
        GlobalDataManager.liveIsLogin.value = true
        assertTrue(GlobalDataManager.isLogin())
        assertEquals("login", whichRuns())
        assertTrue(GlobalDataManager.loginCheckAndJump(activity, LoginScreen::class.java))
        // When logged in, no screen is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun logoutForgetsTokenAndUser() {
        AUCContent.authorization = "token-1"
        AUCManagerImpl.getThis().userBean = UserBean(id = 7)
        GlobalDataManager.liveIsLogin.value = true
        // GlobalDataManager.userBean reads the user that was set on AUCManagerImpl.
        assertEquals(7, GlobalDataManager.userBean?.id)

        GlobalDataManager.logout(activity)
        // Runs whatever logout left queued on the main looper before the checks below.
        ShadowLooper.idleMainLooper()

        assertEquals("", AUCContent.authorization)
        assertNull(GlobalDataManager.userBean)
        assertFalse(GlobalDataManager.isLogin())
    }
}
