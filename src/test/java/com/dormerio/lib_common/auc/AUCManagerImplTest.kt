package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.UserCentreCalls.loginMaliCode
import com.dormerio.lib_common.auc.UserCentreCalls.mailLogin
import com.dormerio.lib_common.auc.UserCentreCalls.mailedCode
import com.dormerio.lib_common.auc.UserCentreCalls.refreshToken
import com.dormerio.lib_common.auc.UserCentreCalls.register
import com.dormerio.lib_common.auc.UserCentreCalls.sendMail
import com.dormerio.lib_common.auc.UserCentreCalls.validMailCode
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.ErrorCode
import com.dormerio.standin.StandInServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registration and login by mail against the user centre stand-in, through AUCManagerImpl. */
@RunWith(RobolectricTestRunner::class)
class AUCManagerImplTest {
    private val mail = "ann.${System.nanoTime()}@vendor.example"

    @Before
    fun userCentre() {
        StandInServers.start()
        // AUCContent.authorization is process-wide state that the calls read and overwrite;
        // clearing it keeps a token left by an earlier test out of this one.
        AUCContent.authorization = ""
    }

    @Test
    fun registersThenLogsInWithAMailedCodeAndRefreshesTheToken() {
        val user = register(mail, "secret-1")
        assertEquals(mail, user.mail)
        val first = AUCContent.authorization
        assertTrue(first.isNotEmpty())

        // Cleared so that the non-empty token checked below can only have come from the code
        // login.
        AUCContent.authorization = ""
        assertEquals(0, sendMail(mail, "mail_login").code)
        assertEquals(0, validMailCode(mailedCode(mail, "mail_login"), mail, "mail_login").code)
        // Logs in with no password, using the code validated on the line above for this mail, so
        // the send, validate and login steps must run in this order.
        val login = loginMaliCode(mail)
        assertTrue(login.success)
        assertEquals(user.id, login.user?.id)
        val second = AUCContent.authorization
        assertTrue(second.isNotEmpty() && second != first)

        val refreshed = refreshToken()
        assertTrue(refreshed.success)
        assertEquals(user.id, refreshed.user?.id)
        // The check returns a fresh token as well as the user.
        assertNotEquals(second, AUCContent.authorization)
        // a code counts once
        assertFalse(loginMaliCode(mail).success)
    }

    @Test
    fun aRejectedPasswordAndAnEmptyMailGiveTheCodesTheAppMaps() {
        register(mail, "secret-1")
        val wrong = mailLogin(mail, "secret-2")
        assertEquals(ErrorCode.pawError, wrong.code)
        assertNull(wrong.user)
        assertTrue(mailLogin(mail, "secret-1").success)

        // 828: "can not be empty" in NetworkTranslate.userCenterTranslate
        assertEquals(828, sendMail("", "register").code)
        assertEquals(828, mailLogin("", "secret-1").code)
        // 1039: "verification code is incorrect" (codes run 100000-999999)
        assertTrue(sendMail(mail, "mail_login").success)
        assertEquals(1039, validMailCode("000000", mail, "mail_login").code)
    }
}
