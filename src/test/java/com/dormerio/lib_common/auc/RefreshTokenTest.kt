package com.dormerio.lib_common.auc

import androidx.test.core.app.ApplicationProvider
import com.dormerio.lib_common.StandInAnswer
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnRefreshTokenListener
import com.dormerio.lib_common.auc.pojo.UserBean
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The token check (refreshToken -> /api/login/v1/check) against one HTTPS answer on the user centre's own
 * host name, which the run's hosts file and trust store point at this machine (README "Stand-in servers").
 */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest {
    private class Result(val success: Boolean, val code: Int, val user: UserBean?, val message: String?)

    private var server: StandInAnswer? = null

    /** Answers the check with [status], [body] and, when given, a new token header. */
    private fun answer(status: Int, body: String, newToken: String? = null) {
        server = StandInAnswer("/api/login/v1/check") { exchange ->
            newToken?.let { exchange.responseHeaders.add(AUCContent.AUTHORIZATION_NAME, it) }
            status to body
        }
    }

    private fun refresh(): Result {
        val latch = CountDownLatch(1)
        var result: Result? = null
        AUCManagerImpl.getThis().refreshToken(object : OnRefreshTokenListener {
            override fun onRefresh(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?) {
                result = Result(success, resultCode, userBean, message)
                latch.countDown()
            }
        })
        assertTrue(latch.await(20, TimeUnit.SECONDS))
        return result!!
    }

    @Before
    fun loggedIn() {
        AUCManagerImpl.getThis().initGlobalInfo(ApplicationProvider.getApplicationContext(), "", "", "", "")
        AUCContent.authorization = "old-token"
        AUCManagerImpl.getThis().userBean = UserBean(id = 7, mail = "user@vendor.example")
    }

    @After
    fun stop() {
        server?.close()
    }

    @Test
    fun aValidTokenGivesTheUserAndTheServersNewToken() {
        answer(200, """{"code":0,"data":{"id":7,"mail":"user@vendor.example","nickname":"N"},"message":"ok"}""", "new-token")
        val result = refresh()

        assertEquals("https://center-api.example/api/login/v1/check", URL.CHECK)
        assertEquals("refresh=1", server!!.body)
        assertEquals("old-token", server!!.headers[AUCContent.AUTHORIZATION_NAME.lowercase()])
        assertTrue(result.success)
        assertEquals(0, result.code)
        assertEquals("N", result.user?.nickname)
        assertEquals("new-token", AUCContent.authorization)
    }

    @Test
    fun anExpiredTokenOrAnHttpErrorIsAFailureWithTheirCode() {
        answer(200, """{"code":3,"data":null,"message":"expired"}""")
        val expired = refresh()
        assertFalse(expired.success)
        assertEquals(3, expired.code)
        assertNull(expired.user)
        assertEquals("expired", expired.message)
        server?.close()

        answer(401, "")
        val refused = refresh()
        assertFalse(refused.success)
        assertEquals(401, refused.code)
        assertNull(refused.user)
    }

    @Test
    fun withNoAnswerTheStoredUserStaysLoggedIn() {
        val offline = refresh()
        assertTrue(offline.success)
        assertEquals(-100, offline.code)
        assertEquals(7, offline.user?.id)

        AUCManagerImpl.getThis().userBean = null
        assertFalse(refresh().success)
    }
}
