/*
 * Exercises the login screen as the Mine tab opens it. One long test registers with a mailed code,
 * resets the password, checks that the old password is refused and the new one accepted, then logs
 * in with a mailed code. Another test checks the two agreement links. Codes are read back through
 * UserCentreCalls.mailedCode, keyed by the mail and a purpose. The token and the user live in
 * shared singletons, so noToken clears the token before each test and logOut clears the user after
 * it. Between taps on the login button the test advances 550 ms, because the button ignores a
 * second click within 500 ms.
 */
package com.dormerio.connex.view.mine

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityLoginBinding
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.connex.view.loadingOver
import com.dormerio.connex.view.tap
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.manager.GlobalDataManager
import com.zenvoria.module_sport.runFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab's account screens against the user centre stand-in, started as the Mine tab starts them. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : LaunchedAppTest() {
    /**
     * nanoTime gives each test instance a new address, so registering it does not collide with an
     * earlier account.
     */
    private val mail = "mine.${System.nanoTime()}@vendor.example"

    @Before
    fun noToken() {
        // Each test starts without a token; the registration later asserts that one was stored.
        AUCContent.authorization = ""
    }

    @After
    fun logOut() {
        AUCManagerImpl.getThis().userBean = null
    }

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** The Mine tab's header, tapped by a user who is not logged in: the login screen it opens. */
    private fun loginFromMine(): LoginActivity {
        // the login state a login screen before posted comes first
        shadowOf(Looper.getMainLooper()).idle()
        // With the user cleared and false posted, the Mine header counts as logged out and opens
        // the login screen rather than the profile.
        AUCManagerImpl.getThis().userBean = null
        GlobalDataManager.liveIsLogin.value = false
        val mine = mineTab()
        tap(mine.mDb.llInfo)
        waitFor("the login screen") { shadowOf(main).peekNextStartedActivity() != null }
        // The screen is built from the intent the Mine tab started, so it gets the same extras.
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Waits, as a user does, until the loading popup over [screen] has gone. */
    private fun loaded(screen: LoginActivity) =
        waitFor("the loading's end") { !loadingOver(screen.window.decorView) }

    /**
     * A null password or code leaves that field as it is. A password fills both the password and
     * its confirmation.
     */
    private fun ActivityLoginBinding.fill(account: String, password: String?, code: String?) {
        ediAccount.setText(account)
        password?.let { ediPwd.setText(it); ediPwdConfirm.setText(it) }
        code?.let { ediSMSCode.setText(it) }
    }

    @Test
    fun registersResetsThePasswordAndLogsInByPasswordAndByMailedCode() {
        launch()
        // register with a code sent by mail
        var screen = loginFromMine()
        var db = screen.getMDb()
        assertTrue(db.tvTitle.isShown && db.tvTitle.text.toString() == "Log in")
        assertEquals(listOf("Forgot password?", "Register", "Get code"), listOf(db.tvForgetPwd, db.tvRegister, db.tvGetCode).map { it.text.toString() })
        tap(db.tvRegister)
        db.fill(mail, "Secret12", null)
        tap(db.tvGetCode)
        waitFor("the mailed code") { ShadowToast.getTextOfLatestToast() == "The code has been sent" }
        // The code is read from the user centre's record for this mail with the "register"
        // purpose, in the way a user reads it from the mail.
        db.ediSMSCode.setText(UserCentreCalls.mailedCode(mail, "register"))
        loaded(screen)
        tap(db.btnLogin)
        waitFor("the registration") { screen.isFinishing }
        assertEquals(mail, AUCManagerImpl.getThis().userBean?.mail)
        // A non-empty authorization shows that registration also stored a token.
        assertTrue(AUCContent.authorization.isNotEmpty())

        // reset the password by a mailed code, then log in with it; the old one is refused
        screen = loginFromMine()
        db = screen.getMDb()
        tap(db.tvForgetPwd)
        db.fill(mail, "Secret34", null)
        tap(db.tvGetCode)
        // mailedCode fails until a reset code exists, so runCatching turns the call into a poll.
        waitFor("the reset code") { runCatching { UserCentreCalls.mailedCode(mail, "reset_pwd") }.isSuccess }
        db.ediSMSCode.setText(UserCentreCalls.mailedCode(mail, "reset_pwd"))
        loaded(screen)
        tap(db.btnLogin)
        // After a reset the screen goes back to the log-in form instead of finishing.
        waitFor("the log-in form again") { screen.curState == LoginActivity.State.LOGIN_VIA_EMAIL }
        loaded(screen)
        db.fill(mail, "Secret12", null)
        // the agreement first: its dialog ticks it (clickWithTrigger counts one click in 500 ms)
        runFor(550)
        tap(db.btnLogin)
        waitFor("the agreement dialog") { screen.window.decorView.findViewById<View?>(R.id.tvConfirm) != null }
        tap(screen.window.decorView.findViewById(R.id.tvConfirm))
        // Confirming the dialog ticks the agreement box, which the first tap lacked.
        assertTrue(db.ivAuthorize.isSelected)
        runFor(550)
        tap(db.btnLogin)
        // Secret12 is now the old password, so the log-in is refused.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        loaded(screen)
        db.fill(mail, "Secret34", null)
        runFor(550)
        tap(db.btnLogin)
        waitFor("the log-in") { screen.isFinishing }
        assertEquals(mail, AUCManagerImpl.getThis().userBean?.mail)

        // log in by a mailed code
        screen = loginFromMine()
        db = screen.getMDb()
        // ivEmailCode switches the form to logging in with a code, and ivAuthorize ticks the
        // agreement directly.
        tap(db.ivEmailCode)
        tap(db.ivAuthorize)
        // Only the account is filled here: the password field is left as it was, and the code
        // comes later.
        db.fill(mail, null, null)
        tap(db.tvGetCode)
        waitFor("the log-in code") { runCatching { UserCentreCalls.mailedCode(mail, "mail_login") }.isSuccess }
        db.ediSMSCode.setText(UserCentreCalls.mailedCode(mail, "mail_login"))
        loaded(screen)
        tap(db.btnLogin)
        waitFor("the log-in by code") { screen.isFinishing }
        assertEquals(mail, AUCManagerImpl.getThis().userBean?.mail)
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val screen = login()
        val agree = screen.getMDb().tvReadAgree
        val text = agree.text as Spanned
        // The links are sorted by start offset so they are compared in the order they appear in
        // the text.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, links.size)
        // Each click should start one activity. nextStartedActivity removes it from the queue, so
        // the next click's intent is the next one read.
        val pages = links.map { it.onClick(agree); shadowOf(screen).nextStartedActivity }
        assertEquals(listOf(WebViewAc::class.java.name, WebViewAc::class.java.name), pages.map { it.component?.className })
        assertEquals(listOf("Service agreement", "Privacy policy"), pages.map { it.getStringExtra(WebViewAc.TITLE) })
        // Both pages must be given secure web addresses.
        assertTrue(pages.all { it.getStringExtra(WebViewAc.URL)!!.startsWith("https://") })
    }
}
