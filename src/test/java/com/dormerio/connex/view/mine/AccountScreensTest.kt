package com.dormerio.connex.view.mine

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityLoginBinding
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.standin.StandInServers
import com.zenvoria.module_sport.runFor
import com.zenvoria.module_sport.waitFor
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
class AccountScreensTest {
    private val mail = "mine.${System.nanoTime()}@vendor.example"

    @Before
    fun servers() {
        StandInServers.start()
        AUCContent.authorization = ""
    }

    @After
    fun logOut() {
        AUCManagerImpl.getThis().userBean = null
    }

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun ActivityLoginBinding.fill(account: String, password: String?, code: String?) {
        ediAccount.setText(account)
        password?.let { ediPwd.setText(it); ediPwdConfirm.setText(it) }
        code?.let { ediSMSCode.setText(it) }
    }

    /** A tap on a view whose clicks count once in 500 ms (clickWithTrigger). */
    private fun View.tap() {
        runFor(550)
        performClick()
    }

    @Test
    fun registersLogsInByPasswordAndByMailedCodeAndResetsThePassword() {
        // register with a code sent by mail
        var screen = login()
        var db = screen.getMDb()
        db.tvRegister.performClick()
        db.fill(mail, "Secret12", null)
        db.tvGetCode.tap()
        waitFor("the mailed code") { ShadowToast.getTextOfLatestToast() == "The code has been sent" }
        db.ediSMSCode.setText(UserCentreCalls.mailedCode(mail, "register"))
        db.btnLogin.tap()
        waitFor("the registration") { screen.isFinishing }
        assertEquals(mail, AUCManagerImpl.getThis().userBean?.mail)
        assertTrue(AUCContent.authorization.isNotEmpty())

        // reset the password by a mailed code, then log in with it; the old one is refused
        AUCManagerImpl.getThis().userBean = null
        screen = login()
        db = screen.getMDb()
        db.tvForgetPwd.performClick()
        db.fill(mail, "Secret34", null)
        db.tvGetCode.tap()
        waitFor("the reset code") { runCatching { UserCentreCalls.mailedCode(mail, "reset_pwd") }.isSuccess }
        db.ediSMSCode.setText(UserCentreCalls.mailedCode(mail, "reset_pwd"))
        db.btnLogin.tap()
        waitFor("the log-in form again") { screen.curState == LoginActivity.State.LOGIN_VIA_EMAIL }
        db.fill(mail, "Secret12", null)
        // the agreement first: its dialog ticks it
        db.btnLogin.tap()
        waitFor("the agreement dialog") { screen.window.decorView.findViewById<View?>(R.id.tvConfirm) != null }
        screen.window.decorView.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(db.ivAuthorize.isSelected)
        db.btnLogin.tap()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        db.fill(mail, "Secret34", null)
        db.btnLogin.tap()
        waitFor("the log-in") { screen.isFinishing }
        assertEquals(mail, AUCManagerImpl.getThis().userBean?.mail)

        // log in by a mailed code
        AUCManagerImpl.getThis().userBean = null
        screen = login()
        db = screen.getMDb()
        db.ivEmailCode.performClick()
        db.ivAuthorize.performClick()
        db.fill(mail, null, null)
        db.tvGetCode.tap()
        waitFor("the log-in code") { runCatching { UserCentreCalls.mailedCode(mail, "mail_login") }.isSuccess }
        db.ediSMSCode.setText(UserCentreCalls.mailedCode(mail, "mail_login"))
        db.btnLogin.tap()
        waitFor("the log-in by code") { screen.isFinishing }
        assertEquals(mail, AUCManagerImpl.getThis().userBean?.mail)
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val screen = login()
        val agree = screen.getMDb().tvReadAgree
        val text = agree.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, links.size)
        val pages = links.map { it.onClick(agree); shadowOf(screen).nextStartedActivity }
        assertEquals(listOf(WebViewAc::class.java.name, WebViewAc::class.java.name), pages.map { it.component?.className })
        assertEquals(listOf("Service agreement", "Privacy policy"), pages.map { it.getStringExtra(WebViewAc.TITLE) })
        assertTrue(pages.all { it.getStringExtra(WebViewAc.URL)!!.startsWith("https://") })
    }
}
