package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.UserCentreCalls.refreshToken
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.ErrorCode
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.standin.StandInServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The token check (refreshToken -> /api/login/v1/check) against the user centre stand-in on the user centre's own host
 * name, which the run's hosts file and trust store point at this machine (README "Stand-in servers").
 */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest {
    @Before
    fun userCentre() {
        StandInServers.start()
    }

    @After
    fun restart() = StandInServers.start()

    @Test
    fun aValidTokenGivesTheUserAndANewToken() {
        // Registering stores both the token and the user, so the check has a valid token to send.
        val user = UserCentreCalls.register("bo.${System.nanoTime()}@vendor.example", "secret-1")
        val old = AUCContent.authorization
        val result = refreshToken()

        assertEquals("https://center-api.example/api/login/v1/check", URL.CHECK)
        assertTrue(result.success)
        assertEquals(0, result.code)
        assertEquals(user.mail, result.user?.mail)
        assertNotEquals(old, AUCContent.authorization)
    }

    @Test
    fun aTokenTheCentreDidNotIssueHasExpired() {
        AUCContent.authorization = "no-such-token"
        val expired = refreshToken()
        assertFalse(expired.success)
        assertEquals(ErrorCode.loginExpired, expired.code)
        assertNull(expired.user)
    }

    @Test
    fun withNoAnswerTheStoredUserStaysLoggedIn() {
        AUCContent.authorization = "old-token"
        AUCManagerImpl.getThis().userBean = UserBean(id = 7, mail = "user@vendor.example")
        // With the server gone the check gets no answer; refreshToken then reports success with
        // code -100 and returns the stored user.
        StandInServers.stop()
        val offline = refreshToken()
        assertTrue(offline.success)
        assertEquals(-100, offline.code)
        assertEquals(7, offline.user?.id)

        // Without a stored user, the same offline path fails.
        AUCManagerImpl.getThis().userBean = null
        assertFalse(refreshToken().success)
    }
}
