package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.listener.OnRefreshTokenListener
import com.dormerio.lib_common.auc.listener.OnRegisterListener
import com.dormerio.lib_common.auc.listener.SendMailListener
import com.dormerio.lib_common.auc.listener.ValidMailListener
import com.dormerio.lib_common.auc.pojo.UserBean
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue

/**
 * AUCManagerImpl's calls as the login screen makes them, each awaited (20 s at most). The code a mail would carry is
 * read from the user centre stand-in's log (README "Stand-ins"), as a user reads their mail.
 */
object UserCentreCalls {
    class Outcome(val success: Boolean, val code: Int, val user: UserBean?)

    private val auc get() = AUCManagerImpl.getThis()

    private fun await(call: ((Outcome) -> Unit) -> Unit): Outcome {
        val latch = CountDownLatch(1)
        var outcome: Outcome? = null
        call { outcome = it; latch.countDown() }
        assertTrue("no answer", latch.await(20, TimeUnit.SECONDS))
        return outcome!!
    }

    private fun login(done: (Outcome) -> Unit) = object : OnLoginListener {
        override fun onLogin(isSuccess: Boolean, resultCode: Int, info: UserBean?, msg: String?) = done(Outcome(isSuccess, resultCode, info))
    }

    fun sendMail(mail: String, type: String) = await { done ->
        auc.sendMail(mail, type, object : SendMailListener {
            override fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?) = done(Outcome(isSuccess, resultCode, null))
        })
    }

    fun validMailCode(code: String, mail: String, type: String) = await { done ->
        auc.validMailCode(code, mail, type, object : ValidMailListener {
            override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) = done(Outcome(isSuccess, resultCode, null))
        })
    }

    fun mailRegister(mail: String, code: String, password: String) = await { done ->
        auc.mailRegister(mail, code, password, HashMap(), object : OnRegisterListener {
            override fun onRegister(isSuccess: Boolean, resultCode: Int, info: UserBean?, msg: String?) = done(Outcome(isSuccess, resultCode, info))
        })
    }

    fun mailLogin(mail: String, password: String) = await { done -> auc.mailLogin(mail, password, login(done)) }

    fun loginMaliCode(mail: String) = await { done -> auc.loginMaliCode(mail, login(done)) }

    fun refreshToken() = await { done ->
        auc.refreshToken(object : OnRefreshTokenListener {
            override fun onRefresh(isSuccess: Boolean, resultCode: Int, info: UserBean?, msg: String?) = done(Outcome(isSuccess, resultCode, info))
        })
    }

    /** The last code mailed to [mail] for [type]. */
    fun mailedCode(mail: String, type: String): String =
        File("target/standin/standin.log").readLines().last { "mail to $mail ($type)" in it }.substringAfterLast(' ')

    /** A new account, registered as the login screen does it (code by mail, then register); its token is kept. */
    fun register(mail: String, password: String): UserBean {
        assertTrue(sendMail(mail, "register").success)
        return mailRegister(mail, mailedCode(mail, "register"), password).user!!.also { auc.userBean = it }
    }
}
